/*
 * Shows a doctor's detail screen. It asks the view model to load data for the id passed in the
 * launching intent, then fills the header, tag chips, avatar and three lists as observed data
 * arrives. Profile fields come from the shared MedicineLiveData.doctorLiveData, while
 * appointments, evaluations and hospitals come from the view model's own live data. Collapsing the
 * app bar drives toolbarChangeColor, which fades the title bar from transparent to white and swaps
 * the title, status-bar text colour and back-icon tint at a threshold. Clicks open intro,
 * evaluation, hospital or user pages, each wrapped in AppUtil.onClickSynchronized.
 */
package com.norsavel.components.medicine.view.doctor

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.BlurBitmap
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.AppointmentAdapter
import com.norsavel.components.medicine.adatper.EvaluateAdapter
import com.norsavel.components.medicine.adatper.HospitalListAdapter
import com.norsavel.components.medicine.databinding.ActivityDoctorDetailBinding
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.viewmodel.doctor.DoctorDetailVM
import kotlin.math.abs

/**
 * 医生详情
 */
class DoctorDetailActivity : BasePlusActivity<ActivityDoctorDetailBinding, DoctorDetailVM>() {

    /** 预约时间 */
    private val appointmentAdapter = AppointmentAdapter()
    /**
     * 所有医院列表
     */
    private val hospitalListAdapter = HospitalListAdapter()
    /**
     * 医生评价列表
     */
    private val evaluateAdapter = EvaluateAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_doctor_detail
    }

    override fun getImmersionBarSetting(): ImmersionBar {
        return super.getImmersionBarSetting()
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_SHOW_BAR)
    }

    override fun initViewModel() {
        super.initViewModel()
        // If the intent has no "_id" extra, loadData receives 0 rather than failing here.
        viewModel?.loadData(intent.getIntExtra("_id", 0))
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        //头部高度加上状态栏高度
        viewBinding?.vHeadLayout?.layoutParams?.apply {
            // The head grows by the status bar height on top of 215dp, because the status bar is
            // transparent and the head is drawn beneath it.
            height = ImmersionBar.getStatusBarHeight(this@DoctorDetailActivity) + dpToPxOffset(215)
        }
        //设置标题栏padding
        viewBinding?.toolTitleBarLayout?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        // The back icon starts white to match the expanded, transparent toolbar;
        // toolbarChangeColor switches it to black and back while scrolling.
        viewBinding?.ivBack?.setColorFilter(Color.WHITE)
    }


    override fun initView() {
        setActivityBackgroundColor(Color.TRANSPARENT)
        super.initView()
        viewBinding?.rvAppointment?.apply {
            // Appointment slots are laid out three per row in a vertical grid.
            setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 3)
            setDivider(1f, LxcRecyclerDecoration.IntervalType.GRID)
            // Nested scrolling is turned off for each of the three lists.
            isNestedScrollingEnabled = false
            adapter = appointmentAdapter
        }
        viewBinding?.includeDoctorHospital?.rvHospital?.apply {
            setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            isNestedScrollingEnabled = false
            adapter = hospitalListAdapter
        }
        viewBinding?.includeDoctorEvaluate?.rvComment?.apply {
            // The empty view is inflated with no parent and handed to the adapter, which owns it
            // from here on.
            val emptyView = View.inflate(context, R.layout.layout_empty_view, null)
            evaluateAdapter.setEmptyView(emptyView)
            setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            isNestedScrollingEnabled = false
            adapter = evaluateAdapter
        }
        // The hospital section stays hidden until hospitalLiveData delivers a successful result.
        viewBinding?.includeDoctorHospital?.vHospitalLayout?.setGone()
    }


    override fun initViewObserver() {
        super.initViewObserver()
        // This observer reads the shared MedicineLiveData object, not the view model, and reruns
        // for every new doctor value.
        MedicineLiveData.doctorLiveData.observe(this) { doctorBean ->
            viewBinding?.tvTitleCenter?.text = doctorBean.name
            viewBinding?.tvName?.text = doctorBean.name
            viewBinding?.tvHospital?.text = "${doctorBean.hospitalName} ${doctorBean.professionName}"
            viewBinding?.includeDoctorIntro?.tvIntro?.text = doctorBean.intro
            // At most three tag chips are filled. Two tags fill chips 1 and 2 and hide chip 3,
            // while a null or empty list hides all three. Each colour string must be a form
            // Color.parseColor accepts, such as #RRGGBB, or it throws.
            val tags = doctorBean.tag
            if (tags != null && tags.isNotEmpty()) {
                viewBinding?.includeDoctorIntro?.apply {
                    vTag1.setVisible()
                    tvTag1.text = tags[0].name
                    tvTag1.setTextColor(Color.parseColor(tags[0].tagTextColor))
                    tvTag1.setBackgroundColor(Color.parseColor(tags[0].tagBgColor))
                }
                if (tags.size > 1) {
                    viewBinding?.includeDoctorIntro?.apply {
                        vTag2.setVisible()
                        tvTag2.text = tags[1].name
                        tvTag2.setBackgroundColor(Color.parseColor(tags[1].tagBgColor))
                        tvTag2.setTextColor(Color.parseColor(tags[1].tagTextColor))
                    }
                    if (tags.size > 2) {
                        viewBinding?.includeDoctorIntro?.apply {
                            vTag3.setVisible()
                            tvTag3.text = tags[2].name
                            tvTag3.setBackgroundColor(Color.parseColor(tags[2].tagBgColor))
                            tvTag3.setTextColor(Color.parseColor(tags[2].tagTextColor))
                        }
                    } else {
                        viewBinding?.includeDoctorIntro?.vTag3?.setGone()
                    }
                } else {
                    viewBinding?.includeDoctorIntro?.vTag2?.setGone()
                    viewBinding?.includeDoctorIntro?.vTag3?.setGone()
                }
            } else {
                viewBinding?.includeDoctorIntro?.vTag1?.setGone()
                viewBinding?.includeDoctorIntro?.vTag2?.setGone()
                viewBinding?.includeDoctorIntro?.vTag3?.setGone()
            }
            // Once loaded, the same bitmap sets the avatar and, blurred, the header background.
            val uri = Uri.parse(doctorBean.avatar)
            ImageLoadUtil.loadPhotoToBitmap(this, uri) {
                viewBinding?.ivAvatar?.setImageBitmap(it)
                viewBinding?.ivHeadBg?.setImageBitmap(BlurBitmap.blur(this@DoctorDetailActivity, it))
            }
        }
        // The list is replaced only when result is true, so a failed response leaves the earlier
        // items in place.
        viewModel?.appointmentLiveData?.observe(this) {
            if (it.result) {
                appointmentAdapter.setList(it.extInfo)
            }
        }
        viewModel?.evaluateLiveData?.observe(this) {
            if (it.result) {
                evaluateAdapter.setList(it.extInfo)
            }
        }

        viewModel?.hospitalLiveData?.observe(this) {
            if (it.result) {
                // The section is shown before its list is filled, and only on success.
                viewBinding?.includeDoctorHospital?.vHospitalLayout?.setVisible()
                hospitalListAdapter.setList(it.extInfo)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // The offset is 0 when fully expanded and negative while collapsing, so abs gives the
        // scrolled distance. The height goes first, matching the parameter order of
        // toolbarChangeColor.
        viewBinding?.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            toolbarChangeColor(appBarLayout.height, abs(i))
        })
        viewBinding?.includeDoctorIntro?.tvViewAll?.setOnClickListener {
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/medicine/DoctorDetailIntroActivity").navigation()
            }
        }
        viewBinding?.includeDoctorEvaluate?.tvViewAll?.setOnClickListener {
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/medicine/DoctorEvaluateListActivity").navigation()
            }
        }
        viewBinding?.ivBack?.setOnClickListener {
            finish()
        }
        hospitalListAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The hospital id is passed under "_id", the same key this screen reads in
                // initViewModel.
                ARouter.getInstance().build("/medicine/HospitalDetailActivity")
                        .withInt("_id", hospitalListAdapter.getItem(position).id).navigation()
            }
        }
        evaluateAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // If getPiazzaService returns null, the click does nothing.
                ServiceFactory.getPiazzaService()?.openUserPiazza(evaluateAdapter.getItem(position).user.userId)
            }
        }
    }

    /**
     * @param changeHeight scroll change 值
     * @param appLayoutHeight 总高度
     */
    private fun toolbarChangeColor(appLayoutHeight: Int, changeHeight: Int) {
        // Alpha reaches 1 once the scroll covers 40% of the app bar height. For a height of 500
        // the divisor is 200, so a scroll of 100 gives 0.5 and a scroll of 300 gives 1.5, clamped
        // to 1.
        val alphaInt = changeHeight / (appLayoutHeight / 2.5f)
        var alpha = if (alphaInt > 1) 1f else alphaInt
        if (alpha < 0) return
        // Above 0.85, which is 34% of the height, the title shows, the status bar text turns dark
        // and the back icon turns black. The isVisible and isGone checks make each switch run once
        // per crossing, not on every offset event.
        if (alpha > 0.85f) {
            if (viewBinding?.tvTitleCenter?.isVisible != true) {
                viewBinding?.tvTitleCenter?.setVisible()
                // The status bar text colour is changed only on API 23 and above.
                if (Build.VERSION.SDK_INT >= 23) {
                    ContextProvider.setStatusBarTextColor(window, false)
                }
                viewBinding?.ivBack?.setColorFilter(ContextProvider.getColor(R.color.font_black))
            }
        } else {
            if (viewBinding?.tvTitleCenter?.isGone != true) {
                viewBinding?.tvTitleCenter?.setGone()
                if (Build.VERSION.SDK_INT >= 23) {
                    ContextProvider.setStatusBarTextColor(window, true)
                }
                viewBinding?.ivBack?.setColorFilter(Color.WHITE)
            }
        }
        // The alpha becomes a two-digit hex byte. For example, 0.5 gives 127, which is "7f", and
        // 0.02 gives 5, padded to "05". Either is prefixed to ffffff to form an ARGB white.
        var alphaStr = Integer.toHexString((alpha * 255).toInt())
        if (alphaStr.length < 2) {
            alphaStr = "0$alphaStr"
        }
        viewBinding?.toolTitleBarLayout?.setBackgroundColor("#${alphaStr}ffffff".toColorInt())
    }

}
