/*
 * Key-value storage over SharedPreferences: each subclass names one private preferences file
 * through spName, and its typed get and save pairs read and write that file by key.
 */
package com.norsavel.base.common.storage

import android.content.Context
import android.content.SharedPreferences
import com.norsavel.base.common.utils.ContextProvider

/**
 * SP存储引擎，每个子类一个文件
 */
abstract class SPEngine {

    /**
     * sp存储文件名称
     */
    abstract fun spName(): String

    /**
     * The preferences are looked up again on every access, so ContextProvider's context must be
     * available at each call.
     */
    private val sp: SharedPreferences
        get() = ContextProvider.context.getSharedPreferences(spName(), Context.MODE_PRIVATE)

    fun get(key: String, def: String): String = sp.getString(key, def) ?: def

    fun save(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun get(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun save(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }
}
