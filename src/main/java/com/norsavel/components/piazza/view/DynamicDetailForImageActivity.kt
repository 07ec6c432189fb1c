/*
 * Shows a single image post. initView sets up the lists, the banner and the image pager, then asks
 * the view model to load the post whose id came in the "_id" extra. initViewObserver fills every
 * view each time the shared PiazzaLiveData post changes. That shared LiveData holds the state all
 * parts depend on: the observer renders it, and each click listener in initViewListener reads the
 * current post from it instead of keeping a copy. The like toggle writes like_already and
 * like_count back into that same object, so later clicks see the change.
 */
package com.norsavel.components.piazza.view

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.banner.config
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.adatper.ControlViewPagerAdapter
import com.norsavel.base.medial.adatper.ImageBannerAdapter
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ColorUtils
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.DynamicTagDetailAdapter
import com.norsavel.components.piazza.adatper.PiazzaDetailRelatePlanAdapter
import com.norsavel.components.piazza.databinding.ActivityDynamicDetailForImageBinding
import com.norsavel.components.piazza.storage.bean.TagBean
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData
import com.norsavel.components.piazza.view.dailog.CommentDialog
import com.norsavel.components.piazza.viewmodel.DynamicDetailForImageVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description: 动态详情（图片）
 */
class DynamicDetailForImageActivity :
    BasePlusActivity<ActivityDynamicDetailForImageBinding, DynamicDetailForImageVM>() {

    /**
     * Filled only from the post's relate_plan, and only while AppConfig.storeModulesEnable is on;
     * a click on any item opens the same store route.
     */
    private val relateAdapter = PiazzaDetailRelatePlanAdapter()

    /**
     * Holds the post's topics mapped to TagBean rows; a topic titled "travel" is shown as
     * "#travel".
     */
    private val tagAdapter = DynamicTagDetailAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_dynamic_detail_for_image

    override fun buildToolBar(): BaseToolBar.Builder =
        NormalToolBar.Builder(this)
            .setTitle(R.string.piazza_dynamic_detail_title)

    /**
     * Scrolls the outer layout back to the top after the view has loaded, so the screen opens at
     * the image pager rather than at some earlier scroll offset.
     */
    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        viewBinding?.nsLayout?.smoothScrollTo(0, 0)
    }

    /**
     * Configures the tag list, the related list and the banner, starts the load, and builds the
     * picture pager that the observer later refills.
     */
    override fun initView() {
        setActivityBackgroundColor(ContextProvider.getColor(R.color.color_white))
        super.initView()
        viewBinding?.apply {
            // Tags use a flow layout with nested scrolling on; the related list below is vertical
            // with nested scrolling turned off.
            rvTag.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.FLOW)
                setDivider(5f, 9f, 5f, 0f)
                setNestedScrollingEnabled(true)
            }.adapter = tagAdapter

            rvGood.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
                setDivider(15f, 5f, 15f, 5f, 15f, 15f)
                setNestedScrollingEnabled(false)
            }.adapter = relateAdapter

            viewBinding?.bvBanner?.config {
                bannerAdapter.buildImageConfig(137f, 2f)
                setAdapter(bannerAdapter)
                setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                setInterval(5000)
                setItemMargin(dpToPxOffset(16))
            }
        }
        // The dialog stays up until the shared post first reaches the observer, even if that value
        // is null. A missing "_id" extra makes the load request id 0.
        showLoadingDialog()
        viewModel?.loadData(intent.getIntExtra("_id", 0))


        // The adapter is built over viewList itself, so the observer can clear and refill that
        // list and then call notifyDataSetChanged instead of creating a new adapter.
        imagesAdapter = ControlViewPagerAdapter(viewList)
        viewBinding?.vpImages?.adapter = imagesAdapter
        // Ties the tab strip to the pager, so it shows one tab per picture page.
        viewBinding?.vTabLayout?.setupWithViewPager(viewBinding?.vpImages)


        // Sets the related section's starting visibility from the store flag; when the flag is on,
        // the observer can still hide the title if the post has no related plans.
        if (AppConfig.storeModulesEnable) {
            viewBinding?.rvGood?.setVisible()
            viewBinding?.tvRelateTitle?.setVisible()
        } else {
            viewBinding?.rvGood?.setGone()
            viewBinding?.tvRelateTitle?.setGone()
        }

    }

    /**
     * Each bannerLiveData emission replaces all banner items and redraws the whole banner.
     */
    val bannerAdapter = ImageBannerAdapter()

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.bannerLiveData?.observe(this) {
            bannerAdapter.setData(it)
            bannerAdapter.notifyDataSetChanged()
        }

        launch {
            delay(2000)
        }

        // Renders the shared post. Each emission dismisses the loading dialog first, so the dialog
        // closes even when no post arrives.
        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.observe(this) {
            dismissLoadingDialog()
            if (it == null) {
                return@observe
            }

            // A post without extInfo leaves the screen as it was; nothing below runs.
            it.extInfo.let { info ->
                if (info == null) {
                    return@observe
                }

                // Old tabs and pages are cleared before the rebuild, so a second emission does not
                // add to the first. For example, 3 pictures followed by a post with 2 leaves 2
                // pages.
                viewBinding?.vTabLayout?.removeAllTabs()

                viewList.clear()
                info.picture.forEach { t ->
                    val icon = Uri.parse(t)
                    val img = ImageView(this)
                    img.scaleType = ImageView.ScaleType.CENTER_CROP
                    img.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    ImageLoadUtil.loadPhoto(
                        ContextProvider.getContext(),
                        icon,
                        img
                    )
                    viewList.add(img)
                }
                imagesAdapter.notifyDataSetChanged()
                viewBinding?.let { vb ->

                    info.user?.let { user ->
                        ImageLoadUtil.loadAvatarPhoto(
                            this,
                            Uri.parse(user.avatarUrl),
                            vb.includeUserInfo.ivAvatar
                        )
                        vb.includeUserInfo.tvName.text = user.userName
                        // The follow button is shown only when the viewer doesn't follow the
                        // author yet and the author is not the signed-in user.
                        if (!user.isFollowed && GlobalSpEngine.userId != user.userId) {
                            vb.includeUserInfo.btnFollowed.setVisible()
                        } else {
                            vb.includeUserInfo.btnFollowed.setGone()
                        }
                    }

                    // create_time is multiplied by 1000, treating it as seconds and turning it
                    // into the milliseconds DateUtil receives; 1000 becomes 1,000,000.
                    vb.includeUserInfo.tvTime.text = DateUtil.formatDateTime(
                        info.create_time * 1000L,
                        "yyyy.MM.dd"
                    )
                    vb.tvTitle.text = info.title
                    vb.tvContent.text = info.content
                    info.like_already.let { isLike ->
                        if (isLike == 1) {
                            vb.includeBottom.ivCollect.setImageResource(R.drawable.ic_piazza_collect_pick)
                        } else {
                            vb.includeBottom.ivCollect.setImageResource(R.drawable.ic_piazza_collect)
                        }
                    }
                    // place_name wins over address. If both are empty the location row is hidden,
                    // and if only address is set, that address is shown.
                    if (TextUtils.isEmpty(info.place_name)) {
                        if (TextUtils.isEmpty(info.address)) {
                            vb.vLocation.setGone()
                        } else {
                            vb.vLocation.setVisible()
                            vb.tvLocation.text = info.address
                        }
                    } else {
                        vb.vLocation.setVisible()
                        vb.tvLocation.text = info.place_name
                    }

                    // Every topic gets the same fixed background string and the theme color; only
                    // the id and the "#"-prefixed title change per tag.
                    tagAdapter.setList(info.topics.map { tag ->
                        TagBean(
                            tag.id,
                            "#" + tag.title,
                            "#1916C9D8",
                            ColorUtils.getColorHexaRes(R.color.color_theme)
                        )
                    })

                    // Shows up to two comment previews. With 0 comments the line and both rows are
                    // hidden, with 1 only the first row shows, and with 3 or more only the first
                    // two are shown.
                    if (info.comments.isNotEmpty()) {
                        vb.includeBottom.vLine.setVisible()
                        vb.includeBottom.vComment1Layout.setVisible()
                        vb.includeBottom.tvComment1.text =
                            info.comments[0].user.userName + " : " + info.comments[0].content
                        vb.includeBottom.tvComment1Time.text =
                            DateUtil.timeCompare(info.comments[0].create_time * 1000L)
                        if (info.comments.size > 1) {
                            vb.includeBottom.vComment2Layout.setVisible()
                            vb.includeBottom.tvComment2.text =
                                info.comments[1].user.userName + " : " + info.comments[1].content
                            vb.includeBottom.tvComment2Time.text =
                                DateUtil.timeCompare(info.comments[1].create_time * 1000L)
                        } else {
                            vb.includeBottom.vComment2Layout.setGone()
                        }
                    } else {
                        vb.includeBottom.vLine.setGone()
                        vb.includeBottom.vComment1Layout.setGone()
                        vb.includeBottom.vComment2Layout.setGone()
                    }

                    // Counts come straight from the post; the like toggle later rewrites tvCollect
                    // with its own incremented or decremented value.
                    vb.includeBottom.tvCollect.text = info.like_count.toString()
                    vb.includeBottom.tvComment.text = info.comment_count.toString()

                    // With the store flag off, the related list is never filled and the section
                    // stays hidden as set in initView.
                    if (AppConfig.storeModulesEnable) {
                        relateAdapter.setList(info.relate_plan)
                        if (info.relate_plan.isNullOrEmpty()) {
                            vb.vLineRelate.setGone()
                            vb.tvRelateTitle.setGone()
                        } else {
                            vb.vLineRelate.setVisible()
                            vb.tvRelateTitle.setVisible()
                        }
                    }

                }

            }

        }


    }

    /**
     * Assigned in initView; initViewListener reads it, so initView must run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imagesAdapter: ControlViewPagerAdapter
    /**
     * The pager's pages; this list is shared with imagesAdapter and rebuilt by the observer for
     * each post.
     */
    private val viewList = ArrayList<View>()

    /**
     * Every handler here reads the post from PiazzaLiveData at click time rather than capturing
     * it, so it acts on whatever post is current then.
     */
    override fun initViewListener() {
        super.initViewListener()
        // Opens the photo preview at the tapped page, passing the page index as "_type" and a copy
        // of all picture URLs as "_content".
        imagesAdapter.setOnItemClickListener { position ->
            AppUtil.onClickSynchronized {
                val images: ArrayList<String> =
                    ArrayList(PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value!!.extInfo!!.picture)
                ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                    .withInt("_type", position)
                    .withStringArrayList("_content", images).navigation()
            }
        }

        // A banner opens the web page only when it has a link; a banner with an empty link does
        // nothing when tapped.
        bannerAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val bean = bannerAdapter.getItem(position)
                if (!TextUtils.isEmpty(bean.getBannerLink())) {
                    ARouter.getInstance().build("/browser/WebActivity")
                        .withString("_title", bean.getBannerTitle())
                        .withString("_web_link", bean.getBannerLink())
                        .navigation()
                }
            }
        }

        // The clicked item is ignored; every related plan opens the same route.
        relateAdapter.setOnItemClickListener { _, _, _ ->
            ARouter.getInstance().build("/store/PolicyServiceActivity").navigation()
        }

        // Opens the author's post list, using the post's user_id.
        viewBinding?.includeUserInfo?.ivAvatar?.setOnClickListener {

            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let { info ->
                ServiceFactory.piazzaService?.openUserPiazza(info.user_id)
            }
        }

        // On success the button is hidden locally; the post's isFollowed field is left unchanged.
        viewBinding?.includeUserInfo?.btnFollowed?.setOnClickListener {

            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let { info ->
                ServiceFactory.userService?.doFollowUser(info.user_id) {
                    if (it) {
                        ToastUtil.show(R.string.piazza_followed_success)
                        viewBinding?.includeUserInfo?.btnFollowed?.setGone()
                    }
                }
            }
        }

        // Opens the comment dialog for the current post's id; nothing happens if no post is
        // loaded.
        viewBinding?.includeBottom?.ivComment?.setOnClickListener {
            AppUtil.onClickSynchronized {
                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let { info ->
                    CommentDialog(this, info.id, false).show(this)
                }
            }
        }

        // The icon and the text label below share the same share action with the same post fields.
        viewBinding?.includeBottom?.ivShare?.setOnClickListener {
            AppUtil.onClickSynchronized {
                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let { info ->
                    ServiceFactory.shareService?.showPiazzaImageShare(
                        this,
                        info.title,
                        info.shareContent,
                        info.shareThumb,
                        info.share_link
                    )
                }
            }
        }

        viewBinding?.includeBottom?.tvShare?.setOnClickListener {
            AppUtil.onClickSynchronized {
                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let { info ->
                    ServiceFactory.shareService?.showPiazzaImageShare(
                        this,
                        info.title,
                        info.shareContent,
                        info.shareThumb,
                        info.share_link
                    )
                }
            }
        }


        // Toggles the like on the post from the "_id" extra. When the post is marked liked, it
        // unlikes and returns; any other case, including no post loaded, falls through to the like
        // request.
        viewBinding?.includeBottom?.ivCollect?.setOnClickListener {
            AppUtil.onClickSynchronized {

            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.let { info ->
                if (info.like_already == 1) {
                    // After a successful unlike, the icon, the stored flag and the stored count
                    // all change together; a count of 5 becomes 4. A null count is treated as 0,
                    // giving -1.
                    ServiceFactory.piazzaService?.dynamicUnPickLike(intent.getIntExtra("_id", 0)) {
                        if (it) {
                            viewBinding?.includeBottom?.ivCollect?.setImageResource(R.drawable.ic_piazza_collect)
                            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already =
                                0
                            val lc =
                                PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count
                                    ?: 0
                            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count =
                                lc - 1
                            viewBinding?.includeBottom?.tvCollect?.text = (lc - 1).toString()
                        }
                    }
                    // Returns from the onClickSynchronized block, so the like request below is
                    // skipped for a post that was already liked.
                    return@onClickSynchronized
                }
            }


            // After a successful like, the flag is set to 1 and the count goes up by one; a count
            // of 5 becomes 6 in the post and in tvCollect.
            ServiceFactory.piazzaService?.dynamicPickLike(intent.getIntExtra("_id", 0)) {
                if (it) {
                    viewBinding?.includeBottom?.ivCollect?.setImageResource(R.drawable.ic_piazza_collect_pick)
                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_already = 1

                    val lc =
                        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count ?: 0
                    PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.like_count = lc + 1
                    viewBinding?.includeBottom?.tvCollect?.text = (lc + 1).toString()
                }
            }
            }

        }


    }

    override fun onRestart() {
        super.onRestart()
        // A detail screen opened above this one took the shared post over and cleared it when it
        // closed, so this screen's own post is loaded again.
        if (PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.id != intent.getIntExtra("_id", 0)) {
            viewModel?.loadData(intent.getIntExtra("_id", 0))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared post so a later screen doesn't show this one's stale data. Every
        // listener here reads the current post from this LiveData, so none of them find a post
        // after this (until onRestart loads it again).
        PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value = null
    }

}
