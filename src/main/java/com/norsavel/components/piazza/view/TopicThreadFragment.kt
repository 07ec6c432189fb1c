/*
 * Shows a paged two-column feed of posts, ordered by the view model's sort value, with inline like
 * toggling and tap-through to a detail screen. The list reloads when the view model is initialised
 * and whenever setKeyWord changes the sort, and the adapter's load-more module requests further
 * pages. Reloads and page loads both arrive through the same list LiveData. The observer tells an
 * append from a replace by the view model's flag string, "1" appending and "2" allowing an empty
 * result to clear the list.
 */
package com.norsavel.components.piazza.view

import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.RecommendDynamicListAdapter
import com.norsavel.components.piazza.databinding.FragmentSearchPiazzaBinding
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.norsavel.components.piazza.viewmodel.TopicThreadVM

class TopicThreadFragment : BasePlusFragment<FragmentSearchPiazzaBinding, TopicThreadVM>() {

    companion object {

        fun newInstance(): TopicThreadFragment {
            return TopicThreadFragment()
        }
    }


    private val listAdapter = RecommendDynamicListAdapter()

    /**
     * Stores the given sort on the view model and reloads the list, so calling it before the view
     * model exists does nothing.
     */
    fun setKeyWord(sort: Int) {
        viewModel?.sort = sort
        viewModel?.reloadList()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()
        // A blank header 6 dp tall with zero width adds spacing above the first row of the grid.
        val light = View(context)
        light.layoutParams = ViewGroup.LayoutParams(0, 6.dpToPxOffset())
        listAdapter.addHeaderView(light)
        listAdapter.setEmptyView(View.inflate(context, R.layout.layout_empty_view, null))
        viewBinding?.rvList?.setLayoutManagerType(
            LxcRecyclerView.LayoutType.FALLS_VERTICAL,
            2
        )
        viewBinding?.rvList?.adapter = listAdapter
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_piazza_followed
    }

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.listLiveData?.observe(this) { value ->
            if (value.result) {
                val empty = value.extInfo.isNullOrEmpty()
                // An empty page ends loading more, and the list is cleared only when the flag is
                // "2", so an empty append keeps what is already shown.
                if (empty) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    if ("1" == viewModel?.flag) {
                        // For an append the items go straight into the adapter's backing list,
                        // which is why the full notify below is needed to redraw them.
                        value.extInfo?.let { listAdapter.data.addAll(it) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(value.extInfo)
                        // A replaced list scrolls back to the top so a new sort starts from its
                        // first item.
                        viewBinding?.rvList?.scrollToPosition(0)
                    }
                }
            } else {
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.addChildClickViewIds(R.id.iv_like, R.id.tv_like_num)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                val piazza = listAdapter.getItem(position)
                when (view.id) {
                    R.id.iv_like, R.id.tv_like_num -> {
                        // The current like state decides the call: an unliked item is liked and a
                        // liked one unliked. On success hasLike flips and collectCount moves by
                        // one, e.g. 4 becomes 5. On failure a toast is shown and nothing changes.
                        if (!piazza.hasLike) {
                            // checkNotNull throws if the item has no id, and later if it has no
                            // count, instead of sending or applying a request.
                            ServiceFactory.piazzaService?.dynamicPickLike(checkNotNull(piazza.id)) {
                                if (it) {
                                    piazza.hasLike = true
                                    piazza.collectCount = checkNotNull(piazza.collectCount) + 1
                                    listAdapter.notifyDataSetChanged()
                                } else {
                                    ToastUtil.show(R.string.text_fail)
                                }
                            }
                        } else {
                            ServiceFactory.piazzaService?.dynamicUnPickLike(checkNotNull(piazza.id)) {
                                if (it) {
                                    piazza.hasLike = false
                                    piazza.collectCount = checkNotNull(piazza.collectCount) - 1
                                    listAdapter.notifyDataSetChanged()
                                } else {
                                    ToastUtil.show(R.string.text_fail)
                                }
                            }
                        }
                    }
                }
            }
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.getItem(position).apply {
                val piazza = this as PiazzaListBean
                // Video posts open the video screen and every other type opens the image detail
                // screen, while an item with no id opens nothing.
                if (piazza.type == PiazzaType.Video) {
                    piazza.id?.let {
                        ARouter.getInstance().build("/piazza/VideoActivity").withInt("_id", it).navigation()
                    }
                } else {
                    piazza.id?.let {
                        ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity").withInt("_id", it)
                            .navigation()
                    }
                }
            }
        }

    }

}
