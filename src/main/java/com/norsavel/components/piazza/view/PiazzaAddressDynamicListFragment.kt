/*
 * Shows a two-column staggered list of nearby posts and opens a detail screen when one is tapped.
 * On first visibility it asks for location permission, takes the cached or a fresh location, and
 * converts the coordinates to a site. It then writes the city code, latitude and longitude into
 * the view model and asks it to reload. The view model's listLiveData drives the adapter: its flag
 * decides whether a page replaces or extends the rows, and each result also ends, completes or
 * fails the load-more state. Pull-to-refresh and load-more only call back into the view model.
 */
package com.norsavel.components.piazza.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils as BlankjPermissionUtils
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.utils.PermissionUtils
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.AddressDynamicListAdapter
import com.norsavel.components.piazza.databinding.FragmentPiazzaDynamicListBinding
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.norsavel.components.piazza.viewmodel.AddressPiazzaDynamicListVM

class PiazzaAddressDynamicListFragment : BasePlusFragment<FragmentPiazzaDynamicListBinding, AddressPiazzaDynamicListVM>() {

    companion object {
        fun newInstance(): PiazzaAddressDynamicListFragment =
            PiazzaAddressDynamicListFragment()
    }

    /**
     * One adapter lives as long as the fragment; initView attaches it to the list and
     * initViewListener wires its load-more and item clicks.
     */
    val listAdapter = AddressDynamicListAdapter()

    override fun getLayoutResId(): Int = R.layout.fragment_piazza_dynamic_list

    override fun onFirstVisible() {
        super.onFirstVisible()
        // The list is location based: resolve the city and coordinates before reloading
        PermissionUtils.filterTimeRequest(
            activity!!,
            object : BlankjPermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // Hides the denial error view so that a grant clears what an earlier denial
                    // showed.
                    viewBinding?.vErr?.setGone()
                    if (LxcAmap.locationInfo == null) {
                        LxcAmap.getLocation { loc ->
                            if (loc.errorCode == 0) {
                                LxcAmap.trapezeConvertToSite(loc.latitude, loc.longitude) {
                                    // A null site leaves the city and coordinates unset, so
                                    // nothing reloads from here.
                                    if (it != null) {
                                        viewModel?.cityId = it.cityCode
                                        viewModel?.latitude = loc.latitude
                                        viewModel?.longitude = loc.longitude
                                        // Enables pull-to-refresh again, since onDenied may have
                                        // disabled it, and shows the spinner that the listLiveData
                                        // observer later stops.
                                        viewBinding?.vSrl?.isEnabled = true
                                        viewBinding?.vSrl?.isRefreshing = true
                                        viewModel?.reloadList()
                                    }
                                }
                            }
                        }
                    } else {
                        // The cached location skips a new fix but is still converted to a site and
                        // written the same way as a fresh one.
                        LxcAmap.trapezeConvertToSite(LxcAmap.locationInfo!!.latitude, LxcAmap.locationInfo!!.longitude) {
                            if (it != null) {
                                viewModel?.cityId = it.cityCode
                                viewModel?.latitude = LxcAmap.locationInfo!!.latitude
                                viewModel?.longitude = LxcAmap.locationInfo!!.longitude
                                viewBinding?.vSrl?.isEnabled = true
                                viewBinding?.vSrl?.isRefreshing = true
                                viewModel?.reloadList()
                            }
                        }
                    }
                }

                override fun onDenied() {
                    // The error view's button is wired in initViewListener.
                    viewBinding?.vSrl?.isEnabled = false
                    viewBinding?.vErr?.setVisible()
                }
            },
            "LOCATION"
        )
        viewModel?.reloadList()
    }

    override fun initViewModel() {
        super.initViewModel()
    }

    override fun initView() {
        super.initView()
        // A blank header 6 dp tall adds space above the first row; its width is 0 because it holds
        // no content.
        listAdapter.addHeaderView(View(context).apply { this.layoutParams = ViewGroup.LayoutParams(0, 6.dpToPxOffset()) })
        // The adapter shows this when it has no rows, for example after setList(null) on an empty
        // reload.
        listAdapter.setEmptyView(View.inflate(context, R.layout.layout_empty_view, null))

        // Staggered vertical layout with 2 columns.
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 2)
        viewBinding?.rvList?.adapter = listAdapter
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.listLiveData?.observe(this, Observer {
            // Success or failure, every result stops the spinner.
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result){
                // A successful but empty page ends paging; a reload also clears the rows shown.
                if (it.extInfo.isNullOrEmpty()) {
                    // Flag "1" marks an appended page and any other value a reload; for example,
                    // 10 rows with flag "1" on top of 20 shown gives 30, otherwise 10.
                    if ("1" != viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                    // In this adapter library, false keeps the no-more footer visible instead of
                    // removing it.
                    listAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    if ("1" == viewModel?.flag) {
                        // Adds to the adapter's backing list and refreshes the whole data set,
                        // keeping the rows already shown.
                        it.extInfo?.let { listAdapter.data.addAll(it) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            }else{
                // On failure the rows already shown stay, and only the load-more footer switches
                // to its failed state.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.btnErr?.setOnClickListener {
            PermissionUtils.intentToNotificationPermissionSetting(activity!!)
        }
        // The next page returns through the listLiveData observer above.
        listAdapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadMore() }
        viewBinding?.vSrl?.setOnRefreshListener { viewModel?.reloadList() }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val item = listAdapter.getItem(position)
                // Video items open the video page with list type 4, and all other types open the
                // image detail page. Both need a non-null id, and a null id does nothing.
                if (item.type == PiazzaType.Video) {
                    item.id?.toInt()?.run {
                        ARouter.getInstance().build("/piazza/PageVideoActivity")
                            .withInt("_id", item.id!!)
                            .withInt("_list_type", 4)
                            .navigation()
                    }
                } else {
                    item.id?.toInt()?.run {
                        ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity")
                            .withInt("_id", this)
                            .navigation()
                    }
                }
            }
        }
    }
}
