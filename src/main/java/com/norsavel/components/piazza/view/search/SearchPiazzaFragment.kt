/*
 * Shows piazza search results for a keyword and reloads them through SearchPiazzaVM whenever the
 * keyword or the selected tab changes. Each result arrives on listLiveData, and viewModel.flag
 * decides whether that page is appended ("1") or replaces the list. Like taps call the piazza
 * service and change the item's like state and count only after the service reports success. Item
 * taps open a video or image detail route with the item id.
 */
package com.norsavel.components.piazza.view.search

import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.RecommendDynamicListAdapter
import com.norsavel.components.piazza.databinding.FragmentSearchPiazzaBinding
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.norsavel.components.piazza.viewmodel.SearchPiazzaVM

class SearchPiazzaFragment : BasePlusFragment<FragmentSearchPiazzaBinding, SearchPiazzaVM>() {
    val listAdapter = RecommendDynamicListAdapter()

    companion object {
        fun newInstance(): SearchPiazzaFragment {
            return SearchPiazzaFragment()
        }
    }

    /**
     * Stored so that initViewModel and both tab clicks reload with the latest keyword, even if
     * setKeyWord was called before the view model existed.
     */
    private var keyword = ""

    fun setKeyWord(keyword: String) {
        this.keyword = keyword
        // If viewModel is still null this call is skipped, and the stored keyword is used by the
        // reload in initViewModel.
        viewModel?.reloadList(keyword)
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.reloadList(keyword)
    }

    override fun initView() {
        super.initView()
        //列表顶部 6dp 间距
        listAdapter.addHeaderView(View(context).apply {
            layoutParams = ViewGroup.LayoutParams(0, dpToPxOffset(6))
        })
        listAdapter.setEmptyView(View.inflate(context, R.layout.layout_empty_view, null))
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 2)
        viewBinding?.rvList?.adapter = listAdapter
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_piazza
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this) {
            if (it.result) {
                // A null or empty page counts as the end of the results.
                val isNoMore = it.extInfo.isNullOrEmpty()
                if (isNoMore) {
                    listAdapter.loadMoreModule.loadMoreEnd(false)
                    // Only flag "2" clears the list on an empty page, so a search with no matches
                    // shows the empty view. An empty load-more page (flag "1") keeps the rows
                    // already shown.
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    if ("1" == viewModel?.flag) {
                        // Appends straight into the adapter's data and redraws everything, so
                        // earlier pages stay in place.
                        it.extInfo?.let { it1 -> listAdapter.data.addAll(it1) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        // Any flag other than "1" replaces the whole list and scrolls back to the
                        // top.
                        listAdapter.setList(it.extInfo)
                        viewBinding?.rvList?.scrollToPosition(0)
                    }
                }
            } else {
                // On failure the rows already shown stay, and only the load-more footer changes to
                // its failed state.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvAll?.setOnClickListener {
            viewBinding?.tvAll?.setTextColor(ContextProvider.getColor(R.color.font_black))
            viewBinding?.tvNew?.setTextColor(ContextProvider.getColor(R.color.color_gray_6B))
            // Reloads only when the type actually changes. Tapping the active tab again just
            // resets the colors.
            if ("2" != viewModel?.type) {
                viewModel?.type = "2"
                viewModel?.reloadList(keyword)
            }
        }
        viewBinding?.tvNew?.setOnClickListener {
            viewBinding?.tvAll?.setTextColor(ContextProvider.getColor(R.color.color_gray_6B))
            viewBinding?.tvNew?.setTextColor(ContextProvider.getColor(R.color.font_black))
            if ("1" != viewModel?.type) {
                viewModel?.type = "1"
                viewModel?.reloadList(keyword)
            }
        }
        listAdapter.addChildClickViewIds(R.id.iv_like, R.id.tv_like_num)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                val item = listAdapter.getItem(position)
                if (view.id == R.id.iv_like || view.id == R.id.tv_like_num) {
                    // Toggles from the item's current hasLike. Both branches require item.id and
                    // collectCount to be non-null. The local count moves by one only on success,
                    // e.g. 5 becomes 6 on like and goes back to 5 on unlike.
                    if (!item.hasLike) {
                        // If piazzaService is null nothing happens and no toast is shown.
                        ServiceFactory.piazzaService?.dynamicPickLike(item.id!!) {
                            if (it) {
                                item.hasLike = true
                                item.collectCount = item.collectCount!! + 1
                                listAdapter.notifyDataSetChanged()
                            } else {
                                //fail
                                ToastUtil.show(R.string.text_fail)
                            }
                        }
                    } else {
                        ServiceFactory.piazzaService?.dynamicUnPickLike(item.id!!) {
                            if (it) {
                                item.hasLike = false
                                item.collectCount = item.collectCount!! - 1
                                listAdapter.notifyDataSetChanged()
                            } else {
                                //fail
                                ToastUtil.show(R.string.text_fail)
                            }
                        }
                    }
                }
            }
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            // Asks the view model for the next page; the page comes back through the listLiveData
            // observer, where flag "1" makes it append.
            viewModel?.loadMore()
        }
        listAdapter.setOnItemClickListener { adapter, view, i ->
            val item = listAdapter.getItem(i)
            // Only PiazzaType.Video goes to the video route; every other type opens the image
            // detail route. A null id skips navigation.
            if (item.type == PiazzaType.Video) {
                item.id?.toInt()?.let { id ->
                    ARouter.getInstance().build("/piazza/VideoActivity").withInt("_id", id)
                        .navigation()
                }
            } else {
                item.id?.toInt()?.let { id ->
                    ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity")
                        .withInt("_id", id)
                        .navigation()
                }
            }
        }
    }
}
