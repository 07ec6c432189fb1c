/*
 * Groups a user's profile, contact and card fields with a nested CompleteStep; as a data class it
 * compares and copies by value, and report elements are untyped.
 */
package com.norsavel.modules.mine.storage.bean

data class CardDefault(
    val address: String,
    val age: Int,
    val complete_step: CompleteStep,
    val contact_mobile: String,
    val contact_name: String,
    val create_time: Int,
    val id: Int,
    val idcard_emblem: String,
    val idcard_number: String,
    val idcard_portrait: String,
    val mobile: String,
    val progress: Int,
    val real_name: String,
    val report: List<Any>,
    val report_time: Int,
    val step: Int,
    val user_id: Int
)
