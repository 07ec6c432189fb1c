/*
 * Carries a single integer flag, is_bind, for a phone-binding check.
 */
package com.norsavel.components.user.storage.bean

data class VerifyBindPhoneBean(
    val is_bind: Int
)
