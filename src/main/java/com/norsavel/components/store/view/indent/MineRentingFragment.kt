/*
 * Shows the user's renting orders in a pull-to-refresh, paged list and turns taps on its rows into
 * order actions. MineRentingVM supplies three LiveData streams (list pages, cancel results, delete
 * results), and the fragment observes them to update one IndentRentingListAdapter. Refresh, resume
 * and every successful cancel or delete call reloadList, while the adapter's load-more hook calls
 * loadMore. The view model's flag then tells the list observer whether a page is appended or
 * replaces the rows. Row buttons either open a confirm dialog or route by ARouter path to the
 * booking, comment or detail screen, built from the tapped row's fields.
 */
package com.norsavel.components.store.view.indent

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.IndentRentingListAdapter
import com.norsavel.components.store.storage.bean.RentingOrderListInfo
import com.norsavel.components.store.viewmodel.indent.MineRentingVM

class MineRentingFragment : BasePlusFragment<LayoutOnlyListBinding, MineRentingVM>() {
    companion object {
        fun newInstance() = MineRentingFragment()
    }

    /**
     * Created with the fragment, so the observers and listeners registered in the init hooks all
     * act on this same instance.
     */
    val listAdapter = IndentRentingListAdapter()

    override fun getLayoutResId() = R.layout.layout_only_list

    /**
     * Reloads on every resume, so changes made on a screen opened from here, such as paying or
     * commenting, show up on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()
        val inflate = LayoutEmptyViewBinding.inflate(layoutInflater)
        inflate.ivError.setImageResource(R.drawable.ic_empty_order)
        inflate.tvErrorTip.text = ContextProvider.getString(R.string.store_view_goods_order_empty)
        listAdapter.setEmptyView(inflate.root)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        // The spinner set here is cleared only in the list observer, which runs on success and on
        // failure alike.
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this, object : Observer<VMResponse<List<RentingOrderListInfo>>> {
            override fun onChanged(t: VMResponse<List<RentingOrderListInfo>>) {

                viewBinding?.vSrl?.isRefreshing = false
                if (t.result) {
                    // A null or empty page ends load-more. With flag "2" the list is also cleared
                    // so the empty view appears; with any other flag the rows already shown stay.
                    if (t.extInfo.isNullOrEmpty()) {
                        listAdapter.loadMoreModule.loadMoreEnd()
                        if ("2" == viewModel?.flag) {
                            listAdapter.setList(null)
                        }
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // Flag "1" appends the page to the existing rows; any other value replaces
                        // them. For example, with 10 rows shown, a page of 5 under flag "1" gives
                        // 15 rows, and under flag "2" gives 5.
                        if ("1" == viewModel?.flag) {
                            t.extInfo?.let {
                                listAdapter.data.addAll(it)
                            }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(t.extInfo)
                        }

                    }
                } else {
                    // A failed response only marks load-more as failed and leaves the shown rows
                    // untouched.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }

        })

        viewModel?.cancelLiveData?.observe(this, object : Observer<SimpleVMResponse> {
            override fun onChanged(t: SimpleVMResponse) {
                // The loading dialog was opened by the confirm dialog's affirm listener, so it is
                // closed here whether the request worked or not.
                dismissLoadingDialog()
                if (t.result) {
                    // On success the whole list is fetched again rather than edited locally; on
                    // failure the server's message is shown.
                    viewModel?.reloadList()
                    ToastUtil.show(R.string.text_success)
                } else {
                    ToastUtil.show(t.msg)
                }

            }

        })

        viewModel?.deleteLiveData?.observe(this, object : Observer<SimpleVMResponse> {
            override fun onChanged(t: SimpleVMResponse) {
                dismissLoadingDialog()
                if (t.result) {
                    viewModel?.reloadList()
                    ToastUtil.show(R.string.text_success)
                } else {
                    ToastUtil.show(t.msg)
                }
            }

        })

    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

        // Only taps on these ids reach the child click listener below; taps elsewhere in a row go
        // to the item click listener.
        listAdapter.addChildClickViewIds(
            R.id.btn_order_cancel,
            R.id.btn_order_to_pay,
            R.id.btn_order_delete,
            R.id.btn_order_comment
        )
        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                when (view.id) {
                    R.id.btn_order_cancel -> {
                        NormalDialog()
                            .subTitleShow(false)
                            .setTitle(ContextProvider.getString(R.string.store_goods_order_cancel_hint))
                            .setAffirmTextColor(ContextProvider.getColor(R.color.color_theme))
                            .setAffirmListener {
                                showLoadingDialog()
                                // The position is captured when the button is tapped, but the item
                                // is read only when the dialog is confirmed.
                                viewModel?.cancelOrder(listAdapter.getItem(position).id)
                                false
                            }
                            .show(this@MineRentingFragment)
                    }
                    R.id.btn_order_to_pay -> {
                        val item = listAdapter.getItem(position)
                        // in_time and out_time are multiplied by 1000L, which makes the result a
                        // Long; for example, 1,000,000 becomes 1,000,000,000.
                        ARouter.getInstance().build("/store/StoreRentingBookActivity")
                            .withLong("checkInTime", item.in_time * 1000L)
                            .withLong("checkOutTime", item.out_time * 1000L)
                            .withInt("order_id", item.id)
                            .withInt("_id", item.apartment_id)
                            .withInt("days", item.day_count)
                            .navigation()
                    }
                    R.id.btn_order_delete -> {
                        NormalDialog()
                            .subTitleShow(false)
                            .setTitle(ContextProvider.getString(R.string.store_goods_order_delete_hint))
                            .setAffirmTextColor(ContextProvider.getColor(R.color.color_theme))
                            .setAffirmListener {
                                showLoadingDialog()
                                viewModel?.deleteOrder(listAdapter.getItem(position).id)
                                false
                            }
                            .show(this@MineRentingFragment)
                    }
                    R.id.btn_order_comment -> {
                        AppUtil.onClickSynchronized {
                            ARouter.getInstance()
                                .build("/store/PostRentingCommentActivity")
                                .withString("_data",AppUtil.bean2Str(listAdapter.getItem(position)))
                                .navigation()
                        }
                    }

                }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // Here the order id travels as a String under "_id", while the pay route sends it
                // as an Int under "order_id".
                ARouter.getInstance().build("/store/StoreRentingOrderDetailActivity")
                    .withString("_id",listAdapter.getItem(position).id.toString())
                    .navigation()
            }
        }

    }


}
