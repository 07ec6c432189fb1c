package com.norsavel.components.piazza.storage.bean

/**
 * 选择的图片
 *
 * @param url 图片url
 * @param showDeleteTag 显示的删除标识
 * @param showPlusTag  显示的+标识
 */
data class SelectImageBean(var url: String?, var showDeleteTag: Boolean? = false, var showPlusTag: Boolean? = false)
