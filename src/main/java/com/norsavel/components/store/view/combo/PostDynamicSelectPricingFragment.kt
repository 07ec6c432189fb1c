/*
 * Lists pricing items page by page, with rows that toggle their id in
 * DynamicPostSelectGoodsManager's shared selectPricingList. The view model is asked to load when
 * it is set up and again on each load-more, but results come back through the manager's
 * pricingLiveData rather than from the view model. The view model's flag decides whether a page
 * replaces the list or is appended to it. After every toggle, checkCount is called on the manager
 * and the tapped row is redrawn.
 */
package com.norsavel.components.store.view.combo

import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.PostDynamicSelectPricingAdapter
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager
import com.norsavel.components.store.viewmodel.PostDynamicSelectPricingVM

class PostDynamicSelectPricingFragment :
    BasePlusFragment<LayoutOnlyListBinding, PostDynamicSelectPricingVM>() {


    companion object {

        fun newInstance() = PostDynamicSelectPricingFragment()
    }

    override fun getLayoutResId(): Int = R.layout.layout_only_list


    override fun initViewModel() {
        super.initViewModel()

        // The first page is requested here; the spinner set in initView stays on until
        // pricingLiveData emits.
        viewModel?.reloadList()
    }

    val listAdapter = PostDynamicSelectPricingAdapter()
    override fun initView() {
        super.initView()
        // Pull-to-refresh is disabled, so the layout only shows the loading indicator and cannot
        // start a reload.
        viewBinding?.vSrl?.isEnabled = false
        val emptyView = LayoutEmptyViewBinding.inflate(layoutInflater)
        emptyView.ivError.setImageResource(R.drawable.ic_store_list_empty)
        emptyView.tvErrorTip.setGone()
        listAdapter.setEmptyView(emptyView.root)

        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(15f, 5f, 15f, 5f, 10f, 10f)
        viewBinding?.rvList?.setAdapter(listAdapter)
        viewBinding?.vSrl?.isRefreshing = true

    }

    override fun initViewObserver() {
        super.initViewObserver()

        DynamicPostSelectGoodsManager.pricingLiveData.observe(this) {
            viewBinding?.vSrl?.isRefreshing = false
            // A failed result marks load-more as failed. A successful but null or empty page ends
            // loading and leaves the current rows untouched, so the empty view shows only if no
            // rows were ever set.
            if (it.result) {
                if (it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // flag "1" means a further page is appended to the current list
                    if ("1" == viewModel?.flag) {
                        // For example, 10 rows plus a page of 10 gives 20, and the full redraw
                        // follows because data was changed directly.
                        it.extInfo?.let { it1 -> listAdapter.data.addAll(it1) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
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

            val id = listAdapter.getItem(position).id
            // Toggle by id: a first tap adds it, a second tap removes it, restoring the earlier
            // selection.
            if (DynamicPostSelectGoodsManager.selectPricingList.contains(id)) {
                DynamicPostSelectGoodsManager.selectPricingList.remove(id)
            } else {
                DynamicPostSelectGoodsManager.selectPricingList.add(id)
            }
            DynamicPostSelectGoodsManager.checkCount()
            listAdapter.notifyItemChanged(position)

        }
    }


}
