/*
 * Builds one PreviewPhotoFragment per address and pages through them, over a black background with
 * the content pushed below the status bar.
 */
package com.norsavel.base.medial.view

import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Route
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.common.widget.banner.decoration.DotIndicatorDecoration
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.ActivityPreviewPhotoBinding
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 多图预览页：_content 为图片地址列表，_type 为先显示的一张。
 */
@Route(path = "/medial/PreviewPhotoActivity")
class PreviewPhotoActivity : BasePlusActivity<ActivityPreviewPhotoBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int = R.layout.activity_preview_photo

    override fun initView() {
        setActivityBackgroundColor(Color.BLACK)
        super.initView()
        marginStatusBar()
        // A missing list gives an empty pager rather than a crash.
        val photos = intent.getStringArrayListExtra("_content") ?: arrayListOf()
        val fragments = photos.map { PreviewPhotoFragment.getInstance(it) }
        viewBinding?.apply {
            // Dots are drawn only when there is more than one photo, since a single picture needs
            // no position indicator.
            if (fragments.size > 1) {
                viewPager.addItemDecoration(
                    DotIndicatorDecoration(
                        false, 8, 0, 0, ContextProvider.getColor(R.color.color_theme), 0, 4.dpToPxOffset()
                    )
                )
            }
            viewPager.adapter = TabFragmentAdapter(this@PreviewPhotoActivity, fragments)
            // Jumps without animation to the photo at _type, or to the first one when the extra is
            // absent.
            viewPager.setCurrentItem(intent.getIntExtra("_type", 0), false)
            vBack.setOnClickListener { finish() }
        }
    }
}
