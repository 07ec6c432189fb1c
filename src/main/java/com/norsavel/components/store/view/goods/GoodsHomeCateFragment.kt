/*
 * Shows one store goods category as a vertical, paged list. newInstance puts the category id in
 * the arguments, and initViewModel copies it into the view model before starting the first load.
 * Every page result arrives through listLiveData, whose observer ends, completes or fails the
 * adapter's load-more state. Reaching the end of the list asks the view model for the next page,
 * and tapping an item opens the goods detail screen with that item's id.
 */
package com.norsavel.components.store.view.goods

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.HomeGoodsCateListAdapter
import com.norsavel.components.store.viewmodel.goods.GoodsHomeCateVM

class GoodsHomeCateFragment :
    BasePlusFragment<LayoutOnlyListBinding, GoodsHomeCateVM>() {

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was created
     * without arguments, so build it through newInstance.
     */
    val cateId: Int get() = requireArguments().getInt("cateId")

    val listAdapter = HomeGoodsCateListAdapter()

    override fun getLayoutResId(): Int = R.layout.layout_only_list

    override fun initViewModel() {
        super.initViewModel()
        // The id must be set before reloadList so that the first request targets this category.
        viewModel?.id = cateId
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()
        LayoutEmptyViewBinding.inflate(layoutInflater).apply {
            ivError.setImageResource(R.drawable.ic_store_list_empty)
            tvErrorTip.setGone()
            listAdapter.setEmptyView(root)
        }

        viewBinding?.apply {
            // Pull-to-refresh is turned off, so further pages come only through load-more.
            vSrl.isEnabled = false
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvList.adapter = listAdapter
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this, Observer {
            if (it.result) {
                // A null or empty page marks the end of the data and leaves the current list as it
                // is.
                if (it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // flag "1" appends the page, otherwise the list is replaced
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.let {
                            listAdapter.data.addAll(it)
                        }
                        // Adding straight to data does not refresh the views, so the whole list is
                        // redrawn afterwards.
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        // loadMore's result comes back through the listLiveData observer above, which decides
        // whether the page is appended.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/store/GoodsDetailActivity")
                    .withInt("_id", listAdapter.getItem(position).id)
                    .navigation()
            }
        }
    }

    companion object {
        /**
         * The id is stored under "cateId", the same key the cateId property reads back.
         */
        fun newInstance(id: Int) = GoodsHomeCateFragment().apply { arguments = bundleOf("cateId" to id) }
    }

}
