package com.norsavel.base.medial.storage.bean

import android.text.TextUtils

/**

 * 省级
 */
data class ProvinceBean(
    val child: List<CityBean>?,
    val id: Int,
    private val name: String,
    private val short_name: String,
    val parent_id: Int
) {

    // Falls back to the short name when the full name is empty
    fun getName(): String {
        // A name of only spaces is not empty and is returned; short_name may itself be empty.
        return if (TextUtils.isEmpty(name)) short_name else name

    }
}
