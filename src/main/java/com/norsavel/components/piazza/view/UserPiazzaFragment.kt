/*
 * Shows one user's piazza items, either their posts or their liked items, in a two-column list
 * backed by UserPiazzaVM. The arguments from newInstance are copied into the view model, which
 * then loads the first page. initView builds the header, the empty view and the list layout. The
 * observer puts each response into the adapter, either appending it or replacing the list. The
 * listeners handle liking, paging and opening the detail screen.
 */
package com.norsavel.components.piazza.view

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.RecommendDynamicListAdapter
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.norsavel.components.piazza.viewmodel.UserPiazzaVM
import com.alibaba.android.arouter.launcher.ARouter

class UserPiazzaFragment :
    BasePlusFragment<LayoutOnlyListBinding, UserPiazzaVM>() {

    companion object {
        /**
         * The values go into the fragment arguments, so they survive recreation; the getters below
         * read them back with requireArguments, which throws if the fragment was built without
         * arguments.
         */
        fun newInstance(userId: Int, isMine: Boolean, isLikePage: Boolean): UserPiazzaFragment {
            return UserPiazzaFragment().apply {
                arguments = bundleOf("userId" to userId, "isMine" to isMine, "isLikePage" to isLikePage)
            }
        }
    }

    /**
     * These are read from the bundle on each access; a missing key yields 0 or false.
     */
    val userId: Int get() = requireArguments().getInt("userId")
    val isMine: Boolean get() = requireArguments().getBoolean("isMine")
    val isLikePage: Boolean get() = requireArguments().getBoolean("isLikePage")

    private val listAdapter = RecommendDynamicListAdapter()

    override fun initViewModel() {
        super.initViewModel()
        // The three fields are set before reloadList so the first request uses this user and page
        // mode; every call is skipped while viewModel is null.
        viewModel?.isMine = isMine
        viewModel?.userId = userId
        viewModel?.isLikePage = isLikePage
        viewModel?.reloadList()
    }

    override fun getLayoutResId(): Int = R.layout.layout_only_list

    override fun initView() {
        super.initView()
        // Pull-to-refresh is switched off; the observer only resets its refreshing flag.
        viewBinding?.vSrl?.isEnabled = false
        val header = View(context).apply {
            // A blank header 6dp tall adds space above the first row.
            layoutParams = ViewGroup.LayoutParams(0, dpToPxOffset(6))
        }
        listAdapter.addHeaderView(header)
        // Like controls show on the like page and on other users' pages; they are hidden only when
        // isMine is true and isLikePage is false.
        listAdapter.showLike = isLikePage || !isMine
        val binding = LayoutEmptyViewBinding.inflate(layoutInflater)
        binding.ivError.setImageResource(R.drawable.ic_piazza_empty)
        if (isLikePage) {
            binding.tvErrorTip.text = ContextProvider.getString(R.string.piazza_list_empty_like)
        } else {
            binding.tvErrorTip.text = ContextProvider.getString(R.string.piazza_list_empty_post)
        }
        listAdapter.setEmptyView(binding.root)
        viewBinding?.rvList?.setPadding(dpToPxOffset(10), 0, dpToPxOffset(10), 0)
        viewBinding?.rvList?.setBackgroundColor(ContextProvider.getColor(R.color.color_window_bg_color))
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 2)
        viewBinding?.rvList?.setAdapter(listAdapter)
    }

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.listLiveData?.observe(this) { resResponse ->
            viewBinding?.vSrl?.isRefreshing = false
            if (resResponse.result) {
                // A null or empty page ends paging and leaves the current list as it is.
                val isEmpty = resResponse.extInfo.isNullOrEmpty()
                if (isEmpty) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // When flag is "1", the page is appended to the existing data and the whole
                    // list is redrawn; any other flag replaces the data through setList.
                    if (viewModel?.flag == "1") {
                        resResponse.extInfo?.let { listAdapter.data.addAll(it) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(resResponse.extInfo)
                    }
                }
            } else {
                // A failed request marks the load-more footer as failed.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.addChildClickViewIds(R.id.iv_like, R.id.tv_like_num)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                val item = listAdapter.getItem(position)
                if (view.id == R.id.iv_like || view.id == R.id.tv_like_num) {
                    // The item's current hasLike picks like or unlike. Local state changes only
                    // after the callback reports success, so a count of 5 becomes 6 on like and
                    // returns to 5 on unlike. On failure a toast is shown and nothing changes. A
                    // null id or count throws at the !!.
                    if (!item.hasLike) {
                        ServiceFactory.piazzaService?.dynamicPickLike(item.id!!) {
                            if (it) {
                                item.hasLike = true
                                item.collectCount = item.collectCount!! + 1
                                listAdapter.notifyDataSetChanged()
                            } else ToastUtil.show(R.string.text_fail)
                        }
                    } else {
                        ServiceFactory.piazzaService?.dynamicUnPickLike(item.id!!) {
                            if (it) {
                                item.hasLike = false
                                item.collectCount = item.collectCount!! - 1
                                listAdapter.notifyDataSetChanged()
                            } else ToastUtil.show(R.string.text_fail)
                        }
                    }
                }
            }
        }
        // Reaching the list end asks the view model for the next page, and the result returns
        // through the observer above.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val item = listAdapter.getItem(position)
                // Video items open the video screen; all other types open the image detail screen.
                // Both are passed the item id under "_id".
                if (item.type == PiazzaType.Video) {
                    ARouter.getInstance()
                        .build("/piazza/VideoActivity")
                        .withInt("_id", item.id!!)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/piazza/DynamicDetailForImageActivity")
                        .withInt("_id", item.id!!)
                        .navigation()
                }
            }
        }
    }

}
