/*
 * Declares a single back-press callback whose implementers return a Boolean.
 */
package com.norsavel.base.utils

interface FragmentBackHandler {
    fun onBackPressed(): Boolean
}
