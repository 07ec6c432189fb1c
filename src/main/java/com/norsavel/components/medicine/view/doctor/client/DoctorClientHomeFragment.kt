/*
 * Builds the doctor's question home. The root is padded by the status bar height, the banner is
 * configured with ImageBannerAdapter, the ask button opens DoctorClientAskListActivity, and a
 * MedicalAdviceQuestionsListFragment fills frag_layout. Each emission of bannerLiveData replaces
 * the banner data and refreshes it. loadData is called only after that observer is attached.
 */
package com.norsavel.components.medicine.view.doctor.client

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.widget.banner.config
import com.norsavel.base.medial.adatper.ImageBannerAdapter
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.FragmentDoctorClientHomeBinding
import com.norsavel.components.medicine.view.MedicalAdviceQuestionsListFragment
import com.norsavel.components.medicine.viewmodel.doctor.client.DoctorClientHomeVM

/**
 * 医生端问诊页：广告、全部问题，提问按钮进入患者提问列表
 */
class DoctorClientHomeFragment : BasePlusFragment<FragmentDoctorClientHomeBinding, DoctorClientHomeVM>() {
    private val bannerAdapter = ImageBannerAdapter()

    override fun getLayoutResId(): Int = R.layout.fragment_doctor_client_home

    override fun initView() {
        super.initView()
        getViewBinding()?.let {
            // Top padding equal to the status bar height keeps the content below the status bar.
            it.getRoot().setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
            it.bvBanner.config {
                bannerAdapter.buildImageConfig(137f, 2f)
                setAdapter(bannerAdapter)
            }
            it.ivAskBtn.setOnClickListener {
                AppUtil.onClickSynchronized {
                    startActivity(Intent(requireContext(), DoctorClientAskListActivity::class.java))
                }
            }
        }
        // The questions of all patients (type 2), for the doctor to answer.
        childFragmentManager.beginTransaction()
            .replace(R.id.frag_layout, MedicalAdviceQuestionsListFragment.newInstance(2))
            .commitAllowingStateLoss()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        getViewModel()?.bannerLiveData?.observe(this) {
            bannerAdapter.setData(it)
            bannerAdapter.notifyDataSetChanged()
        }
        getViewModel()?.loadData()
    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance() = DoctorClientHomeFragment()
    }
}
