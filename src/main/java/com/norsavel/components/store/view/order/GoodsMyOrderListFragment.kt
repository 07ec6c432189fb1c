/*
 * Shows one category's goods orders as a paged list and lets the user cancel, pay, track or
 * confirm an order from each row. The arguments set by newInstance fix the view model's id, the
 * adapter's mode and the empty-view artwork. initViewModel sets the id and starts the first load.
 * Every list result arrives through listLiveData, whose observer uses the view model's flag to
 * choose between appending, replacing or clearing rows. Swipe-to-refresh, load-more and setKeyWord
 * call back into the view model. Cancel and confirm results arrive through their own LiveData,
 * which closes the loading dialog and reloads the list.
 */
package com.norsavel.components.store.view.order

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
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
import com.norsavel.components.store.adatper.goods.GoodsMyOrderListAdapter
import com.norsavel.components.store.storage.bean.GoodsMyOrderListBean
import com.norsavel.components.store.viewmodel.goods.MyOrderListVM

class GoodsMyOrderListFragment
    : BasePlusFragment<LayoutOnlyListBinding, MyOrderListVM>() {

    companion object {
        /**
         * Build the fragment here so the getters below find their keys. If isSearch is passed as
         * null, it is stored as null, and Bundle.getBoolean reads it back as false.
         */
        fun newInstance(isComment: Boolean, cateId: Int, isSearch: Boolean? = false): GoodsMyOrderListFragment {
            return GoodsMyOrderListFragment().apply {
                arguments = bundleOf("isComment" to isComment, "cateId" to cateId, "isSearch" to isSearch)
            }
        }
    }

    // These getters read the arguments on every access. requireArguments throws if the fragment
    // was created without newInstance.
    val isComment: Boolean get() = requireArguments().getBoolean("isComment")
    val cateId: Int get() = requireArguments().getInt("cateId")
    // Declared nullable, but getBoolean always returns a Boolean, falling back to false, so
    // callers only need to test for true.
    val isSearch: Boolean? get() = requireArguments().getBoolean("isSearch")

    /**
     * The adapter is built from the arguments' isComment and cannot change later.
     */
    private val listAdapter by lazy { GoodsMyOrderListAdapter(isComment) }

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun initViewModel() {
        super.initViewModel()
        // The id must be set before reloadList so that the first request already targets this
        // category.
        viewModel?.id = cateId
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()
        // Search mode gets its own picture and text, so an empty search result reads differently
        // from having no orders at all.
        val emptyViewBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        if (isSearch == true) {
            emptyViewBinding.ivError.setImageResource(R.drawable.ic_order_search_empty_pic)
            emptyViewBinding.tvErrorTip.text = ContextProvider.getString(R.string.store_goods_order_empty)
        } else {
            emptyViewBinding.ivError.setImageResource(R.drawable.ic_empty_order)
            emptyViewBinding.tvErrorTip.text = ContextProvider.getString(R.string.store_view_goods_order_empty)
        }
        listAdapter.setEmptyView(emptyViewBinding.root)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setAdapter(listAdapter)
        viewBinding?.rvList?.setDivider(15f, 5f, 15f, 5f, 10f, 10f)
        // The spinner is turned on here because initViewModel has already started the load. It is
        // turned off only by the listLiveData observer.
        viewBinding?.vSrl?.isRefreshing = true
    }

    // This reloads with whatever keyword the view model already holds. It is used after a
    // successful cancel or confirm.
    fun reload() {
        viewModel?.reloadList()
    }

    // The keyword is stored before reloading so that the new request uses it. The spinner gives
    // feedback until the response arrives.
    fun setKeyWord(keyword: String) {
        viewBinding?.vSrl?.isRefreshing = true
        viewModel?.keyword = keyword
        viewModel?.reloadList()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this@GoodsMyOrderListFragment, object: Observer<VMResponse<List<GoodsMyOrderListBean>>>{
            override fun onChanged(response: VMResponse<List<GoodsMyOrderListBean>>) {
                // The spinner is cleared for every response, including failures, so a failed
                // refresh never leaves it spinning.
                viewBinding?.vSrl?.isRefreshing = false
                if (response.result) {
                    // An empty page ends load-more. The rows are cleared only when flag is "2";
                    // with any other flag the existing rows stay. For example, a search that
                    // returns nothing while flag is "2" leaves zero rows, so the empty view
                    // appears.
                    if (response.extInfo.isNullOrEmpty()) {
                        listAdapter.loadMoreModule.loadMoreEnd()
                        if ("2" == viewModel?.flag) {
                            listAdapter.setList(null)
                        }
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // When flag is "1", the page is appended to the adapter's own data and the
                        // whole list is redrawn. Any other flag replaces the list with this page.
                        if ("1" == viewModel?.flag) {
                            // 加载更多
                            response.extInfo?.let { listAdapter.data.addAll(it) }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(response.extInfo)
                        }
                    }
                } else {
                    // A failed request leaves the rows untouched and only marks load-more as
                    // failed. No message is shown to the user.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
        // Answers the cancel dialog's request. It closes the loading dialog that was opened on
        // confirm, then either reloads the list and reports success or shows the server's message.
        viewModel?.cancelLiveData?.observe(this@GoodsMyOrderListFragment, object: Observer<SimpleVMResponse>{
            override fun onChanged(response: SimpleVMResponse) {
                dismissLoadingDialog()
                if (response.result) {
                    reload()
                    ToastUtil.show(R.string.text_success)
                } else {
                    ToastUtil.show(response.msg)
                }
            }
        })
        // Same handling as for cancel, but for confirming receipt of an order.
        viewModel?.confirmLiveData?.observe(this@GoodsMyOrderListFragment, object : Observer<SimpleVMResponse>{
            override fun onChanged(response: SimpleVMResponse) {
                dismissLoadingDialog()
                if (response.result) {
                    reload()
                    ToastUtil.show(R.string.text_success)
                } else {
                    ToastUtil.show(response.msg)
                }
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vSrl?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // A pull-to-refresh reloads with the current keyword. Its result arrives through
                // the listLiveData observer.
                viewModel?.reloadList()
            }
        })
        listAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                // The view model decides which page to fetch. The observer treats the result as an
                // append only when flag is "1".
                viewModel?.loadMore()
            }
        })
        // Child clicks reach the listener below only for views registered here, so any new row
        // button must be added to this list.
        listAdapter.addChildClickViewIds(R.id.btn_order_cancel, R.id.btn_order_to_pay, R.id.btn_order_check_logistics
            , R.id.btn_order_obtain)
        listAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                AppUtil.onClickSynchronized{
                    when(view.id) {
                        R.id.btn_order_cancel -> {
                            // The id is read before the dialog opens, so the request targets the
                            // row that was tapped even if the list changes while the dialog is
                            // showing.
                            val orderId = listAdapter.getItem(position).id
                            NormalDialog().subTitleShow(false).setTitle(ContextProvider.getString(R.string.store_goods_order_cancel_hint))
                                .setAffirmTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
                                .setAffirmListener {
                                    // The loading dialog opened here is closed only by the
                                    // cancelLiveData observer.
                                    showLoadingDialog()
                                    viewModel?.cancelOrder(orderId)
                                    false
                                }.show(this@GoodsMyOrderListFragment)
                        }
                        R.id.btn_order_to_pay -> {
                            // The payment screen receives the order id as an Int under the key
                            // "order_id".
                            ARouter.getInstance().build("/store/GoodsApplyOrderActivity")
                                .withInt("order_id", listAdapter.getItem(position).id)
                                .navigation()
                        }
                        R.id.btn_order_check_logistics -> {
                            // The logistics screen receives the id as an Int under "_id".
                            ARouter.getInstance().build("/store/GoodsOrderCheckLogisticsDetailActivity")
                                .withInt("_id", listAdapter.getItem(position).id)
                                .navigation()
                        }
                        R.id.btn_order_obtain -> {
                            val orderId = listAdapter.getItem(position).id
                            NormalDialog().subTitleShow(false).setTitle(ContextProvider.getString(R.string.store_goods_order_obtain_hint))
                                .setAffirmTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
                                .setAffirmListener {
                                    showLoadingDialog()
                                    // The loading dialog opened here is closed only by the
                                    // confirmLiveData observer.
                                    viewModel?.confirmOrder(orderId)
                                    false
                                }.show(this@GoodsMyOrderListFragment)
                        }
                        else -> {}
                    }

                }
            }
        })
        listAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                AppUtil.onClickSynchronized{
                    // Rows open the detail screen only when the list is not in comment mode. In
                    // comment mode a row tap does nothing.
                    if (!isComment) {
                        // The detail screen receives the id as a String under "_id", unlike the
                        // Int used for logistics. Its isComment extra is true only for
                        // order_status 401 or 402; for example, a row with status 402 opens with
                        // isComment true.
                        ARouter.getInstance().build("/store/GoodsOrderDetailActivity")
                            .withString("_id", listAdapter.getItem(position).id.toString())
                            .withInt("order_status", listAdapter.getItem(position).order_status)
                            .withBoolean("isComment", listAdapter.getItem(position).order_status == 401 || listAdapter.getItem(position).order_status == 402)
                            .navigation()
                    }
                }
            }
        })
    }
}
