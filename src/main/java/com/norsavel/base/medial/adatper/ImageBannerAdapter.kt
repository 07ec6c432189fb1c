/*
 * Builds each page in code rather than from a layout, hence layout id 0: a full-size FrameLayout
 * holding one centre-cropped CornerImageView. The height and corner radius are read only when a
 * holder is created, so set them before the pages exist; earlier holders keep the old values.
 * convert loads each banner's image URI into that view.
 */
package com.norsavel.base.medial.adatper

import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.widget.CornerImageView
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.medial.utils.ImageLoadUtil

/**
 * 轮播图适配器（NormalBanner 用）：一页一张图，图高和圆角可设（dp）。
 */
class ImageBannerAdapter : BaseQuickAdapter<IBannerBean, BaseViewHolder>(0) {

    /** 图高(dp)，0 为占满 */
    private var imageHeight = 0f

    /** 圆角(dp) */
    private var cornerSize = 0f

    fun buildImageConfig(heightDp: Float, cornerDp: Float) {
        imageHeight = heightDp
        cornerSize = cornerDp
    }

    fun setImageHeight(heightDp: Float) {
        imageHeight = heightDp
    }

    fun setCornerSize(cornerDp: Float) {
        cornerSize = cornerDp
    }

    fun setData(list: List<IBannerBean>) {
        setList(list)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        // ViewPager2 的页面须占满
        val page = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val image = CornerImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // radius is in pixels, so the dp value is multiplied by density.
            radius = cornerSize * density
        }
        // Example: 180 dp at density 2 gives 360 px; a value of 0 or less fills the page.
        val height = if (imageHeight > 0) (imageHeight * density).toInt() else FrameLayout.LayoutParams.MATCH_PARENT
        page.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.CENTER))
        return createBaseViewHolder(page)
    }

    override fun convert(holder: BaseViewHolder, item: IBannerBean) {
        // The image is the page's only child, added at index 0 when the holder was created.
        val image = (holder.itemView as ViewGroup).getChildAt(0) as ImageView
        ImageLoadUtil.loadPhoto(context, Uri.parse(item.getBannerImage()), image)
    }
}
