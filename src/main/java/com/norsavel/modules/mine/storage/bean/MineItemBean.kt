/*
 * Pairs a type and an action path string with two Int values, icon and text.
 */
package com.norsavel.modules.mine.storage.bean

data class MineItemBean(
    val type: String,
    val icon: Int,
    val text: Int,
    val actionPath: String
)
