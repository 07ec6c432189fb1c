/*
 * Binds green-channel doctor rows by filling the name and job title text and loading the avatar
 * URI into the picture view. The adapter also supports paged load-more.
 */
package com.norsavel.modules.shortcut.adatper

import android.net.Uri
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.modules.shortcut.R
import com.norsavel.modules.shortcut.databinding.ItemHospitalExpertsBinding
import com.norsavel.modules.shortcut.storage.bean.GreenChannelDoctor

class HospitalExpertsAdatper : BaseQuickAdapter<GreenChannelDoctor, BaseViewHolder>(R.layout.item_hospital_experts), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GreenChannelDoctor) {
        // Binding the item view on each call gives typed access to its text views. The picture
        // view is still fetched by id.
        DataBindingUtil.bind<ItemHospitalExpertsBinding>(holder.itemView)?.let {
            it.tvName.text = item.name
            it.tvJobName.text = item.job_name
            val path = Uri.parse(item.avatar)
            ImageLoadUtil.loadAvatarPhoto(context,path, holder.getView<ImageView>(R.id.iv_picture))
        }
    }
}
