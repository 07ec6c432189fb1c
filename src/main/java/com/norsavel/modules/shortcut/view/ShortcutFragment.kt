/*
 * Shows a paged list of hospitals under a banner ad, filtered by province, sort order and hospital
 * type. Choices made in the pop-ups write filter fields on ShortcutVM and then call reloadList.
 * Pull-to-refresh and load-more also go through the view model. Every page comes back through
 * agentSpreadLiveData, where the view model's flag value decides whether rows are appended or
 * replace the list. Tapping a hospital opens one of two screens, chosen by its is_open_appointment
 * value.
 */
package com.norsavel.modules.shortcut.view

import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectPop
import com.norsavel.base.medial.view.pop.DropDownPop
import com.norsavel.modules.shortcut.R
import com.norsavel.modules.shortcut.adatper.GreenChannelHospitalAdatper
import com.norsavel.modules.shortcut.databinding.FragmentShortcutBinding
import com.norsavel.modules.shortcut.viewmodel.ShortcutVM

class ShortcutFragment : BasePlusFragment<FragmentShortcutBinding, ShortcutVM>() {

    companion object {
        fun newInstance(): ShortcutFragment {
            return ShortcutFragment()
        }
    }

    /**
     * Built once per fragment instance, so initView, the item click listener and the observers all
     * act on the same adapter and its data list.
     */
    private val listAdapter = GreenChannelHospitalAdatper()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_shortcut
    }

    override fun initView() {
        super.initView()

        viewBinding?.apply {
            // Clicks on these four views are routed to onDebouncingClick below. The title bar and
            // the ad area are then padded by the status bar height so their content starts below
            // it.
            applyDebouncingClickListener(ivSearch, tvCity, tvSort1, tvSort2)
            (vTitleBar as View).setPadding(0, ImmersionBar.getStatusBarHeight(this@ShortcutFragment), 0, 0)
            (flAdGreenChannel as View).setPadding(0, ImmersionBar.getStatusBarHeight(this@ShortcutFragment), 0, 0)
            // The adapter shows this view when its data is empty, for example after setList(null)
            // in the observer.
            listAdapter.setEmptyView(View.inflate(context, R.layout.layout_empty_view, null))
            (rvList as LxcRecyclerView).setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
            (rvList as LxcRecyclerView).adapter = listAdapter

        }

    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Crops the background to the title bar strip: status bar height plus 44dp. For example, a
        // 72px status bar with 44dp at density 3 (132px) gives a 204px-high slice. If any step
        // returns null, the title bar background is left unchanged.
        ImageUtils.getBitmap(R.drawable.ic_shortcut_bg)?.let {
            ImageUtils.clip(
                it,
                0, 0,
                it.width,
                ImmersionBar.getStatusBarHeight(this@ShortcutFragment) + SizeUtils.dp2px(44F)
            )?.let {
                ImageUtils.bitmap2Drawable(it)
                    ?.let {
                        viewBinding?.vTitleBar?.background = it
                    }
            }
        }

        // Loads the ad and the first page together. The refresh spinner stays on until the list
        // observer turns it off.
        viewModel?.netAdGreenChannel()
        viewModel?.reloadList()
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewModel() {
        super.initViewModel()
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.setOnItemClickListener { _, _, position ->

            AppUtil.onClickSynchronized {
                // A value of 1 opens the expert screen with a HospitalCarrierBean holding the id,
                // name, picture and service price. Any other value opens the package detail screen
                // with only the id, under "_id".
                listAdapter.getItem(position).also { model ->
                    if (model.is_open_appointment == 1) {
                        ARouter.getInstance()
                            .build("/shortcut/HospitalExpertsActivity")
                            .withSerializable("act_hospital_carrier", HospitalCarrierBean(hospitalId = model.id,
                                hospitalName = model.name, hospitalPicture = model.picture, service_price = model.service_price))
                            .navigation()
                    } else {
                        ARouter.getInstance()
                            .build("/shortcut/SetMealDetailsActivity")
                            .withInt("_id", model.id)
                            .navigation()
                    }
                }
            }

        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)

        viewBinding?.apply {
            when (view) {
                ivSearch -> {
                    ARouter.getInstance()
                        .build("/shortcut/ShortcutSearchActivity")
                        .navigation(activity)
                }
                tvCity -> {
                    // County and city columns are hidden, so only a province is picked. Its code
                    // becomes province_id and the list reloads with that filter.
                    WheelLocationSelectPop(
                        activity!!,
                        layoutInflater
                    ) {
                        viewModel?.province_id = it.provinceCode
                        tvCity.text = it.provinceName
                        viewModel?.reloadList()
                    }.isShowCounty(false).isShowCity(false)
                        .showAsDropDown(vTitleBar)
                }
                tvSort1 -> {

                    // The current sort index is passed as the selected item, or 0 if there is no
                    // view model. The option order must match the sort values handled in the
                    // callback.
                    DropDownPop(
                        activity!!,
                        listOf("综合排序", "热门排序", "离我最近"),
                        activity!!.layoutInflater,
                        viewModel?.sort ?: 0,
                        { position, item ->
                            viewModel?.sort = position
                            tvSort1.text = item
                            when (position) {
                                0, 1 -> {
                                    viewModel?.reloadList()
                                }
                                2 -> {
                                    // Sorting by distance needs the current location first
                                    LxcAmap.getFastLocation {
                                        viewModel?.latitude = it.latitude.toFloat()
                                        viewModel?.longitude = it.longitude.toFloat()
                                        viewModel?.reloadList()
                                    }
                                }
                            }
                        }).showAsDropDown(vSelectTab)

                }
                tvSort2 -> {

                    DropDownPop(
                        activity!!,
                        listOf("全部医院", "绿通服务医院", "普通医院"),
                        activity!!.layoutInflater,
                        viewModel?.type ?: 0,
                        { position, item ->
                            tvSort2.text = item
                            // The selected position becomes the view model's type filter before
                            // the reload.
                            viewModel?.type = position
                            viewModel?.reloadList()
                        }).showAsDropDown(vSelectTab)

                }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.adGreenChannelLiveData?.observe(this) {
            // An ad without a picture leaves the image view as it is.
            val picture = it.extInfo?.picture ?: return@observe
            ImageLoadUtil.loadDefaultImage(
                context!!,
                Uri.parse(picture),
                viewBinding!!.ivAdGreenChannel
            )
        }

        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }

        // The spinner is cleared on every response, whether it succeeds or fails.
        viewModel?.agentSpreadLiveData?.observe(this) { it ->
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result) {
                it.extInfo.isNullOrEmpty().let { isNull ->
                    if (isNull) {
                        // An empty page stops further paging. Only when flag is "2" are the
                        // existing rows also cleared; otherwise they stay.
                        listAdapter.loadMoreModule.loadMoreEnd()
                        if ("2" == viewModel?.flag) listAdapter.setList(null)
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // Flag "1" appends the page to the current rows and redraws the whole
                        // list. Any other flag replaces the rows with this page.
                        if ("1" == viewModel?.flag) {
                            it.extInfo?.let {
                                listAdapter.data.addAll(it)
                            }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(it.extInfo)
                        }
                    }
                }

            } else {
                // On a failed result the rows stay as they were and load-more shows its failed
                // state.
                listAdapter.loadMoreModule.loadMoreFail()
            }

        }

        // Reaching the end of the list requests the next page, whose result comes back through the
        // agentSpreadLiveData observer above.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

    }

}
