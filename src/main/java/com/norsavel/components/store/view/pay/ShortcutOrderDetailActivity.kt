/*
 * Shows one order's details, looked up by the integer "_id" intent extra. initView first wires the
 * hotline button. For a positive id it then fetches the order through IGoodsApi.greenOrderDetail
 * and fills the hospital, appointment, price, card, order-number and doctor views from the
 * response. A failed result or an invalid id shows a toast and closes the screen.
 */
package com.norsavel.components.store.view.pay

import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.databinding.ActivityShortcutOrderDetailBinding

class ShortcutOrderDetailActivity : BaseBoostActivity<ActivityShortcutOrderDetailBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_shortcut_order_detail
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.store_pricing_detail_title)
    }

    override fun initView() {
        super.initView()

        applyDebouncingClickListener()

        getViewBinding()?.apply {

            // The hotline dialog opens through the shared service, and the safe calls mean a tap
            // does nothing when the view or the service is null.
            tvService?.setOnClickListener {
                ServiceFactory.shareService?.showHotlineDialog(this@ShortcutOrderDetailActivity)
            }

        }


        // A missing extra reads as 0, so it is handled the same way as any non-positive id.
        val id = intent.getIntExtra("_id", 0)
        if (id <= 0) {
            ToastUtils.showLong("获取id失败")
            finish()
        }

        // finish() does not stop initView, so this second check is what keeps the request from
        // being sent for an invalid id.
        if (id > 0) {
            HttpManager
                .go(
                    this, LxcRetrofitFactory
                        .retrofit(Host.API.toUrl())
                        .create(IGoodsApi::class.java)
                        .greenOrderDetail(id)
                ) {
                    // When result is true but data is null, the screen stays open with its views
                    // unfilled.
                    if (it.result) {

                        val data = it.data
                        if (data != null) {
                            getViewBinding()?.apply {

                                ImageLoadUtil.loadAvatarPhoto(this@ShortcutOrderDetailActivity , Uri.parse(data.hospital.picture), ivPicture)
                                tvHospitalName.text = data.hospital.name
                                tvServicePrice.text = "￥${data.order_price}"

                                // Both timestamps are in seconds and are multiplied by 1000L to
                                // give Long milliseconds before formatting, so 1,000,000,000
                                // becomes 1,000,000,000,000.
                                tvTime.text = "预约时间：${DateUtil.formatDateTime(data.appointment_time * 1000L, "yyyy.MM.dd")}"
                                tvServicePrice1.text = "合计：￥${data.order_price}"
                                tvRealName.text = data.card.real_name
                                tvPhone.text = data.card.mobile
                                tvIdcardNumber.text = data.card.idcard_number
                                tvOrderSn.text = data.order_sn
                                tvOrderTime.text = DateUtil.formatDateTime(data.create_time * 1000L , "yyyy-MM-dd HH:mm:ss")

                                // A null or empty job_name hides the doctor view. A non-null
                                // job_name still sets the text, so name N with job J shows "N(J)",
                                // while an empty job_name leaves "N()" in the hidden view.
                                if (data.doctor.job_name.isNullOrEmpty()) {
                                    setGone(tvDoctorName)
                                }
                                if (data.doctor.job_name != null) {
                                    tvDoctorName.text = "${data.doctor.name}(${data.doctor.job_name})"
                                }

                            }
                        }
                    } else {
                        ToastUtils.showLong(it.msg)
                        finish()
                    }
                }
        }

    }


}
