/*
 * Builds a store home screen with an image banner, a horizontal row of recommended goods and one
 * tab page per goods category, plus buttons for cart, search, orders and back. Setting up the view
 * model starts the data load. View setup shows a loading dialog, and the data observer dismisses
 * it whenever a response arrives. A successful response fills the banner and recommend adapters
 * and, when there are categories, builds the category pages and tabs and then attaches them to the
 * pager. Every navigation goes through an ARouter path inside AppUtil.onClickSynchronized.
 */
package com.norsavel.components.store.view.goods

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.common.widget.banner.config
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.adatper.ImageBannerAdapter
import com.norsavel.base.medial.storage.bean.BannerBean
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.view.BaseFragment
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.GoodsRecommendHomeAdapter
import com.norsavel.components.store.databinding.ActivityStoreGoodsHomeBinding
import com.norsavel.components.store.viewmodel.goods.StoreGoodsHomeVM

class StoreGoodsHomeActivity :
    BasePlusActivity<ActivityStoreGoodsHomeBinding, StoreGoodsHomeVM>() {
    private val bannerAdapter: ImageBannerAdapter = ImageBannerAdapter()
    private val recommendAdapter = GoodsRecommendHomeAdapter()
    private val tabManager = GeneralTabItemsManager()
    /**
     * Filled in step with fragments, one entry per category, so tab n labels page n.
     */
    private val tabTexts: ArrayList<GeneralTabItem> = ArrayList()

    private val fragments = arrayListOf<BaseFragment<*, *>>()

    override fun getLayoutResId(): Int = R.layout.activity_store_goods_home

    override fun initViewModel() {
        super.initViewModel()
        // Starts the request whose result arrives through dataLiveData in initViewObserver.
        viewModel?.loadData()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        marginStatusBar()
        viewBinding?.bvBanner?.run {
            config {
                bannerAdapter.buildImageConfig(129f, 0f)
                setAdapter(bannerAdapter)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                interval = 5000
                itemMargin = 16.dpToPxOffset()
            }
        }
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
        viewBinding?.rvList?.setDivider(5f, 10f, 5f, 10f, 15f, 15f)
        viewBinding?.rvList?.setAdapter(recommendAdapter)
        // This dialog stays up until the first response reaches the observer, which dismisses it
        // before checking for success or failure.
        showLoadingDialog()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this) { response ->
            dismissLoadingDialog()
            // On success with a null extInfo, nothing is updated and no message is shown.
            if (response.result) {
                response.extInfo?.run {
                    // Each ad becomes a BannerBean built from its id, link, picture and title. The
                    // banner click handler below reads the link and title back from these beans.
                    bannerAdapter.setData(ads.map { item ->
                        BannerBean(
                            item.id,
                            item.link,
                            item.picture,
                            item.title
                        )
                    })
                    bannerAdapter.notifyDataSetChanged()
                    recommendAdapter.setList(recommends)
                    // With no categories, the pager gets no adapter and no tabs.
                    if (categories.isNotEmpty()) {
                        // Both lists are appended to without being cleared first, so each category
                        // adds one fragment, created from its id, and one tab label from its name.
                        categories.forEach { item ->
                            fragments.add(GoodsHomeCateFragment.newInstance(item.id))
                            tabTexts.add(GeneralTabItem(item.name))
                        }
                        initPageView()
                    }
                }
            } else {
                ToastUtil.show(response.msg)
            }
        }
    }

    private fun initPageView() {
        // These colour resources come from the medicine module's R class, not this module's.
        tabManager.setUnSelectTextColor(com.norsavel.components.medicine.R.color.color_gray_95)
        tabManager.setSelectTextColor(com.norsavel.components.medicine.R.color.color_theme)
        tabManager.setSelectTextSize(16f)
        tabManager.setUnSelectTextSize(16f)
        tabManager.setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
        tabManager.setSelectTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))
        viewBinding?.run {
            // The pager must have its adapter before initTabLayout links the tab layout to it.
            viewPager.adapter = TabFragmentAdapter(this@StoreGoodsHomeActivity, fragments)
            tabManager.initTabLayout(tabLayout, viewPager, tabTexts)
            // Keeps every category page alive. The size is at least 1 here because the list only
            // gets this far when categories are not empty, and ViewPager2 rejects 0.
            viewPager.offscreenPageLimit = fragments.size
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vCart?.setOnClickListener {
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/store/GoodsCartActivity").navigation()
            }
        }
        viewBinding?.vSearchLayout?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // The zero transition animations take effect because navigation receives this
                // activity as its context.
                ARouter.getInstance().build("/store/GoodsSearchActivity")
                    .withTransition(
                        0, 0
                    ).navigation(this@StoreGoodsHomeActivity)
            }
        }
        bannerAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val item = bannerAdapter.getItem(position)
                // Banners with an empty link do nothing when tapped. Otherwise the web page opens
                // with the banner's title.
                if (!TextUtils.isEmpty(item.getBannerLink())) {
                    ARouter.getInstance().build("/browser/WebActivity")
                        .withString("_title", item.getBannerTitle())
                        .withString("_web_link", item.getBannerLink()).navigation()
                }
            }
        }
        viewBinding?.ivOrderMenu?.setOnClickListener {
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/store/StoreMyOrderActivity").navigation()
            }
        }
        viewBinding?.ivBack?.setOnClickListener { finish() }

        recommendAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The tapped item's id is passed as the int extra "_id".
                ARouter.getInstance().build("/store/GoodsDetailActivity")
                    .withInt("_id", recommendAdapter.getItem(position).id).navigation()
            }
        }
    }
}
