/*
 * Runs the order confirmation screen, from a list of SKU ids and an optional order id to starting
 * a WeChat or Alipay payment. initViewModel hands the intent extras to the view model and starts
 * loading, and the dataLiveData observer fills the SKU list, the address block and the total
 * price. The pay button checks the address and login, then calls createOrder, and the
 * orderLiveData observer picks the payment SDK by payType. Three view model fields (order_id,
 * selectAddressID, payType) carry state between these steps. An address picked on another screen
 * comes back through the EventBus handler at the end.
 */
package com.norsavel.components.store.view.goods

import android.graphics.Color
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.telrenex.thirdparty.alipay.AliPayHelper
import com.telrenex.thirdparty.wechat.WechatPayHelper
import com.norsavel.base.common.annotation.BindEventBus
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.storage.even.EventPublic
import com.norsavel.base.medial.storage.even.Type
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.GoodsApplySkuListAdapter
import com.norsavel.components.store.databinding.ActivityGoodsApplyOrderBinding
import com.norsavel.components.store.databinding.LayoutGoodsCartBottomBinding
import com.norsavel.components.store.storage.bean.PayBodyWechatInfo
import com.norsavel.components.store.viewmodel.goods.GoodsApplyOrderVM

import com.tencent.mm.opensdk.modelbase.BaseResp

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 商品下单
 * 底部显示布局：价格（¥ + 总价）+ 提交按钮
 */
@BindEventBus
class GoodsApplyOrderActivity : BasePlusActivity<ActivityGoodsApplyOrderBinding, GoodsApplyOrderVM>() {

    /**
     * Inflated in initView and added to vBottomLayout; the pay listener and the data observer both
     * use it, so they must not run before initView or the lateinit access throws.
     */
    lateinit var cartBottomBinding : LayoutGoodsCartBottomBinding
    val listAdapter = GoodsApplySkuListAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_goods_apply_order

    override fun initViewModel() {
        super.initViewModel()

        // The SKU id list may be null when the extra is missing and is passed on unchanged;
        // order_id falls back to 0 when absent.
        val skuList = intent.getIntegerArrayListExtra("_id")
        viewModel?.order_id = intent.getIntExtra("order_id",0)
        viewModel?.loadData(skuList)
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.store_view_goods_order_title)
    }

    override fun initView() {
        super.initView()
        // Inflated without a parent and then attached by hand, so the bottom bar becomes the last
        // child of vBottomLayout.
        cartBottomBinding = LayoutGoodsCartBottomBinding.inflate(layoutInflater)
        viewBinding?.vBottomLayout?.addView(cartBottomBinding.root)

        //隐藏底部全选布局
        setGone(cartBottomBinding.tvSelectAll)
        // Only the select-all controls are hidden, leaving the price text and the pay button of
        // the shared cart bar.
        setGone(cartBottomBinding.cbSelectAll)

        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(12f, 7.5f, 12f, 7.5f, 15f, 15f)
        viewBinding?.rvList?.setNestedScrollingEnabled(false)
        viewBinding?.rvList?.adapter = listAdapter

        // The dialog is dismissed by the dataLiveData observer on both success and failure.
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this) {
            dismissLoadingDialog()
            if (it.result) {
                it.extInfo?.apply {
                    listAdapter.setList(this.skus)

                    // A missing address or one with id 0 counts as no address: the hint shows, the
                    // detail views hide, and selectAddressID is left as it was.
                    if (this.address == null || this.address.id == 0) {
                        viewBinding?.tvAddressHint?.let { view -> setVisible(view) }
                        viewBinding?.tvName?.let { view -> setGone(view) }
                        viewBinding?.ivAddressLogo?.let { view -> setGone(view) }
                        viewBinding?.tvPhone?.let { view -> setGone(view) }
                        viewBinding?.tvAddress?.let { view -> setGone(view) }
                    } else {
                        viewBinding?.tvAddressHint?.let { view -> setGone(view) }
                        viewBinding?.tvName?.let { view -> setVisible(view) }
                        viewBinding?.tvPhone?.let { view -> setVisible(view) }
                        viewBinding?.tvAddress?.let { view -> setVisible(view) }
                        viewBinding?.ivAddressLogo?.let { view -> setVisible(view) }
                        viewBinding?.tvName?.text = this.address.consignee
                        viewBinding?.tvPhone?.text = this.address.mobile
                        viewBinding?.tvAddress?.text = this.address.detail

                        // Storing the id here is what lets the pay button's address check pass
                        // without the user opening the address list.
                        viewModel?.selectAddressID = this.address.id
                    }

                    // The price is printed as its raw value after the currency sign, with no
                    // formatting, so 99.5 shows as "¥99.5".
                    cartBottomBinding.tvPrice.text = "¥${this.actual_price}"
                }
            } else {
                ToastUtil.show(it.msg)
            }

        }

        viewModel?.orderLiveData?.observe(this){
            dismissLoadingDialog()
            if (it.result) {
                it.extInfo?.apply {
                    // The id returned by createOrder replaces any order_id taken from the intent.
                    viewModel?.order_id = this.order_id

                    // payType 1 expects pay_body to be a PayBodyWechatInfo and payType 2 expects a
                    // String; for any other payType the observer only closes the dialog and
                    // nothing is paid.
                    if(viewModel?.payType == 1) {
                        val wechatInfo = this.pay_body as PayBodyWechatInfo
                        WechatPayHelper.doPay(this@GoodsApplyOrderActivity, wechatInfo.appid,
                            wechatInfo.partnerid, wechatInfo.prepayid,
                            wechatInfo.noncestr, wechatInfo.timestamp, wechatInfo.sign,
                            object : WechatPayHelper.PayCallBack{
                                override fun onWechatSuccess(resp: BaseResp) {
                                    ToastUtil.show(R.string.store_pay_success)
                                    ARouter.getInstance().build("/store/GoodsOrderDetailActivity")
                                        .withString("_id",this@apply.order_id.toString()).navigation()
                                    // On success the detail screen opens first and this screen
                                    // closes after it.
                                    finish()
                                }
                                override fun onWechatError(resp: BaseResp) {
                                    ToastUtil.show(R.string.store_pay_fail)
                                    // On failure or cancel this screen closes first and then the
                                    // order list opens with _type 1; the Alipay callbacks below
                                    // follow the same pattern.
                                    finish()
                                    ARouter.getInstance().build("/store/StoreMyOrderActivity")
                                        .withInt("_type",1).navigation()
                                }

                                override fun onWechatCancel(resp: BaseResp) {
                                    ToastUtil.show(R.string.store_pay_cancel)
                                    finish()
                                    ARouter.getInstance().build("/store/StoreMyOrderActivity")
                                        .withInt("_type",1).navigation()
                                }
                            })
                    }else if(viewModel?.payType == 2){
                        AliPayHelper.doPay(this@GoodsApplyOrderActivity,this.pay_body as String,
                            object : AliPayHelper.AliPayCallBack{
                                override fun onSuccess() {
                                    ToastUtil.show(R.string.store_pay_success)
                                    ARouter.getInstance().build("/store/GoodsOrderDetailActivity")
                                        .withString("_id",this@apply.order_id.toString()).navigation()
                                    finish()
                                }

                                override fun onError(code: String?, msg: String?) {
                                    // A null or empty message from Alipay falls back to the
                                    // generic failure text; otherwise the SDK's own message is
                                    // shown.
                                    if (TextUtils.isEmpty(msg)) {
                                        ToastUtil.show(R.string.store_pay_fail)
                                    }else{
                                        ToastUtil.show(msg)
                                    }
                                    finish()
                                    ARouter.getInstance().build("/store/StoreMyOrderActivity")
                                        .withInt("_type",1).navigation()
                                }

                                override fun onCancel() {
                                    ToastUtil.show(R.string.store_pay_cancel)
                                    finish()
                                    ARouter.getInstance().build("/store/StoreMyOrderActivity")
                                        .withInt("_type",1).navigation()
                                }
                            })
                    }

                }
            } else {
                ToastUtil.show(it.msg)
            }

        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vAddressLayout?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Opens the address list with _type 2; the chosen address returns as a
                // SELECT_SKU_ADDRESS event handled by selectAddressCall.
                ARouter.getInstance().build("/mine/MineAddressListActivity").withInt("_type",2).navigation()
            }
        }

        viewBinding?.vWechatPay?.setOnClickListener{
            // The WeChat and Alipay listeners mirror each other: the chosen button gets a red fill
            // and stroke 0, and the other reverts to a gray stroke on white, so only one looks
            // selected.
            viewModel?.payType = 1
            viewBinding?.cbBtnWx?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_red_F94D36))
            viewBinding?.cbBtnWx?.setRoundStrokeColor(0)

            viewBinding?.cbBtnAlipay?.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            viewBinding?.cbBtnAlipay?.setRoundBackgroundColor(Color.WHITE)
        }

        viewBinding?.vAlipay?.setOnClickListener{
            viewModel?.payType = 2
            viewBinding?.cbBtnAlipay?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_red_F94D36))
            viewBinding?.cbBtnAlipay?.setRoundStrokeColor(0)

            viewBinding?.cbBtnWx?.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            viewBinding?.cbBtnWx?.setRoundBackgroundColor(Color.WHITE)
        }

        //支付
        cartBottomBinding.tvBalance.setOnClickListener {
            AppUtil.loginJumpFilter {
                // An id of 0 or -1 means no address is chosen; the loader leaves the id unset for
                // id 0, and optInt below yields 0 for a missing key, so both cases stop here.
                if(viewModel?.selectAddressID == 0 || viewModel?.selectAddressID == -1){
                    ToastUtil.show(R.string.store_view_goods_order_address_empty)
                    return@loginJumpFilter
                }

                // The dialog is dismissed by the orderLiveData observer, which then starts the
                // payment.
                showLoadingDialog()
                viewModel?.createOrder()
            }
        }
    }

    /**
     * Runs on the main thread because it changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectAddressCall(even : EventPublic){
        if(even.type == Type.SELECT_SKU_ADDRESS){
            // The event data must be a JSONObject; missing "name", "phone" or "address" keys
            // become empty strings through optString.
            val data = even.data as JSONObject
            viewModel?.selectAddressID = data.optInt("id")

            viewBinding?.tvAddressHint?.let { setGone(it) }
            viewBinding?.tvName?.let { setVisible(it) }
            viewBinding?.tvPhone?.let { setVisible(it) }
            viewBinding?.tvAddress?.let { setVisible(it) }
            viewBinding?.ivAddressLogo?.let { setVisible(it) }
            viewBinding?.tvName?.text = data.optString("name")
            viewBinding?.tvPhone?.text = data.optString("phone")
            viewBinding?.tvAddress?.text = data.optString("address")
        }
    }
}
