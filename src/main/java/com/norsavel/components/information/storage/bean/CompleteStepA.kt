/*
 * Holds three required integers with no defaults; equality compares all three.
 */
package com.norsavel.components.information.storage.bean

data class CompleteStepA (
    val a1 : Int ,
    val a2 : Int ,
    val a3: Int
    
    )
