/*
 * Groups required, non-null Platform, Service and Spread values into one immutable value object.
 */
package com.norsavel.modules.mine.storage.bean

data class Statistic(
    val platform: Platform,
    val service: Service,
    val spread: Spread
)
