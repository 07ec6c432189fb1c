/*
 * Shows a doctor's client asks as a paged list with pull-to-refresh and load-more, driven by
 * DoctorClientAskListVM. The view model loads the first page when it is set up, reloads on refresh
 * and loads more on scroll, and each page arrives on listLiveData, where the view model's flag
 * decides whether rows are appended or replaced. Tapping the status view of a row with
 * order_status 201 asks for confirmation, then calls completeOrder with that row's position, and
 * completeOrderLiveData returns the position so the row is marked 401. Tapping a row opens an IM
 * chat with the client through ServiceFactory.imService.
 */
package com.norsavel.components.medicine.view.doctor.client

import androidx.lifecycle.Observer
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.DoctorClientAskListAdapter
import com.norsavel.components.medicine.storage.bean.DoctorClientAskListInfo
import com.norsavel.components.medicine.viewmodel.doctor.client.DoctorClientAskListVM

class DoctorClientAskListActivity : BasePlusActivity<LayoutOnlyListBinding, DoctorClientAskListVM>() {

    /**
     * Shared by the observers and the listeners; positions sent to the view model index into this
     * adapter's data.
     */
    val listAdapter = DoctorClientAskListAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.medical_doctor_client_ask_list_title)
    }

    override fun initViewModel() {
        super.initViewModel()
        // The first page is requested here, and the spinner turned on in initView stays until
        // listLiveData answers.
        this.viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()

        val emptyViewBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        emptyViewBinding.ivError.setImageResource(R.drawable.ic_pic_patient)
        emptyViewBinding.tvErrorTip.setText(R.string.medical_doctor_client_ask_list_hint)
        // The adapter shows this view whenever its list is empty, such as after the cleared result
        // below.
        this.listAdapter.setEmptyView(emptyViewBinding.root)

        this.viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        this.viewBinding?.rvList?.adapter = this.listAdapter
        this.viewBinding?.rvList?.setDivider(0F, 0F, 0F, 0F, 10F, 0F)

        this.viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewObserver() {
        super.initViewObserver()
        this.viewModel?.listLiveData?.observe(this, object : Observer<VMResponse<List<DoctorClientAskListInfo>>> {
            override fun onChanged(t: VMResponse<List<DoctorClientAskListInfo>>) {
                // Every response, success or failure, stops the refresh spinner.
                viewBinding?.vSrl?.isRefreshing = false

                if (t.result) {
                    // An empty page ends load-more, and when flag is "2" the old rows are also
                    // cleared so the empty view appears.
                    if (t.extInfo.isNullOrEmpty()) {
                        this@DoctorClientAskListActivity.listAdapter.loadMoreModule.loadMoreEnd()
                        if ("2" == viewModel?.flag) {
                            this@DoctorClientAskListActivity.listAdapter.setList(null)
                        }
                    } else {
                        this@DoctorClientAskListActivity.listAdapter.loadMoreModule.loadMoreComplete()

                        // Flag "1" appends the page, any other flag replaces the list
                        if ("1" == viewModel?.flag) {
                            t.extInfo?.let {
                                this@DoctorClientAskListActivity.listAdapter.data.addAll(it)
                            }
                            // The rows were added to data directly rather than through an adapter
                            // method, so the whole list must be redrawn.
                            this@DoctorClientAskListActivity.listAdapter.notifyDataSetChanged()
                        } else {
                            this@DoctorClientAskListActivity.listAdapter.setList(t.extInfo)
                        }
                    }
                } else {
                    // A failed response lets the user retry loading more; the rows already shown
                    // stay.
                    this@DoctorClientAskListActivity.listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })

        this.viewModel?.completeOrderLiveData?.observe(this, object : Observer<VMResponse<Int>> {
            override fun onChanged(t: VMResponse<Int>) {
                dismissLoadingDialog()

                if (t.result) {
                    // extInfo is the position passed to completeOrder, so if row 3 was completed,
                    // getItem(3) is set to 401 and only that row is redrawn.
                    listAdapter.getItem(t.extInfo!!).order_status = 401
                    listAdapter.notifyItemChanged(t.extInfo!!)
                } else {
                    ToastUtil.show(t.msg)
                }
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()

        this.viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }

        this.listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

        this.listAdapter.addChildClickViewIds(R.id.bg_ask_status)
        this.listAdapter.setOnItemChildClickListener { _, view, position ->
            val itemInfo = listAdapter.getItem(position)

            // Only the status view of a row whose order_status is 201 offers to end the ask; other
            // clicks do nothing.
            if (R.id.bg_ask_status == view.id &&
                201 == itemInfo.order_status) {

                NormalDialog()
                    .setSubTitle(ContextProvider.getString(R.string.medical_doctor_client_ask_end))
                    .setAffirmListener {
                        showLoadingDialog()
                        // The loading dialog opened here is dismissed by the completeOrderLiveData
                        // observer, on both success and failure.
                        viewModel?.completeOrder(itemInfo.id.toString(), position)
                        false
                    }
                    .show(this)
            }
        }

        this.listAdapter.setOnItemClickListener { _, _, position ->
            val itemInfo = listAdapter.getItem(position)

            // The loading dialog opens only when an IM service exists, because only then does the
            // callback below run and dismiss it.
            if (ServiceFactory.imService != null) this.showLoadingDialog()
            ServiceFactory.imService?.saveChatUser(itemInfo.user.nickname, itemInfo.user.avatar, itemInfo.user.im_username)
            // The chat screen opens only after createChatForDoctor calls back, and it uses the
            // same user name and question id.
            ServiceFactory.imService?.createChatForDoctor(itemInfo.user.im_username, itemInfo.question_id) {
                this.dismissLoadingDialog()
                ServiceFactory.imService?.startAskChat(this, itemInfo.user.im_username, itemInfo.question_id)
            }
        }
    }
}
