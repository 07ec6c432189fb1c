/*
 * Holds a question's text, numeric id and list of picture strings.
 */
package com.norsavel.components.medicine.storage.bean

data class QuestionX(
    val content: String,
    val id: Int,
    val picture: List<String>
)
