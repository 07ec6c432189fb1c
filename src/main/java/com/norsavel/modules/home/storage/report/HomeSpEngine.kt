/*
 * Stores search texts in the "app_piazza" preference file as one JSON array of strings, newest
 * first, and reads them back as a list.
 */
package com.norsavel.modules.home.storage.report

import com.google.gson.Gson
import com.norsavel.base.common.storage.SPEngine
import org.json.JSONArray

/**
 * 应用SP引擎
 */
object HomeSpEngine : SPEngine() {
    override fun spName(): String = "app_piazza"//sp存储文件名称

    /**
     * 存储搜索历史
     */
    fun saveHomeSearchHistory(text: String) {
        val key = "home_search_history"
        val json = get(key, "[]")
        val jsonArray = JSONArray(json)
        val list = ArrayList<String>()
        list.add(text)
        // Keeps at most nine older entries after the new text, so ten stored entries become the
        // new one plus the first nine; repeats are not removed.
        for (i in 0 until if (jsonArray.length() > 9) 9 else jsonArray.length()) {
            list.add(jsonArray.optString(i))
        }
        save(key, Gson().toJson(list))
    }

    /**
     * 获取搜索历史
     */
    fun getHomeSearchHistory(): ArrayList<String> {
        val key = "home_search_history"
        val json = get(key, "[]")
        val jsonArray = JSONArray(json)
        val list = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.optString(i))
        }
        return list
    }
}
