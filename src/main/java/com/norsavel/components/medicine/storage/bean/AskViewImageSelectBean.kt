/*
 * Image selection item whose URI defaults to null and whose add-view flag defaults to true and can
 * be changed.
 */
package com.norsavel.components.medicine.storage.bean

import android.net.Uri

data class AskViewImageSelectBean(

        val imageUri: Uri? = null,
        var isAddViewFlag: Boolean = true
)
