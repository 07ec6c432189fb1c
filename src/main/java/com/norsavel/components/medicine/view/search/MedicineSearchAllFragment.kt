/*
 * Shows a combined search-results page with four sections (questions, doctors, hospitals and
 * pricing plans), each built from a reused include layout with a title, a list and a "more" link.
 * initView sets up each section's list and adapter. initViewListener sends item taps to routed
 * detail screens and "more" taps to the callback stored by setViewAllCallBack. setKeyWord asks the
 * view model to load results, and the observer in initViewObserver hides every section whose list
 * is null or empty and fills the others. Doctor results are converted into DoctorBean objects with
 * colour-formatted tags before they reach their adapter.
 */
package com.norsavel.components.medicine.view.search

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ColorUtils
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.SearchAllDoctorListAdapter
import com.norsavel.components.medicine.adatper.SearchHospitalListAdapter
import com.norsavel.components.medicine.adatper.SearchMedicinePricingListAdapter
import com.norsavel.components.medicine.adatper.SearchQuestionListAdapter
import com.norsavel.components.medicine.databinding.FragmentMedicineSearchAllBinding
import com.norsavel.components.medicine.storage.bean.DoctorBean
import com.norsavel.components.medicine.storage.bean.SearchMedicineGroupInfo
import com.norsavel.components.medicine.storage.bean.TagBean
import com.norsavel.components.medicine.storage.enums.MedicineViewAll
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.viewmodel.search.MedicineSearchAllVM

class MedicineSearchAllFragment :
    BasePlusFragment<FragmentMedicineSearchAllBinding, MedicineSearchAllVM>() {
    /**
     * Stays null until setViewAllCallBack is called. Until then, tapping any "more" link does
     * nothing.
     */
    private var even: ((MedicineViewAll) -> Unit)? = null
    /**
     * The fragment creates each adapter once and attaches it to its section's list in initView.
     * After that, only the observer replaces the adapters' contents.
     */
    private val questionAdapter: SearchQuestionListAdapter = SearchQuestionListAdapter()
    private val doctorAdapter: SearchAllDoctorListAdapter = SearchAllDoctorListAdapter()
    private val hospitalAdapter: SearchHospitalListAdapter = SearchHospitalListAdapter()
    private val pricingAdapter: SearchMedicinePricingListAdapter =
        SearchMedicinePricingListAdapter()


    override fun getLayoutResId() = R.layout.fragment_medicine_search_all
    override fun initView() {
        super.initView()
        // Set before the adapter is attached below, so the question rows are bound with this
        // setting from the first layout.
        questionAdapter.showImage = false
        viewBinding?.includeQuestion?.let {
            it.tvTitle.text =
                ContextProvider.getString(R.string.search_text_view_all_model_title_question)
            // Nested scrolling is turned off for the question, hospital and pricing lists, but not
            // for the doctor list.
            it.rvList.isNestedScrollingEnabled = false
            it.rvList.adapter = questionAdapter
            setGone(it.vBottomLine)
        }
        viewBinding?.includeDoctor?.let {
            it.tvTitle.text =
                ContextProvider.getString(R.string.search_text_view_all_model_title_doctor)
            // The doctor section is the only one that lays its items out horizontally. Its six
            // divider values differ from the pricing section's.
            it.rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
            it.rvList.setDivider(5f, 11f, 5f, 12f, 15f, 15f)
            it.rvList.adapter = doctorAdapter
            // The bottom line is shown under the doctor and pricing sections and hidden under the
            // question and hospital sections.
            setVisible(it.vBottomLine)
        }
        viewBinding?.includeHospital?.let {
            it.tvTitle.text =
                ContextProvider.getString(R.string.search_text_view_all_model_title_hospital)
            it.rvList.adapter = hospitalAdapter
            it.rvList.isNestedScrollingEnabled = false
            setGone(it.vBottomLine)
        }
        viewBinding?.includePricing?.let {
            it.tvTitle.text =
                ContextProvider.getString(R.string.search_text_view_all_model_title_pricing)
            it.rvList.adapter = pricingAdapter
            it.rvList.setDivider(15f, 5f, 15f, 5f, 11f, 10f)
            it.rvList.isNestedScrollingEnabled = false
            setVisible(it.vBottomLine)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        questionAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance()
                    .build("/medicine/MedicalAdviceQuestionsDetailActivity")
                    .withInt("_id", questionAdapter.getItem(position).id)
                    .navigation()
            }
        }
        doctorAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The tapped doctor is also published through the shared MedicineLiveData, so a
                // detail screen can read the whole bean and not just the id. postValue delivers
                // the value on the main thread later, after this block has started navigation.
                MedicineLiveData.doctorLiveData.postValue(doctorAdapter.getItem(position))
                ARouter.getInstance().build("/medicine/DoctorDetailActivity")
                    .withInt("_id", doctorAdapter.getItem(position).id)
                    .navigation()
            }
        }
        hospitalAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/medicine/HospitalDetailActivity")
                    .withInt("_id", hospitalAdapter.getItem(position).id)
                    .navigation()
            }
        }
        pricingAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // Pricing items open a route under "/store" rather than "/medicine", but they pass
                // the id in the same way.
                ARouter.getInstance().build("/store/PricingServiceActivity")
                    .withInt("_id", pricingAdapter.getItem(position).id)
                    .navigation()
            }
        }
        // Each "more" link sends its own MedicineViewAll value. The field is read at tap time, so
        // a callback registered after this method runs still takes effect.
        viewBinding?.includeDoctor?.tvMore?.let {
            it.setOnClickListener {
                AppUtil.onClickSynchronized {
                    even?.invoke(MedicineViewAll.DOCTOR)
                }
            }
        }
        viewBinding?.includePricing?.tvMore?.let {
            it.setOnClickListener {
                AppUtil.onClickSynchronized {
                    even?.invoke(MedicineViewAll.PRICING)
                }
            }
        }
        viewBinding?.includeHospital?.tvMore?.let {
            it.setOnClickListener {
                AppUtil.onClickSynchronized {
                    even?.invoke(MedicineViewAll.HOSPITAL)
                }
            }
        }
        viewBinding?.includeQuestion?.tvMore?.let {
            it.setOnClickListener {
                AppUtil.onClickSynchronized {
                    even?.invoke(MedicineViewAll.QUESTION)
                }
            }
        }
    }

    fun setKeyWord(keyword: String) {
        // Results come back through dataLiveData to initViewObserver, not through this call. If
        // viewModel is still null, the keyword is dropped.
        viewModel?.loadData(keyword)
    }

    fun setViewAllCallBack(even: (viewAll: MedicineViewAll) -> Unit) {
        // A later call replaces the earlier callback, so only the most recent one receives "more"
        // taps.
        this.even = even
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // The observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        viewModel?.dataLiveData?.observe(this) {
            // If extInfo is null, each of the four checks below sees null and every section is
            // hidden.
            val data: SearchMedicineGroupInfo? = it.extInfo
            // An empty list hides the section but leaves its adapter holding the previous results.
            // For example, if a second keyword returns no questions, the old question rows stay in
            // the hidden list.
            if (data?.questions.isNullOrEmpty()) {
                viewBinding?.includeQuestion?.rootView?.let { it1 -> setGone(it1) }
            } else {
                viewBinding?.includeQuestion?.rootView?.let { it1 -> setVisible(it1) }
                questionAdapter.setList(data?.questions)
            }
            if (data?.hospitals.isNullOrEmpty()) {
                viewBinding?.includeHospital?.rootView?.let { it1 -> setGone(it1) }
            } else {
                viewBinding?.includeHospital?.rootView?.let { it1 -> setVisible(it1) }
                hospitalAdapter.setList(data?.hospitals)
            }
            if (data?.plans.isNullOrEmpty()) {
                viewBinding?.includePricing?.rootView?.let { it1 -> setGone(it1) }
            } else {
                viewBinding?.includePricing?.rootView?.let { it1 -> setVisible(it1) }
                pricingAdapter.setList(data?.plans)
            }
            if (data?.doctors.isNullOrEmpty()) {
                viewBinding?.includeDoctor?.rootView?.let { it1 -> setGone(it1) }
            } else {
                viewBinding?.includeDoctor?.rootView?.let { it1 -> setVisible(it1) }
                // Each doctor result is rebuilt as a DoctorBean, with its tags converted to
                // TagBean first.
                doctorAdapter.setList(data?.doctors?.map { item ->
                    val tag = item.tags.map { tagInfo ->
                        TagBean(
                            id = tagInfo.id,
                            name = tagInfo.name,
                            tagTextColor = "#${tagInfo.text_color}",
                            ColorUtils.getColorHexa(
                                tagInfo.background_opacity.toDouble(),
                                tagInfo.background_color
                            )
                        )
                    }
                    // job_name fills both the fourth constructor argument and sectionName, while
                    // intro and achievementIntro are left as empty strings.
                    DoctorBean(
                        item.id,
                        item.avatar,
                        item.name,
                        item.job_name,
                        hospitalName = item.hospital_name,
                        tag = tag,
                        intro = "",
                        sectionName = item.job_name,
                        achievementIntro = ""
                    )
                })
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so callers must supply the keyword and the "more" callback
         * afterwards through setKeyWord and setViewAllCallBack.
         */
        fun newInstance() = MedicineSearchAllFragment()
    }

}
