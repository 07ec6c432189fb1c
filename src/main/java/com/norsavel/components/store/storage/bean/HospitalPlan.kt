/*
 * Immutable value wrapping just a name string, so equality compares the name alone.
 */
package com.norsavel.components.store.storage.bean

data class HospitalPlan(
    val name:String
)
