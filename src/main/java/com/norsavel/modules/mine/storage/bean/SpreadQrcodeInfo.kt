/*
 * Immutable record of a code string, an integer id and a nickname, compared by value as a data
 * class.
 */
package com.norsavel.modules.mine.storage.bean

data class SpreadQrcodeInfo(   val code: String,
                               val id: Int,
                               val nickname: String)
