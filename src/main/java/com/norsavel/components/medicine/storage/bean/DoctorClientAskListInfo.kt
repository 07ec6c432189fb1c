/*
 * Order record that nests QuestionX and UserX values. Both prices are strings, create_time
 * defaults to 0, and only order_status can change after creation.
 */
package com.norsavel.components.medicine.storage.bean

data class DoctorClientAskListInfo(
    val actual_price: String,
    val create_time: Int = 0,
    val doctor_id: Int,
    val id: Int,
    val order_price: String,
    val order_sn: String,
    var order_status: Int,
    val question: QuestionX,
    val question_id: Int,
    val user: UserX,
    val user_id: Int
)
