/*
 * Two independent image helpers with no shared state. One draws a front bitmap onto a copy of a
 * background bitmap. The other opens an album picker and writes the chosen photos back into the
 * caller's list.
 */
package com.norsavel.base.medial.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.tool.GlideEngine

object ImageUtil {
    /**
     * 将前景图合并到背景图上
     */
    fun mergeBitmap(backBitmap: Bitmap?, frontBitmap: Bitmap?, left: Int = 0, top: Int = 0): Bitmap? {
        // If either bitmap is null or already recycled, the function returns null and draws
        // nothing.
        if (backBitmap == null || backBitmap.isRecycled
            || frontBitmap == null || frontBitmap.isRecycled
        ) {
            return null
        }
        // A mutable ARGB_8888 copy is needed because Canvas can only draw into a mutable bitmap,
        // and copying leaves the caller's background untouched.
        val bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        // The front bitmap keeps its own size and is shifted by left/top. For example, a 100x50
        // front at left=10, top=20 fills (10,20)-(110,70), and anything past the background's
        // edges is clipped.
        val dst = Rect(left, top, frontBitmap.width + left, frontBitmap.height + top)
        canvas.drawBitmap(frontBitmap, Rect(0, 0, frontBitmap.width, frontBitmap.height), dst, null)
        return bitmap
    }

    fun toSelectImage(activity: Activity, max: Int, list: ArrayList<Photo>, back: (ArrayList<Photo>) -> Unit) {
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority("${ContextProvider.context.packageName}.fileProvider")
            .setCount(max)
            .setSelectedPhotos(list)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // The caller's list is cleared and refilled in place, then passed to back. A
                    // null result leaves the list empty.
                    list.clear()
                    photos?.forEach {
                        list.add(it)
                    }
                    back(list)
                }

                override fun onCancel() {
                }
            })
    }
}
