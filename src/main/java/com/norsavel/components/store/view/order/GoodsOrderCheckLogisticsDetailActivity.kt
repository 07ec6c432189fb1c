/*
 * Shows the shipping details of one order. The order id from the "_id" extra goes to the view
 * model's loadData. The result that arrives through dataLiveData fills the recipient name, phone,
 * address, goods list and tracking number. A loading dialog opened in initView is closed by the
 * first result, whether the load succeeded or not. Tapping the tracking text reads the number back
 * from the latest LiveData value and copies it to the clipboard.
 */
package com.norsavel.components.store.view.order

import android.text.TextUtils

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.ClipboardUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.GoodsMyOrderListChildAdapter
import com.norsavel.components.store.databinding.ActivityGoodsOrderCheckLogisticsDetailBinding
import com.norsavel.components.store.viewmodel.goods.GoodsOrderCheckLogisticsDetailVM

class GoodsOrderCheckLogisticsDetailActivity : BasePlusActivity<ActivityGoodsOrderCheckLogisticsDetailBinding, GoodsOrderCheckLogisticsDetailVM>() {

    /**
     * Starts empty and is filled only by setList when a successful result arrives.
     */
    val listAdapter = GoodsMyOrderListChildAdapter(false, null)

    override fun getLayoutResId(): Int {
        return R.layout.activity_goods_order_check_logistics_detail
    }

    override fun buildToolBar(): NormalToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.store_goods_order_logistics_title)
    }

    override fun initViewModel() {
        super.initViewModel()
        // A missing extra gives 0, and that value is still passed to loadData.
        viewModel?.loadData(intent.getIntExtra("_id", 0))
    }

    override fun initView() {
        super.initView()
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setNestedScrollingEnabled(false)
        viewBinding?.rvList?.setDivider(0F, 5F, 0F, 5F, 0f, 0f)
        viewBinding?.rvList?.adapter = listAdapter
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this, {
            // The dialog is dismissed before the result is checked, so a failed load does not
            // leave it on screen.
            dismissLoadingDialog()
            if (it.result) {
                it.extInfo?.let { info ->
                    viewBinding?.apply {
                        tvName.text = ContextProvider.getString(R.string.store_goods_order_logistics_user) + info.address.consignee
                        tvPhone.text = info.address.mobile
                        // When province and city names are equal, the province is left out so the
                        // name does not repeat. Province "A", city "A", district "B" and detail
                        // "C" give "AB C". A different province gives "PAB C".
                        tvAddress.text = ContextProvider.getString(R.string.store_goods_order_logistics_address) + if (info.address.province_name == info.address.city_name) {
                            "${info.address.city_name}${info.address.district_name} ${info.address.detail}"
                        } else
                            "${info.address.province_name}${info.address.city_name}${info.address.district_name} ${info.address.detail}"
                        listAdapter.setList(info.goods)
                        // With an empty ship_sn, tvShipText keeps whatever text it already had.
                        if (!TextUtils.isEmpty(info.ship_sn)) {
                            // The channel follows the number in parentheses: sn "123" with channel
                            // "XY" shows the label, then "123(XY)".
                            val data = if (!TextUtils.isEmpty(info.ship_channel)) "(${info.ship_channel})" else ""
                            tvShipText.text = ContextProvider.getString(R.string.store_goods_order_logistics_address_sn) + info.ship_sn + data
                        }
                    }
                }
            } else {
                // On failure only the message is shown, and the views keep their previous
                // contents.
                ToastUtil.show(it.msg)
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvShipText?.setOnClickListener {
            // The number is read from the LiveData value, not from the view text, so the label and
            // channel are not copied. A tap does nothing before data arrives or when the number is
            // empty.
            if (!TextUtils.isEmpty(viewModel?.dataLiveData?.value?.extInfo?.ship_sn)) {
                ClipboardUtil.put(this, viewModel?.dataLiveData?.value?.extInfo?.ship_sn)
                ToastUtil.show(R.string.store_goods_order_logistics_address_copy)
            }
        }
    }

}
