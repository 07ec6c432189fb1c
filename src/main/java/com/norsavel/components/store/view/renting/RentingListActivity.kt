/*
 * Shows a list of rental listings that the user can narrow by city, sort order and search keyword,
 * with paging as the user scrolls. The first load starts from a fast location fix: it is converted
 * to a location bean, stored in the view model, and used to reload the list. City picks, sort
 * picks and searches follow the same path: they update a view model field, then call reloadList.
 * The observer on listLiveData is the single place where results reach the adapter; it uses the
 * view model's flag to choose between appending, replacing or clearing rows.
 */
package com.norsavel.components.store.view.renting

import android.graphics.Color
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectPop
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.renting.HomeRentingListAdapter
import com.norsavel.components.store.databinding.ActivityRentingListBinding
import com.norsavel.components.store.view.pop.RentingListSortPop
import com.norsavel.components.store.viewmodel.renting.RentingListVM

/**
 *  @Description :租房列表
 */
class RentingListActivity :
    BasePlusActivity<ActivityRentingListBinding, RentingListVM>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_renting_list
    }

    override fun initViewModel() {
        super.initViewModel()
        // The list is reloaded from here only after the fix converts to a non-null location. A
        // null result leaves the city label and list untouched and closes the loading dialog.
        LxcAmap.getFastLocation { location: AMapLocation ->
            LxcAmap.trapezeConvertToSite(
                location.latitude,
                location.longitude
            ) { locationBean ->
                if (locationBean != null) {
                    viewModel?.locationBean = locationBean
                    viewBinding?.tvCitySelect?.text = locationBean.cityName
                    viewModel?.reloadList()
                } else {
                    dismissLoadingDialog()
                }
            }
        }
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.store_renting_list_title)
    }

    /**
     * The empty view shows only the image, because its tip text is hidden. The loading dialog
     * opened here is closed by the first list response, or by a location conversion that returns
     * null.
     */
    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        val layoutEmptyViewBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        layoutEmptyViewBinding.ivError.setImageResource(R.drawable.ic_store_list_empty)
        setGone(layoutEmptyViewBinding.tvErrorTip)
        listAdapter.setEmptyView(layoutEmptyViewBinding.root)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(14f, 7f, 15f, 7f, 10f, 10f)
        viewBinding?.rvList?.setAdapter(listAdapter)
        showLoadingDialog()
    }

    /**
     * Shared by the view setup, the observer and every listener. Because it is a property
     * initializer, it already exists when the activity object is constructed.
     */
    private val listAdapter = HomeRentingListAdapter()
    override fun initViewObserver() {
        super.initViewObserver()
        // Every response closes the loading dialog before its rows are applied, whether it
        // succeeded or failed.
        viewModel?.listLiveData?.observe(this) { bdResp ->
            dismissLoadingDialog()
            if (bdResp.result) {
                // An empty or null page ends paging. Rows already shown stay in place unless flag
                // is "2".
                if (bdResp.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd(false)
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // When flag is "1" the page is appended: 10 rows shown plus 10 returned gives
                    // 20. Any other flag replaces the list with the returned page.
                    if ("1" == viewModel?.flag ?: "") {
                        bdResp.extInfo?.let { listAdapter.data.addAll(it) }

                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(bdResp.extInfo)
                    }
                }
            } else {
                // On a failed response the list is left as it was and only the load-more state
                // changes.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvCitySelect?.setOnClickListener {
            // Picking a city stores it in the view model, updates the label and reloads the list.
            // Counties are not offered in the picker.
            val dropMenu = WheelLocationSelectPop(this, layoutInflater, { locationBean ->
                viewModel?.locationBean = locationBean
                viewBinding?.tvCitySelect?.text = locationBean.cityName
                viewModel?.reloadList()
            }).isShowCounty(false)
            dropMenu.showAsDropDown(viewBinding?.vSelectTab)
        }
        //排序选择
        viewBinding?.tvSortSelect?.setOnClickListener {
            // The pop is given the current sort so it can open on that choice.
            val dropMenu =
                RentingListSortPop(
                    this, layoutInflater,
                    viewModel!!.sort, { sort ->
                        viewModel?.sort = sort
                        // Sort 1 shows the "down" label and sort 2 the "up" label. Every other
                        // value falls back to the normal label.
                        if (sort == 1) {
                            viewBinding?.tvSortSelect?.text =
                                ContextProvider.getString(R.string.store_renting_list_sort_down)
                        } else if (sort == 2) {
                            viewBinding?.tvSortSelect?.text =
                                ContextProvider.getString(R.string.store_renting_list_sort_up)
                        } else {
                            viewBinding?.tvSortSelect?.text =
                                ContextProvider.getString(R.string.store_renting_list_sort_normal)
                        }
                        viewModel?.reloadList()
                        showLoadingDialog()
                    })
            dropMenu.showAsDropDown(viewBinding?.vSelectTab)
        }

        // Paging is left to the view model. Its answer arrives through the same listLiveData
        // observer.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // Opens the detail screen, passing the tapped item's id under the "_id" key.
                ARouter.getInstance().build("/store/StoreRentingDetailActivity").withInt(
                    "_id",
                    listAdapter.getItem(position).id
                ).navigation()
            }
        }
        // Only the keyboard's search action is consumed. It stores the keyword, shows loading,
        // reloads the list and closes the keyboard. Other actions return false so they keep their
        // default handling.
        viewBinding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel?.let {
                    val text = viewBinding?.etSearch?.text
                    it.keyword = text.toString() + ""
                }
                showLoadingDialog()
                viewModel?.reloadList()
                AppUtil.closeSoftInput(this)
                true
            } else {
                false
            }
        }
    }
}
