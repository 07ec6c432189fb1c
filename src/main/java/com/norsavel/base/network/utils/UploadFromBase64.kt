package com.norsavel.base.network.utils

import android.graphics.Bitmap
import com.norsavel.base.common.utils.ContextProvider
import java.io.File

/**
 * 图片转文件，供上传
 */
class UploadFromBase64 {

    /**
     * Writes the bitmap as a JPEG named name.jpg in the app's cache, replacing an older one.
     */
    fun bitmapToFile(bitmap: Bitmap, name: String): File {
        val file = File(ContextProvider.context.cacheDir, "$name.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
