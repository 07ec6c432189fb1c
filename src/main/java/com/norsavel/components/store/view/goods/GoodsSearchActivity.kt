/*
 * Shows a searchable, paged goods list and opens a goods detail screen when an item is tapped. The
 * search field, the three sort tabs and the load-more footer all write search state (keyword or
 * sort) into GoodsSearchVM and then ask it to reload or load more. Results come back through the
 * view model's list LiveData, where one observer dismisses the loading dialog and either appends,
 * replaces or clears the adapter data depending on the view model's flag. selectTab keeps the tab
 * colours, the arrow rotation and the view model's sort code in step.
 */
package com.norsavel.components.store.view.goods

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.HomeGoodsCateListAdapter
import com.norsavel.components.store.databinding.ActivityGoodsSearchBinding
import com.norsavel.components.store.storage.bean.GoodsListInfo
import com.norsavel.components.store.viewmodel.goods.GoodsSearchVM

/**
 * 商品搜索
 */
class GoodsSearchActivity : BasePlusActivity<ActivityGoodsSearchBinding, GoodsSearchVM>() {

    /**
     * Shared by the empty view, load-more, item click and observer code below, so every result
     * path updates this one adapter.
     */
    val listAdapter = HomeGoodsCateListAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_goods_search
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        viewBinding?.etSearch?.isFocusable = true
        viewBinding?.etSearch?.isFocusableInTouchMode = true
        // Focus is requested after the view has loaded so the search field is ready for typing at
        // once.
        viewBinding?.etSearch?.requestFocus()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Starts the first search with whatever keyword and sort the view model holds by default.
        viewModel?.reloadList()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        marginStatusBar()
        // The empty view is attached to the adapter, so it shows whenever the adapter's list is
        // set to empty or null.
        val emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        emptyBinding.ivError.setImageResource(R.drawable.ic_order_search_empty_pic)
        emptyBinding.tvErrorTip.text = ContextProvider.getString(R.string.store_goods_search_empty)

        val rootView = emptyBinding.root
        listAdapter.setEmptyView(rootView)

        viewBinding?.rvList
            ?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList
            ?.setAdapter(listAdapter)
        // The dialog opened here is closed by the list observer on its first response, whether it
        // succeeded or failed.
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData
            ?.observe(this, object : Observer<VMResponse<List<GoodsListInfo>>> {
                override fun onChanged(response: VMResponse<List<GoodsListInfo>>) {
                    dismissLoadingDialog()
                    // A failed response leaves the current list untouched and only marks the
                    // load-more footer as failed.
                    if (response.result) {
                        if (!response.extInfo.isNullOrEmpty()) {
                            listAdapter.loadMoreModule.loadMoreComplete()
                            // With flag "1" the new page is appended to the existing data, and any
                            // other flag replaces the whole list.
                            if ("1" == viewModel?.flag) {
                                response.extInfo?.let { listAdapter.data.addAll(it) }
                                listAdapter.notifyDataSetChanged()
                            } else {
                                listAdapter.setList(response.extInfo)
                            }
                        } else {
                            // An empty page stops further load-more calls, and with flag "2" the
                            // list is also cleared so the empty view appears.
                            listAdapter.loadMoreModule.loadMoreEnd()
                            if ("2" == viewModel?.flag) {
                                listAdapter.setList(null)
                            }
                        }
                    } else {
                        listAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            })
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Paging is left to the view model, and the next page arrives through the same
                // observer.
                viewModel?.loadMore()
            }
        })
        listAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                AppUtil.onClickSynchronized {
                    // Passes the tapped item's id as the int extra "_id" to the detail route.
                    ARouter.getInstance()
                        .build("/store/GoodsDetailActivity")
                        .withInt("_id", listAdapter.getItem(position).id)
                        .navigation()
                }
            }

        })
        viewBinding?.tvBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        viewBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before reloading so the new request uses the current
                    // text.
                    viewModel?.keyWord = viewBinding?.etSearch?.text?.toString() + ""
                    showLoadingDialog()
                    viewModel?.reloadList()

                    // 隐藏输入框
                    AppUtil.closeSoftInput(this@GoodsSearchActivity)
                    // Returning true consumes the search action, while any other IME action
                    // returns false and keeps its default handling.
                    return true
                }
                return false
            }

        })

        viewBinding?.tvTabAll?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppUtil.onClickSynchronized {
                    // Each tab first updates the sort code through selectTab and only then
                    // reloads, so the request uses the new sort.
                    selectTab(0)
                    viewModel?.reloadList()
                }
            }

        })

        viewBinding?.vTabSela?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppUtil.onClickSynchronized {
                    selectTab(1)
                    viewModel?.reloadList()
                }
            }

        })

        viewBinding?.vTabPrice?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppUtil.onClickSynchronized {
                    selectTab(2)
                    viewModel?.reloadList()
                }
            }

        })
    }


    /**
     * 选择tab
     */
    private fun selectTab(index: Int) {
        viewBinding?.run {
            // 先置空
            tvTabAll.setTextColor(ContextProvider.getColor(R.color.color_gray_6B))
            tvTabSela.setTextColor(ContextProvider.getColor(R.color.color_gray_6B))
            tvTabPrice.setTextColor(ContextProvider.getColor(R.color.color_gray_6B))
            fTabSela.setColorFilter(ContextProvider.getColor(R.color.color_gray_6B))
            fTabPrice.setColorFilter(ContextProvider.getColor(R.color.color_gray_6B))
            fTabPrice.rotation = 0f
            fTabSela.rotation = 0f

            viewModel?.apply {
                // Tapping a tab again toggles its direction. For example, starting from sort 0,
                // tapping the sela tab gives 2 with the arrow at 0°, and tapping it again gives 1
                // with the arrow at 180°. The price tab works the same way, switching between 4
                // and 3.
                sort = when (index) {
                    1 -> {
                        tvTabSela.setTextColor(
                            ContextProvider.getColor(R.color.color_red_F94D36)
                        )
                        fTabSela.setColorFilter(
                            ContextProvider.getColor(R.color.color_red_F94D36)
                        )
                        // The check reads the sort value from before this tap, because the
                        // assignment happens only after the when block returns.
                        if (sort == 2) {
                            fTabSela.rotation = 180f
                            1
                        } else {
                            fTabSela.rotation = 0f
                            2
                        }
                    }

                    2 -> {
                        tvTabPrice.setTextColor(
                            ContextProvider.getColor(R.color.color_red_F94D36)
                        )
                        fTabPrice.setColorFilter(
                            ContextProvider.getColor(R.color.color_red_F94D36)
                        )

                        if (sort == 4) {
                            fTabPrice.rotation = 180f
                            3
                        } else {
                            fTabPrice.rotation = 0f
                            4
                        }
                    }

                    else -> {
                        // The all tab has no arrow, so only its text is highlighted and the sort
                        // code becomes 0.
                        tvTabAll.setTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
                        0
                    }
                }
            }

        }
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the transition when the screen closes.
        overridePendingTransition(0, 0)
    }


}
