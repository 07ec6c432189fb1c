package com.norsavel.base.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norsavel.base.network.storage.bean.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络请求执行器。Callbacks run on the main thread; a request tied to a lifecycle owner is
 * dropped (and its call cancelled) when the owner is destroyed, and its callback never runs.
 */
object HttpManager {

    private const val MSG_NETWORK_ERROR = "网络连接失败，请稍后重试"
    private const val MSG_DATA_ERROR = "数据异常，请稍后重试"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val errorCodeSubscribers = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * Hears every non-zero code the server answers with (403001..403005 and the like), after the
     * request's own callback has run.
     */
    fun subscribeErrorCode(subscriber: (code: Int) -> Unit) {
        errorCodeSubscribers.add(subscriber)
    }

    inline fun <reified T> with(baseUrl: String): T = LxcRetrofitFactory.retrofit(baseUrl).create(T::class.java)

    /**
     * onSuccess gets the server's envelope whatever its result; a failed request (no network,
     * HTTP error, unreadable answer) arrives as result = false with a message to show.
     */
    fun <T> go(
        lifecycleOwner: LifecycleOwner?,
        task: Deferred<Response<BaseResponse<T>>>,
        onSuccess: (BaseResponse<T>) -> Unit
    ) {
        launch(lifecycleOwner, task) {
            val response = await(task)
            onSuccess(response)
            if (response.code != 0) {
                errorCodeSubscribers.forEach { it(response.code) }
            }
        }
    }

    /**
     * Not tied to any screen: the callback runs whenever the answer comes.
     */
    fun <T> go(task: Deferred<Response<BaseResponse<T>>>, onSuccess: (BaseResponse<T>) -> Unit) {
        go(null, task, onSuccess)
    }

    /**
     * For APIs that don't answer in the envelope: onSuccess gets the body, or null on any failure.
     */
    fun <T> goDefault(task: Deferred<Response<T>>, onSuccess: (T?) -> Unit) {
        launch(null, task) {
            val body = try {
                task.await().body()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            onSuccess(body)
        }
    }

    private suspend fun <T> await(task: Deferred<Response<BaseResponse<T>>>): BaseResponse<T> {
        val response = try {
            task.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return BaseResponse(result = false, msg = MSG_NETWORK_ERROR)
        }
        if (response.isSuccessful) {
            return response.body() ?: BaseResponse(result = false, msg = MSG_DATA_ERROR)
        }
        // An HTTP error may still carry the envelope; otherwise its status stands as the code.
        val envelope = try {
            response.errorBody()?.string()?.let {
                LxcRetrofitFactory.gson.fromJson(it, BaseResponse::class.java)
            }
        } catch (e: Exception) {
            null
        }
        return BaseResponse(
            result = false,
            code = envelope?.code?.takeIf { it != 0 } ?: response.code(),
            msg = envelope?.msg?.takeIf { it.isNotEmpty() } ?: MSG_NETWORK_ERROR
        )
    }

    private fun launch(owner: LifecycleOwner?, task: Deferred<*>, block: suspend () -> Unit) {
        scope.launch {
            val lifecycle = owner?.lifecycle
            if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                task.cancel()
                return@launch
            }
            val job = coroutineContext[Job]
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) job?.cancel()
            }
            lifecycle?.addObserver(observer)
            try {
                block()
            } catch (e: CancellationException) {
                task.cancel()
                throw e
            } finally {
                lifecycle?.removeObserver(observer)
            }
        }
    }
}
