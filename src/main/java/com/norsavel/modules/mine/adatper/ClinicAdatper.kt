/*
 * Only Clinic.name is bound, into tv_name, so showing any other clinic field needs both a view in
 * item_clinic and a line in convert.
 */
package com.norsavel.modules.mine.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.storage.bean.Clinic

/**
 * 诊室列表：每行显示诊室名称，LoadMoreModule 分页加载。
 */
class ClinicAdatper :
    BaseQuickAdapter<Clinic, BaseViewHolder>(R.layout.item_clinic), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Clinic) {
        holder.setText(R.id.tv_name, item.name)
    }
}
