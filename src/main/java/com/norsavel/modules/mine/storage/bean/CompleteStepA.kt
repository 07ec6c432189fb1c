/*
 * Groups the three integers a1 to a3 in one immutable value with generated equality.
 */
package com.norsavel.modules.mine.storage.bean

data class CompleteStepA(
    val a1: Int,
    val a2: Int,
    val a3: Int
)
