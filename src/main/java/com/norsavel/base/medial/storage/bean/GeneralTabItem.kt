package com.norsavel.base.medial.storage.bean

/**
 * 通用tab条目
 */
data class GeneralTabItem(
    var text: String
)
