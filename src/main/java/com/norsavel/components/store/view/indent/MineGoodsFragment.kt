/*
 * Shows the user's goods orders as a paged list with pull-to-refresh, and turns taps on row
 * buttons into cancel, pay, logistics, receive and delete actions. The fragment keeps one adapter,
 * and MineGoodsVM loads pages into listLiveData and reports the outcome of each action through
 * cancelLiveData, confirmLiveData and deleteLiveData. A successful cancel, confirm or delete calls
 * reloadList so the rows show the new state. The VM's flag value decides whether an arriving page
 * is added to the rows or replaces them. onResume also reloads, so the list is fetched again each
 * time the fragment comes back to the foreground.
 */
package com.norsavel.components.store.view.indent

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.IndentGoodsListAdapter
import com.norsavel.components.store.viewmodel.indent.MineGoodsVM

class MineGoodsFragment : BasePlusFragment<LayoutOnlyListBinding, MineGoodsVM>() {

    companion object {
        fun newInstance(): MineGoodsFragment {
            return MineGoodsFragment()
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }


    /**
     * Created once per fragment instance and shared by the list observer and every click listener;
     * its data list is what pages are appended to.
     */
    private val listAdapter = IndentGoodsListAdapter()


    override fun initView() {
        super.initView()
        // The adapter shows this view whenever it has no rows, for example after setList(null)
        // clears the list.
        LayoutEmptyViewBinding.inflate(layoutInflater).run {
            ivError.setImageResource(R.drawable.ic_empty_order)
            tvErrorTip.text = ContextProvider.getString(R.string.store_view_goods_order_empty)
            listAdapter.setEmptyView(root)
        }

        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        // Starts the spinner so the first load shows progress; the listLiveData observer turns it
        // off on every response, whether it succeeded or failed.
        viewBinding?.vSrl?.isRefreshing = true
    }


    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this) { response ->
            viewBinding?.vSrl?.isRefreshing = false
            if (response.result) {

                // A null or empty page means there is nothing more to load, so loadMoreEnd stops
                // further loadMore calls. Only when flag is "2" are the old rows cleared so the
                // empty view appears; with any other flag they stay.
                if (response.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // Flag "1" appends the page and redraws the whole list; any other flag
                    // replaces the rows. Example: with 10 rows shown, a 10-item page gives 20 rows
                    // under "1" but 10 rows under "2".
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.let {
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(response.extInfo)
                    }
                }
            } else {
                // On a failed response only the load-more footer is marked as failed, and the rows
                // already shown are left as they are.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
        // The cancel, confirm and delete observers share one pattern: hide the loading dialog
        // opened in the affirm listener, then on success reload the list and toast, or otherwise
        // toast the server message.
        viewModel?.cancelLiveData?.observe(this) { response ->
            dismissLoadingDialog()
            if (response.result) {
                viewModel?.reloadList()
                ToastUtil.show(R.string.text_success)
            } else {
                ToastUtil.show(response.msg)
            }
        }
        viewModel?.confirmLiveData?.observe(this) { response ->
            dismissLoadingDialog()
            if (response.result) {
                viewModel?.reloadList()
                ToastUtil.show(R.string.text_success)
            } else {
                ToastUtil.show(response.msg)
            }
        }
        viewModel?.deleteLiveData?.observe(this) { response ->
            dismissLoadingDialog()
            if (response.result) {
                viewModel?.reloadList()
                ToastUtil.show(R.string.text_success)
            } else {
                ToastUtil.show(response.msg)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so changes made on the pay, logistics or detail screens opened
        // below show up when the user returns.
        viewModel?.reloadList()
    }


    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }

        // The adapter calls this when the user scrolls to the end; the next page arrives through
        // listLiveData.
        listAdapter.loadMoreModule.setOnLoadMoreListener {

            viewModel?.loadMore()
        }

        // Only the view ids registered here are delivered to the child click listener below.
        listAdapter.addChildClickViewIds(
            R.id.btn_order_cancel,
            R.id.btn_order_to_pay,
            R.id.btn_order_check_logistics,
            R.id.btn_order_check_logistics,
            R.id.btn_order_obtain,
            R.id.btn_order_delete
        )


        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                when (view.id) {

                    R.id.btn_order_cancel -> {
                        val orderId = listAdapter.getItem(position).id
                        NormalDialog()
                            .subTitleShow(false)
                            .setTitle(ContextProvider.getString(R.string.store_goods_order_cancel_hint))
                            .setAffirmTextColor(ContextProvider.getColor(R.color.color_theme))
                            .setAffirmListener {

                                showLoadingDialog()
                                // The order id is taken when the button is tapped, so a reload
                                // while the dialog is open does not change which order is
                                // cancelled.
                                viewModel?.cancelOrder(orderId)
                                false
                            }
                            .show(this)
                    }

                    R.id.btn_order_to_pay -> {

                        // The pay screen gets the order id as an Int under "order_id".
                        ARouter.getInstance()
                            .build("/store/GoodsApplyOrderActivity")
                            .withInt(
                                "order_id",
                                listAdapter.getItem(position).id
                            )
                            .navigation()
                    }

                    R.id.btn_order_delete -> {
                        val orderId = listAdapter.getItem(position).id
                        NormalDialog()
                            .subTitleShow(false)
                            .setTitle(ContextProvider.getString(R.string.store_goods_order_delete_hint))
                            .setAffirmTextColor(ContextProvider.getColor(R.color.color_theme))
                            .setAffirmListener {

                                showLoadingDialog()
                                // The result arrives on deleteLiveData, whose observer dismisses
                                // the loading dialog shown just above.
                                viewModel?.deleteOrder(orderId)
                                false
                            }
                            .show(this)
                    }


                    R.id.btn_order_check_logistics -> {

                        // The logistics screen takes the id as an Int under "_id", while the
                        // detail screen below takes the same key as a String.
                        ARouter.getInstance()
                            .build("/store/GoodsOrderCheckLogisticsDetailActivity")
                            .withInt(
                                "_id",
                                listAdapter.getItem(position).id
                            )
                            .navigation()
                    }


                    R.id.btn_order_obtain -> {
                        val orderId = listAdapter.getItem(position).id
                        NormalDialog()
                            .subTitleShow(false)
                            .setTitle(ContextProvider.getString(R.string.store_goods_order_obtain_hint))
                            .setAffirmTextColor(ContextProvider.getColor(R.color.color_theme))
                            .setAffirmListener {

                                showLoadingDialog()
                                // The result arrives on confirmLiveData, which reloads the list
                                // when the server accepts it.
                                viewModel?.confirmOrder(orderId)
                                false
                            }
                            .show(this)
                    }
                }
            }
        }


        // isComment is true only when order_status is 401 or 402. Example: a status of 401 sends
        // true, and a status of 300 sends false.
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance()
                    .build("/store/GoodsOrderDetailActivity")
                    .withString(
                        "_id",
                        listAdapter.getItem(position).id.toString()
                    )
                    .withInt(
                        "order_status",
                        listAdapter.getItem(position).order_status
                    )
                    .withBoolean(
                        "isComment",
                        listAdapter.getItem(position).order_status == 401 || listAdapter.getItem(
                            position
                        ).order_status == 402
                    )
                    .navigation()
            }
        }
    }
}
