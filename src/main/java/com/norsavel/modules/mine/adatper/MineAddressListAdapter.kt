/*
 * Renders a paged list of delivery addresses: the default one is flagged through layout
 * visibility, and the address line is assembled from its region parts.
 */
package com.norsavel.modules.mine.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.storage.bean.AddressListBean

class MineAddressListAdapter :
    BaseQuickAdapter<AddressListBean, BaseViewHolder>(R.layout.item_mine_address_list), LoadMoreModule {

    var selectId = -1

    override fun convert(holder: BaseViewHolder, item: AddressListBean) {

        // is_default equal to 1 shows v_normal_address_layout; any other value hides it.
        if (item.is_default == 1) {
            //默认地址
            holder.setGone(R.id.v_normal_address_layout, false)
        } else {
            //普通地址
            holder.setGone(R.id.v_normal_address_layout, true)
        }
        holder.setText(R.id.tv_name, item.consignee)
        holder.setText(R.id.tv_phone, item.mobile)
        // Equal province and city names mark a city-level region, so the province is dropped to
        // avoid printing the name twice; otherwise all three levels are joined. A space always
        // separates the region from detail.
        var address: String = if (item.province_name == item.city_name) {
            //直辖市
            "${item.city_name}${item.district_name} ${item.detail}"
        } else {
            //非直辖市
            "${item.province_name}${item.city_name}${item.district_name} ${item.detail}"
        }

        holder.setText(R.id.tv_address, address)
    }
}
