/*
 * Lists four constants, QUESTION, DOCTOR, HOSPITAL and PRICING, with no behaviour.
 */
package com.norsavel.components.medicine.storage.enums

enum class MedicineViewAll {
    QUESTION,// 问题
    DOCTOR,
    HOSPITAL,
    PRICING
}
