/*
 * Shows one pricing order's details, looked up by the "_id" intent extra. initViewModel stores the
 * id on PricingDetailVM and starts the fetch. initViewObserver fills the views when orderLiveData
 * posts a result. The location button reads the same LiveData value to open navigation to the
 * hospital. listAdapter holds the payment voucher images and is shared by the observer and its
 * item click handlers; deleting a voucher sends the adapter's remaining list back through the view
 * model.
 */
package com.norsavel.components.store.view.combo

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.PayFlowAdapter
import com.norsavel.components.store.databinding.ActivityPricingDetailBinding
import com.norsavel.components.store.viewmodel.PricingDetailVM

class PricingOrderDetailActivity : BasePlusActivity<ActivityPricingDetailBinding, PricingDetailVM>() {

    /**
     * Holds the order's payment voucher image URLs; it is refilled and given its click handlers
     * each time an order result is observed.
     */
    private val listAdapter = PayFlowAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_pricing_detail
    }

    override fun initViewModel() {
        super.initViewModel()
        // A missing extra reads as 0, which the check below treats as invalid, so the screen
        // closes before any request is made.
        viewModel?.orderId = intent.getIntExtra("_id", 0)
        if (viewModel?.orderId!! <= 0) {
            finish()
            ToastUtil.show(R.string.store_order_id_empty)
            return
        }
        // The result arrives later through orderLiveData and is handled in initViewObserver.
        viewModel?.getOrderInfo()
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle(R.string.store_pricing_detail_title)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.rvList?.run {
            // Vouchers are laid out three to a row in a vertically scrolling grid.
            setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 3)
            setDivider(0F, 7F, 15F, 7F, 0F, 0F)
            setAdapter(listAdapter)
        }
        viewBinding?.ivLocation?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Until an order has loaded, extInfo is null and a tap does nothing.
                viewModel?.orderLiveData?.value?.extInfo?.let {
                    // Prefer AMap route navigation, otherwise fall back to a generic geo intent
                    val pkgName = "com.autonavi.minimap"
                    // When AMap is installed, its route screen opens with the hospital's
                    // coordinates as the destination; the hospital name is URL-encoded so spaces
                    // and non-ASCII text stay intact in the query.
                    if (AppUtil.checkAppInstalled(this, pkgName)) {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setPackage(pkgName)
                            addCategory(Intent.CATEGORY_DEFAULT)
                            data = Uri.parse("androidamap://route?sourceApplication=${AppUtil.appName}&sname=我的位置&dlat=${it.hospital.latitude}&dlon=${it.hospital.longitude}&dname=${Uri.encode(it.hospital.name)}&dev=0&m=0&t=1")
                        }
                        startActivity(intent)
                    } else {
                        // Otherwise a geo: URI lets any installed map app take the request; if
                        // none can, startActivity throws and a toast is shown instead.
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("geo:${it.hospital.latitude},${it.hospital.longitude}?q=${Uri.encode(it.hospital.name)}")
                            )
                            startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            ToastUtil.show("您手机未安装高德地图")
                        }
                    }
                }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Runs for each result posted after getOrderInfo; a false result only shows its message
        // and leaves the views untouched.
        viewModel?.orderLiveData?.observe(this) { res ->
            if (res.result) {
                res.extInfo?.let { data ->
                    viewBinding?.let { binding ->
                        binding.tvOrderNumValue.setText(data.order_sn)
                        binding.tvStatus.setText(data.order_status_text)
                        binding.tvName.setText(data.hospital.name)
                        binding.tvSetMeal.setText(data.hospital_plan.name)
                        // Status hint and badge colors depend on the order status code
                        binding.tvStatus.helper.run {
                            // Only codes 101, 201, 301 and 401 change anything; any other code
                            // keeps the layout's default hint and badge colors. 101 sets only the
                            // hint, and 301 uses the same hint but also recolors the badge. 201 is
                            // the only case that turns on the close buttons of voucher items.
                            when (data.order_status) {
                                101 -> {
                                    binding.tvStatusHint.text = ContextProvider.getString(R.string.store_pricing_service_pay_success_hint)
                                }
                                301 -> {
                                    binding.tvStatusHint.text = ContextProvider.getString(R.string.store_pricing_service_pay_success_hint)
                                    setBackgroundColorNormal(ContextProvider.getColor(R.color.color_red_FF8B6C_10))
                                        .setBorderColorNormal(ContextProvider.getColor(R.color.color_red_FF8B6C))
                                    binding.tvStatus.setTextColor(ContextProvider.getColor(R.color.color_red_FF8B6C))
                                }
                                201 -> {
                                    binding.tvStatusHint.text = ContextProvider.getString(R.string.store_pricing_detail_status_applying_hint)
                                    setBackgroundColorNormal(ContextProvider.getColor(R.color.color_red_FF8B6C_10)).setBorderColorNormal(ContextProvider.getColor(R.color.color_red_FF8B6C))
                                    binding.tvStatus.setTextColor(ContextProvider.getColor(R.color.color_red_FF8B6C))
                                    listAdapter.setShowClose(true)
                                }
                                401 -> {
                                    binding.tvStatusHint.text = ContextProvider.getString(R.string.store_pricing_detail_status_applied_hint)
                                    setBackgroundColorNormal(ContextProvider.getColor(R.color.color_theme10)).setBorderColorNormal(ContextProvider.getColor(R.color.color_theme))
                                    binding.tvStatus.setTextColor(ContextProvider.getColor(R.color.color_theme))
                                }
                            }
                        }
                        // The status icon is loaded from the URL that the order supplies.
                        ImageLoadUtil.loadDefaultImage(this, Uri.parse(data.order_status_image), binding.ivStatus)

                        // create_time is scaled by 1000 before formatting, so it is treated as
                        // seconds; for example, 1700000000 becomes 1700000000000 milliseconds.
                        binding.tvOrderTimeValue.text = DateUtil.formatDateTime(data.create_time * 1000L, "yyyy-MM-dd HH:mm:ss")
                        binding.tvInfoHospitalValue.text = data.hospital.name
                        binding.tvOrderPriceValue.text = data.order_price
                        // When the doctor name is null, the field keeps its layout text.
                        data.doctor.name?.let { binding.tvDoctorNameValue.text = it }

                        // The section is hidden when there are no vouchers, but the adapter still
                        // receives the list, so any old items are cleared.
                        if (data.pay_voucher.isNullOrEmpty()) {
                            binding.llPayFlow.setGone()
                        }
                        listAdapter.setList(data.pay_voucher)
                        listAdapter.addChildClickViewIds(R.id.iv_close, R.id.iv_image)
                        listAdapter.setOnItemChildClickListener { _, view, position ->
                            val item = listAdapter.getItem(position)
                            when (view.id) {
                                R.id.iv_close -> {
                                    NormalDialog()
                                        .setSubTitle("确定删除支付流水吗？")
                                        .setAffirmListener {
                                            // The item is removed locally first, and then the full
                                            // remaining list is sent to the view model.
                                            listAdapter.removeAt(position)
                                            viewModel?.updatePayVoucher(listAdapter.data as ArrayList<String>)
                                            false
                                        }
                                        .show(this@PricingOrderDetailActivity as AppCompatActivity)
                                }
                                R.id.iv_image -> {
                                    // Opens the preview at the tapped index, using the voucher
                                    // list from the loaded order data rather than the adapter's
                                    // current list.
                                    ARouter.getInstance()
                                        .build("/medial/PreviewPhotoActivity")
                                        .withInt("_type", position)
                                        .withStringArrayList("_content", data.pay_voucher as ArrayList<String>)
                                        .navigation()
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtil.show(res.msg)
            }
        }
    }

}
