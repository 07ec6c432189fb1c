/*
 * Holds two integers, next and prev, as an immutable data-class pair.
 */
package com.norsavel.components.piazza.storage.bean

data class AdjacentThread(val next: Int, val prev: Int)
