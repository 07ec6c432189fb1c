package com.norsavel.components.share.storage.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One share target: icon, name and the target type doShare switches on.
 */
data class ShareBean(@DrawableRes val icon: Int, @StringRes val name: Int, val type: Int)
