/*
 * Shows a horizontal category strip above a paged vertical list of questions, with an empty view
 * that links to asking a doctor. The fragment reads its type from its arguments and hands it to
 * the view model. Category and list results arrive through LiveData and fill the two adapters.
 * Taps and scroll-end events call back into the view model to reload or load more, or navigate
 * with ARouter. The view model's flag decides whether a list result replaces the shown items or is
 * appended to them.
 */
package com.norsavel.components.medicine.view

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.MedicalAdviceQuestionsCateAdapter
import com.norsavel.components.medicine.adatper.MedicalAdviceQuestionsListAdapter
import com.norsavel.components.medicine.databinding.FragmentMedicalAdviceQuestionsListBinding
import com.norsavel.components.medicine.databinding.LayoutDoctorQuestionEmptyBinding
import com.norsavel.components.medicine.viewmodel.MedicalAdviceQuestionsListVM

class MedicalAdviceQuestionsListFragment :
        BasePlusFragment<FragmentMedicalAdviceQuestionsListBinding, MedicalAdviceQuestionsListVM>() {

    /**
     * requireArguments throws if the fragment has no arguments, and getInt gives 0 when the key is
     * absent, so create the fragment through newInstance.
     */
    val type: Int get() = requireArguments().getInt("type")

    /**
     * initView must set this before initViewListener reads tvGoQuestion, or the lateinit access
     * throws.
     */
    lateinit var emptyBinding: LayoutDoctorQuestionEmptyBinding
    internal val listAdapter = MedicalAdviceQuestionsListAdapter()
    internal val cateAdapter = MedicalAdviceQuestionsCateAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_medical_advice_questions_list
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.type = type
    }

    override fun initView() {
        super.initView()
        emptyBinding = LayoutDoctorQuestionEmptyBinding.inflate(layoutInflater)
        // The adapter shows this view whenever its data is empty.
        listAdapter.setEmptyView(emptyBinding.root)
        viewBinding?.apply {
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvList.setAdapter(listAdapter)
            rvCate.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
            rvCate.setDivider(5.5f, 13f, 5.5f, 15f, 15f, 15f)
            rvCate.setAdapter(cateAdapter)
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this, {
            if (it.result) {
                // An empty page ends paging with loadMoreEnd(false), and when flag is "2" the list
                // is also cleared so the empty view replaces stale items.
                if (it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd(false)
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // When flag is "1" the page is appended to the current data; any other flag
                    // replaces the whole list.
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.let {
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
                // A failed request puts the load-more footer into its failed state.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
        viewModel?.cateLiveData?.observe(this, {
            if (it.result) {
                if (!it.extInfo.isNullOrEmpty()) {
                    // A non-empty category result preselects its first entry before the list is
                    // shown.
                    cateAdapter.selectId = it.extInfo!![0].id
                }
                cateAdapter.setList(it.extInfo)
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        cateAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                cateAdapter.selectId = cateAdapter.data[position].id
                cateAdapter.notifyDataSetChanged()
                // A category with id 0 reloads with an empty name, so tapping id 0 calls
                // reloadList(""); any other category passes its name.
                viewModel?.reloadList(if(cateAdapter.getItem(position).id ==0) "" else cateAdapter.data[position].name)
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The tapped question's id is passed to the detail screen under the key "_id".
                ARouter.getInstance().build("/medicine/MedicalAdviceQuestionsDetailActivity")
                        .withInt("_id", listAdapter.getItem(position).id).navigation()
            }
        }
        emptyBinding.tvGoQuestion.setOnClickListener {
            AppUtil.onClickSynchronized {
                AppUtil.loginJumpFilter {
                    ARouter.getInstance().build("/medicine/AskDoctorQuicklyActivity").navigation()
                }
            }
        }

    }

    companion object {
        /**
         * Stores type in the arguments bundle so the type getter can read it back.
         */
        fun newInstance(type: Int): MedicalAdviceQuestionsListFragment {
            return MedicalAdviceQuestionsListFragment().apply { arguments = bundleOf("type" to type) }
        }
    }

}
