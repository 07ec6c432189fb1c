/*
 * Holds a tag id and name; if the text and background colours are omitted, they default to
 * ColorUtils lookups of two colour resources each time an instance is built.
 */
package com.norsavel.components.medicine.storage.bean

import com.norsavel.base.medial.utils.ColorUtils
import com.norsavel.components.medicine.R

data class TagBean(
    val id: Int,
    val name: String,
    val tagTextColor: String? = ColorUtils.getColorHexaRes(R.color.doctor_tag_text),
    val tagBgColor: String? = ColorUtils.getColorHexaRes(R.color.doctor_tag_text_bg),
)
