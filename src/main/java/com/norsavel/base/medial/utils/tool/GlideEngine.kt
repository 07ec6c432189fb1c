/*
 * Lets EasyPhotos load album pictures through ImageLoadUtil's Glide path, using one shared
 * instance.
 */
package com.norsavel.base.medial.utils.tool

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.huantansheng.easyphotos.engine.ImageEngine
import com.norsavel.base.medial.utils.ImageLoadUtil

/**
 * 相册（EasyPhotos）的图片加载引擎
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        ImageLoadUtil.loadPhoto(context, uri, imageView)
    }

    companion object {
        /**
         * Built on the first getInstance call; the private constructor keeps it the only instance.
         */
        private val engine by lazy { GlideEngine() }

        @JvmStatic
        fun getInstance(): GlideEngine = engine
    }
}
