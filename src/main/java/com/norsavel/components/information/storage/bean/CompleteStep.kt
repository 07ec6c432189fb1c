/*
 * Holds three integers under the backtick-quoted property names 1, 2 and 3.
 */
package com.norsavel.components.information.storage.bean

data class CompleteStep (
    val `1` : Int ,
    val `2` : Int ,
    val `3` : Int
)
