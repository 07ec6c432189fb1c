/*
 * Shows the detail page of one rental listing, identified by the "_id" intent extra. initViewModel
 * asks the view model for the detail. The observer in initViewObserver fills the banner, texts,
 * facility grid and map marker from StoreLiveData.rentingDetailLiveData. The share, phone and
 * map-navigation handlers read the latest value of that same LiveData instead of keeping a copy.
 * The date picker stores its selection in the picker index fields, `days` and the view model's
 * check-in and check-out times, and the book button forwards these values to the booking screen.
 */
package com.norsavel.components.store.view.renting

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.atuan.datepickerlibrary.CalendarUtil
import com.atuan.datepickerlibrary.DatePopupWindow
import com.telrenex.amap.view.AMapInfoWindow
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.banner.decoration.DotIndicatorDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.adatper.ImageBannerAdapter
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.BannerBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.renting.RentingDetailFacilityAdapter
import com.norsavel.components.store.databinding.ActivityRentingDetailBinding
import com.norsavel.components.store.storage.bean.RentingDetailBean
import com.norsavel.components.store.storage.livedata.StoreLiveData
import com.norsavel.components.store.viewmodel.renting.StoreRentingDetailVM
import java.util.Calendar
import java.util.Date

class StoreRentingDetailActivity : BasePlusActivity<ActivityRentingDetailBinding, StoreRentingDetailVM>() {
    override fun getLayoutResId(): Int = R.layout.activity_renting_detail
    /**
     * Assigned in onCreate from the map view; every later map call is null-safe, so map setup is
     * skipped if the binding is missing.
     */
    var aMap: AMap? = null
    /**
     * Rebuilt from scratch on each addMarkersToMap call.
     */
    private var markerOption: MarkerOptions? = null
    private val bannerAdapter: ImageBannerAdapter = ImageBannerAdapter()

    /**
     * Group and child indices of the last picker selection, -1 until the user picks a range;
     * setInitSelect gets them back so the popup reopens with the previous range marked.
     */
    private var startGroup = -1
    private var endGroup = -1
    private var startChild = -1
    private var endChild = -1
    /**
     * Starts at 1 to match the one-day text the observer sets by default; replaced by the picker's
     * diffDay and sent to the booking screen.
     */
    private var days = 1


    override fun initViewModel() {
        super.initViewModel()
        // An absent "_id" extra becomes 0; the result arrives asynchronously through
        // StoreLiveData.rentingDetailLiveData, not as a return value.
        viewModel?.getRentingDetail(intent.getIntExtra("_id", 0))
    }

    override fun buildToolBar(): BaseToolBar.Builder = InteractiveToolBar.Builder(this)
        .setLeftImage(R.drawable.ic_navigation_return_black)
        .setRightImageRes(R.drawable.ic_share_alt)
        .setClickListener {
            when (it) {
                InteractiveToolBar.WidgetSet.LEFT_IMAGE -> {
                    finish()
                }
                InteractiveToolBar.WidgetSet.RIGHT_IMAGE -> {
                    // Nothing is shared if no detail value has arrived yet or its extInfo is null.
                    AppUtil.onClickSynchronized {
                        val value: VMResponse<RentingDetailBean>? = StoreLiveData.rentingDetailLiveData.value
                        value?.extInfo?.apply {
                            ServiceFactory.shareService?.showStoreShare(this@StoreRentingDetailActivity, this.title, "${AppUtil.getAppName()}", this.shareThumb, this.share_link)

                        }
                    }
                }
                else -> {}
            }
        }


    /**UI适配&base&数据初始化*/
    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        bannerAdapter.apply {
            this.setCornerSize(0f)
            // Banners are square-cornered and 235 units tall; the same adapter instance later
            // receives the picture list.
            this.setImageHeight(235f)
        }
        viewBinding?.vbBanner?.setAdapter(bannerAdapter)
        viewBinding?.vbBanner?.addItemDecoration(DotIndicatorDecoration(true, 8, selectedColor = ContextProvider.getColor(R.color.color_theme), bottomOffset = dpToPxOffset(4), leftOffset = 0))

        viewBinding?.rvFacility?.apply {
            // Facilities are laid out in a vertical grid of 5 columns with 15-unit grid spacing.
            this.setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 5)
            this.setDivider(15f, LxcRecyclerDecoration.IntervalType.GRID)
            this.setAdapter(listAdapter)
        }
        // The loading dialog stays up until the first response reaches the observer, which
        // dismisses it on both success and failure.
        showLoadingDialog()
    }


    private val listAdapter: RentingDetailFacilityAdapter = RentingDetailFacilityAdapter()
    override fun initViewObserver() {
        super.initViewObserver()
        StoreLiveData.rentingDetailLiveData.observe(this) {
            dismissLoadingDialog()
            dismissErrorLayout()
            // On a failed response the error layout is shown, and its retry callback repeats the
            // request for the same id.
            if (it.result) {
                it.extInfo?.apply {
                    // Each picture string becomes the image field of a BannerBean; an empty list
                    // leaves the banner unset and shows the placeholder image instead.
                    if (this.picture.isNotEmpty()) {
                        bannerAdapter.also {
                            it.setData(this.picture.map { data ->
                                BannerBean(0, "", data, "")
                            })
                            it.notifyDataSetChanged()
                        }
                    } else {
                        viewBinding?.ivNotImage?.apply {
                            this.setVisible()
                            this.setImageResource(R.drawable.ic_image_place)
                        }
                    }
                    viewBinding?.tvName?.text = this.title
                    viewBinding?.tvAddress?.text = this.address
                    // The currency sign is wrapped in two small tags, so a price of 199 shows a
                    // reduced ¥ followed by 199 at full size.
                    viewBinding?.tvPrice?.text = Html.fromHtml("<small><small>¥</small></small>${this.price}")
                    viewBinding?.tvStarNum?.text = this.score
                    viewBinding?.tvComment?.text = "${this.comment_count} ${ContextProvider.getString(R.string.store_renting_detail_comment)}"
                    // Check-in text defaults to today in a month-day pattern, matching the one-day
                    // default count below.
                    viewBinding?.tvCheckInDate?.text = DateUtil.formatDateTime(System.currentTimeMillis(), "MM月dd日")
                    // Check-out defaults to one day after now: 24 * 3600 * 1000 = 86,400,000 ms.
                    // It uses the same date pattern as check-in until the picker replaces
                    // both texts.
                    viewBinding?.tvCheckOutDate?.text = DateUtil.formatDateTime(System.currentTimeMillis() + 24 * 3600 * 1000, "MM月dd日")
                    viewBinding?.tvSelectDayCount?.text = "${1}${ContextProvider.getString(R.string.store_renting_detail_days)}"
                    // TextUtils.isEmpty also treats a null tel as empty, so both phone controls
                    // are hidden whenever no number is available.
                    if (TextUtils.isEmpty(this.tel)) {
                        viewBinding?.ivPhone?.setGone()
                        viewBinding?.btnPhone?.setGone()
                    } else {
                        viewBinding?.ivPhone?.setVisible()
                        viewBinding?.btnPhone?.setVisible()
                    }
                    listAdapter.setList(facility)
                    // Placing the marker also centres the camera and reveals the navigation
                    // button.
                    addMarkersToMap(LatLng(this.latitude.toDouble(), this.longitude.toDouble()), this.title, this.address)

                }

            } else {
                showErrorLayout(msg = "${it.msg}") {
                    viewModel?.getRentingDetail(intent.getIntExtra("_id", 0))
                }
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive onCreate with the saved state before `map` is read; the other
        // lifecycle methods below forward resume, pause, destroy and state saving in the same way.
        viewBinding?.vMap?.onCreate(savedInstanceState)
        aMap = viewBinding?.vMap?.map
        // Scale, zoom controls and scroll gestures are all turned off, so the map acts as a fixed
        // preview of the location.
        aMap?.uiSettings?.isScaleControlsEnabled = false//不显示比例尺控件
        aMap?.uiSettings?.isZoomControlsEnabled = false//不显示缩放控件
        aMap?.uiSettings?.setScrollGesturesEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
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

    /**添加地图标记*/
    private fun addMarkersToMap(latlng: LatLng, name: String?, address: String?) {
        markerOption = MarkerOptions()
        markerOption?.position(latlng)
        // The marker icon is decoded from a drawable in the medicine module's R class, not this
        // module's.
        markerOption?.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, com.norsavel.components.medicine.R.drawable.ic_map_location)))
        markerOption?.snippet(address)
        markerOption?.title(name)
        markerOption?.draggable(false)//设置Marker不可拖动
        markerOption?.visible(true)
        // The custom info window adapter is installed before the marker is added, so
        // showInfoWindow displays the name as title and the address as snippet.
        aMap?.setInfoWindowAdapter(AMapInfoWindow(layoutInflater))
        aMap?.addMarker(markerOption)?.showInfoWindow()
        // CameraPosition(latlng, 14f, 0f, 0f) places the target at zoom 14 with no tilt and no
        // bearing.
        aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latlng, 14f, 0f, 0f)))
        viewBinding?.btnMapGo?.setVisible()

    }


    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vTabBg?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Opens the comment list for the same listing id this page was started with.
                ARouter.getInstance().build("/store/RentingCommentListActivity")
                    .withInt("_id", intent.getIntExtra("_id", 0))
                    .navigation()
            }
        }


        bannerAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                // The tapped position is passed as "_type" together with every banner image, so
                // the preview can start at the tapped picture.
                ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                    .withInt("_type", position)
                    .withStringArrayList("_content", bannerAdapter.data.map {
                        it.getBannerImage()
                    }.toCollection(ArrayList()))
                    .navigation()
            }
        }

        viewBinding?.btnBook?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Navigation runs inside loginJumpFilter; the times come from the view model, so
                // without a picker selection the booking screen gets whatever values the view
                // model already holds, along with `days` = 1.
                AppUtil.loginJumpFilter {
                    ARouter.getInstance().build("/store/StoreRentingBookActivity")
                        .withInt("_id", intent.getIntExtra("_id", 0))
                        .withLong("checkInTime", viewModel!!.checkInTime)
                        .withLong("checkOutTime", viewModel!!.checkOutTime)
                        .withInt("days", days)
                        .navigation()
                }




            }

        }


        // This button and ivPhone below run the same lookup; neither dials if no number is
        // present.
        viewBinding?.btnPhone?.setOnClickListener {
            AppUtil.onClickSynchronized {
                val value: VMResponse<RentingDetailBean>? = StoreLiveData.rentingDetailLiveData.value
                value?.extInfo?.tel?.apply {
                    AppUtil.callPhone(this)
                }
            }
        }
        viewBinding?.ivPhone?.setOnClickListener {
            AppUtil.onClickSynchronized {
                val value: VMResponse<RentingDetailBean>? = StoreLiveData.rentingDetailLiveData.value
                value?.extInfo?.tel?.apply {
                    AppUtil.callPhone(this)
                }
            }
        }

        viewBinding?.vSelectDateLayout?.setOnClickListener {
            val currentDate_: Date = Calendar.getInstance().time
            // The popup is anchored to the tapped layout and starts from the current date.
            DatePopupWindow.Builder(this, currentDate_, it)
                .setInitSelect(startGroup, startChild, endGroup, endChild)
                .setInitDay(false) //设置是否显示初始选择之日
                .setMaxDay(30)   //设置最大可以选择的天数
                .setDateOnClickListener { startDate, endDate, startGroup_, startChild_, endGroup_, endChild_, diffDay ->
                    startGroup = startGroup_
                    startChild = startChild_
                    endGroup = endGroup_
                    endChild = endChild_
                    val newStartDate = CalendarUtil.FormatDateMD(startDate)
                    val newEndDate = CalendarUtil.FormatDateMD(endDate)
                    viewBinding?.tvCheckInDate?.text = newStartDate
                    viewBinding?.tvCheckOutDate?.text = newEndDate
                    viewBinding?.tvSelectDayCount?.text = "${diffDay}${ContextProvider.getString(R.string.store_renting_detail_days)}"
                    // `days` and the day-count text both take the picker's diffDay, so the booking
                    // screen receives the count that is shown.
                    days = diffDay
                    // Each date is formatted as yyyy-MM-dd and parsed back into epoch millis, so
                    // the stored time is midnight of the chosen day; if parsing yields null, the
                    // previous view-model value is kept.
                    viewModel?.checkInTime = DateUtil.strFormatTimeToLong(CalendarUtil.FormatDateSimple(startDate), "yyyy-MM-dd") ?: viewModel!!.checkInTime
                    viewModel?.checkOutTime = DateUtil.strFormatTimeToLong(CalendarUtil.FormatDateSimple(endDate), "yyyy-MM-dd") ?: viewModel!!.checkOutTime
                }
                .builder()
        }

        viewBinding?.btnMapGo?.setOnClickListener {
            AppUtil.onClickSynchronized {
                val value: VMResponse<RentingDetailBean>? = StoreLiveData.rentingDetailLiveData.value
                value?.extInfo?.apply {
                    // If the map app package is installed, its own route URI scheme is launched
                    // with the listing's coordinates and encoded title as the destination;
                    // otherwise a generic geo: URI is tried.
                    val success = AppUtil.checkAppInstalled(this@StoreRentingDetailActivity, "com.autonavi.minimap")
                    if (success) {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.setPackage("com.autonavi.minimap")
                        //在设置包名之后再添加category
                        intent.addCategory("android.intent.category.DEFAULT")
                        // The title is URI-encoded so spaces or symbols in it cannot break the
                        // query string.
                        intent.data = Uri.parse("androidamap://route?sourceApplication=${AppUtil.getAppName()}&sname=我的位置&dlat=$latitude&dlon=$longitude&dname=${Uri.encode(title)}&dev=0&m=0&t=1")
                        startActivity(intent)
                    } else {
                        // startActivity throws when no installed app handles the geo: URI; the
                        // catch turns that into a toast instead of a crash.
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("geo:${latitude},${longitude}?q=${Uri.encode(title)}")
                            )
                            startActivity(intent)
                        }catch (e: Exception){
                            ToastUtil.show("您手机未安装高德地图")
                        }

                    }


                }
            }
        }

    }


}
