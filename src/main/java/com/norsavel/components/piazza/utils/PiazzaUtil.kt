package com.norsavel.components.piazza.utils

import android.text.InputFilter
import android.widget.EditText

object PiazzaUtil {

    /**
     * 禁止输入空格：typed or pasted spaces are dropped; the filters already set (e.g. maxLength) stay.
     */
    fun setEditTextInputSpace(editText: EditText?) {
        editText ?: return
        val noSpace = InputFilter { source, start, end, _, _, _ ->
            val text = source.subSequence(start, end).toString()
            if (text.contains(" ")) text.replace(" ", "") else null
        }
        editText.filters = editText.filters + noSpace
    }
}
