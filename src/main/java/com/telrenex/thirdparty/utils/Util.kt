/*
 * Encodes a bitmap as PNG bytes in memory, and can free the source bitmap afterwards.
 */
package com.telrenex.thirdparty.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object Util {
    /**
     * Bitmap转PNG字节（微信缩略图thumbData）；needRecycle为true时转换后回收原图
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        return output.toByteArray()
    }
}
