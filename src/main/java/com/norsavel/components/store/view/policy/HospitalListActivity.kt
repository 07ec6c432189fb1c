/*
 * Shows the hospitals for a region and hands the one the user picks back to the calling screen. A
 * location fix is turned into a site, stored on the view model, and shown in the two tab labels.
 * Every reload or load-more reply comes through the view model's live data, where a flag of "1"
 * marks an extra page to append and any other value marks a fresh list. A tapped row, or a
 * hospital carried by an EventHospitalBean on the event bus, goes into an intent with result code
 * 1001, and then the activity finishes.
 */
package com.norsavel.components.store.view.policy

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.annotation.BindEventBus
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectPop
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.storage.bean.GreenChannelHospital
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.PolicyServiceHospitalAdapter
import com.norsavel.components.store.databinding.ActivityHospitalListBinding
import com.norsavel.components.store.storage.even.EventHospitalBean
import com.norsavel.components.store.viewmodel.policy.PolicyServiceVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 地区医院列表
 */
@BindEventBus
class HospitalListActivity :
    BaseBoostActivity<ActivityHospitalListBinding, PolicyServiceVM>() {
    override fun getLayoutResId(): Int = R.layout.activity_hospital_list

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("选择医院")
            .setActionDrawable(R.drawable.ic_search_home_tab)
            .setActionListener {
                //搜索按钮
                HospitalSearchActivity.start(this)
            }
    }


    /**
     * One adapter instance serves the layout set in initView, the live-data observer and the
     * load-more and item listeners, so all of them act on the same list.
     */
    private val hospitalAdapter = PolicyServiceHospitalAdapter()

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            applyDebouncingClickListener(tvTimeSort, tvCitySort, ivTimeSort, ivCitySort)
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvList.adapter = hospitalAdapter
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        //获取经纬度位置
        LxcAmap.getFastLocation {
            LxcAmap.trapezeConvertToSite(it.latitude, it.longitude) { locationBean ->
                if (locationBean != null) {
                    viewModel?.locationBean = locationBean
                }
            }
        }
        // This call sits outside the location callback, so it does not wait for the site lookup
        // and uses whatever locationBean the view model holds at that moment.
        viewModel?.reloadHospitalList()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Each reply first closes the loading dialog, then acts on the result flag, then on
        // whether extInfo is empty.
        viewModel?.hospitaiLivedata?.observe(this, Observer {
            dismissLoadingDialog()//释放loading
            if (it.result) {
                //成功
                if (it.extInfo.isNullOrEmpty()) {
                    // An empty reply clears the list only on a fresh query, so a list that was
                    // already paged keeps its rows when the next page comes back empty.
                    if ("1" != viewModel?.flag) {
                        hospitalAdapter.setList(null)
                    }
                    //无更多数据
                    hospitalAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    //还有更多数据
                    hospitalAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1" the rows are appended to the adapter's data and the whole list
                    // is redrawn; otherwise setList replaces the old results.
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.forEach { data ->
                            hospitalAdapter.data.add(data)
                        }
                        hospitalAdapter.notifyDataSetChanged()
                    } else {
                        hospitalAdapter.setList(it.extInfo)
                    }
                }
            } else {
                //加载失败
                hospitalAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            // All four tab views open the same location popup.
            if (view == tvCitySort || view == tvTimeSort || view == ivTimeSort || view == ivCitySort) {
                val popLocation =
                    WheelLocationSelectPop(this@HospitalListActivity, layoutInflater, { it ->
                            viewModel?.locationBean = it
                            viewBinding?.tvTimeSort?.text = it.provinceName
                            viewBinding?.tvCitySort?.text = it.cityName
                            viewModel?.reloadHospitalList()
                        })

                // The popup drops down below vSelectTab with the county and city wheels switched
                // off; a choice replaces the stored location and reloads from the first page.
                popLocation.isShowCounty(false).isShowCity(false).showAsDropDown(viewBinding?.vSelectTab)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        //获取经纬度位置
        LxcAmap.getFastLocation {
            // Unlike the request in initViewModel, this callback also fills both labels and
            // reloads the list for the found site.
            LxcAmap.trapezeConvertToSite(it.latitude, it.longitude) { locationBean ->
                if (locationBean != null) {
                    viewModel?.locationBean = locationBean
                    viewBinding?.tvTimeSort?.text = locationBean.provinceName
                    viewBinding?.tvCitySort?.text = locationBean.cityName
                    viewModel?.reloadHospitalList()
                }
            }
        }

        //加载更多
        hospitalAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMoreHospital()
        }

        hospitalAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The chosen hospital is kept on the view model before it is returned.
                viewModel?.greenChannelHospital = hospitalAdapter.getItem(position)
                backResult(hospitalAdapter.getItem(position))
            }
        }

    }

    /**
     * The caller reads the name, id, picture and service_price under the act_ keys, with result
     * code 1001.
     */
    fun backResult(item: GreenChannelHospital) {
        val intent = Intent()
        intent.putExtra("act_name", item.name)
            .putExtra("act_id", item.id)
            .putExtra("act_picture", item.picture)
            .putExtra("act_service_price", item.service_price)

        setResult(1001, intent)
        finish()
    }

    /**
     * Runs on the main thread, so a hospital posted from any thread still sets the result and
     * finishes the activity on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchHospital(even: EventHospitalBean){
        backResult(even.hospitalBean)
    }

}
