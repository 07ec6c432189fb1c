package com.norsavel.base.medial.storage.report

import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.common.storage.SPEngine

/**
 * 全局SP：当前用户、隐私条款。The token and the visitor flag are CommonSPEngine's, which the
 * network layer reads. Members are read as properties or through their getters.
 */
object GlobalSpEngine : SPEngine() {
    override fun spName(): String = "app_global"

    private const val KEY_SHOW_PRIVACY_REGULATIONS = "show_privacy_regulations"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_IS_DOCTOR = "is_doctor"
    private const val KEY_PHONE = "phone"
    private const val KEY_IM_NAME = "im_name"
    private const val KEY_IM_PWD = "im_pwd"

    /**
     * True until the user has agreed to the privacy regulations: a fresh install shows them.
     */
    var isShowPrivacyRegulations: Boolean
        get() = get(KEY_SHOW_PRIVACY_REGULATIONS, true)
        set(value) = save(KEY_SHOW_PRIVACY_REGULATIONS, value)

    /**
     * 0 while nobody is logged in.
     */
    @get:JvmName("userId")
    @set:JvmName("userId")
    var userId: Int
        get() = get(KEY_USER_ID, "0").toIntOrNull() ?: 0
        set(value) = save(KEY_USER_ID, value.toString())

    fun getUserId(): Int = userId

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    val isDoctor: Boolean
        get() = get(KEY_IS_DOCTOR, false)

    fun getIsDoctor(): Boolean = isDoctor

    fun saveIsDoctor(isDoctor: Boolean) {
        save(KEY_IS_DOCTOR, isDoctor)
    }

    @get:JvmName("visitor")
    val isVisitor: Boolean
        get() = CommonSPEngine.isVisitor()

    fun isVisitor(): Boolean = isVisitor

    fun setIsVisitor(isVisitor: Boolean) {
        CommonSPEngine.setIsVisitor(isVisitor)
    }

    fun saveToken(token: String?) {
        CommonSPEngine.saveToken(token)
    }

    // null until a login saved one
    val phone: String?
        get() = get(KEY_PHONE, "").ifEmpty { null }

    fun savePhone(phone: String?) {
        save(KEY_PHONE, phone ?: "")
    }

    val userImName: String
        get() = get(KEY_IM_NAME, "")

    fun setUserImName(name: String) {
        save(KEY_IM_NAME, name)
    }

    fun setUserImPwd(pwd: String) {
        save(KEY_IM_PWD, pwd)
    }

    /**
     * 退出登录：back to a visitor, with nothing of the user kept.
     */
    fun logoutClean() {
        saveToken("")
        setIsVisitor(true)
        userId = 0
        saveIsDoctor(false)
        savePhone(null)
        setUserImName("")
        setUserImPwd("")
    }
}
