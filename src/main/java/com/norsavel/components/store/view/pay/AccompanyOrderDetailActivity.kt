/*
 * Shows the detail screen of one accompany order, fetched through PricingDetailVM. initViewModel
 * reads the order id from the launching Intent and, when it is positive, asks the view model to
 * load the order. initViewObserver listens to accompanyOrderLiveData and fills the order number,
 * status label, hospital, package name and times from the returned bean. The location icon reads
 * the same LiveData value, so it only acts after a successful load has delivered extInfo.
 */
package com.norsavel.components.store.view.pay

import androidx.lifecycle.Observer
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityAccompanyOrderDetailBinding
import com.norsavel.components.store.viewmodel.PricingDetailVM
import android.content.Intent
import android.graphics.Color

/**
 *@des 陪诊订单详情
 **/
class AccompanyOrderDetailActivity : BaseBoostActivity<ActivityAccompanyOrderDetailBinding, PricingDetailVM>() {
    override fun getLayoutResId(): Int = R.layout.activity_accompany_order_detail

    override fun initViewModel() {
        super.initViewModel()
        // A missing "_id" extra yields the default 0, which the next check treats as invalid.
        viewModel?.orderId = intent.getIntExtra("_id",0)
        // Any id of zero or below closes the screen and shows a toast; the return keeps
        // accompanyOrderDetail from being called with that id.
        if(viewModel?.orderId!! <=0){
            finish()
            ToastUtil.show(R.string.store_order_id_empty)
            return
        }
        viewModel?.accompanyOrderDetail()
    }

    override fun buildToolBar(): BaseToolBar.Builder =
        NormalToolBar.Builder(this).setTitle(R.string.store_pricing_detail_title)

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.ivLocation?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Opens the Amap app when it is installed and the order has loaded
                if(viewModel?.accompanyOrderLiveData?.value?.extInfo!=null && AppUtil.checkAppInstalled(this,"com.autonavi.minimap")){
                    // No data URI is set, so only the package and the default category choose the
                    // target activity.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setPackage("com.autonavi.minimap")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.accompanyOrderLiveData?.observe(this, Observer { response->
            if(response.result){
                // A successful response with a null extInfo leaves every view untouched.
                val bean = response.extInfo
                if(bean!=null){
                    viewBinding?.apply {
                        tvOrderNumValue.text = bean.order_sn
                        // The status is shown as text here, and the status icon is hidden.
                        setVisible(tvStatus)
                        setGone(ivStatus)
                        tvStatus.text = bean.status_text
                        tvName.text = bean.hospital_name
                        // When accompany or its name is null, the fixed label "全程陪诊" is shown
                        // instead.
                        tvSetMeal.text = bean.accompany?.name?:"全程陪诊"
                        // The helper sets the status label's background and border colours in the
                        // branches below.
                        val helper = tvStatus.helper
                        when(bean.status){
                            // Only the hint is set here, so the label keeps the colours from the
                            // layout or from an earlier emission. Any status without a branch also
                            // keeps the previous hint.
                            101->{
                                tvStatusHint.text = ContextProvider.getString(R.string.store_pricing_service_pay_success_hint)
                            }
                            201->{//申请中
                                tvStatusHint.text = ContextProvider.getString(R.string.store_pricing_detail_status_applying_hint)
                                helper.setBackgroundColorNormal(ContextProvider.getColor(R.color.color_red_FF8B6C_10))
                                    .setBorderColorNormal(ContextProvider.getColor(R.color.color_red_FF8B6C))
                                tvStatus.setTextColor(ContextProvider.getColor(R.color.color_red_FF8B6C))
                            }
                            // Status 301 uses the same hint as 101 but the same red styling as
                            // 201.
                            301->{
                                tvStatusHint.text = ContextProvider.getString(R.string.store_pricing_service_pay_success_hint)
                                helper.setBackgroundColorNormal(ContextProvider.getColor(R.color.color_red_FF8B6C_10))
                                    .setBorderColorNormal(ContextProvider.getColor(R.color.color_red_FF8B6C))
                                tvStatus.setTextColor(ContextProvider.getColor(R.color.color_red_FF8B6C))
                            }
                            401->{//申请成功
                                tvStatusHint.text = ContextProvider.getString(R.string.store_pricing_detail_status_applied_hint)
                                helper.setBackgroundColorNormal(ContextProvider.getColor(R.color.color_theme10))
                                    .setBorderColorNormal(ContextProvider.getColor(R.color.color_theme))
                                tvStatus.setTextColor(ContextProvider.getColor(R.color.color_theme))
                            }
                        }
                        // Times arrive in seconds and are multiplied by 1000L for milliseconds.
                        // The Long operand keeps a value such as 1,700,000,000 s at
                        // 1,700,000,000,000 ms without wrapping an Int.
                        tvOrderTimeValue.text = DateUtil.formatDateTime(bean.create_time*1000L,"yyyy-MM-dd HH:mm:ss")
                        tvInfoHospitalValue.text = bean.hospital_name
                        // The accompany time is shown as a date only, with no clock time.
                        tvAccompanyTimevalue.text = DateUtil.formatDateTime(bean.accompany_time*1000L,"yyyy-MM-dd")
                    }
                }

            }else{
                // A failed response shows only the server's message, and the views keep their
                // current content.
                ToastUtil.show(response.msg)
            }
        })
    }
}
