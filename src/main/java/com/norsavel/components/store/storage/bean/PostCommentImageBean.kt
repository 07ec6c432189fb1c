/*
 * Mutable image entry whose delete and plus tag flags default to false.
 */
package com.norsavel.components.store.storage.bean

data class PostCommentImageBean(var url: String?, var showDeleteTag: Boolean? = false, var showPlusTag: Boolean? = false)
