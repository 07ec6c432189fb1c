/*
 * Holds the update-check data that checkUpdateAsync returns inside BaseResponse.
 */
package com.norsavel.modules.home.storage.bean

data class UpdateBean(

    val create_time: Int,
    val file_url: String,
    val id: Int,
    val intro: String,
    val is_force: Int,
    val type: Int,
    val version: String
)
