/*
 * Wraps a single name string as an immutable data value.
 */
package com.norsavel.modules.mine.storage.bean

data class HospitalPlan(
    val name: String
)
