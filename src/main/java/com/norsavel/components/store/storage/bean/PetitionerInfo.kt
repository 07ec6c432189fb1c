/*
 * Signer profile holding contact details, ID card number and both card photos, plus integer step
 * and progress values.
 */
package com.norsavel.components.store.storage.bean

data class PetitionerInfo(
    val address: String,
    val contact_mobile: String,
    val contact_name: String,
    val id: Int,
    val idcard_emblem: String,/*身份证照片（国徽面）*/
    val idcard_number: String,
    val idcard_portrait: String,/*身份证照片（人像面）*/
    val mobile: String,/*签约人手机号码*/
    val progress: Int,
    val real_name: String,/*签约人姓名*/
    val step: Int,
    val user_id: Int
)
