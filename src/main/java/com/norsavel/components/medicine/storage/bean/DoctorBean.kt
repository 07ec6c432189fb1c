/*
 * Doctor profile in which only id and tag are read-only. onlinePrice is a string that defaults to
 * "0", and the optional text fields default to empty but also accept null.
 */
package com.norsavel.components.medicine.storage.bean

data class DoctorBean(
        val id: Int,
        var avatar: String,
        var name: String,
        var professionName: String,
        var onlinePrice: String = "0",
        var hospitalName: String,
        val tag: List<TagBean>? = null,
        var intro: String? = "",
        var sectionName: String? = "",
        var achievementIntro: String? = ""
)
