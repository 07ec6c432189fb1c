package com.norsavel.base.medial.utils

import android.content.Context
import android.graphics.Bitmap

/**
 * 高斯模糊（近似）：the picture is scaled down and box-blurred, for header backgrounds.
 */
object BlurBitmap {

    // 缩小比例与模糊半径
    private const val SCALE = 0.125f
    private const val RADIUS = 4

    /**
     * A new, smaller bitmap; the source stays as it is. The context is not needed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun blur(context: Context, bitmap: Bitmap): Bitmap {
        val w = (bitmap.width * SCALE).toInt().coerceAtLeast(1)
        val h = (bitmap.height * SCALE).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // Two passes, rows then columns
        boxBlur(pixels, w, h, 1, w)
        boxBlur(pixels, h, w, w, 1)
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        return small
    }

    /**
     * Averages each pixel with RADIUS neighbours on either side along one axis: len pixels a line
     * step apart, lines count lines next apart.
     */
    private fun boxBlur(pixels: IntArray, len: Int, lines: Int, step: Int, next: Int) {
        val line = IntArray(len)
        for (l in 0 until lines) {
            val start = l * next
            for (i in 0 until len) line[i] = pixels[start + i * step]
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = (i - RADIUS).coerceAtLeast(0)
                val to = (i + RADIUS).coerceAtMost(len - 1)
                for (k in from..to) {
                    val c = line[k]
                    a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }
}
