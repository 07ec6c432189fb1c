package com.norsavel.base.medial.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.norsavel.base.medial.R

/**
 * 图片加载（Glide）
 */
object ImageLoadUtil {

    fun loadPhoto(context: Context, uri: Uri?, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    /**
     * 头像等：the placeholder shows while loading and when there is no picture.
     */
    fun loadAvatarPhoto(
        context: Context, uri: Uri?, imageView: ImageView, @DrawableRes placeholder: Int = R.drawable.ic_user_place
    ) {
        Glide.with(context).load(uri).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /**
     * 带默认图。A width or height above 0 is the size the picture is loaded at; with only one of
     * them the other side keeps the picture's ratio.
     */
    fun loadDefaultImage(
        context: Context, uri: Uri?, imageView: ImageView, defaultWidth: Int = 0, defaultHeight: Int = 0,
        @DrawableRes placeholder: Int = R.drawable.ic_image_place
    ) {
        var request = Glide.with(context).load(uri).placeholder(placeholder).error(placeholder)
        if (defaultWidth > 0 || defaultHeight > 0) {
            request = request.override(
                if (defaultWidth > 0) defaultWidth else Target.SIZE_ORIGINAL,
                if (defaultHeight > 0) defaultHeight else Target.SIZE_ORIGINAL
            )
        }
        request.into(imageView)
    }

    /**
     * 保持比例，at most size pixels on its longer side.
     */
    fun loadPhotoRetain(context: Context, uri: Uri?, imageView: ImageView, size: Int) {
        Glide.with(context).load(uri).override(size).into(imageView)
    }

    /**
     * 加载为Bitmap：width and height above 0 size it, circle crops it round. When loading fails
     * the placeholder, if given, is handed back instead; otherwise call does not run.
     */
    fun loadPhotoToBitmap(
        context: Context, uri: Uri?, width: Int = 0, height: Int = 0, circle: Boolean = false,
        @DrawableRes placeholder: Int = 0, call: (Bitmap) -> Unit
    ) {
        var request = Glide.with(context).asBitmap().load(uri)
        if (width > 0 && height > 0) request = request.override(width, height)
        if (circle) request = request.circleCrop()
        if (placeholder != 0) request = request.error(placeholder)
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                call(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                errorDrawable?.let { call(ImageUtils.drawable2Bitmap(it)) }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * 本地图片路径对应的媒体库Uri；null when the media store does not know the file.
     */
    fun getImageContentUri(context: Context, path: String): Uri? {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            images, arrayOf(MediaStore.Images.Media._ID), "${MediaStore.Images.Media.DATA}=?", arrayOf(path), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return ContentUris.withAppendedId(images, cursor.getLong(0))
        }
        return null
    }
}
