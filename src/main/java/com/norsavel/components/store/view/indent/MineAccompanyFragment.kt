/*
 * Shows a paged list of accompany orders and relays list actions to MineAccompanyVM. Every resume,
 * pull-to-refresh and load-more asks the ViewModel for data, and the results come back only
 * through listLiveData, whose observer replaces or appends rows depending on the ViewModel's flag.
 * Tapping a row opens the order detail screen with that row's id. deleteLiveData carries the
 * adapter position of a removed order so the row can be dropped locally.
 */
package com.norsavel.components.store.view.indent

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseActivity
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.IndentAccompanyListAdapter
import com.norsavel.components.store.storage.bean.AccompanyOrderListInfo
import com.norsavel.components.store.viewmodel.indent.MineAccompanyVM

class MineAccompanyFragment : BasePlusFragment<LayoutOnlyListBinding, MineAccompanyVM>() {

    companion object {
        fun newInstance(): MineAccompanyFragment {
            return MineAccompanyFragment()
        }
    }

    /**
     * One adapter per fragment instance, shared by the view setup, the click listeners and both
     * observers; its data list is exactly what the screen shows.
     */
    private val listAdapter: IndentAccompanyListAdapter = IndentAccompanyListAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun onResume() {
        super.onResume()
        val iShareService = ServiceFactory.shareService
        iShareService?.showDataReview(activity!! as BaseActivity<*, *>)
        // The list is requested again each time the fragment resumes, not only when it is first
        // created.
        viewModel?.reloadList()
    }

    //初始化view
    override fun initView() {
        super.initView()

        //无数据空view
        val layoutEmptyViewBinding: LayoutEmptyViewBinding =
            LayoutEmptyViewBinding.inflate(layoutInflater)
        layoutEmptyViewBinding.ivError.setImageResource(R.drawable.ic_empty_order)
        layoutEmptyViewBinding.tvErrorTip.text =
            ContextProvider.getString(R.string.store_view_goods_order_empty)
        // The adapter shows this view whenever its data is empty, including after the
        // setList(null) call in the list observer.
        listAdapter.setEmptyView(layoutEmptyViewBinding.root)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        // The spinner starts on and is only switched off by the list observer, so it stays visible
        // until the first list response arrives.
        viewBinding?.vSrl?.isRefreshing = true
    }

    //初始化view事件
    override fun initViewListener() {
        super.initViewListener()

        // Only child views with these ids send clicks to the child listener; a tap elsewhere on
        // the row goes to the item click listener.
        listAdapter.addChildClickViewIds(
            R.id.v_complete,
            R.id.v_to_pay,
            R.id.v_delete,
            R.id.ll_pay_flow
        )
        listAdapter.setOnItemChildClickListener { _, v, _ ->
            AppUtil.onClickSynchronized {
                when (v.id) {
                    R.id.v_complete -> {//确认完成

                    }
                    R.id.v_to_pay -> {//去支付

                    }
                    R.id.v_delete -> {//删除

                    }
                    R.id.ll_pay_flow -> {//付款流程

                    }
                }
            }
        }
        // The position is looked up in the adapter's current data, and its id is passed under the
        // key "_id".
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                //打开订单详情
                ARouter.getInstance()
                    .build("/store/AccompanyOrderDetailActivity")
                    .withInt(
                        "_id",
                        listAdapter.getItem(position).id
                    )
                    .navigation()
            }
        }

        viewBinding?.vSrl?.setOnRefreshListener { viewModel?.reloadList() }
        listAdapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadMore() }
    }

    //初始化view观察者
    override fun initViewObserver() {
        super.initViewObserver()

        // Both observers are tied to this fragment's lifecycle; the loading dialog is dismissed on
        // success and failure alike.
        viewModel?.deleteLiveData?.observe(this,
            Observer<VMResponse<Int>> { response ->
                dismissLoadingDialog()
                if (response.result) {
                    ToastUtil.show(R.string.indent_order_delete_successs)
                    val extInfo: Int? = response.extInfo
                    if (extInfo != null) {
                        // extInfo is the adapter index to drop, so a value of 2 removes the third
                        // row; a null value leaves the list untouched.
                        listAdapter.removeAt(extInfo)
                    }
                } else {
                    ToastUtil.show(response.msg)
                }
            })
        viewModel?.listLiveData?.observe(this,
            Observer<VMResponse<List<AccompanyOrderListInfo>>> { response ->
                viewBinding?.vSrl?.isRefreshing = false
                if (response.result) {
                    // A null list and an empty list are handled the same way.
                    val isEmpty: Boolean = response.extInfo.isNullOrEmpty()
                    // A null or empty page ends load-more; on a reload the rows shown are cleared,
                    // on an appended page they are left as they are.
                    if (isEmpty) {
                        if ("1" != viewModel?.flag) listAdapter.setList(null)
                        listAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // "1" means the page is appended to the current list
                        if ("1" == viewModel?.flag) {
                            // For example, 10 rows already shown plus a page of 10 gives 20 rows,
                            // and the whole list is then redrawn.
                            response.extInfo?.let { listAdapter.data.addAll(it) }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(response.extInfo)
                        }
                    }
                } else {
                    // On failure the current rows stay as they are and only load-more is marked
                    // failed; the message is not shown here, unlike with a delete.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            })
    }
}
