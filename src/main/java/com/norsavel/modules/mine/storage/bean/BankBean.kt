/*
 * Immutable bank entry; data-class equality compares code, id, name and sort.
 */
package com.norsavel.modules.mine.storage.bean

data class BankBean(
    val code: String,
    val id: Int,
    val name: String,
    val sort: Int)
