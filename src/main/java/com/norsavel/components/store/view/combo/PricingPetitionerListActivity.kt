/*
 * Shows the petitioners in a paged list and lets the user pick one, add one or edit one. The view
 * model is asked to reload on every resume and to fetch the next page when the adapter's load-more
 * fires. Both answers arrive through listLiveData, and the observer reads the view model's flag to
 * decide whether a page is appended or replaces the list. Tapping a row posts it to
 * StoreLiveData.payInfoSelectPetitionerLiveData and closes the screen, which is how the choice
 * reaches whoever observes there.
 */
package com.norsavel.components.store.view.combo

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.PricingPetitionerListAdapter
import com.norsavel.components.store.databinding.ActivityPricingPetitionerListBinding
import com.norsavel.components.store.storage.bean.PetitionerInfo
import com.norsavel.components.store.storage.livedata.StoreLiveData
import com.norsavel.components.store.viewmodel.PricingPetitionerVM

/**
 * 描述：请愿人列表
 */
class PricingPetitionerListActivity : BasePlusActivity<ActivityPricingPetitionerListBinding, PricingPetitionerVM>() {
    /**
     * Created with the activity, so it keeps its rows and load-more state across resumes; only
     * setList or the append path change them.
     */
    private val listAdapter = PricingPetitionerListAdapter()


    override fun getLayoutResId(): Int {
        return R.layout.activity_pricing_petitioner_list
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle(R.string.store_pricing_service_info_petitioner)
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and again whenever the activity returns to the front, such as
        // after the create screen closes, so the list is fetched afresh each time.
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()

        val emptyView = View.inflate(this, R.layout.layout_empty_view, null)
        listAdapter.setEmptyView(emptyView)

        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(15f, 5f, 15f, 5f, 10f, 10f)
        viewBinding?.rvList?.adapter = listAdapter

        // Dismissed by the first listLiveData answer, whether it succeeded or failed.
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.listLiveData?.observe(this, object : Observer<VMResponse<List<PetitionerInfo>>> {
            override fun onChanged(it: VMResponse<List<PetitionerInfo>>) {
                dismissLoadingDialog()
                if (it.result) {
                    // A successful but empty page ends load-more. On a reload it also clears the
                    // rows already shown.
                    if (it.extInfo.isNullOrEmpty()) {
                        if ("1" != viewModel?.flag) {
                            listAdapter.setList(it.extInfo)
                        }
                        listAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        // A non-empty page re-arms load-more for the next page before the rows are
                        // placed.
                        listAdapter.loadMoreModule.loadMoreComplete()
                        //是否是新增数据
                        if ("1" == viewModel?.flag) {
                            // Flag "1" marks a load-more page, so its rows go after the existing
                            // ones; adding to data directly does not refresh the view, hence the
                            // full notify that follows.
                            it.extInfo?.let { it1 -> listAdapter.data.addAll(it1) }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(it.extInfo)
                        }
                    }
                } else {
                    // A failed request leaves the current rows in place and lets the user retry
                    // load-more.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })

    }

    override fun initViewListener() {
        super.initViewListener()
        //加载更多
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        //添加请愿人
        viewBinding?.vBtn?.setOnClickListener {
            ARouter.getInstance().build("/store/PricingCreatePetitionerActivity").navigation()
        }
        //添加
        listAdapter.addChildClickViewIds(R.id.iv_edit)
        // The edit icon opens the same route as the add button, with no extras attached.
        listAdapter.setOnItemChildClickListener { _, _, _ ->
            ARouter.getInstance().build("/store/PricingCreatePetitionerActivity").navigation()
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            StoreLiveData.payInfoSelectPetitionerLiveData.postValue(listAdapter.getItem(position))
            finish()
        }
    }


}
