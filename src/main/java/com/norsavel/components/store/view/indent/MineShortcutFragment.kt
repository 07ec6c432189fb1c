/*
 * Shows a paged, refreshable list of shortcut orders backed by MineShortcutListVM. Resuming and
 * swipe refresh both reload the list, and the adapter's load-more module asks the ViewModel for
 * further pages. The ViewModel posts results through LiveData, and the observers apply them to the
 * adapter and the loading dialog. Row buttons either delete an order or start picking
 * payment-record photos, which then leads to a report upload. The ViewModel's flag decides whether
 * an incoming page is appended (when it is "1") or replaces the list.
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
import com.norsavel.base.view.BaseActivity
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.IndentShortcutListAdapter
import com.norsavel.components.store.viewmodel.MineShortcutListVM

class MineShortcutFragment : BasePlusFragment<LayoutOnlyListBinding, MineShortcutListVM>() {


    companion object {
        fun newInstance() = MineShortcutFragment()
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    val listAdapter = IndentShortcutListAdapter()

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fetched again after returning from the detail
        // screen; activity!! throws if the fragment is detached.
        ServiceFactory.shareService?.showDataReview(activity!! as BaseActivity<*, *>)
        viewModel?.reloadList()
    }


    override fun initView() {
        super.initView()
        val emptyViewBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        emptyViewBinding.ivError.setImageResource(R.drawable.ic_empty_order)
        emptyViewBinding.tvErrorTip.text =
            ContextProvider.getString(R.string.store_view_goods_order_empty)
        listAdapter.setEmptyView(emptyViewBinding.root)



        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setAdapter(listAdapter)
        // The refresh spinner starts visible and stays on until the list observer receives its
        // first result.
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewListener() {
        super.initViewListener()
        //设置子view监听
        listAdapter.addChildClickViewIds(
            R.id.v_complete, R.id.v_to_pay, R.id.v_delete,R.id.ll_pay_flow
        )
        listAdapter.setOnItemChildClickListener { _, v, position ->
            AppUtil.onClickSynchronized {
                when (v.id) {
                    R.id.v_to_pay, R.id.v_complete -> {

                    }
                    R.id.v_delete -> {
                        showLoadingDialog()
                        // The row position is passed along with the id; the delete observer
                        // removes the row at the index carried back in extInfo.
                        viewModel?.deleteOrder(listAdapter.getItem(position).id, position)
                    }
                    R.id.ll_pay_flow -> {
                        // The order id is stored on the ViewModel because the later
                        // createReportInfo call takes no arguments and relies on this state.
                        viewModel?.orderId = listAdapter.getItem(position).id
                        viewModel?.selectReportPhoto(activity!!)
                    }
                }
            }

        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                // Opens the detail screen through the ARouter path, passing the order id under the
                // "_id" key.
                ARouter.getInstance().build("/store/ShortcutOrderDetailActivity")
                    .withInt("_id", listAdapter.getItem(position).id)
                    .navigation()
            }
        }
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.reportPhotoLiveData?.observe(this, Observer {
            // An empty photo selection only shows a toast; a non-empty one opens the dialog that
            // the progress and create observers below update and close.
            if (it.isNotEmpty()) {
                showLoadingDialog()
                viewModel?.createReportInfo()
            } else {
                ToastUtil.show("请添加支付流水")
            }

        })
        viewModel?.poseIndexLiveData?.observe(this, Observer {
            // The safe call skips the progress update when no loading dialog exists.
            loadingDialogImp?.setText("上传进度： ${it}%")
        })
        viewModel?.createReportInfoLiveData?.observe(this, Observer {
            dismissLoadingDialog()
        })
        viewModel?.deleteLiveData?.observe(this, Observer {
            dismissLoadingDialog()
            // When the delete fails, only the message is shown and the list is left unchanged.
            if (it.result) {
                ToastUtil.show(R.string.indent_order_delete_successs)
                it.extInfo?.let { index ->
                    listAdapter.removeAt(index.toInt())
                }
            } else {
                ToastUtil.show(it.msg)
            }

        })
        viewModel?.listLiveData?.observe(this, Observer {
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result) {
                // A null or empty page ends load-more; on a reload it also clears the rows already
                // shown.
                if (it.extInfo.isNullOrEmpty()) {
                    // For example, a reload that returns no rows clears the rows already shown,
                    // while an empty load-more page leaves them untouched.
                    if ("1" != viewModel?.flag) {
                        listAdapter.setList(it.extInfo)
                    }
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    if ("1" == viewModel?.flag) {
                        // Appends in place, so the whole list must be redrawn with
                        // notifyDataSetChanged.
                        it.extInfo?.let { it1 -> listAdapter.data.addAll(it1) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
                // A failed request only puts load-more into its failed state and keeps the current
                // rows.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

}
