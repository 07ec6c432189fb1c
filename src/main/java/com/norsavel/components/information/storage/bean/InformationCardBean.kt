package com.norsavel.components.information.storage.bean

/**
 *  description :完善信息的卡片信息
 */
data class InformationCardBean(
    val id: Int,
    val userName : String,
    val userPhone : String,
    val verifyPersonComplete : Boolean,
    val verifyIdComplete : Boolean,
    val verifyReportComplete : Boolean,
    val perfectionPosition : Int,
    val isPass: Boolean,
)
