/*
 * Shows one product's comments as a paged list, with pull-to-refresh, load-more paging and a
 * toggle between all comments and comments with images. The goods id comes from the intent and is
 * put on the view model before the first list and total loads. Each list result is merged into the
 * adapter by the view model's flag: "1" appends, any other value replaces, and an empty result is
 * cleared only under "2". The total result fills three count labels. Tapping one of a comment's
 * three thumbnails opens a photo preview route at that index.
 */
package com.norsavel.components.store.view.goods

import android.graphics.Color
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.GoodsDetailCommentAdapter
import com.norsavel.components.store.databinding.ActivityGoodsCommentListBinding
import com.norsavel.components.store.viewmodel.goods.GoodsCommentListVM

class GoodsCommentListActivity : BasePlusActivity<ActivityGoodsCommentListBinding, GoodsCommentListVM>() {

    /**
     * One adapter lives for the whole activity; its loadMoreModule tracks paging state between
     * loads.
     */
    private val listAdapter = GoodsDetailCommentAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_goods_comment_list
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.store_goods_comment_title)
    }

    override fun initViewModel() {
        super.initViewModel()
        // A missing "_id" extra gives 0; goodId must be set here because reloadList and loadTotal
        // run right after and use it.
        viewModel?.goodId = intent.getIntExtra("_id", 0)
        viewModel?.reloadList()
        viewModel?.loadTotal()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        val emptyView = LayoutEmptyViewBinding.inflate(layoutInflater).root
        listAdapter.setEmptyView(emptyView)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        // Shows the spinner for the first load started in initViewModel; the list observer turns
        // it off whether that load succeeds or fails.
        viewBinding?.vSrl?.setRefreshing(true)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this, Observer {
            viewBinding?.vSrl?.setRefreshing(false)
            if (it.result) {
                // An empty page ends load-more, but the shown rows are cleared only when flag is
                // "2", so with other flags earlier rows stay.
                if (it.extInfo.isNullOrEmpty()) {
                    //数据为空
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1", new rows are appended and the whole list redrawn: 10 rows
                    // plus a page of 10 gives 20. Any other flag replaces every row.
                    if ("1" == viewModel?.flag) {
                        //加载更多
                        it.extInfo?.let { datas ->
                            listAdapter.data.addAll(datas)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        //刷新
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
                // A failed load only marks load-more as failed; the rows already shown are kept.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })

        viewModel?.totalLiveData?.observe(this, Observer {
            if (it.result) {
                // The "all" count fills both the total and the all-tab labels; the picture count
                // fills the image tab.
                viewBinding?.tvTotal?.text =
                    "${ContextProvider.getString(R.string.store_goods_comment_total)}(${it.extInfo?.all})"
                viewBinding?.tvAll?.text =
                    "${ContextProvider.getString(R.string.store_goods_comment_all)}(${it.extInfo?.all})"
                viewBinding?.tvImage?.text =
                    "${ContextProvider.getString(R.string.store_goods_comment_image)}(${it.extInfo?.picture})"
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        // Pull-to-refresh reloads from the start and keeps the current type filter.
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        // Each of the three image views maps to index 0, 1 or 2 in that comment's picture list.
        listAdapter.addChildClickViewIds(
            R.id.iv_image1,
            R.id.iv_image2,
            R.id.iv_image3
        )
        listAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_image1 -> {
                    // The cast expects picture to be an ArrayList<String> at runtime; any other
                    // list type throws ClassCastException.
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
        // The image tab highlights itself, greys the all tab, sets type 1 and reloads from the
        // first page with the spinner shown.
        viewBinding?.vImage?.setOnClickListener {
            viewBinding?.vAll?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_gray_F6F7F9))
            viewBinding?.vImage?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_red_F94D36_10))
            viewBinding?.tvAll?.setTextColor(ContextProvider.getColor(R.color.font_black))
            viewBinding?.tvImage?.setTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
            viewModel?.type = 1
            viewBinding?.vSrl?.setRefreshing(true)
            viewModel?.reloadList()
        }
        // Mirror of the image tab: highlights all, sets type 0 and reloads from the first page.
        viewBinding?.vAll?.setOnClickListener {
            viewBinding?.vImage?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_gray_F6F7F9))
            viewBinding?.vAll?.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_red_F94D36_10))
            viewBinding?.tvImage?.setTextColor(ContextProvider.getColor(R.color.font_black))
            viewBinding?.tvAll?.setTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
            viewModel?.type = 0
            viewBinding?.vSrl?.setRefreshing(true)
            viewModel?.reloadList()
        }
    }

    private fun toPreviewImage(type: Int, images: ArrayList<String>) {
        // The route gets the tapped index as "_type" and the whole picture list as "_content", so
        // the preview opens at the tapped image.
        AppUtil.onClickSynchronized {
            ARouter.getInstance().build("/medial/PreviewPhotoActivity").withInt("_type", type)
                .withStringArrayList("_content", images).navigation()
        }
    }
}
