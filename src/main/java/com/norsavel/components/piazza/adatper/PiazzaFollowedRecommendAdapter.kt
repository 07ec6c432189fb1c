/*
 * Binds each recommended user to one card: an avatar loaded from getAvatarUrl, the name from
 * getUserName, and a default shadow drawn on v_bg.
 */
package com.norsavel.components.piazza.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.medial.storage.bean.IUserBean
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.piazza.R

/**
 * 关注的动态-推荐列表适配器
 */
class PiazzaFollowedRecommendAdapter : BaseQuickAdapter<IUserBean, BaseViewHolder>(R.layout.item_piazza_followed_recommend) {

    override fun convert(holder: BaseViewHolder, item: IUserBean) {
        ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(item.getAvatarUrl()),holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.getUserName())
       // The shadow is reapplied on every bind with the flag false and the value 2f.
       ShadowDrawable.setDefaultShadow(holder.getView(R.id.v_bg),  false, 2f)
    }
}
