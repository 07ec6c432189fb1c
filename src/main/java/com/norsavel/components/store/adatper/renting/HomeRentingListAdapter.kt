/*
 * Binds renting listings into a paged list, where each RentingBean fills one item_renting_list row
 * with its thumbnail, title, price, address, score and comment count. Implementing LoadMoreModule
 * lets the base adapter's load-more feature attach to this list.
 */
package com.norsavel.components.store.adatper.renting

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.RentingBean

class HomeRentingListAdapter :
    BaseQuickAdapter<RentingBean, BaseViewHolder>(R.layout.item_renting_list),
    LoadMoreModule {

    /**
     * Runs for every row that is bound or rebound, and sets every text and the image each time, so
     * a recycled row never keeps values from an earlier item.
     */
    override fun convert(holder: BaseViewHolder, item: RentingBean) {
        ImageLoadUtil.loadPhoto(context,Uri.parse(item.thumb),holder.getView(R.id.iv_image))
        // The price gets a ¥ prefix, and the score and comment count are joined with localized
        // suffix strings, so a comment_count of 12 shows as "12" followed by the comment suffix.
        holder.setText(R.id.tv_name,item.title)
            .setText(R.id.tv_money,"¥"+item.price)
            .setText(R.id.tv_address,item.address)
            .setText(R.id.tv_star,item.score+ContextProvider.getString(R.string.store_view_goods_score))
            .setText(R.id.comment_num,"${item.comment_count}"+ContextProvider.getString(R.string.store_view_goods_comment_num))
    }
}
