/*
 * Shows one image on a preview page. getInstance stores the URL in the fragment arguments, which
 * the system keeps when it recreates the fragment. initView reads the URL back and passes it to
 * ImageLoadUtil for ivPhoto.
 */
package com.norsavel.base.medial.view

import android.net.Uri
import android.os.Bundle
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.FragmentPreviewPhotoBinding
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.viewmodel.BaseViewModel
import java.io.File

/**
 * 图片预览的一页：一张图（网络地址或本地路径）。
 */
class PreviewPhotoFragment : BasePlusFragment<FragmentPreviewPhotoBinding, BaseViewModel>() {

    companion object {
        private const val KEY_URL = "_url"

        fun getInstance(url: String): PreviewPhotoFragment = PreviewPhotoFragment().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_preview_photo

    override fun initView() {
        super.initView()
        // With no stored URL nothing is loaded. A value such as "/sdcard/a.jpg" becomes a file
        // Uri; any other value is parsed as written.
        val url = arguments?.getString(KEY_URL) ?: return
        // 本地图片为文件路径
        val uri = if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url)
        viewBinding?.ivPhoto?.let { ImageLoadUtil.loadPhoto(requireContext(), uri, it) }
    }
}
