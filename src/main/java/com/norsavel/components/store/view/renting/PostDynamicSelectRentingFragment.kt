/*
 * Lists rentable goods the user can pick for a dynamic post and toggles each tapped item's id in a
 * shared selection list. The view model is asked to reload when it is set up, while results arrive
 * through DynamicPostSelectGoodsManager.rentingLiveData, which this fragment observes to fill,
 * extend or end the adapter's paging. Load-more requests go back to the view model, and selection
 * state lives in the manager rather than in the fragment, so it outlives this screen's adapter.
 */
package com.norsavel.components.store.view.renting

import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.PostDynamicSelectRentingAdapter
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager
import com.norsavel.components.store.viewmodel.PostDynamicSelectRentingVM

class PostDynamicSelectRentingFragment :
    BasePlusFragment<LayoutOnlyListBinding, PostDynamicSelectRentingVM>() {

    val listAdapter = PostDynamicSelectRentingAdapter()

    companion object {
        fun newInstance(): PostDynamicSelectRentingFragment {
            return PostDynamicSelectRentingFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.layout_only_list

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh is switched off, but the indicator is still shown at the end of initView
        // as a loading spinner until the first result arrives.
        viewBinding?.vSrl?.isEnabled = false
        val emptyInfoBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        emptyInfoBinding.ivError.setImageResource(R.drawable.ic_store_list_empty)
        emptyInfoBinding.tvErrorTip.setGone()
        // Shown by the adapter when its data is empty; the tip text is hidden so only the image
        // appears.
        listAdapter.setEmptyView(emptyInfoBinding.root)
        viewBinding?.rvList?.apply {
            setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            setDivider(15f, 5f, 15f, 5f, 10f, 10f)
            adapter = listAdapter
        }
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewObserver() {
        super.initViewObserver()
        DynamicPostSelectGoodsManager.rentingLiveData.observe(this) {
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result) {
                // A successful but empty or null page marks paging as finished and leaves the
                // current rows untouched.
                if (it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // flag 为 "1" 时追加到现有列表，否则替换整个列表
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.let { list ->
                            listAdapter.data.addAll(list)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }

                }
            } else {
                // A failed result only flags the load-more footer as failed; rows already listed
                // stay.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadMore() }

        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position)
            val id = item.id
            // Tapping toggles membership: an id of 7 not yet in the list is added and a second tap
            // removes it. checkCount runs after every change, and the row is then rebound to
            // reflect the new state.
            if (DynamicPostSelectGoodsManager.selectRentingList.contains(id)) {
                DynamicPostSelectGoodsManager.selectRentingList.remove(id)
            } else {
                DynamicPostSelectGoodsManager.selectRentingList.add(id)
            }
            DynamicPostSelectGoodsManager.checkCount()
            listAdapter.notifyItemChanged(position)
        }
    }

}
