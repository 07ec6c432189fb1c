/*
 * Lists the user's saved addresses with pull-to-refresh and paging. When launched with _type 2, a
 * tapped row is sent back to a waiting screen through a sticky EventBus event. The view model's
 * reloadList and loadMore both feed addressListLiveData. The one observer appends rows when
 * viewModel.flag is "1" and otherwise replaces them. onResume reloads on every return, so coming
 * back from the add or edit screens shows fresh data.
 */
package com.norsavel.modules.mine.view

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.storage.even.EventPublic
import com.norsavel.base.medial.storage.even.Type
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.MineAddressListAdapter
import com.norsavel.modules.mine.databinding.LayoutMineAddressBottomBinding
import com.norsavel.modules.mine.viewmodel.MineAddressListVM
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MineAddressListActivity : BasePlusActivity<LayoutOnlyListBinding, MineAddressListVM>() {

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle(R.string.mine_address_title)

    override fun getLayoutResId(): Int = R.layout.layout_only_list

    /**
     * Inflated in initView; initViewListener reads cornerRoundView from it, so using it before
     * initView has run throws.
     */
    lateinit var bottomViewBinding: LayoutMineAddressBottomBinding
    val listAdapter = MineAddressListAdapter()

    override fun onResume() {
        super.onResume()
        viewModel?.reloadList()
    }


    /**
     * 1 个人收货地址列表
     * 2 点击条目选择地址，通过 Type.SELECT_SKU_ADDRESS 回传后关闭页面
     *
     */
    var type = 1
    override fun initView() {
        super.initView()
        bottomViewBinding = LayoutMineAddressBottomBinding.inflate(layoutInflater)
        // Falls back to 1 when the extra is absent; any value other than 2 makes row taps do
        // nothing.
        type = intent.getIntExtra("_type", type)

        viewBinding?.let {
            // The footer holder is nullable; without it the add-address bar is not shown.
            it.vBottomLayout?.let {
                it.addView(bottomViewBinding.root)
            }
        }

        listAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null))


        viewBinding?.rvList?.let {
            it.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            it.setDivider(15f, 5f, 15f, 5f, 10f, 10f)
            it.adapter = listAdapter
        }
        // The spinner starts on entry; the observer turns it off on every response, success or
        // failure.
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.addressListLiveData?.observe(this) { result ->
            viewBinding?.vSrl?.isRefreshing = false
            if (result.result) {
                // A null or empty page ends paging; on a reload it also clears the rows shown.
                if (result.extInfo.isNullOrEmpty()) {
                    if ("1" != viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With 10 rows shown and a new page of 10, flag "1" grows the list to 20; any
                    // other flag replaces the 10 with the new rows.
                    if ("1" == viewModel?.flag) {
                        result.extInfo?.let { listAdapter.data.addAll(it) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(result.extInfo)
                    }
                }
            } else {
                // A failed response only marks load-more as failed; rows already shown stay.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // Fires when the list reaches its end; the next page comes back through the same observer.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }

        bottomViewBinding.cornerRoundView.setOnClickListener {
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/mine/AddAddressActivity")
                    .navigation()
            }
        }

        // Child clicks are delivered only for view ids registered here, so v_edit must be added
        // for the edit listener below to fire.
        listAdapter.addChildClickViewIds(R.id.v_edit)

        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                when (view.id) {
                    R.id.v_edit -> {
                        ARouter.getInstance().build("/mine/UpdateAddressActivity")
                            .withSerializable("_data", listAdapter.getItem(position))
                            .navigation()
                    }
                }
            }
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            if (type == 2) {
                AppUtil.onClickSynchronized {
                    val item = listAdapter.getItem(position)
                    val json = JSONObject()
                    json.put("id", item.id)
                    json.put("name", item.consignee)
                    json.put("phone", item.mobile)
                    // When province and city match, the name appears once. For example, province
                    // A, city A, district B, detail 12 gives "AB 12", while city C gives "ACB 12".
                    if (item.province_name == item.city_name) {
                        json.put("address", item.city_name + item.district_name + " " + item.detail)
                    } else {
                        json.put(
                            "address",
                            item.province_name + item.city_name + item.district_name + " " + item.detail
                        )
                    }
                    // Posted sticky so a subscriber that registers later still receives it; finish
                    // then returns the user to the screen that asked for the pick.
                    EventBus.getDefault().postSticky(EventPublic(Type.SELECT_SKU_ADDRESS, json))
                    finish()
                }
            }
        }

    }

}
