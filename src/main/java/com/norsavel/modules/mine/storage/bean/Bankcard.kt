/*
 * Minimal immutable pair of a bank card id and its bank name.
 */
package com.norsavel.modules.mine.storage.bean

data class Bankcard(
    val bank_name: String,
    val id: Int
)
