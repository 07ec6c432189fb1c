/*
 * Shows a doctor's profile over a collapsing header. It reads the current doctor from the shared
 * MedicineLiveData and asks the view model to load the detailed intro by that doctor's id. It also
 * observes the same LiveData, so the current value and any later updates fill the texts, the
 * avatar, a blurred header background and the tag list. Scrolling the app bar fades the toolbar
 * in, and past a threshold it shows the centered title and switches the status bar and back icon
 * to dark.
 */
package com.norsavel.components.medicine.view.doctor

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.BlurBitmap
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.DoctorTagAdapter
import com.norsavel.components.medicine.databinding.ActivityDoctorDetailIntroBinding
import com.norsavel.components.medicine.storage.bean.DoctorBean
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.viewmodel.doctor.DoctorDetailVM
import kotlin.math.abs

class DoctorDetailIntroActivity : BasePlusActivity<ActivityDoctorDetailIntroBinding, DoctorDetailVM>() {

    private val tagAdapter = DoctorTagAdapter()

    override fun getLayoutResId(): Int { return R.layout.activity_doctor_detail_intro }

    override fun getImmersionBarSetting(): ImmersionBar { return super.getImmersionBarSetting().transparentStatusBar().hideBar(BarHide.FLAG_SHOW_BAR) }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        // The status bar is transparent, so its height is added to the 215 dp header to keep the
        // header content below it.
        viewBinding?.vHeadLayout?.layoutParams?.height = ImmersionBar.getStatusBarHeight(this).plus(dpToPxOffset(215))
        // Top padding of one status bar height keeps the toolbar's views out from under the
        // transparent status bar.
        viewBinding?.toolTitleBarLayout?.setPadding(0,ImmersionBar.getStatusBarHeight(this),0,0)
        // The back icon starts white to stand out on the header image; toolbarChangeColor switches
        // it to black once the toolbar is mostly opaque.
        viewBinding?.ivBack?.setColorFilter( Color.WHITE)
    }

    override fun initViewModel() {
        super.initViewModel()
        // The request is made only when a doctor is already set; if the value is null, nothing is
        // loaded.
        MedicineLiveData.doctorLiveData.value?.let {
            viewModel?.loadDetailIntro(it.id)
        }
    }

    override fun initView() {
        setActivityBackgroundColor(Color.TRANSPARENT)
        super.initView()
        viewBinding?.rvTag?.setLayoutManagerType(LxcRecyclerView.LayoutType.FLOW)
        // Nested scrolling is off, so the tag list does not join the app bar's collapsing scroll.
        viewBinding?.rvTag?.isNestedScrollingEnabled = false
        viewBinding?.rvTag?.setDivider(5f,5f,5f,6f)
        viewBinding?.rvTag?.adapter = tagAdapter
    }

    override fun initViewObserver() {
        super.initViewObserver()
        MedicineLiveData.doctorLiveData.observe(this, Observer<DoctorBean> {
            viewBinding?.tvTitleCenter?.text = it.name
            viewBinding?.tvName?.text = it.name
            viewBinding?.tvProfession?.text = it.professionName
            viewBinding?.tvSection?.text = it.sectionName
            viewBinding?.tvHospital?.text = it.hospitalName
            viewBinding?.tvAchievementIntro?.text = it.achievementIntro
            viewBinding?.tvIntro?.text = it.intro
            // One decoded bitmap feeds both the avatar and the blurred header background.
            ImageLoadUtil.loadPhotoToBitmap(this, Uri.parse(it.avatar)) { bitmap ->
                viewBinding?.ivAvatar?.setImageBitmap(bitmap)
                viewBinding?.ivHeadBg?.setImageBitmap(BlurBitmap.blur(this, bitmap))
            }
            tagAdapter.setList(it.tag)
        })
    }


    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.ivBack?.setOnClickListener { finish() }
        // verticalOffset is 0 when fully expanded and negative while collapsing, so abs gives the
        // distance scrolled so far.
        viewBinding?.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 改变标题栏颜色
            toolbarChangeColor(appBarLayout.height, abs(verticalOffset))
        })
    }

    /** 修改标题栏颜色
     * @param appLayoutHeight AppLayout框的高度
     * @param changeHeight 已经改变的高度
     */
    private fun toolbarChangeColor(appLayoutHeight: Int, changeHeight: Int) {
        // rate reaches 1 after scrolling 40% of the bar height; for example, a 1000 px bar
        // scrolled 200 px gives 200 / 400 = 0.5.
        var rate = changeHeight / (appLayoutHeight / 2.5f)
        // 超出范围
        if (rate > 1) {
            rate = 1f
        }
        if (rate < 0) {
            return
        }
        // 修改标题
        if (rate > 0.85f) {
            // The visibility check limits the title, status bar and icon updates to when rate
            // crosses 0.85, not every offset callback.
            if(viewBinding?.tvTitleCenter ==null ||  viewBinding?.tvTitleCenter?.visibility != View.VISIBLE){
                viewBinding?.tvTitleCenter?.let { setVisible(it) }
                // 修改状态栏颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)ContextProvider.setStatusBarTextColor(window, false)
                viewBinding?.ivBack?.setColorFilter(ContextProvider.getColor(R.color.font_black))
            }
        } else {
            if(viewBinding?.tvTitleCenter ==null ||  viewBinding?.tvTitleCenter?.visibility != View.GONE){
                viewBinding?.tvTitleCenter?.let { setGone(it) }
                // 修改状态栏颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)ContextProvider.setStatusBarTextColor(window, true)
                viewBinding?.ivBack?.setColorFilter(Color.WHITE)
            }
        }

        // rate 0.5 gives alpha 127, which is "7f"; rate 0.03 gives 7, padded to "07" so the string
        // stays in #AARRGGBB form.
        val alpha = (rate * 255).toInt()
        var hex = Integer.toHexString(alpha)
        if (hex.length < 2) {
            hex = "0$hex"
        }

        // The color is white with the computed alpha, so the toolbar fades from clear to opaque
        // white.
        viewBinding?.toolTitleBarLayout?.setBackgroundColor(Color.parseColor("#${hex}ffffff"))
    }
}
