/*
 * Binds each customer follow-up row: its date, remark and tag title, a tag style that highlights
 * only the top row, and a three-column grid of attached images. A new image adapter is created and
 * attached on every bind, and tapping an image opens a photo preview route with that one file.
 */
package com.norsavel.components.information.adatper

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.components.information.R
import com.norsavel.components.information.storage.bean.CustomerFollow
import com.ruffian.library.widget.RTextView

class ProgressAdatper : BaseQuickAdapter<CustomerFollow, BaseViewHolder>(R.layout.item_progress),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CustomerFollow) {
        holder.setText(
            R.id.tv_time,
            DateUtil.formatDateTime(item.create_time * 1000L, "yyyy.MM.dd")
        )
            .setText(R.id.tv_remark, item.remark)
            .setText(R.id.tv_tag, item.tag.title)
        val tv_tag = holder.getView<RTextView>(R.id.tv_tag)
        val helper = tv_tag.helper
        // layoutPosition 0, the first row, gets the accent background and text color; all other
        // rows get the gray pair. Both branches set the border width to zero.
        if (holder.layoutPosition == 0) {
            helper.backgroundColorNormal = ContextProvider.getColor(R.color.font_f46950_10)
            helper.borderWidthNormal = 0
            tv_tag.setTextColor(ContextProvider.getColor(R.color.font_f46950))
        } else {
            helper.backgroundColorNormal = ContextProvider.getColor(R.color.color_gray_95_10)
            helper.setBorderWidthNormal(SizeUtils.dp2px(0f))
            tv_tag.setTextColor(ContextProvider.getColor(R.color.color_gray_95))
        }

        val listAdapter = VerifyReportImgAdapter()
        holder.getView<LxcRecyclerView>(R.id.rv_list).apply {
            setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 3)
            setDivider(0f, 7f, 15f, 7f, 0f, 0f)
            adapter = listAdapter
        }
        // setList replaces the grid's data with this follow-up's content each time the row is
        // bound.
        listAdapter.setList(item.content)
        listAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // This item shadows the outer follow-up and is the tapped image entry. Its file
                // alone becomes the one-element list passed as _content, with _type 0.
                val item = listAdapter.getItem(position)
                ARouter.getInstance()
                    .build("/medial/PreviewPhotoActivity")
                    .withInt("_type", 0)
                    .withStringArrayList("_content", listOf(item.file).map { it } as ArrayList<String>)
                    .navigation()

            }

        })
    }

}
