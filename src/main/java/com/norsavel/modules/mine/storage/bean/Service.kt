/*
 * Pairs an integer service_count with service_profit kept as a String.
 */
package com.norsavel.modules.mine.storage.bean

data class Service(
    val service_count: Int,
    val service_profit: String
)
