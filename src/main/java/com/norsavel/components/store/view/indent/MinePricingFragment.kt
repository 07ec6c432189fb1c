/*
 * Shows the user's pricing-package orders as a list that can be refreshed and paged. The view
 * model loads the pages and posts them to listLiveData, where viewModel.flag tells a load-more
 * page ("1") apart from a reload, so the observer either appends to or replaces the adapter data.
 * Item buttons open progress, start payment, delete an order or pick payment-flow photos. Picking
 * photos goes through reportPhotoLiveData to createReportInfo, and upload progress is shown in the
 * loading dialog. Each resume calls showDataReview and reloads the list.
 */
package com.norsavel.components.store.view.indent

import android.annotation.SuppressLint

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
import com.norsavel.components.store.adatper.IndentPricingListAdapter
import com.norsavel.components.store.viewmodel.MinePricingListVM

class MinePricingFragment : BasePlusFragment<LayoutOnlyListBinding, MinePricingListVM>() {
    companion object {
        fun newInstance(): MinePricingFragment {
            return MinePricingFragment()
        }
    }

    /**
     * Created with the fragment rather than in initView, so the adapter keeps its data and empty
     * view across view rebuilds.
     */
    private val listAdapter = IndentPricingListAdapter()
    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    /**
     * Runs each time the page comes back into view, for example after returning from the detail
     * screen, so the list is always reloaded.
     */
    override fun onResume() {
        super.onResume()
        ServiceFactory.getShareService()?.showDataReview(activity!! as BaseActivity<*, *>)
        viewModel?.reloadList()

    }




    @SuppressLint("InflateParams")
    override fun initView() {
        super.initView()
        // The adapter shows this view whenever its list is empty.
        LayoutEmptyViewBinding.inflate(layoutInflater).run {
            ivError.setImageResource(R.drawable.ic_empty_order)
            tvErrorTip.text = ContextProvider.getString(R.string.store_view_goods_order_empty)
            listAdapter.setEmptyView(this.root)
        }
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        // The spinner starts here and is only stopped by the listLiveData observer, so it relies
        // on the reload from onResume producing a result.
        viewBinding?.vSrl?.isRefreshing = true

    }

    override fun initViewListener() {
        super.initViewListener()
        // Only taps on these child ids reach the child click listener below.
        listAdapter.addChildClickViewIds(R.id.v_complete, R.id.v_to_pay, R.id.v_delete,R.id.ll_pay_flow)
        listAdapter.setOnItemChildClickListener { adapter, v, position ->
            AppUtil.onClickSynchronized {
                when (v.id) {
                    //查看进度
                    R.id.v_complete -> {
                        ServiceFactory.getInformationService()?.startInformationCardInfoActivity(
                            listAdapter.getItem(position).card_id,listAdapter.getItem(position).card.step)
                    }
                    //去支付
                    R.id.v_to_pay -> {
                        ServiceFactory.getShareService()?.showDataReview(activity!! as BaseActivity<*, *>,false,listAdapter.getItem(position).order_price)
                    }
                    //删除订单
                    R.id.v_delete -> {
                        showLoadingDialog()
                        // The row position is passed along so the delete result can hand it back
                        // in extInfo and remove the same row.
                        viewModel?.deleteOrder(listAdapter.getItem(position).id,position)
                    }
                    //支付流水
                    R.id.ll_pay_flow->{
                        // The order id is stored before the photo pick so that the later
                        // createReportInfo call, triggered from reportPhotoLiveData, uses it.
                        viewModel?.orderId = listAdapter.getItem(position).id
                        viewModel?.selectReportPhoto(activity!!)

                    }
                }
            }
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                // Opens the detail screen and passes the order id as "_id".
                ARouter.getInstance().build("/store/PricingDetailActivity").withInt("_id",listAdapter.getItem(position).id).navigation()
            }
        }

        viewBinding?.run {
            vSrl.setOnRefreshListener { viewModel?.reloadList() }
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadMore() }

    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.reportPhotoLiveData?.observe(this, Observer {
            // An empty photo selection uploads nothing and only shows a toast asking the user to
            // add a payment flow.
            if(it.isNotEmpty()){
                showLoadingDialog()
                viewModel?.createReportInfo()
            }else{
                ToastUtil.show("请添加支付流水")
            }
        })
        viewModel?.poseIndexLiveData?.observe(this, Observer {
            // A value of 40 shows as "上传进度： 40%" in the loading dialog.
            loadingDialogImp?.setText("上传进度： "+it+"%")
        })
        // The dialog is closed whatever the result, and nothing else happens here.
        viewModel?.createReportInfoLiveData?.observe(this, Observer {
            dismissLoadingDialog()
        })


        viewModel?.deleteLiveData?.observe(this, Observer {
            dismissLoadingDialog()
            if(it.result){
                ToastUtil.show(R.string.indent_order_delete_successs)
                // The row is removed only when the result carries a position; a successful result
                // without one leaves the list unchanged.
                it.extInfo?.let {position->
                    listAdapter.removeAt(position)
                }
            }else{
                ToastUtil.show(it.msg)
            }
        })

        viewModel?.listLiveData?.observe(this, Observer {
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result) {
                // A null or empty page means there is no more data; after a reload the adapter's
                // list is also cleared.
                if (it.extInfo?.isEmpty() != false) {
                    // An empty load-more page keeps the current rows and only ends paging, while
                    // an empty reload clears the list so the empty view appears.
                    if ("1" != viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // "1" marks a load-more page, which is appended to the current list
                    if ("1" == viewModel?.flag) {
                        // Appended pages go straight into the adapter's data, and the whole list
                        // is then redrawn.
                        it.extInfo?.let { list -> listAdapter.data.addAll(list) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
                // A failed load marks load-more as failed and keeps the current rows; the spinner
                // was already stopped above.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
        )

    }

}
