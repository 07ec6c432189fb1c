/*
 * Groups the message-center lists; customer_service and system stay untyped as List<Any>.
 */
package com.norsavel.components.information.storage.bean

data class MsgCenterInfo(
    val customer_service: List<Any>,
    val doctors: List<MsgCenterDoctorInfo>,
    val fans: List<MsgCenterFanInfo>,
    val system: List<Any>
)
