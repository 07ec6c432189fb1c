/*
 * Holds a required QR code string plus an optional company logo and mobile number.
 */
package com.norsavel.base.medial.storage.bean

data class SpreadQrcode(val qrcode: String,
                        val company_logo: String?,
                        val mobile: String?)
