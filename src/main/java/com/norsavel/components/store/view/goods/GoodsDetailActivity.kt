/*
 * Shows one store product's detail page. It reads the goods id from the launching intent and asks
 * the view model to load the detail; when the observed result arrives it fills a picture banner,
 * the comment list, the price, stock, tips and an HTML description in a WebView. The collapsing
 * app bar's scroll offset sets the alpha of the title bar's white background and shows or hides
 * the back-to-top button. The spec dialog writes the chosen sku and count back into the view
 * model; when opened from the confirm button it also adds that choice to the cart and refreshes
 * the cart badge, which every resume refreshes too.
 */
package com.norsavel.components.store.view.goods

import android.animation.Animator
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.LxcAnimationUtil
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setInVisible
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.adatper.ImageBannerAdapter
import com.norsavel.base.medial.storage.bean.BannerBean
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.GoodsDetailCommentAdapter
import com.norsavel.components.store.databinding.ActivityGoodsDetailBinding
import com.norsavel.components.store.view.dailog.GoodsSkusSelectDialog
import com.norsavel.components.store.viewmodel.goods.ActivityGoodsDetailVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class GoodsDetailActivity : BasePlusActivity<ActivityGoodsDetailBinding, ActivityGoodsDetailVM>() {

    private val bannerAdapter = ImageBannerAdapter()
    private val commentAdapter = GoodsDetailCommentAdapter()

    /**
     * The status bar is made transparent so the banner can sit underneath it, while both system
     * bars stay shown.
     */
    override fun getImmersionBarSetting(): ImmersionBar = super.getImmersionBarSetting()
        .transparentStatusBar()
        .hideBar(BarHide.FLAG_SHOW_BAR)

    override fun getLayoutResId() = R.layout.activity_goods_detail

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.let { vm ->
            vm.goodsId = intent.getIntExtra("_id", 0)
            vm.loadDetail()
        }
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The status bar icons are switched to dark on API 23 and up, because the bar is
            // transparent over light content.
            ContextProvider.setStatusBarTextColor(window, false)
        }
        viewBinding?.ivBack?.setColorFilter(
            ContextProvider.getColor(R.color.font_black))
        viewBinding?.vbBanner?.stopAutoSwitch()
    }

    override fun initView() {
        super.initView()
        // Top padding equal to the status bar height keeps the title bar's content below the
        // system icons, since the bar draws under a transparent status bar.
        viewBinding?.toolTitleBarLayout?.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        bannerAdapter.apply {
            setCornerSize(0f)
            // Banner images are given a fixed height with square corners.
            setImageHeight(380f)
        }
        viewBinding?.vbBanner?.setAdapter(bannerAdapter)
        commentAdapter.apply {
            showImage = false
            showSku = false
        }
        // Nested scrolling is turned off so the comment list scrolls with the outer page instead
        // of on its own.
        viewBinding?.rvComment?.isNestedScrollingEnabled = false
        viewBinding?.rvComment?.adapter = commentAdapter
        // The loading dialog stays up until the first detail response arrives; the observer
        // dismisses it on success and on failure.
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.detailLiveData?.observe(this) { response ->
            dismissLoadingDialog()
            if (response.result) {
                response.extInfo?.let { extInfo ->
                    if (extInfo.picture.isNotEmpty()) {
                        // Each picture string goes into the third BannerBean slot, with the other
                        // fields left as 0 or empty.
                        bannerAdapter.setData(extInfo.picture.map { BannerBean(0, "", it, "") })
                    } else {
                        // With no pictures, a placeholder image is shown in place of the banner.
                        viewBinding?.ivNotImage?.let { setVisible(it) }
                        viewBinding?.ivNotImage?.setImageResource(R.drawable.ic_image_place)
                    }
                    commentAdapter.setList(extInfo.comments)
                    viewBinding?.let { vb ->
                        vb.tvTitleCenter.text = extInfo.name
                        vb.tvTitle.text = extInfo.name
                        // The price is split at the dot so the integer part shows at full size and
                        // the decimals and ¥ sign show smaller; for example "12.50" renders as a
                        // doubly small ¥, then "12.", then a small "50".
                        if (extInfo.price.contains(".")) {
                            val list = extInfo.price.split(".")
                            if (list.size > 1) {
                                vb.tvPrice.text = Html.fromHtml("<small><small>¥</small></small>" + list[0] + ".<small>" + list[1] + "</small>")
                            } else {
                                vb.tvPrice.text = Html.fromHtml("<small>¥</small>" + extInfo.price)
                            }
                        } else {
                            vb.tvPrice.text = Html.fromHtml("<small>¥</small>" + extInfo.price)
                        }
                        // The original price gets a label string and a ¥ prefix, and the next
                        // statement strikes it through.
                        vb.tvOriginalPrice.text =
                            ContextProvider.getString(R.string.store_view_goods_original_price) + "¥" + extInfo.original_price
                        vb.tvOriginalPrice.paintFlags =
                            Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG // 中划线
                        // The monthly sales count and the stock count are inserted into the format
                        // placeholders of their string resources.
                        vb.tvInSales.text = String.format(
                            ContextProvider.getString(R.string.store_view_goods_sela_num),
                            extInfo.month_sale_count
                        )
                        vb.tvInventory.text = String.format(
                            ContextProvider.getString(R.string.store_view_goods_stock_count),
                            extInfo.stock_count
                        )
                        // Null or empty tips hide the divider, the warning background and the text
                        // together; otherwise all three are shown with the tips text.
                        if (TextUtils.isEmpty(extInfo.tips)) {
                            setGone(vb.vLine3)
                            setGone(vb.vWarningText)
                            setGone(vb.tvWarningText)
                        } else {
                            vb.tvWarningText.text = extInfo.tips
                            setVisible(vb.vLine3)
                            setVisible(vb.vWarningText)
                            setVisible(vb.tvWarningText)
                        }
                        // The description HTML is loaded straight from a string as UTF-8 with no
                        // base URL.
                        vb.vbWeb.loadDataWithBaseURL(null, extInfo.content, "text/html", "utf-8", null)
                        vb.vbWeb.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                // 页面加载完成后分几次按内容高度调整WebView高度
                                launch {
                                    // Three passes run 1.5 s apart, at about 1.5 s, 3 s and 4.5 s
                                    // after the page finishes, so content that grows late still
                                    // gets room.
                                    for (i in 0..2) {
                                        delay(1500)
                                        viewBinding?.vbWeb?.let { web ->
                                            web.layoutParams?.let { params ->
                                                params.height = web.measuredHeight
                                                web.layoutParams = params
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The banner is notified after every successful response, even when extInfo is
                // null and no new data was set.
                bannerAdapter.notifyDataSetChanged()
            } else {
                // A failed response only shows its message; the page is left unfilled.
                ToastUtil.show(response.msg)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCartCount()
    }

    fun refreshCartCount() {
        // Visitors skip the cart count request, so the badge keeps whatever state it already had.
        if (GlobalSpEngine.isVisitor()) {
            return
        }
        ServiceFactory.storeService?.getGoodsCartCount { count ->
            if (count > 0) {
                viewBinding?.vCartCount?.let { setVisible(it) }
                viewBinding?.tvCartCount?.text = count.toString()
            } else {
                viewBinding?.vCartCount?.let { setGone(it) }
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        // 分享
        viewBinding?.ivShare?.setOnClickListener {
            // Sharing uses whatever detail is currently held, so the tap does nothing until the
            // detail has loaded with extInfo.
            AppUtil.onClickSynchronized {
                viewModel?.detailLiveData?.value?.extInfo?.let { info ->
                    ServiceFactory.shareService?.showStoreShare(
                        this@GoodsDetailActivity,
                        info.name,
                        AppUtil.appName + "",
                        info.shareThumb,
                        info.share_link
                    )
                }
            }
        }

        // 选择规格并加入购物车
        viewBinding?.tvOk?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Passing true makes a confirmed selection also add the goods to the cart, once
                // loginJumpFilter lets the action run.
                AppUtil.loginJumpFilter { showSkusDialog(true) }
            }
        }

        // 返回
        viewBinding?.ivBack?.setOnClickListener {
            finish()
        }

        // 顶部bar滑动渐变
        viewBinding?.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            toolbarChangeColor(appBarLayout.height, abs(i))
        })

        // 页面滑动指示器
        viewBinding?.vbBanner?.onPageSelectCall { position ->
            viewBinding?.tvPicIndex?.text = "$position / ${bannerAdapter.itemCount}"
        }

        // 回顶
        viewBinding?.ivToTop?.setOnClickListener {
            // Both steps are needed: scrolling the content to the top does not expand the
            // collapsed app bar by itself.
            viewBinding?.vNsl?.scrollTo(0, 0)
            viewBinding?.appbar?.setExpanded(true)
        }

        // 选择规格
        viewBinding?.tvSkusSelectValue?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Passing false only records the chosen spec and updates its label; no cart
                // request is made.
                showSkusDialog(false)
            }
        }

        // 购物车
        viewBinding?.ivCart?.setOnClickListener {
            AppUtil.onClickSynchronized {
                AppUtil.loginJumpFilter {
                    ARouter.getInstance()
                        .build("/store/GoodsCartActivity")
                        .navigation()
                }
            }
        }

        // Tapping any comment opens the full comment list for this goods id, the same target as
        // the view-more button.
        commentAdapter.setOnItemClickListener { _, _, _ ->
            AppUtil.onClickSynchronized {
                viewModel?.let { vm ->
                    ARouter.getInstance()
                        .build("/store/GoodsCommentListActivity")
                        .withInt("_id", vm.goodsId)
                        .navigation()
                }
            }
        }

        // 查看评论
        viewBinding?.vViewMore?.setOnClickListener {
            AppUtil.onClickSynchronized {
                viewModel?.let { vm ->
                    ARouter.getInstance()
                        .build("/store/GoodsCommentListActivity")
                        .withInt("_id", vm.goodsId)
                        .navigation()
                }
            }
        }

        // 客服
        viewBinding?.ivService?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Nothing opens until the app config holds a customer service URL.
                AppConfig.appConfigLiveData.value?.customer_service?.url?.let { url ->
                    ARouter.getInstance()
                        .build("/browser/WebActivity")
                        .withString("_web_link", url)
                        .navigation()
                }
            }
        }

    }

    /**
     * Does nothing until the loaded detail has skus. The dialog starts on the stored sku id and
     * count, or 0 for either when nothing has been chosen yet.
     */
    fun showSkusDialog(isFromOkBtn: Boolean) {
        viewModel?.detailLiveData?.value?.extInfo?.skus?.let { skus ->
            GoodsSkusSelectDialog(
                isFromOkBtn,
                skus,
                viewModel?.selectSkus?.id ?: 0,
                viewModel?.selectCount ?: 0
            )
                .setSelectCall { select, count ->
                    viewModel?.selectSkus = select
                    viewModel?.selectCount = count
                    // The label reads as the sku name, two spaces, the count and the unit string.
                    viewBinding?.tvSkusSelectValue?.text =
                        select.name + "  " + count + ContextProvider.getString(R.string.store_view_goods_unit)
                    if (isFromOkBtn) {
                        // The cart request uses the values assigned just above in this callback,
                        // so the non-null assertions refer to fresh values.
                        showLoadingDialog()
                        viewModel?.let { vm ->
                            ServiceFactory.storeService?.addGoodsCart(
                                vm.goodsId, vm.selectSkus!!.id, vm.selectCount!!
                            ) {
                                dismissLoadingDialog()
                                if (it.result) {
                                    ToastUtil.show(R.string.store_view_goods_add_cart_success)
                                    // On success, the badge is refreshed so it reflects the newly
                                    // added item.
                                    refreshCartCount()
                                } else {
                                    ToastUtil.show(it.msg)
                                }
                            }
                        }
                    }
                }.show(this)
        }
    }

    private fun toolbarChangeColor(appLayoutHeight: Int, changeHeight: Int) {
        // Alpha reaches 1 once the bar has moved two thirds of its height; for example, a height
        // of 600 divides by 400, so an offset of 200 gives 0.5 and any offset of 400 or more is
        // clamped to 1.
        var imageViewAlpha = changeHeight / (appLayoutHeight / 1.5f)
        if (imageViewAlpha > 1) imageViewAlpha = 1f
        if (imageViewAlpha < 0) return

        // For example, 0.5 × 255 = 127.5, which truncates to 127, or "7f" in hex.
        var hex = (imageViewAlpha * 0xff).toInt().toString(16)

        // Past 0.85, which is about 57% of the bar height, the centred title shows and the
        // back-to-top button slides in from 300 px to the right while fading in. The visibility
        // check means this runs once per crossing, not on every offset change.
        if (imageViewAlpha > 0.85f) {
            if (viewBinding?.tvTitleCenter?.visibility != View.VISIBLE) {
                viewBinding?.tvTitleCenter?.let { setVisible(it) }
                viewBinding?.ivToTop?.let { setVisible(it) }
                LxcAnimationUtil(viewBinding?.ivToTop!!)
                    .addAnimation(
                        LxcAnimationUtil.AnimType.TRANSLATION_X,
                        300f,
                        0f
                    )
                    .addAnimation(LxcAnimationUtil.AnimType.ALPHA, 0f, 1f)
                    .setInterpolator(
                        LxcAnimationUtil.InterpolatorType.开始快_然后减速,
                        0f
                    )
                    .setDuration(300)
                    .start()
            }
        } else {
            // Below the threshold, the title becomes invisible and the button slides and fades
            // out; it is only set to gone when that animation ends.
            if (viewBinding?.tvTitleCenter?.visibility != View.INVISIBLE) {
                viewBinding?.tvTitleCenter?.let { setInVisible(it) }
                LxcAnimationUtil(viewBinding?.ivToTop!!)
                    .addAnimation(
                        LxcAnimationUtil.AnimType.TRANSLATION_X,
                        0f,
                        300f
                    )
                    .addAnimation(LxcAnimationUtil.AnimType.ALPHA, 1f, 0f)
                    .setInterpolator(
                        LxcAnimationUtil.InterpolatorType.开始慢_中间加速,
                        0f
                    )
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {}
                        override fun onAnimationEnd(animation: Animator?) {
                            // Making the button gone after the animation removes it from layout
                            // and stops it taking taps once it has faded out.
                            viewBinding?.ivToTop?.let { setGone(it) }
                        }

                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationRepeat(animation: Animator?) {}

                    })
                    .start()
            }
        }
        // Alphas below 16/255 give a single hex digit, so a leading zero is added; for example, 7
        // becomes "07", which keeps the color string at eight digits.
        if (hex.length < 2) {
            hex = "0$hex"
        }
        // The background becomes white with the computed alpha, for example "#7fffffff" at half
        // scroll.
        viewBinding?.toolTitleBarLayout?.setBackgroundColor(Color.parseColor("#${hex}ffffff"))
    }

}
