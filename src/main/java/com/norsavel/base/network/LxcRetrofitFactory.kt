package com.norsavel.base.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.common.utils.HasValue
import com.norsavel.base.network.core.Host
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Retrofit工厂：one Retrofit per base URL, sharing one OkHttpClient. Services return
 * Deferred<Response<...>> (coroutine call adapter) and read JSON with Gson.
 */
object LxcRetrofitFactory {

    /**
     * Gives the login token sent as the "token" header; base.medial sets its own at start.
     * Until then the token saved in CommonSPEngine is used. Null or empty sends no header.
     */
    @Volatile
    var tokenProvider: () -> String? = { CommonSPEngine.getToken() }

    /**
     * Enums that implement HasValue travel as their value (e.g. PiazzaType as 0, 1...); their
     * constant name is read too.
     */
    val gson: Gson by lazy {
        GsonBuilder().registerTypeAdapterFactory(HasValueEnumAdapterFactory).create()
    }

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(tokenInterceptor)
            .build()
    }

    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    fun retrofit(baseUrl: String): Retrofit = retrofits.getOrPut(baseUrl) {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * Only requests to our own API get the token, never third-party hosts (WeChat...).
     */
    private val tokenInterceptor = Interceptor { chain ->
        val request = chain.request()
        val token = if (request.url.toString().startsWith(Host.API.toUrl())) {
            runCatching { tokenProvider() }.getOrNull()
        } else {
            null
        }
        if (token.isNullOrEmpty() || request.header("token") != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header("token", token).build())
        }
    }

    private object HasValueEnumAdapterFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            if (!raw.isEnum || !HasValue::class.java.isAssignableFrom(raw)) return null
            val constants = raw.enumConstants.map { it as Enum<*> }
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) {
                    when (val v = (value as HasValue<*>?)?.value) {
                        null -> out.nullValue()
                        is Number -> out.value(v)
                        is Boolean -> out.value(v)
                        else -> out.value(v.toString())
                    }
                }

                @Suppress("UNCHECKED_CAST")
                override fun read(reader: JsonReader): T? {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                        return null
                    }
                    // nextString also reads a number token, as its text.
                    val text = reader.nextString()
                    return constants.firstOrNull {
                        (it as HasValue<*>).value.toString() == text || it.name == text
                    } as T?
                }
            }
        }
    }
}
