package com.norsavel.components.store.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.medicine.storage.bean.HospitalBean
import com.norsavel.components.store.R

/**
 * Hospitals of the package's hospital drawer: name, "check" opens the hospital, "select" switches the package to it.
 */
class PricingServiceHospitalAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_pricing_service_hospital
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any) {
        holder.setText(R.id.tv_name, (item as HospitalBean).name)
    }
}
