package com.norsavel.base.medial.utils

import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.storage.bean.VMResponse

/**
 * 接口返回转为ViewModel层的返回. The data type may be narrowed to the one the LiveData holds
 * (a MutableList as a List, a nullable type as its non-null one: extInfo is nullable anyway).
 */
fun <T> BaseResponse<out T?>.toVMResponse(): VMResponse<T> = VMResponse(result, msg, data)

@JvmName("toVMResponseOf")
fun <T> toVMResponse(response: BaseResponse<out T?>): VMResponse<T> = response.toVMResponse()
