/*
 * Shows one goods order: the launching intent supplies the order id as the string extra "_id",
 * plus optional "order_status" and "isComment" extras. The view model loads the order, and the
 * LiveData observers fill in the item list, address, price, order number and time. initView picks
 * which action buttons are visible from the status code. Cancel and receipt confirmation go
 * through a confirm dialog to the view model, while logistics, payment and goods detail open other
 * screens by route. The loading dialog opened in initView is dismissed by the detail, cancel or
 * confirm observer.
 */
package com.norsavel.components.store.view.order

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.GoodsApplySkuListAdapter
import com.norsavel.components.store.databinding.ActivityGoodsOrderDetailBinding
import com.norsavel.components.store.viewmodel.goods.GoodsOrderDetailVM

class GoodsOrderDetailActivity :
    BasePlusActivity<ActivityGoodsOrderDetailBinding, GoodsOrderDetailVM>() {

    /**
     * Filled from the loaded order's goods list; item clicks read goods_id back out of it by
     * position.
     */
    val listAdapter = GoodsApplySkuListAdapter()
    /**
     * Stays -1 when the intent carries no "order_status" extra, and -1 hides the whole button bar.
     */
    private var order_status = -1

    /**
     * When true, initView hides the button bar and the address block and requests shipping info
     * instead of showing order actions.
     */
    var isComment = false

    override fun getLayoutResId(): Int = R.layout.activity_goods_order_detail

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.store_pricing_detail_title)
    }

    override fun initViewModel() {
        super.initViewModel()
        // The detail request takes the id as the raw string, while shipping info, cancel, confirm
        // and the routes receive it parsed with toInt, so it must be numeric text.
        intent.getStringExtra("_id")?.let {
            viewModel?.loadData(it)
        }
    }

    override fun initView() {
        super.initView()
        // Both extras are read here, before any branch below depends on them.
        order_status = intent.getIntExtra("order_status", -1)
        isComment = intent.getBooleanExtra("isComment", isComment)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)

        viewBinding?.rvList?.setDivider(12f, 7.5f, 12f, 7.5f, 15f, 15f)
        viewBinding?.rvList?.setNestedScrollingEnabled(false)
        viewBinding?.rvList?.setAdapter(listAdapter)
        // The data, cancel or confirm observer dismisses this once its result arrives.
        showLoadingDialog()

        if (order_status == -1) {
            viewBinding?.vBtnLayout?.setGone()
        } else {
            // All four buttons start hidden, so each status branch only turns on its own; for
            // example 101 leaves logistics and obtain gone and shows cancel and pay.
            viewBinding?.btnOrderCancel?.setGone()
            viewBinding?.btnOrderToPay?.setGone()
            viewBinding?.btnOrderCheckLogistics?.setGone()
            viewBinding?.btnOrderObtain?.setGone()

            // In comment mode the shipping block is filled later by the shipDataLiveData observer,
            // not by the address views hidden here.
            if (isComment) {
                viewBinding?.vBtnLayout?.setGone()
                viewBinding?.vAddressLayout?.setGone()
                intent.getStringExtra("_id")?.toInt()?.let {
                    viewModel?.loadShipInfo(it)
                }
            } else {
                viewBinding?.vAddressLayout?.setVisible()
                when (order_status) {
                    // Status 301 shows logistics in grey styling together with the receipt button.
                    301 -> {
                        viewBinding?.vBtnLayout?.setVisible()
                        viewBinding?.btnOrderCheckLogistics?.strokeColor =
                            ContextProvider.getColor(R.color.color_gray_95)
                        viewBinding?.tvOrderCheckLogistics?.setTextColor(
                            ContextProvider.getColor(
                                R.color.color_gray_6B
                            )
                        )
                        viewBinding?.btnOrderCheckLogistics?.setVisible()
                        viewBinding?.btnOrderObtain?.setVisible()
                    }
                    // Status 201 shows only the logistics button, styled red.
                    201 -> {
                        viewBinding?.vBtnLayout?.setVisible()
                        viewBinding?.btnOrderCheckLogistics?.setVisible()
                        viewBinding?.btnOrderCheckLogistics?.strokeColor =
                            ContextProvider.getColor(R.color.color_red_F94D36)
                        viewBinding?.tvOrderCheckLogistics?.setTextColor(
                            ContextProvider.getColor(
                                R.color.color_red_F94D36
                            )
                        )
                    }
                    // Status 101 is the only case offering cancel and pay.
                    101 -> {
                        viewBinding?.vBtnLayout?.setVisible()
                        viewBinding?.btnOrderCancel?.setVisible()
                        viewBinding?.btnOrderToPay?.setVisible()
                    }
                    // Every status other than 101, 201 and 301, including unlisted ones reaching
                    // else, hides the button bar.
                    102 -> {
                        viewBinding?.vBtnLayout?.setGone()
                    }

                    202 -> {
                        viewBinding?.vBtnLayout?.setGone()
                    }
                    203 -> {
                        viewBinding?.vBtnLayout?.setGone()
                    }
                    103 -> {
                        viewBinding?.vBtnLayout?.setGone()
                    }

                    104 -> {
                        viewBinding?.vBtnLayout?.setGone()
                    }

                    401 -> {
                        viewBinding?.vBtnLayout?.setGone()
                    }
                    402 -> {
                        viewBinding?.vBtnLayout?.setGone()
                    }
                    else -> {
                        viewBinding?.vBtnLayout?.setGone()
                    }
                }
            }

        }

    }

    override fun initViewObserver() {
        super.initViewObserver()

        // The six shipping text views are revealed only when the result succeeds and extInfo is
        // non-null; otherwise they keep their layout visibility. This observer does not touch the
        // loading dialog.
        viewModel?.shipDataLiveData?.observe(this) {
            if (it.result) {
                viewBinding?.let { it1 ->
                    it.extInfo?.let {
                        it1.tvOrderObtain.setVisible()
                        it1.tvOrderObtainValue.setVisible()
                        it1.tvOrderAddress.setVisible()
                        it1.tvOrderAddressValue.setVisible()
                        it1.tvOrderShipTime.setVisible()
                        it1.tvOrderShipTimeValue.setVisible()
                        it1.tvOrderObtainValue.text =
                            it.address.consignee+"  "+it.address.mobile
                        // The province is dropped when it equals the city. With province and city
                        // both "C", district "D" and detail "Rd 1", the text is "CD Rd 1"; with
                        // province "P" instead, it is "PCD Rd 1".
                        it1.tvOrderAddressValue.text =
                            if (it.address.province_name == it.address.city_name)
                                it.address.city_name+ it.address.district_name+" " + it.address.detail
                            else  it.address.province_name+it.address.city_name +
                                    it.address.district_name+" "+ it.address.detail

                        // ship_time is multiplied by 1000, so it is read as seconds and formatted
                        // as milliseconds.
                        it1.tvOrderShipTimeValue.text =
                            DateUtil.formatDateTime(
                                it.ship_time * 1000L,
                                "yyyy-MM-dd HH:mm:ss"
                            )

                    }
                }

            }
        }

        // The loading dialog closes whatever the outcome; a failure only shows the message and
        // leaves the views as they were.
        viewModel?.dataLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.result) {
                it.extInfo?.let { it1 ->
                    listAdapter.setList(it1.goods)
                    viewBinding?.tvName?.text = it1.address?.consignee
                    viewBinding?.tvPhone?.text = it1.address?.mobile
                    // The province and city rule is the same as in the shipping observer, applied
                    // to the order's own address.
                    viewBinding?.tvAddress?.text = if (it1.address?.province_name == it1.address?.city_name)
                        it1.address?.city_name + it1.address?.district_name + " " + it1.address?.detail else
                        it1.address?.province_name + it1.address?.city_name +
                    it1.address?.district_name + " " + it1.address?.detail
                    // actual_price is shown as-is after the currency sign, with no formatting
                    // applied here.
                    viewBinding?.tvPrice?.text = "¥" + it1.actual_price
                    viewBinding?.tvOrderNumValue?.text = it1.order_sn
                    // create_time is scaled by 1000 the same way as ship_time.
                    viewBinding?.tvOrderTimeValue?.text =
                        DateUtil.formatDateTime(it1.create_time * 1000L, "yyyy-MM-dd HH:mm:ss")

                }
            } else {
                ToastUtil.show(it.msg)
            }
        }

        // A successful cancel closes this screen; a failure keeps it open and shows the server
        // message.
        viewModel?.cancelLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.result) {
                ToastUtil.show(R.string.text_success)
                finish()
            } else {
                ToastUtil.show(it.msg)
            }
        }
        // Receipt confirmation gives the same success-closes, failure-toasts handling as cancel.
        viewModel?.confirmLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.result) {
                ToastUtil.show(R.string.text_success)
                finish()
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        // The tapped item's goods_id is passed as the Int extra "_id" to the goods detail route.
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/store/GoodsDetailActivity")
                    .withInt("_id", listAdapter.getItem(position).goods_id).navigation()
            }
        }

        // The cancel request is sent only after the dialog's affirm action; the loading dialog
        // shown there is closed by the cancelLiveData observer.
        viewBinding?.btnOrderCancel?.setOnClickListener {
            AppUtil.onClickSynchronized {
                intent.getStringExtra("_id")?.toInt()?.let { orderId ->
                    NormalDialog().subTitleShow(false)
                        .setTitle(ContextProvider.getString(R.string.store_goods_order_cancel_hint))
                        .setAffirmTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
                        .setAffirmListener {
                            showLoadingDialog()
                            viewModel?.cancelOrder(orderId)
                            return@setAffirmListener false
                        }.show(this)
                }
            }

        }

        // The logistics screen gets the same order id, parsed to Int, under "_id".
        viewBinding?.btnOrderCheckLogistics?.setOnClickListener {
            AppUtil.onClickSynchronized {
                intent.getStringExtra("_id")?.let {
                    ARouter.getInstance().build("/store/GoodsOrderCheckLogisticsDetailActivity")
                        .withInt("_id", it.toInt()).navigation()
                }
            }

        }
        // The payment route receives the order id under "order_id", not "_id".
        viewBinding?.btnOrderToPay?.setOnClickListener {
            AppUtil.onClickSynchronized {
                intent.getStringExtra("_id")?.let {
                    ARouter.getInstance().build("/store/GoodsApplyOrderActivity")
                        .withInt("order_id", it.toInt()).navigation()
                }
            }

        }
        // The receipt button calls confirmOrder, whose result arrives through confirmLiveData.
        viewBinding?.btnOrderObtain?.setOnClickListener {
            AppUtil.onClickSynchronized {
                intent.getStringExtra("_id")?.toInt()?.let { orderId ->
                    NormalDialog().subTitleShow(false)
                        .setTitle(ContextProvider.getString(R.string.store_goods_order_obtain_hint))
                        .setAffirmTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
                        .setAffirmListener {
                            showLoadingDialog()
                            viewModel?.confirmOrder(orderId)
                            return@setAffirmListener false
                        }.show(this)
                }

            }
        }

    }

}
