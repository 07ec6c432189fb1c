/*
 * Question summary with its id, title, list of picture strings and reply count.
 */
package com.norsavel.components.medicine.storage.bean

data class QuestionInfo(
    val id: Int,
    val picture: List<String>,
    val reply_count: Int,
    val title: String
)
