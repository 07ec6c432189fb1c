/*
 * Shows one hospital's details. initViewModel takes a HospitalCarrierBean from the intent, or
 * builds one from the "_id" extra, asks HospitalDetailVM to load that hospital and shows a loading
 * dialog. The observers in initViewObserver then fill the header, tags, banner, doctor list and a
 * map marker as each LiveData value arrives. The carrier bean is shared state: a doctor click
 * writes the chosen doctor into it before routing to the doctor detail screen. The embedded map
 * view is driven by forwarding the activity lifecycle calls to it.
 */
package com.norsavel.components.medicine.view.hospital

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.launcher.ARouter
import com.telrenex.amap.view.AMapInfoWindow
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.banner.config
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.adatper.ImageBannerAdapter
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.HospitalAskListAdapter
import com.norsavel.components.medicine.databinding.ActivityHospitalDetailBinding
import com.norsavel.components.medicine.viewmodel.hospital.HospitalDetailVM

class HospitalDetailActivity : BasePlusActivity<ActivityHospitalDetailBinding, HospitalDetailVM>() {

    /**
     * Taken from the map view in onCreate; while it is null, every map call in addMarkersToMap
     * does nothing.
     */
    var aMap: AMap? = null
    /**
     * Set from the "_flag" extra in initView and read in onViewLoadFinish, so the button bar
     * matches it only if initView has already run by then.
     */
    var isFromPricing = false


    /**
     * Rebuilt on every addMarkersToMap call; only the latest options are kept.
     */
    private var markerOption: MarkerOptions? = null
    private val bannerAdapter : ImageBannerAdapter = ImageBannerAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_hospital_detail

    /**
     * The status bar is transparent but not hidden, so the header can sit under it;
     * onViewLoadFinish pads the toolbar to compensate.
     */
    override fun getImmersionBarSetting(): ImmersionBar {
        return super.getImmersionBarSetting().transparentStatusBar().hideBar(BarHide.FLAG_SHOW_BAR)
    }

    override fun initViewModel() {
        super.initViewModel()
        // A serializable carrier bean in the intent takes priority; otherwise a new bean is built
        // from the "_id" extra, which is 0 when absent.
        viewModel?.hospitalCarrierBean = (intent.getSerializableExtra("act_hospital_carrier") as HospitalCarrierBean?)
            ?: HospitalCarrierBean(intent.getIntExtra("_id", 0))
        // The loading dialog shown next is dismissed by the dataLiveData observer on both success
        // and failure.
        viewModel?.loadData(viewModel?.hospitalCarrierBean?.hospitalId ?: 0)
        showLoadingDialog()
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        // Pushes the toolbar content down by the status bar height, since the bar is transparent.
        viewBinding?.toolTitleBarLayout?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        if(isFromPricing){
            viewBinding?.vBtnLayout?.setVisible()
        }else{
            viewBinding?.vBtnLayout?.setGone()
        }
    }

    override fun initView() {
        super.initView()
        isFromPricing = intent.getBooleanExtra("_flag",false)
        bannerAdapter.buildImageConfig(275f, 0f)
        viewBinding?.bvBanner?.config {
            this.adapter = bannerAdapter
            this.orientation = ORIENTATION_HORIZONTAL
            this.interval = 5000
        }

        viewBinding?.rvDoctorList?.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
        viewBinding?.rvDoctorList?.setDivider(2.5f, 0f, 2.5f, 0f, 15f, 15f)
        viewBinding?.rvDoctorList?.adapter = askListAdapter
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvPhone?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Nothing happens until dataLiveData holds a bean with a non-null tel.
                val phone = viewModel?.dataLiveData?.value?.extInfo?.tel
                phone?.let {
                    AppUtil.callPhone(phone)
                }
            }
        }
        viewBinding?.ivBack?.setOnClickListener {
            finish()
        }

        // The offset grows more negative as the app bar collapses, so its absolute value is the
        // collapsed distance that toolbarChangeColor works from.
        viewBinding?.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            toolbarChangeColor(appBarLayout.height, Math.abs(verticalOffset))
        })
        askListAdapter.setOnItemClickListener { _, _, position ->

            viewModel?.hospitalCarrierBean?.let {
                // The shared carrier bean is changed in place: it keeps its hospital fields and
                // takes the clicked doctor's id, name and job_name. A later click overwrites the
                // earlier doctor.
                it.doctorId = askListAdapter.getItem(position).id
                it.doctorName = askListAdapter.getItem(position).name
                it.job_name = askListAdapter.getItem(position).job_name
            }
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/medicine/DoctorDetailOneActivity")
                    .withSerializable("act_hospital_carrier", viewModel?.hospitalCarrierBean)
                    .navigation()
            }
        }
        viewBinding?.tvBack?.setOnClickListener {
            finish()
        }
        // Returns RESULT_OK with "_flag" true and echoes the "_content" int this screen was
        // launched with (0 if absent), so the caller gets back its own value.
        viewBinding?.tvOk?.setOnClickListener {
            val intent = Intent().apply {
                this.putExtra("_flag",true)
                this.putExtra("_content",this@HospitalDetailActivity.intent.getIntExtra("_content",0))
            }
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        viewBinding?.btnMapGo?.setOnClickListener {

            AppUtil.onClickSynchronized {
                val data = viewModel?.dataLiveData?.value?.extInfo
                data?.let {
                    // With the com.autonavi.minimap package installed, a route URI to the
                    // hospital's coordinates is sent to that app. Otherwise a generic geo: intent
                    // is tried, and a failure to start it shows a toast.
                    if (AppUtil.checkAppInstalled(this, "com.autonavi.minimap")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setPackage("com.autonavi.minimap")
                        intent.addCategory("android.intent.category.DEFAULT")
                        // Only the hospital name is URI-encoded; the coordinates go in as their
                        // toString() values.
                        val uri = Uri.parse("androidamap://route?" +
                                "sourceApplication=" + AppUtil.getAppName() +
                                "&sname=我的位置" +
                                "&dlat=" + it.latitude.toString() +
                                "&dlon=" + it.longitude.toString() +
                                "&dname=" + Uri.encode(it.name) +
                                "&dev=0&m=0&t=1")
                        intent.data = uri
                        startActivity(intent)
                    } else {
                        try {
                            // The geo:lat,lon?q=name form is handled by whichever installed app
                            // claims it; when none does, startActivity throws and the catch below
                            // runs.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + it.latitude + ","
                                    + it.longitude + "?q=" + Uri.encode(it.name)))
                            startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            ToastUtil.show("您手机未安装高德地图")
                        }

                    }
                }
            }

        }

    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.askListLiveData?.observe(this, androidx.lifecycle.Observer {
            // On failure the whole doctor section (flag, title, list) is hidden; on success it is
            // shown and the adapter's list is replaced with extInfo.
            if (it.result) {
                viewBinding?.vDoctorFlag?.setVisible()
                viewBinding?.tvDoctorTitle?.setVisible()
                viewBinding?.rvDoctorList?.setVisible()
                askListAdapter.setList(it.extInfo)
            } else {
                viewBinding?.vDoctorFlag?.setGone()
                viewBinding?.tvDoctorTitle?.setGone()
                viewBinding?.rvDoctorList?.setGone()
            }
        })

        viewModel?.bannerLiveData?.observe(this, androidx.lifecycle.Observer {
            bannerAdapter.setData(it)
            // The adapter is fully refreshed after each replacement of its data.
            bannerAdapter.notifyDataSetChanged()
        })

        viewModel?.dataLiveData?.observe(this, androidx.lifecycle.Observer {
            // Both overlays are cleared on any response, so a retry started from the error layout
            // also removes that layout when its result arrives.
            dismissLoadingDialog()
            dismissErrorLayout()
            if (it.result) {

                it.extInfo?.let { bean ->
                    viewBinding ?: return@let
                    viewBinding?.tvName?.text = bean.name
                    viewBinding?.tvTitleCenter?.text = bean.name
                    viewBinding?.starRating?.rating = bean.score
                    viewBinding?.starTv?.text = String.format(ContextProvider.getString(R.string.medical_hospital_star_text), bean.score.toString())
                    viewBinding?.tvHospitalDesc?.text = bean.intro
                    viewBinding?.tvHospitalIntro?.text = bean.content
                    viewBinding?.tvPhone?.text = bean.tel
                    val tag = bean.tags
                    // At most three tags are shown, and any beyond the third are ignored. For
                    // example, two tags show vTag1 and vTag2 and hide vTag3; an empty or null list
                    // hides the whole row.
                    if (tag == null || tag.isEmpty()) {
                        viewBinding?.linearLayout?.setGone()
                    } else {

                        viewBinding?.linearLayout?.setVisible()
                        viewBinding?.vTag1?.setVisible()
                        viewBinding?.tvTag1?.text = tag[0].name
                        viewBinding?.tvTag1?.setTextColor(Color.parseColor(tag[0].tagTextColor))
                        viewBinding?.tvTag1?.setBackgroundColor(Color.parseColor(tag[0].tagBgColor))
                        if (tag.size > 1) {
                            viewBinding?.vTag2?.setVisible()
                            viewBinding?.tvTag2?.text = tag[1].name
                            viewBinding?.tvTag2?.setTextColor(Color.parseColor(tag[1].tagTextColor))
                            viewBinding?.tvTag2?.setBackgroundColor(Color.parseColor(tag[1].tagBgColor))

                            if (tag.size > 2) {
                                viewBinding?.vTag3?.setVisible()
                                viewBinding?.tvTag3?.text = tag[2].name
                                viewBinding?.tvTag3?.setTextColor(Color.parseColor(tag[2].tagTextColor))
                                viewBinding?.tvTag3?.setBackgroundColor(Color.parseColor(tag[2].tagBgColor))
                            } else {
                                viewBinding?.vTag3?.setGone()
                            }
                        } else {
                            viewBinding?.vTag2?.setGone()
                            viewBinding?.vTag3?.setGone()
                        }
                    }
                    // The marker is placed only after a successful load that carries a bean, and
                    // that call is also what reveals the map navigation button.
                    addMarkersToMap(
                            LatLng(bean.latitude, bean.longitude),
                            bean.name,
                            bean.address)

                }
            } else {
                // The retry reloads the hospital id held in the carrier bean, defaulting to 0.
                showErrorLayout {
                    viewModel?.loadData(viewModel?.hospitalCarrierBean?.hospitalId ?: 0)
                }
            }

        })
    }

    /**
     * Fades the toolbar background in as the app bar collapses and switches
     * the title, status bar text and back icon colours accordingly.
     */
    private fun toolbarChangeColor(appLayoutHeight: Int, changeHeight: Int) {
        // The alpha is the collapsed distance over 40% of the app bar height. For example, with a
        // height of 500 and an offset of 100, alpha is 100/200 = 0.5; an offset of 200 or more is
        // clamped to 1.
        var alpha = changeHeight / (appLayoutHeight / 2.5f)
        if (alpha > 1) {
            alpha = 1F
        }
        if (alpha < 0) {
            return
        }
        // Above 0.85 the title is shown with dark status bar text and a black back icon. The
        // visibility checks make these changes run only when the threshold is crossed, not on
        // every offset callback.
        if (alpha > 0.85f) {
            if (null == viewBinding?.tvTitleCenter || viewBinding?.tvTitleCenter?.visibility != View.VISIBLE) {
                viewBinding?.tvTitleCenter?.setVisible()
                // Changing the status bar text colour needs API 23 (M) or later, so older devices
                // keep their default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ContextProvider.setStatusBarTextColor(window, false)
                }
                viewBinding?.ivBack?.setColorFilter(ContextProvider.getColor(R.color.font_black))
            }
        } else {
            if (null == viewBinding?.tvTitleCenter || viewBinding?.tvTitleCenter?.visibility != View.GONE) {
                viewBinding?.tvTitleCenter?.setGone()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ContextProvider.setStatusBarTextColor(window, true)
                }
                viewBinding?.ivBack?.setColorFilter(Color.WHITE)
            }
        }

        // Converts alpha to a two-digit hex byte for #AARRGGBB. For example, 0.5 gives 127, "7f"
        // and "#7fffffff"; 0.02 gives 5, which is padded to "05".
        var al = Integer.toHexString((255 * alpha).toInt())
        if (al.length < 2) {
            al = "0$al"
        }
        viewBinding?.toolTitleBarLayout?.setBackgroundColor(Color.parseColor("#${al}ffffff"))
    }

    /**
     * The info window adapter is set before the marker is added, so showInfoWindow uses
     * AMapInfoWindow's layout. The camera is centred on the point at zoom 14 with no tilt or
     * bearing.
     */
    internal fun addMarkersToMap(latlng: LatLng, name: String, address: String) {
        markerOption = MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_map_location)))
                .snippet(address)
                .title(name)
                .draggable(false).visible(true)
        aMap?.setInfoWindowAdapter(AMapInfoWindow(layoutInflater))
        aMap?.addMarker(markerOption)?.showInfoWindow()

        aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                        latlng,
                        14f, 0F, 0F)
        ))
        // The navigation button appears only once a location has been placed, which matches the
        // data its click handler reads.
        viewBinding?.btnMapGo?.setVisible()
    }

    /**
     * Initialised when the activity is constructed, before any lifecycle callback, so initView and
     * initViewListener can use it.
     */
    val askListAdapter: HospitalAskListAdapter = HospitalAskListAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets the saved state before the map is fetched. viewBinding is read after
        // super.onCreate, so the view exists here only if the base class has already built the
        // binding.
        viewBinding?.vMap?.onCreate(savedInstanceState)
        aMap = viewBinding?.vMap?.map

        aMap?.uiSettings?.isScaleControlsEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        // With scroll gestures and both controls off, the map stays fixed on the marker set by
        // addMarkersToMap.
        aMap?.uiSettings?.isScrollGesturesEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each activity lifecycle callback is forwarded to the map view after the superclass call,
        // as the map view requires.
        viewBinding?.vMap?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.vMap?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.vMap?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding?.vMap?.onSaveInstanceState(outState)
    }
}
