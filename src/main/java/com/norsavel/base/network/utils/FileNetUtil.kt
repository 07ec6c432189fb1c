package com.norsavel.base.network.utils

import android.os.Handler
import android.os.Looper
import com.norsavel.base.network.LxcRetrofitFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import java.io.IOException
import java.net.URLConnection

/**
 * 文件上传下载。Uploads are multipart POSTs through the app's OkHttpClient (so they carry the
 * token); the okhttp Callback runs on okhttp's thread.
 */
object FileNetUtil {

    interface ProgressListener {
        /**
         * remainingBytes counts the bytes sent so far (callers show it over totalBytes as the
         * percentage done); done is true with the last chunk.
         */
        fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean)
    }

    interface FileLoadListener {
        fun onSuccess(file: File)
        fun onFail()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One file under field, plus the text params.
     */
    fun upLoadImg(
        url: String, path: String, field: String, params: Map<String, String>?,
        callback: Callback, listener: ProgressListener? = null
    ) {
        upload(url, listOf(path), field, params, callback, listener, "image/*")
    }

    /**
     * Every file under the same field (e.g. "picture[]"), plus the text params.
     */
    fun upLoadImgs(
        url: String, paths: List<String>, field: String, params: Map<String, String>?,
        callback: Callback, listener: ProgressListener? = null
    ) {
        upload(url, paths, field, params, callback, listener, "image/*")
    }

    fun upLoadVideo(
        url: String, path: String, field: String, params: Map<String, String>?,
        callback: Callback, listener: ProgressListener? = null
    ) {
        upload(url, listOf(path), field, params, callback, listener, "video/mp4")
    }

    /**
     * Downloads url into dir/name (replacing an older copy); the listener is called on the main
     * thread.
     */
    fun loadFile(name: String, url: String, dir: String, listener: FileLoadListener) {
        val request = Request.Builder().url(url).get().build()
        LxcRetrofitFactory.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onFail() }
            }

            override fun onResponse(call: Call, response: Response) {
                val file = try {
                    response.use {
                        val body = it.body
                        if (!it.isSuccessful || body == null) {
                            null
                        } else {
                            val target = File(dir, name)
                            target.parentFile?.mkdirs()
                            val temp = File(dir, "$name.part")
                            temp.outputStream().use { out -> body.byteStream().copyTo(out) }
                            target.delete()
                            if (temp.renameTo(target)) target else null
                        }
                    }
                } catch (e: IOException) {
                    null
                }
                mainHandler.post { if (file != null) listener.onSuccess(file) else listener.onFail() }
            }
        })
    }

    private fun upload(
        url: String, paths: List<String>, field: String, params: Map<String, String>?,
        callback: Callback, listener: ProgressListener?, defaultType: String
    ) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        params?.forEach { (key, value) -> builder.addFormDataPart(key, value) }
        paths.forEach { path ->
            val file = File(path)
            val type = (URLConnection.guessContentTypeFromName(file.name) ?: defaultType).toMediaTypeOrNull()
            builder.addFormDataPart(field, file.name, file.asRequestBody(type))
        }
        val body: RequestBody = builder.build().let { if (listener == null) it else ProgressRequestBody(it, listener) }
        val request = Request.Builder().url(url).post(body).build()
        LxcRetrofitFactory.okHttpClient.newCall(request).enqueue(callback)
    }

    /**
     * Counts the bytes written through the wrapped body.
     */
    private class ProgressRequestBody(
        private val delegate: RequestBody,
        private val listener: ProgressListener
    ) : RequestBody() {

        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    listener.onProgress(total, written, written == total)
                }
            }.buffer()
            delegate.writeTo(counting)
            counting.flush()
        }
    }
}
