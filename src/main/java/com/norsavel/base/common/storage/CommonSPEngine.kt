package com.norsavel.base.common.storage

/**
 * 公共SP：登录token与游客状态。网络层从这里读token，直到有别的提供者接手
 */
object CommonSPEngine : SPEngine() {
    override fun spName(): String = "app_common"

    private const val KEY_TOKEN = "token"
    private const val KEY_IS_VISITOR = "is_visitor"

    fun saveToken(token: String?) {
        save(KEY_TOKEN, token ?: "")
    }

    fun getToken(): String = get(KEY_TOKEN, "")

    fun setIsVisitor(isVisitor: Boolean) {
        save(KEY_IS_VISITOR, isVisitor)
    }

    /**
     * A fresh install has no login, so it starts as a visitor.
     */
    fun isVisitor(): Boolean = get(KEY_IS_VISITOR, true)
}
