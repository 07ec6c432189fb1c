/*
 * An id and name pair with an optional thumbnail, used as a good's hospital.
 */
package com.norsavel.components.piazza.storage.bean

data class RelateValueInfo(val id: Int, val name: String, val thumb: String = "")
