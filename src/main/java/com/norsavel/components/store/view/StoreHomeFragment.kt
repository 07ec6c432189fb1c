/*
 * Drives a store home screen with a vertical list of rentals, a two-column grid of goods, and a
 * row of pricing option tiles with a detail button. initView resets the four tiles and the detail
 * button to their unselected look before any data arrives. initViewListener and onClick turn taps
 * into ARouter navigations, passing item ids as the "_id" int extra. Each onResume asks LxcAmap
 * for a location and feeds the resulting city code, or null on a location error, to both view
 * model loaders. initViewObserver fills the lists from the view model's store result, recolours
 * the tiles from the shared PricingLiveData value, and reveals a shortcut icon based on the app
 * config.
 */
package com.norsavel.components.store.view

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.HomeGoodsListAdapter
import com.norsavel.components.store.adatper.renting.HomeRentingListAdapter
import com.norsavel.components.store.databinding.FragmentStoreHomeBinding
import com.norsavel.components.store.storage.bean.GoodsBean
import com.norsavel.components.store.storage.bean.RentingBean
import com.norsavel.components.store.storage.livedata.PricingLiveData
import com.norsavel.components.store.viewmodel.FragmentStoreHomeVM

class StoreHomeFragment :
    BasePlusFragment<FragmentStoreHomeBinding, FragmentStoreHomeVM>(),
    View.OnClickListener {

    companion object {
        /**
         * The fragment is created with its no-argument constructor, so it receives no argument
         * bundle.
         */
        fun newInstance(): StoreHomeFragment {
            return StoreHomeFragment()
        }
    }

    /**
     * Both adapters are created with the fragment, not with the view, and are filled later only by
     * the storeLiveData observer through setList.
     */
    private val rentingAdapter = HomeRentingListAdapter()
    private val goodsAdapter = HomeGoodsListAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_store_home
    }

    override fun initView() {
        super.initView()
        // Top padding equals the status bar height, so the root content starts below the status
        // bar.
        viewBinding?.root?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // All tiles start unselected, so the screen has a defined look until the PricingLiveData
        // observer runs.
        setStagesSelect(false)
        setInsuranceSelect(false)
        setHospitalSelect(false)
        setAgeSelect(false)
        setPricingServiceSelect(false)

        // Two separate bindings are inflated because an Android view can have only one parent, so
        // each adapter needs its own empty view.
        val emptyRentingViewBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        val emptyGoodsViewBinding = LayoutEmptyViewBinding.inflate(layoutInflater)

        emptyRentingViewBinding.ivError.setImageResource(R.drawable.ic_store_list_empty)
        // Only the image is kept; the tip text is hidden on both empty views.
        emptyRentingViewBinding.tvErrorTip.setGone()

        emptyGoodsViewBinding.ivError.setImageResource(R.drawable.ic_store_list_empty)
        emptyGoodsViewBinding.tvErrorTip.setGone()

        rentingAdapter.setEmptyView(emptyRentingViewBinding.root)
        goodsAdapter.setEmptyView(emptyGoodsViewBinding.root)

        viewBinding?.apply {

            rvRenting.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvRenting.setDivider(14f, 7f, 15f, 7f, 10f, 10f)
            // With nested scrolling off, the RecyclerView does not pass nested scroll events to a
            // scrolling parent; rvGoods gets the same setting below.
            rvRenting.isNestedScrollingEnabled = false
            rvRenting.setAdapter(rentingAdapter)

            rvGoods.isNestedScrollingEnabled = false
            // A vertical grid with 2 columns; the divider uses the GRID interval type to match.
            rvGoods.setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 2)
            rvGoods.setDivider(11f, LxcRecyclerDecoration.IntervalType.GRID)
            rvGoods.setAdapter(goodsAdapter)
        }

    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.apply {
            // The block only registers the same listener on four views. Each tap then lands in
            // onClick, which applies its own onClickSynchronized wrapper.
            AppUtil.onClickSynchronized {
                tvPricingServiceDetailBtn.setOnClickListener(this@StoreHomeFragment)
                vGoodsMore.setOnClickListener(this@StoreHomeFragment)
                vRentingMore.setOnClickListener(this@StoreHomeFragment)
                ivShortcutGo.setOnClickListener(this@StoreHomeFragment)
            }
        }

        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            AppUtil.onClickSynchronized {
                // The cast assumes the adapter holds GoodsBean items; any other item type would
                // throw ClassCastException here.
                val goods = adapter.getItem(position) as GoodsBean
                ARouter.getInstance()
                    .build("/store/GoodsDetailActivity")
                    .withInt("_id", goods.id)
                    .navigation()
            }
        }

        rentingAdapter.setOnItemClickListener { adapter, _, position ->
            AppUtil.onClickSynchronized {
                // Same pattern as the goods list, but for RentingBean items and the renting detail
                // route.
                val renting = adapter.getItem(position) as RentingBean
                ARouter.getInstance()
                    .build("/store/StoreRentingDetailActivity")
                    .withInt("_id", renting.id)
                    .navigation()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both datasets are reloaded each time the fragment returns to
        // the foreground. On errorCode 0 the coordinates are converted to a site. The loaders are
        // called only when that conversion yields a non-null bean; otherwise neither loader is
        // called and the lists keep their previous content.
        LxcAmap.getFastLocation { aMapLocation ->
            if (aMapLocation.errorCode == 0) {
                LxcAmap.trapezeConvertToSite(
                    aMapLocation.latitude,
                    aMapLocation.longitude
                ) { locationPointBean ->
                    if (locationPointBean != null) {
                        viewModel?.loadPricingData(locationPointBean.cityCode)
                        viewModel?.loadStore(locationPointBean.cityCode)
                    }
                }
            } else {
                // On any nonzero location error code, both loaders still run, but with a null city
                // code.
                viewModel?.loadPricingData(null)
                viewModel?.loadStore(null)
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // If appConfigLiveData is null, no observer is attached. The shortcut icon is only ever
        // made visible here, when is_show_green is 0. Any other value leaves the icon at whatever
        // visibility it already has.
        AppConfig.appConfigLiveData?.observe(
            this@StoreHomeFragment
        ) { appConfigBean ->
            if (appConfigBean.is_show_green == 0) {
                viewBinding?.ivShortcutGo?.setVisible()
            }
        }

        viewModel?.storeLiveData?.observe(this) {
            // On success both lists are replaced, and null lists from a missing extInfo are passed
            // straight to setList. Each "more" view follows its own list. For example, no goods
            // and 3 apartments gives a gone vGoodsMore and a visible vRentingMore.
            if (it.result) {
                goodsAdapter.setList(it.extInfo?.goodses)
                rentingAdapter.setList(it.extInfo?.apartments)
                if (it.extInfo?.goodses.isNullOrEmpty()) {
                    viewBinding?.vGoodsMore?.setGone()
                } else {
                    viewBinding?.vGoodsMore?.setVisible()
                }
                if (it.extInfo?.apartments.isNullOrEmpty()) {
                    viewBinding?.vRentingMore?.setGone()
                } else {
                    viewBinding?.vRentingMore?.setVisible()
                }
            } else {
                // On failure only a toast with msg is shown; the lists keep their previous
                // content.
                ToastUtil.show(it.msg)
            }
        }

        // The default pricing value lives in the PricingLiveData holder, not in this fragment's
        // view model, and onClick reads the same value. A null value resets everything to
        // unselected. A non-null value always highlights the detail button and then sets each tile
        // from its own field.
        PricingLiveData.defaultPricingData.observe(this) {
            if (it == null) {
                setStagesSelect(false)
                setInsuranceSelect(false)
                setHospitalSelect(false)
                setAgeSelect(false)
                setPricingServiceSelect(false)
            } else {
                setPricingServiceSelect(true)

                // An age_group_id of 0 keeps the default age label. Any other id selects the tile
                // and reads age_group.title, so age_group must be present whenever the id is
                // nonzero. The hospital check below uses the same pattern with hospital.name.
                if (it.age_group_id != 0) {
                    setAgeSelect(true, it.age_group.title)
                } else {
                    setAgeSelect(false)
                }

                if (it.hospital_id != 0) {
                    setHospitalSelect(true, it.hospital.name)
                } else {
                    setHospitalSelect(false)
                }

                // Only the value 1 selects the instalment tile; any other value leaves it
                // unselected. The insurance flag below works the same way.
                if (it.is_allow_instalment == 1) {
                    setStagesSelect(true)
                } else {
                    setStagesSelect(false)
                }

                if (it.is_allow_insurance == 1) {
                    setInsuranceSelect(true)
                } else {
                    setInsuranceSelect(false)
                }
            }
        }

    }

    override fun onClick(v: View) {
        AppUtil.onClickSynchronized {
            // The when compares v with the bound views by equality. If viewBinding is null, every
            // branch compares against null and no navigation happens.
            when (v) {
                viewBinding?.vGoodsMore -> {
                    ARouter.getInstance()
                        .build("/store/StoreGoodsHomeActivity")
                        .navigation()
                }
                viewBinding?.vRentingMore -> {
                    ARouter.getInstance()
                        .build("/store/RentingListActivity")
                        .navigation()
                }
                viewBinding?.tvPricingServiceDetailBtn -> {
                    // Reads the current PricingLiveData value at tap time. With no default pricing
                    // the tap does nothing; otherwise the id is sent with a fixed "_type" of 1.
                    val id = PricingLiveData.defaultPricingData.value?.id
                    if (id != null) {
                        ARouter.getInstance().build("/store/PricingServiceActivity")
                            .withInt("_type", 1)
                            .withInt("_id", id)
                            .navigation()
                    }
                }
                viewBinding?.ivShortcutGo -> {
                    // Only this route passes the host activity to navigation; the other routes
                    // call navigation with no arguments.
                    ARouter.getInstance()
                        .build("/shortcut/ShortcutWebActivity")
                        .navigation(activity)
                }
            }
        }
    }

    /**
     * Selected state uses fixed parsed hex colours for background and icon tint, black text, and a
     * visible tag. Unselected state uses the shared black10 and gray_95 resources and hides the
     * tag. The other three tile helpers follow this same scheme.
     */
    private fun setStagesSelect(isSelect: Boolean) {
        if (isSelect) {
            viewBinding?.vStagesBg?.setBackgroundColor(Color.parseColor("#E0F5FF"))
            viewBinding?.tvStagesText?.setTextColor(
                ContextProvider.getColor(
                    R.color.font_black
                )
            )
            viewBinding?.ivStagesLogo?.setColorFilter(Color.parseColor("#2FB9FF"))
            viewBinding?.ivStagesSelectTag?.setVisible()
        } else {
            viewBinding?.vStagesBg?.setBackgroundColor(
                ContextProvider.getColor(
                    R.color.color_black10
                )
            )
            viewBinding?.tvStagesText?.setTextColor(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
            viewBinding?.ivStagesLogo?.setColorFilter(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
            viewBinding?.ivStagesSelectTag?.setGone()
        }
    }

    private fun setInsuranceSelect(isSelect: Boolean) {
        if (isSelect) {
            viewBinding?.vInsuranceBg?.setBackgroundColor(Color.parseColor("#FFF0DA"))
            viewBinding?.tvInsuranceText?.setTextColor(
                ContextProvider.getColor(
                    R.color.font_black
                )
            )
            viewBinding?.ivInsuranceLogo?.setColorFilter(Color.parseColor("#FA9900"))
            viewBinding?.ivInsuranceSelectTag?.setVisible()
        } else {
            viewBinding?.vInsuranceBg?.setBackgroundColor(
                ContextProvider.getColor(
                    R.color.color_black10
                )
            )
            viewBinding?.tvInsuranceText?.setTextColor(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
            viewBinding?.ivInsuranceLogo?.setColorFilter(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
            viewBinding?.ivInsuranceSelectTag?.setGone()
        }
    }

    /**
     * When selected, the label shows the given text, and a null text leaves the TextView empty.
     * When unselected, the label returns to the store_pricing_service_hospital string, so the text
     * is restored on every reset.
     */
    private fun setHospitalSelect(isSelect: Boolean, text: String? = null) {
        if (isSelect) {
            viewBinding?.vHospitalBg?.setBackgroundColor(Color.parseColor("#FFEEEA"))
            viewBinding?.tvHospitalText?.setTextColor(
                ContextProvider.getColor(
                    R.color.font_black
                )
            )
            viewBinding?.ivHospitalLogo?.setColorFilter(Color.parseColor("#F46950"))
            viewBinding?.tvHospitalText?.text = text
            viewBinding?.ivHospitalSelectTag?.setVisible()
        } else {
            viewBinding?.vHospitalBg?.setBackgroundColor(
                ContextProvider.getColor(
                    R.color.color_black10
                )
            )
            viewBinding?.tvHospitalText?.setTextColor(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
            viewBinding?.tvHospitalText?.text =
                ContextProvider.getString(R.string.store_pricing_service_hospital)
            viewBinding?.ivHospitalLogo?.setColorFilter(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
            viewBinding?.ivHospitalSelectTag?.setGone()
        }
    }

    /**
     * Same text handling as setHospitalSelect, but the unselected label falls back to
     * store_pricing_service_age.
     */
    private fun setAgeSelect(isSelect: Boolean, text: String? = null) {
        if (isSelect) {
            viewBinding?.vAgeBg?.setBackgroundColor(Color.parseColor("#DDF7FA"))
            viewBinding?.tvAgeText?.setTextColor(
                ContextProvider.getColor(
                    R.color.font_black
                )
            )
            viewBinding?.tvAgeText?.text = text
            viewBinding?.ivAgeLogo?.setColorFilter(Color.parseColor("#16C9D8"))
            viewBinding?.ivAgeSelectTag?.setVisible()
        } else {
            viewBinding?.vAgeBg?.setBackgroundColor(
                ContextProvider.getColor(
                    R.color.color_black10
                )
            )
            viewBinding?.tvAgeText?.setTextColor(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
            viewBinding?.ivAgeLogo?.setColorFilter(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
            viewBinding?.tvAgeText?.text =
                ContextProvider.getString(R.string.store_pricing_service_age)
            viewBinding?.ivAgeSelectTag?.setGone()
        }
    }

    /**
     * This helper changes only colours. A selected state gets the theme background with white
     * text; an unselected state gets the same black10 and gray_95 look as the tiles. Taps on the
     * button still go through the id check in onClick either way.
     */
    private fun setPricingServiceSelect(isSelect: Boolean) {
        if (isSelect) {
            viewBinding?.tvPricingServiceDetailBtn?.setBackgroundColor(
                ContextProvider.getColor(
                    R.color.color_theme
                )
            )
            viewBinding?.tvPricingServiceDetailBtn?.setTextColor(
                ContextProvider.getColor(
                    R.color.font_white
                )
            )
        } else {
            viewBinding?.tvPricingServiceDetailBtn?.setBackgroundColor(
                ContextProvider.getColor(
                    R.color.color_black10
                )
            )
            viewBinding?.tvPricingServiceDetailBtn?.setTextColor(
                ContextProvider.getColor(
                    R.color.color_gray_95
                )
            )
        }
    }

}
