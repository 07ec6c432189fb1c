package com.norsavel.base.network.storage.bean

/**
 * 接口返回的统一外壳：{"result", "code", "msg", "data"}; code is 0 when ok.
 */
data class BaseResponse<T>(
    @get:JvmName("result")
    val result: Boolean = false,
    val code: Int = 0,
    val msg: String? = "",
    val data: T? = null
) {
    /**
     * The same as result, for callers that write the getter.
     */
    fun getResult(): Boolean = result
}
