/*
 * Shows a vertical list of goods the user can pick from. On start it asks the view model to
 * reload, then renders whatever the shared DynamicPostSelectGoodsManager.goodsLiveData emits,
 * appending or replacing rows depending on viewModel.flag. Scrolling to the end asks the view
 * model for more. Taps toggle goods ids in the manager's shared selectGoodsList, so the selection
 * lives outside this fragment and its adapter.
 */
package com.norsavel.components.store.view.goods

import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.PostDynamicSelectGoodsAdapter
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager
import com.norsavel.components.store.viewmodel.PostDynamicSelectGoodVM

class PostDynamicSelectGoodsFragment :
    BasePlusFragment<LayoutOnlyListBinding, PostDynamicSelectGoodVM>() {

    override fun getLayoutResId(): Int = R.layout.layout_only_list

    val listAdapter = PostDynamicSelectGoodsAdapter()


    override fun initViewModel() {
        super.initViewModel()
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh is switched off; the refresh view serves only as a loading spinner,
        // turned on at the end of initView and off when the first response arrives.
        viewBinding?.vSrl?.isEnabled = false
        // The empty state shows only the image, with its tip text hidden.
        LayoutEmptyViewBinding.inflate(layoutInflater).apply {
            ivError.setImageResource(R.drawable.ic_store_list_empty)
            tvErrorTip.setGone()
            listAdapter.setEmptyView(root)
        }
        viewBinding?.rvList?.apply {
            setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            setDivider(15f, 5f, 15f, 5f, 10f, 10f)
            setAdapter(listAdapter)
        }
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Results come from the manager's LiveData, not the view model, and observation is tied to
        // this fragment's lifecycle.
        DynamicPostSelectGoodsManager.goodsLiveData.observe(this) { vmResp ->
            viewBinding?.vSrl?.isRefreshing = false
            if (vmResp.result) {
                // A null or empty page ends paging and leaves the current rows as they are.
                if (vmResp.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // When flag is "1" the page is appended to the existing rows; any other value
                    // replaces the whole list.
                    if ("1" == viewModel?.flag) {
                        vmResp.extInfo?.let {
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(vmResp.extInfo)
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
        listAdapter.setOnItemClickListener { cadapter, view, position ->
            //选中
            val id = listAdapter.getItem(position).id
            if (DynamicPostSelectGoodsManager.selectGoodsList.contains(id)) {
                DynamicPostSelectGoodsManager.selectGoodsList.remove(id)
            } else {
                DynamicPostSelectGoodsManager.selectGoodsList.add(id)
            }
            // checkCount runs after every toggle, before only the tapped row is redrawn.
            DynamicPostSelectGoodsManager.checkCount()
            listAdapter.notifyItemChanged(position)
        }
    }

    companion object {
        fun newInstance() = PostDynamicSelectGoodsFragment()
    }
}
