/*
 * Lists IUserBean entries, reading avatar, name and address through the interface getters, so any
 * implementation can be shown; there is no load-more module.
 */
package com.norsavel.modules.mine.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.storage.bean.IUserBean
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.modules.mine.R

class UsersAdapter :
    BaseQuickAdapter<IUserBean, BaseViewHolder>(R.layout.item_mine_user_list) {
    override fun convert(holder: BaseViewHolder, item: IUserBean) {

        // The avatar URL string is parsed into a Uri before it is handed to the image loader.
        ImageLoadUtil.loadAvatarPhoto(
            context,
            Uri.parse(item.getAvatarUrl()),
            holder.getView(R.id.iv_avatar)
        )

        holder.setText(R.id.tv_name, item.getUserName()).setText(R.id.tv_address, item.getAddressText())

    }
}
