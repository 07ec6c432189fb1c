/*
 * Holds a report tied to card_id; only content is a var, so it can be replaced after construction.
 */
package com.norsavel.components.information.storage.bean

data class MedicalReport(
    val card_id: Int,
    var content: List<Content>,
    val create_time: Int,
    val id: Int,
    val source_type: Int
)
