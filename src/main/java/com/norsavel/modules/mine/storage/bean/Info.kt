/*
 * Pairs the tel and tips strings in one immutable data object.
 */
package com.norsavel.modules.mine.storage.bean

data class Info(
    val tel: String,
    val tips: String
)
