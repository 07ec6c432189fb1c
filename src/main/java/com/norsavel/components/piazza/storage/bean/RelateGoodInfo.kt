/*
 * Describes a related good with its price, optional hospital and plan; the mutable type defaults
 * to -1.
 */
package com.norsavel.components.piazza.storage.bean

data class RelateGoodInfo(
    val id: Int,
    val price: String,
    val thumb: String = "",
    val title: String,
    val name: String,
    val hospital: RelateValueInfo?,
    val hospital_id: Int,
    val plan_id: Int,
    var type: Int = -1
)
