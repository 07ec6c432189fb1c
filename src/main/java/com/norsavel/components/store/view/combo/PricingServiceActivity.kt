/*
 * Shows one pricing package and lets the user adjust its instalment plan, age group, insurance and
 * hospital before going on to pay. Intent extras seed the view model. Its detailPricingData drives
 * the price label and four option tiles. Each right-side drawer edits that same PricingInfo object
 * in place, then calls switchPricing and shows the loading dialog, which the next
 * detailPricingData emission dismisses. PricingLiveData carries the chosen instalment id and title
 * and the package handed to the pay screen. The four drawer bindings are lateinit, so initView
 * must inflate them before initViewListener or onClick touches them.
 */
package com.norsavel.components.store.view.combo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.medicine.storage.bean.HospitalBean
import com.norsavel.components.store.adatper.PricingServiceAgeAdapter
import com.norsavel.components.store.adatper.PricingServiceHospitalAdapter
import com.norsavel.components.store.adatper.PricingServiceStagesAdapter
import com.norsavel.components.store.databinding.ActivityPricingServiceBinding
import com.norsavel.components.store.databinding.LayoutPricingServiceMenuAgeBinding
import com.norsavel.components.store.databinding.LayoutPricingServiceMenuHospitalBinding
import com.norsavel.components.store.databinding.LayoutPricingServiceMenuInsuranceBinding
import com.norsavel.components.store.databinding.LayoutPricingServiceMenuStagesBinding
import com.norsavel.components.store.storage.bean.AgeGroupInfo
import com.norsavel.components.store.storage.bean.PricingInfo
import com.norsavel.components.store.storage.bean.StagesInfo
import com.norsavel.components.store.storage.livedata.PricingLiveData
import com.norsavel.components.store.viewmodel.PricingServiceVM

/**
 * Implements View.OnClickListener so most views share the one onClick below, which tells them
 * apart by comparing the clicked view with each binding view.
 */
class PricingServiceActivity : BasePlusActivity<ActivityPricingServiceBinding, PricingServiceVM>(),
    View.OnClickListener {
    /**
     * Created once for the screen's life, so each adapter's selectId and list survive while
     * drawers are closed and reopened.
     */
    private val ageAdapter = PricingServiceAgeAdapter()
    private val stagesAdapter = PricingServiceStagesAdapter()
    private val hospitalAdapter = PricingServiceHospitalAdapter()

    /**
     * Inflated once in initView and reused; showDrawerView swaps whichever is needed into
     * vDrawerPage, and reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var drawerStagesBinding: LayoutPricingServiceMenuStagesBinding
    private lateinit var drawerAgeBinding: LayoutPricingServiceMenuAgeBinding
    private lateinit var drawerInsuranceBinding: LayoutPricingServiceMenuInsuranceBinding
    private lateinit var drawerHospitalBinding: LayoutPricingServiceMenuHospitalBinding

    override fun getLayoutResId() =
        com.norsavel.components.store.R.layout.activity_pricing_service

    /**
     * The status bar is transparent but still shown, which is why initView pads vMainPage by its
     * height.
     */
    override fun getImmersionBarSetting(): ImmersionBar {
        return super.getImmersionBarSetting().transparentStatusBar()
            .hideBar(BarHide.FLAG_SHOW_BAR)
    }

    override fun initViewModel() {
        super.initViewModel()
        // A missing "_type" or "_id" extra reads as 0, so only an explicit _type of 1 marks
        // isFromHome, which onDestroy checks.
        viewModel?.isFromHome = intent.getIntExtra("_type", 0) == 1
        viewModel?.loadPricingData(intent.getIntExtra("_id", 0))
        // Dismissed by the detailPricingData observer once the package arrives.
        showLoadingDialog()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // Pushes the content below the transparent status bar so it is not drawn underneath it.
        viewBinding?.vMainPage?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        drawerStagesBinding = LayoutPricingServiceMenuStagesBinding.inflate(layoutInflater)
        drawerAgeBinding = LayoutPricingServiceMenuAgeBinding.inflate(layoutInflater)
        drawerInsuranceBinding = LayoutPricingServiceMenuInsuranceBinding.inflate(layoutInflater)
        drawerHospitalBinding = LayoutPricingServiceMenuHospitalBinding.inflate(layoutInflater)
        // Age groups wrap as chips in a flow layout with 10 units below each; the stage and
        // hospital lists are plain vertical lists.
        drawerAgeBinding.rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.FLOW)
        drawerAgeBinding.rvList.setDivider(10.0f, LxcRecyclerDecoration.IntervalType.BOTTOM)
        drawerAgeBinding.rvList.setAdapter(ageAdapter)
        drawerStagesBinding.rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        drawerStagesBinding.rvList.setDivider(0f, 5f, 0f, 5f, 20f, 20f)
        drawerStagesBinding.rvList.setAdapter(stagesAdapter)

        drawerHospitalBinding.rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        drawerHospitalBinding.rvList.setDivider(0f, 5f, 0f, 5f, 10f, 30f)
        drawerHospitalBinding.rvList.setAdapter(hospitalAdapter)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Runs on every new PricingInfo, including the one switchPricing brings after a drawer
        // change; a null value only closes the loading dialog.
        viewModel?.detailPricingData?.observe(this, object : Observer<PricingInfo?> {
            override fun onChanged(data: PricingInfo?) {
                dismissLoadingDialog()
                data?.let {
                    if (!TextUtils.isEmpty(it.link)) {
                        supportFragmentManager.beginTransaction().apply {
                            // createWebFragment may yield null; then the transaction commits with
                            // nothing changed. Else the page replaces the one before it. The web
                            // layout id is force-unwrapped.
                            ServiceFactory.browserService?.createWebFragment(it.link)
                                .let { view -> view?.let { frag -> replace(viewBinding?.webLayout?.id!!, frag) } }
                        }.commit()
                    }
                    // When insurance is allowed, the drawer checkbox picks the price and writes
                    // the flag back onto the shared object. For example, with is_allow_insurance 1
                    // and the box unchecked, the label shows "¥" plus price, the flag becomes 0,
                    // and the insurance tile below turns gray.
                    if (it.is_allow_insurance == 1) {
                        if (drawerInsuranceBinding.cbSelect.isChecked) {
                            it.is_allow_insurance = 1
                            viewBinding?.tvMoney?.text = "¥" + it.insurance_price
                        } else {
                            it.is_allow_insurance = 0
                            viewBinding?.tvMoney?.text = "¥" + it.price
                        }
                    } else {
                        viewBinding?.tvMoney?.text = "¥" + it.price
                    }
                    // An age_group_id of 0 means no age group is set: gray tile and placeholder
                    // text; otherwise the tile takes the theme colour and shows age_group.title.
                    if (it.age_group_id != 0) {
                        viewBinding?.vAge?.setBackgroundColor(ContextProvider.getColor(com.norsavel.components.store.R.color.color_theme))
                        viewBinding?.tvAgeText?.text = it.age_group.title
                    } else {
                        viewBinding?.vAge?.setBackgroundColor(ContextProvider.getColor(com.norsavel.components.store.R.color.color_gray_95))
                        viewBinding?.tvAgeText?.text =
                            ContextProvider.getString(com.norsavel.components.store.R.string.store_pricing_service_age)
                    }
                    // Same rule for the hospital: an id of 0 shows the gray placeholder, any other
                    // id shows hospital.name.
                    if (it.hospital_id != 0) {
                        viewBinding?.vHospital?.setBackgroundColor(ContextProvider.getColor(com.norsavel.components.store.R.color.color_theme))
                        viewBinding?.tvHospitalText?.text = it.hospital.name
                    } else {
                        viewBinding?.vHospital?.setBackgroundColor(ContextProvider.getColor(com.norsavel.components.store.R.color.color_gray_95))
                        viewBinding?.tvHospitalText?.text =
                            ContextProvider.getString(com.norsavel.components.store.R.string.store_pricing_service_hospital)
                    }
                    // The instalment tile is coloured only from is_allow_instalment; the chosen
                    // stage title is kept in PricingLiveData.stagesTitle, not shown here.
                    if (it.is_allow_instalment == 1) {
                        viewBinding?.vStages?.setBackgroundColor(ContextProvider.getColor(com.norsavel.components.store.R.color.color_theme))
                    } else {
                        viewBinding?.vStages?.setBackgroundColor(ContextProvider.getColor(com.norsavel.components.store.R.color.color_gray_95))
                    }
                    if (it.is_allow_insurance == 1) {
                        viewBinding?.vInsurance?.setBackgroundColor(ContextProvider.getColor(com.norsavel.components.store.R.color.color_theme))
                    } else {
                        viewBinding?.vInsurance?.setBackgroundColor(ContextProvider.getColor(com.norsavel.components.store.R.color.color_gray_95))
                    }
                }

            }
        })

        // A successful response replaces the whole chip list; a failed one is ignored and leaves
        // the previous list showing.
        viewModel?.ageLiveData?.observe(this, object : Observer<VMResponse<List<AgeGroupInfo>>> {
            override fun onChanged(response: VMResponse<List<AgeGroupInfo>>) {
                if (response.result) {
                    ageAdapter.setList(response.extInfo)
                }
            }
        })

        viewModel?.stagesLiveData?.observe(this, object : Observer<VMResponse<List<StagesInfo>>> {
            override fun onChanged(response: VMResponse<List<StagesInfo>>) {
                if (response.result) {
                    stagesAdapter.setList(response.extInfo)
                }
            }
        })

        // Serves both a fresh search and paging. The view model's flag "1" marks an appended page;
        // any other value is a first page. The dialog is closed first, because a search opens it.
        viewModel?.hospitaiLivedata?.observe(this, object : Observer<VMResponse<List<HospitalBean>>> {
            override fun onChanged(response: VMResponse<List<HospitalBean>>) {
                dismissLoadingDialog()
                if (response.result) {
                    val empty = response.extInfo.isNullOrEmpty()
                    // An empty first page clears the list, while an empty appended page keeps the
                    // rows already shown; either way paging ends with the end marker visible.
                    if (empty) {
                        if ("1" != viewModel?.flag) {
                            hospitalAdapter.setList(null)
                        }
                        hospitalAdapter.loadMoreModule.loadMoreEnd(false)
                        return
                    }
                    hospitalAdapter.loadMoreModule.loadMoreComplete()
                    // Appended pages go onto the existing data and the whole list is redrawn; a
                    // first page replaces it. For example, 10 rows plus a page of 10 with flag "1"
                    // gives 20.
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.let { hospitalAdapter.data.addAll(it) }
                        hospitalAdapter.notifyDataSetChanged()
                    } else {
                        hospitalAdapter.setList(response.extInfo)
                    }
                } else {
                    // A failed request, first page or not, puts the load-more footer into its
                    // failed state.
                    hospitalAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.ivService?.setOnClickListener(this)
        // Leaves without publishing the package to PricingLiveData, except through the isFromHome
        // check in onDestroy.
        viewBinding?.vClose?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        viewBinding?.vStagesLayout?.setOnClickListener(this)
        viewBinding?.vAgeLayout?.setOnClickListener(this)
        viewBinding?.vInsuranceLayout?.setOnClickListener(this)
        viewBinding?.vHospitalLayout?.setOnClickListener(this)

        viewBinding?.vDrawerPage?.setOnClickListener(this)
        viewBinding?.vConfirm?.setOnClickListener(this)

        drawerStagesBinding.tvBack.setOnClickListener(this)
        drawerAgeBinding.tvBack.setOnClickListener(this)
        drawerInsuranceBinding.tvBack.setOnClickListener(this)

        // Tapping an age chip only moves the highlight; the package changes only when the drawer's
        // OK button is pressed.
        ageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ageAdapter.selectId = (ageAdapter.data[position] as AgeGroupInfo).id
                ageAdapter.notifyDataSetChanged()

            }
        })

        // Likewise, tapping a stage row only highlights it until OK is pressed.
        stagesAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                stagesAdapter.selectId = (stagesAdapter.data[position] as StagesInfo).id
                stagesAdapter.notifyDataSetChanged()
            }
        })

        // Each further page is requested here, and its rows come back through the hospital list
        // observer.
        hospitalAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel?.loadMoreHospital()
            }
        })

        // Only these two views inside a hospital row raise onItemChildClick; taps elsewhere in a
        // row do nothing here.
        hospitalAdapter.addChildClickViewIds(
            com.norsavel.components.store.R.id.tv_check,
            com.norsavel.components.store.R.id.tv_select
        )
        hospitalAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                v: View,
                position: Int
            ) {
                when(v.id) {
                    // Opens the hospital's detail for a result under request code 123. It passes
                    // the row position as "_content" so onActivityResult can find the same row
                    // again.
                    com.norsavel.components.store.R.id.tv_check -> {
                        ARouter.getInstance()
                            .build("/medicine/HospitalDetailActivity")
                            .withInt("_id", (hospitalAdapter.getItem(position) as HospitalBean).id)
                            .withBoolean("_flag", true)
                            .withInt("_content", position)
                            .navigation(this@PricingServiceActivity, 123)
                    }
                    com.norsavel.components.store.R.id.tv_select -> {
                        // 切换医院
                        val info = hospitalAdapter.getItem(position) as HospitalBean
                        // Changes the hospital on the live PricingInfo in place, so switchPricing
                        // works from the new hospital_id.
                        viewModel?.detailPricingData?.value?.hospital_id = info.id
                        viewModel?.switchPricing()
                        showLoadingDialog()
                        viewBinding?.dlDrawer?.closeDrawers()
                    }
                }
            }
        })

        drawerStagesBinding.tvOk.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Stored even when no row matches, and the next opening of this drawer highlights
                // it again.
                PricingLiveData.stagesId = stagesAdapter.selectId
                // Title and flag follow the row whose id equals selectId; with none (nothing
                // picked yet) they stay. A selectId of 0 marks "no instalment" and clears the
                // instalment flag; any other id sets it.
                stagesAdapter.data.firstOrNull { it.id == stagesAdapter.selectId }?.let {
                    PricingLiveData.stagesTitle = it.title
                    viewModel?.detailPricingData?.value?.is_allow_instalment = if (stagesAdapter.selectId == 0) 0 else 1
                }
                showLoadingDialog()
                viewModel?.switchPricing()
                viewBinding?.dlDrawer?.closeDrawers()
            }
        })

        // Applies the highlighted age group to the package; the drawer closes whether or not
        // anything changed.
        drawerAgeBinding.tvOk.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Only a listed age group is taken. selectId starts at the package's age_group_id
                // (below), which may be 0 or one this hospital lacks; then nothing changes.
                if (ageAdapter.data.any { it.id == ageAdapter.selectId }) {
                    viewModel?.detailPricingData?.value?.age_group = ageAdapter.data.first {
                        it.id == ageAdapter.selectId
                    }
                    viewModel?.detailPricingData?.value?.age_group_id = ageAdapter.selectId
                    showLoadingDialog()
                    viewModel?.switchPricing()
                }
                viewBinding?.dlDrawer?.closeDrawers()
            }
        })

        // Copies the checkbox state onto the package. The detail observer reads the same checkbox
        // again to pick between price and insurance_price.
        drawerInsuranceBinding.tvOk.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel?.detailPricingData?.value?.is_allow_insurance = if (drawerInsuranceBinding.cbSelect.isChecked) 1 else 0
                showLoadingDialog()
                viewModel?.switchPricing()
                viewBinding?.dlDrawer?.closeDrawers()
            }
        })
        // Only the keyboard's search action is handled. Returning false for others leaves them to
        // the default handling.
        drawerHospitalBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeSoftInput(this@PricingServiceActivity)
                    showLoadingDialog()
                    // The current text is the filter; the hospital list observer closes the dialog
                    // when the results arrive.
                    viewModel?.reloadHospitalList(drawerHospitalBinding.etInput.text.toString())
                    return true
                }
                return false
            }

        })
    }

    override fun onClick(v: View) {
        AppUtil.onClickSynchronized {
            when(v) {
                // Publishes and navigates inside AppUtil.loginJumpFilter. With no package loaded,
                // pricingId falls back to 0.
                viewBinding?.vConfirm -> {
                    AppUtil.loginJumpFilter {
                        // The package as configured here is the one paid for: published now, however
                        // this screen was opened, as the pay screen reads it when it starts.
                        PricingLiveData.defaultPricingData.value = viewModel?.detailPricingData?.value
                        ARouter.getInstance()
                            .build("/store/PricingPayInfoActivity")
                            .withInt("pricingId", PricingLiveData.defaultPricingData.value?.id ?: 0)
                            .navigation()
                        // Finishing runs onDestroy, which posts the same package again when
                        // isFromHome is true.
                        finish()
                    }

                }
                // The highlight comes from the shared PricingLiveData.stagesId rather than from
                // this package, so an earlier confirmed stage stays selected.
                viewBinding?.vStagesLayout -> {
                    viewModel?.loadPricingStagesData()
                    stagesAdapter.selectId = PricingLiveData.stagesId
                    showDrawerView(drawerStagesBinding.root)
                }
                // Opens the customer service page only when both the app config and its url are
                // present; otherwise the tap does nothing.
                viewBinding?.ivService -> {
                    AppConfig.appConfigLiveData.value?.customer_service?.let {
                        it.url?.let {
                            ARouter.getInstance()
                                .build("/browser/WebActivity")
                                .withString("_web_link", it)
                                .navigation()
                        }
                    }
                }
                viewBinding?.vAgeLayout -> {
                    viewModel?.loadPricingAgeData()
                    // Starts the highlight at the package's current age group, or 0 when no
                    // package is loaded.
                    ageAdapter.selectId = viewModel?.detailPricingData?.value?.age_group_id ?: 0
                    showDrawerView(drawerAgeBinding.root)
                }
                viewBinding?.vInsuranceLayout -> {
                    showDrawerView(drawerInsuranceBinding.root)
                }
                viewBinding?.vHospitalLayout -> {
                    // Every opening reloads the first page using whatever search text is still in
                    // the box.
                    viewModel?.reloadHospitalList(drawerHospitalBinding.etInput.text.toString())
                    showDrawerView(drawerHospitalBinding.root)
                }
                // Closing through a back button discards a new highlight. The next opening resets
                // it from PricingLiveData.stagesId or from the package.
                drawerStagesBinding.tvBack, drawerAgeBinding.tvBack, drawerInsuranceBinding.tvBack -> {
                    viewBinding?.dlDrawer?.closeDrawers()
                }

            }
        }
    }

    /**
     * All drawers share the one vDrawerPage container. The old content is removed first because a
     * reused drawer view still attached to its parent would make addView throw
     * IllegalStateException.
     */
    fun showDrawerView(view: View) {
        viewBinding?.vDrawerPage?.removeAllViews()
        viewBinding?.vDrawerPage?.addView(view)
        viewBinding?.dlDrawer?.openDrawer(Gravity.END)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the detail screen's result (request 123, RESULT_OK) when it returns "_flag"
        // true; the row is looked up by the "_content" position, which defaults to 0.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val flag = data?.getBooleanExtra("_flag", false)
            val position = data?.getIntExtra("_content", 0) ?: 0
            if (flag == true) {
                val info: HospitalBean = (hospitalAdapter.getItem(position) as HospitalBean)
                viewModel?.detailPricingData?.value?.hospital_id = info.id
                // As tv_select: the package of the chosen hospital, whose name the label shows.
                viewModel?.switchPricing()
                viewBinding?.dlDrawer?.closeDrawers()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a screen opened with _type == 1 publishes its final pricing data to the shared
        // default on leaving (the confirm button publishes it before the pay screen starts).
        if (viewModel?.isFromHome == true) {
            // postValue hands the package over to the main thread after this screen has gone, so
            // later observers of the shared default see the final choice.
            PricingLiveData.defaultPricingData.postValue(viewModel?.detailPricingData?.value)
        }
    }
}
