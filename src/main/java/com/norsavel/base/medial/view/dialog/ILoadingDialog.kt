/*
 * Lets callers change a loading dialog's message without knowing its concrete class.
 */
package com.norsavel.base.medial.view.dialog

interface ILoadingDialog {

    fun setText(text: String)

}
