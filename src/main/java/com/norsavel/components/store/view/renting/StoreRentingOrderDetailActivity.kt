/*
 * Shows the detail of one rental order whose id arrives as the "_id" intent extra. The view model
 * is asked to load that id and a loading dialog is shown. The observer on dataLiveData then either
 * fills the address, stay dates, night count, contact, price, order number and creation time when
 * the response reports success, or shows an error layout whose retry reloads the same id. The map
 * link reuses the last value held by that LiveData to start navigation to the apartment's
 * coordinates.
 */
package com.norsavel.components.store.view.renting

import android.content.Intent
import android.net.Uri
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityRentingOrderDetailBinding
import com.norsavel.components.store.viewmodel.renting.StoreRentingOrderDetailVM

/**
 * 商城-房源订单详情页
 */
class StoreRentingOrderDetailActivity : BasePlusActivity<ActivityRentingOrderDetailBinding, StoreRentingOrderDetailVM>() {
    override fun getLayoutResId(): Int = R.layout.activity_renting_order_detail

    override fun initViewModel() {
        super.initViewModel()
        // Loading starts only when the extra is present; with no "_id" no request is made.
        intent.getStringExtra("_id")?.let { viewModel?.loadData(it) }
    }

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this).setTitle(R.string.store_renting_order_detail_title)

    override fun initView() {
        super.initView()
        // The dialog stays up until a response reaches the observer below, which dismisses it on
        // both success and failure.
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this) {
            dismissLoadingDialog()
            // Any earlier error layout is cleared before branching, so a successful retry replaces
            // the error screen with the filled fields.
            dismissErrorLayout()
            if (it.result) {
              // The in, out and create times are multiplied by 1000 before formatting, so they are
              // treated as seconds; for example an in_time of 2 becomes 2000 milliseconds.
              it.extInfo?.apply {
                  // 地址
                  viewBinding?.includeAddressTip?.tvName?.text = apartment?.title
                  viewBinding?.includeAddressTip?.tvAddress?.text = apartment?.address

                  // 入住时间
                  viewBinding?.includeAddressTip?.tvCheckInDate?.text =
                      DateUtil.formatDateTime(in_time.times(1000L), "MM月dd日") + " " + DateUtil.getWeek(in_time.times(1000L))

                  // 离店时间
                  viewBinding?.includeAddressTip?.tvCheckOutDate?.text =
                      DateUtil.formatDateTime(out_time.times(1000L), "MM月dd日") + " " + DateUtil.getWeek(out_time.times(1000L))

                  // 几晚
                  viewBinding?.includeAddressTip?.tvSelectDayCount?.text = "$day_count${ContextProvider.getString(R.string.store_renting_detail_days)}"

                  // 联系人
                  viewBinding?.tvUserName?.text = resident
                  // 手机号
                  viewBinding?.tvPhone?.text = mobile

                  // 实付金额
                  viewBinding?.tvPrice?.text = "¥$actual_price"

                  // 订单号
                  viewBinding?.tvOrderSn?.text = order_sn

                  // 下单时间
                  viewBinding?.tvOrderTime?.text = DateUtil.formatDateTime(create_time.times(1000L), "yyyy-MM-dd HH:mm:ss")
              }
            } else {
                // A null message falls back to an empty string, and the retry rereads "_id" from
                // the intent and calls loadData again, whose result comes back through this same
                // observer.
                showErrorLayout(msg = it.msg ?: "") { intent.getStringExtra("_id")?.let { it1 -> viewModel?.loadData(it1) } }
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.includeAddressTip?.tvMap?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Uses whatever value the LiveData currently holds, so a tap before any data has
                // arrived does nothing.
                viewModel?.dataLiveData?.value?.extInfo?.let {
                    //定义一个状态，判断是否有高德地图客户端
                    val isAvailable = AppUtil.checkAppInstalled(this, "com.autonavi.minimap")
                    // The installed check for that one package decides between its own route URI
                    // and a generic geo: URI that any map app may handle.
                    if (isAvailable) {
                        //已安装，跳转高德地图客户端App
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setPackage("com.autonavi.minimap")
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        // The route URI carries the apartment latitude and longitude as the
                        // destination, the URL-encoded title as its name and the app name as the
                        // source; because the intent is bound with setPackage, only that package
                        // receives it.
                        val uri = Uri.parse(
                            "androidamap://route?sourceApplication=" + AppUtil.appName
                                    + "&sname=我的位置&dlat=" + it.apartment?.latitude
                                    + "&dlon=" + it.apartment?.longitude
                                    + "&dname=" + Uri.encode(it.apartment?.title)
                                    + "&dev=0&m=0&t=1"
                        )
                        intent.data = uri
                        startActivity(intent) //启动调用
                    } else {
                        //未安装，尝试用其他地图应用打开
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "geo:" + it.apartment?.latitude
                                            + "," + it.apartment?.longitude
                                            + "?q=" + Uri.encode(it.apartment?.title)
                                )
                            )
                            // When no installed app can handle a geo: URI, startActivity throws,
                            // and the catch turns that into a toast instead of a crash.
                            startActivity(intent)
                        }catch (e :Exception){
                            ToastUtil.show("您手机未安装高德地图")
                        }
                    }
                }
            }
        }
    }
}
