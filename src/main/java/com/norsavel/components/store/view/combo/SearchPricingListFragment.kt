/*
 * Shows paged search results for pricing items, following a keyword set from outside through
 * setKeyWord. View-model setup and each keyword change call reloadList with the stored keyword,
 * the adapter's load-more calls loadMore, and all results come back through pricingLiveData. The
 * observer reads the view model's flag to choose between appending a page, replacing the list and
 * jumping to the top, or clearing it when a search finds nothing.
 */
package com.norsavel.components.store.view.combo

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.SearchPricingListAdapter
import com.norsavel.components.store.storage.bean.PricingBean
import com.norsavel.components.store.viewmodel.SearchPricingListVM

class SearchPricingListFragment : BasePlusFragment<LayoutOnlyListBinding, SearchPricingListVM>() {

    private val listAdapter = SearchPricingListAdapter()

    /**
     * Starts empty, so the reload in initViewModel searches with "" until setKeyWord supplies a
     * term.
     */
    private var keyword: String = ""


    companion object {
        fun newInstance(): SearchPricingListFragment {
            return SearchPricingListFragment()
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun initView() {
        super.initView()
        //设置属性
        viewBinding?.vSrl?.isEnabled = false
        //初始化列表
        val emptyView = View.inflate(context, R.layout.layout_empty_view, null)
        listAdapter.setEmptyView(emptyView)

        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(15f, 0f, 15f, 0f, 10f, 10f)
        viewBinding?.rvList?.adapter = listAdapter
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.reloadList(keyword)
    }

    /**
     * Stores the term before reloading, so a call made while the view model is still null is not
     * lost: viewModel?. skips the reload, and initViewModel can later use the stored keyword.
     */
    fun setKeyWord(keyword: String) {
        this.keyword = keyword
        viewModel?.reloadList(keyword)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.pricingLiveData?.observe(this, object : Observer<VMResponse<List<PricingBean>>> {
            override fun onChanged(it: VMResponse<List<PricingBean>>) {
                if (it.result) {
                    if (it.extInfo.isNullOrEmpty()) {
                        listAdapter.loadMoreModule.loadMoreEnd()
                        // Only flag "2" clears the rows on an empty answer; with any other flag
                        // the previous rows stay and only load-more is closed.
                        if ("2" == viewModel?.flag) {
                            listAdapter.setList(null)
                        }
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        //是否是新增数据
                        if ("1" == viewModel?.flag) {
                            // Flag "1" is a load-more page appended to the adapter's list, which
                            // does not redraw by itself, so the full notify below is needed.
                            it.extInfo?.let { it1 -> listAdapter.data.addAll(it1) }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(it.extInfo)
                            // A replaced result set starts at the top rather than at the old
                            // scroll offset.
                            viewBinding?.rvList?.scrollToPosition(0)
                        }
                    }
                } else {
                    // Failure keeps the shown rows and leaves load-more ready to retry.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        //加载更多
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            // The next page comes back through the pricingLiveData observer above, like a reload.
            viewModel?.loadMore()
        }
        //选中事件
        listAdapter.setOnItemClickListener { _, _, _ ->
            ARouter.getInstance().build("/store/PolicyServiceActivity").navigation()
        }
    }


}
