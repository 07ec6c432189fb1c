/*
 * Shows a paged list of comments for one renting item, with two tabs for all comments and comments
 * with images, and a count on each tab. On setup the view model gets the item id from the intent,
 * then loads the first page and the counts. Both results come back through two LiveData observers.
 * The list observer reads the view model's flag to decide whether a page is added to the rows,
 * replaces them or clears them, and it sets the adapter's load-more state. Tapping one of a row's
 * three images opens a photo preview at that image's position.
 */
package com.norsavel.components.store.view.renting

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.renting.RentingCommentListAdapter
import com.norsavel.components.store.databinding.ActivityRentingCommentListBinding
import com.norsavel.components.store.storage.bean.RentingCommentBean
import com.norsavel.components.store.storage.bean.StoreCommentCountInfo
import com.norsavel.components.store.viewmodel.renting.RentingCommentListVM

class RentingCommentListActivity :
    BasePlusActivity<ActivityRentingCommentListBinding, RentingCommentListVM>() {

    private val listAdapter = RentingCommentListAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_renting_comment_list
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.store_renting_list_comment_title)
    }

    override fun initViewModel() {
        super.initViewModel()
        // The id must be set before reloadList and loadTotal run, since both requests use it; if
        // the "_id" extra is missing, the id is 0.
        viewModel?.rentingId = intent.getIntExtra("_id", 0)
        viewModel?.reloadList()
        viewModel?.loadTotal()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        val emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        listAdapter.setEmptyView(emptyBinding.root)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        // Only the first list response dismisses this dialog; the count response leaves it open.
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this, object : Observer<VMResponse<List<RentingCommentBean>>>{
            override fun onChanged(response: VMResponse<List<RentingCommentBean>>) {
                dismissLoadingDialog()
                if (response.result) {
                    // A failed response is handled separately below, so this branch covers a
                    // successful response with a null or empty page.
                    if (response.extInfo.isNullOrEmpty()) {
                        // 没有更多了
                        listAdapter.loadMoreModule.loadMoreEnd(false)
                        // Rows are cleared only when the flag is "2", so the empty view set in
                        // initView appears; with any other flag the rows already shown stay.
                        if ("2" == viewModel?.flag) {
                            listAdapter.setList(null)
                        }
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // With flag "1" the page is added after the current rows: 10 rows shown
                        // plus a page of 10 gives 20. Any other flag replaces the rows with this
                        // page.
                        if ("1" == viewModel?.flag) {
                            response.extInfo?.let { listAdapter.data.addAll(it) }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(response.extInfo)
                        }
                    }
                } else {
                    // On failure the adapter marks load-more as failed and keeps the rows it
                    // already shows.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
        viewModel?.totalLiveData?.observe(this, object : Observer<VMResponse<StoreCommentCountInfo>>{
            override fun onChanged(response: VMResponse<StoreCommentCountInfo>) {
                if (response.result) {
                    // Each tab shows its label followed by the count in parentheses, for example
                    // label(12). A failed response leaves both labels as they were.
                    viewBinding?.tvTabAll?.text =
                        "${ContextProvider.getString(R.string.store_renting_list_comment_all)}(${response.extInfo?.all})"
                    viewBinding?.tvTabImage?.text =
                        "${ContextProvider.getString(R.string.store_renting_list_comment_image)}(${response.extInfo?.picture})"
                }
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        // Scrolling to the end asks the view model for the next page, and the result reaches the
        // listLiveData observer above.
        listAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                viewModel?.loadMore()
            }
        })
        // These three views are the only ones whose clicks reach the child-click listener below.
        listAdapter.addChildClickViewIds(
            R.id.iv_image1,
            R.id.iv_image2,
            R.id.iv_image3
        )
        listAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The three image views map to positions 0, 1 and 2 in the row's picture list. The
                // whole list is passed, and the cast only succeeds if picture is an ArrayList at
                // runtime.
                when (view.id) {
                    R.id.iv_image1 -> {
                        toPreviewImage(0, listAdapter.getItem(position).picture as ArrayList<String>)
                    }
                    R.id.iv_image2 -> {
                        toPreviewImage(1, listAdapter.getItem(position).picture as ArrayList<String>)
                    }
                    R.id.iv_image3 -> {
                        toPreviewImage(2, listAdapter.getItem(position).picture as ArrayList<String>)
                    }
                }
            }
        })
        viewBinding?.tvTabImage?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The selected tab gets black bold text and the other tab gets gray regular text;
                // the all-comments tab below does the same the other way round.
                viewBinding?.tvTabImage?.setTextColor(ContextProvider.getColor(R.color.font_black))
                viewBinding?.tvTabImage?.paint?.typeface = Typeface.DEFAULT_BOLD
                viewBinding?.tvTabAll?.setTextColor(ContextProvider.getColor(R.color.color_gray_95))
                viewBinding?.tvTabAll?.paint?.typeface = Typeface.DEFAULT

                // Type 1 asks for comments with images. reloadList then loads page one again, and
                // its response replaces the rows.
                viewModel?.type = 1
                showLoadingDialog()
                viewModel?.reloadList()
            }
        })
        viewBinding?.tvTabAll?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                viewBinding?.tvTabImage?.paint?.typeface = Typeface.DEFAULT
                viewBinding?.tvTabImage?.setTextColor(ContextProvider.getColor(R.color.color_gray_95))
                viewBinding?.tvTabAll?.paint?.typeface = Typeface.DEFAULT_BOLD
                viewBinding?.tvTabAll?.setTextColor(ContextProvider.getColor(R.color.font_black))

                // Type 0 goes back to all comments; the reload replaces the rows the same way as
                // the image tab does.
                viewModel?.type = 0
                viewModel?.reloadList()
                showLoadingDialog()
            }
        })
    }

    /**
     * The navigation runs inside AppUtil.onClickSynchronized. The preview gets the starting
     * position as "_type" and the image list as "_content".
     */
    private fun toPreviewImage(index: Int, images: ArrayList<String>) {
        AppUtil.onClickSynchronized {
            ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                .withInt("_type", index)
                .withStringArrayList("_content", images)
                .navigation()
        }
    }
}
