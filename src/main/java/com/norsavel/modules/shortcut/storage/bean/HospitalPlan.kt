/*
 * Immutable holder of a single plan name, nested inside OrderInfo.
 */
package com.norsavel.modules.shortcut.storage.bean

data class HospitalPlan(
    val name: String
)
