/*
 * Carries one integer is_valid flag, with no value range enforced here.
 */
package com.norsavel.modules.mine.storage.bean

data class PlanCheckAge(
    val is_valid: Int
)
