/*
 * Shows a vertical list of question search results, with paging and content supplied by the view
 * model. setKeyWord stores the keyword and asks the view model to reload, and load-more asks it
 * for the next batch. The observer reads the view model's flag on each result: flag "1" appends
 * rows, any other flag replaces them and scrolls to the top. Tapping a row opens the question
 * detail route with that row's id.
 */
package com.norsavel.components.medicine.view.search

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.SearchQuestionListAdapter
import com.norsavel.components.medicine.viewmodel.search.MedicineSearchQuestionListVM

class MedicineSearchQuestionListFragment : BasePlusFragment<LayoutOnlyListBinding, MedicineSearchQuestionListVM>() {

    override fun getLayoutResId(): Int = R.layout.layout_only_list

    companion object {
        fun newInstance() = MedicineSearchQuestionListFragment()
    }

    val listAdapter = SearchQuestionListAdapter()

    override fun initView() {
        super.initView()
        // Pull-to-refresh is turned off, so the list changes only through setKeyWord and
        // load-more.
        viewBinding?.vSrl?.isEnabled = false

        // This view appears whenever the adapter holds no rows, for example after setList(null).
        listAdapter.setEmptyView(View.inflate(context, R.layout.layout_empty_view, null))
        viewBinding?.rvList?.run {
            setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        }
        viewBinding?.rvList?.adapter = listAdapter
    }

    /**
     * The keyword is set before reloadList so the reload uses it. If viewModel is null, both steps
     * are skipped.
     */
    fun setKeyWord(keyword: String) {
        viewModel?.keyword = keyword
        viewModel?.reloadList()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.questionLiveData?.observe(this) {
            if (it.result) {
                // A null or empty batch ends load-more. Only flag "2" also clears the list, so
                // other flags keep the current rows.
                if (it.extInfo == null || it.extInfo!!.isEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd(false)
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1", the new rows join the existing data and the whole list is
                    // redrawn. Any other flag replaces the data and returns to the first row.
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.let { it1 ->
                            listAdapter.data.addAll(it1)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                        viewBinding?.rvList?.scrollToPosition(0)
                    }
                }
            } else {
                // On failure, the rows already shown stay as they are.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance()
                    .build("/medicine/MedicalAdviceQuestionsDetailActivity")
                    .withInt("_id", listAdapter.getItem(position).id)
                    .navigation()
            }
        }
    }
}
