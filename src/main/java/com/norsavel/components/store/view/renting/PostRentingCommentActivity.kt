/*
 * Lets the user write and post a review for a renting order that arrives as a serialized string in
 * the "_data" intent extra. The parsed order fills the view model's info and the header, which
 * shows the thumbnail, title and stay dates. The toolbar's right text copies the typed text and
 * star rating into the view model and calls startPost, behind a loading dialog. Observers keep the
 * image grid in step with imagesLiveData, show upload progress and handle the final result.
 * Deleting or tapping grid items goes through the view model or opens a photo preview route.
 */
package com.norsavel.components.store.view.renting

import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.CommentPostImageAdapter
import com.norsavel.components.store.databinding.ActivityRentingPostCommentBinding
import com.norsavel.components.store.storage.bean.PostCommentImageBean
import com.norsavel.components.store.storage.bean.RentingOrderListInfo
import com.norsavel.components.store.viewmodel.renting.PostRentingCommentVM
import androidx.lifecycle.Observer
import java.util.ArrayList

class PostRentingCommentActivity : BasePlusActivity<ActivityRentingPostCommentBinding, PostRentingCommentVM>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_renting_post_comment
    }

    override fun initViewModel() {
        super.initViewModel()
        // The "_data" extra is parsed to RentingOrderListInfo, and the !! throws if the extra is
        // missing or does not parse, so this screen cannot open without an order.
        viewModel?.info = AppUtil.str2Bean(
            intent.getStringExtra("_data"), RentingOrderListInfo::class.java
        )!!
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        // Making the input focusable in touch mode before requestFocus lets the cursor start in
        // the review box once the view has loaded.
        viewBinding?.etInput?.isFocusable = true
        viewBinding?.etInput?.isFocusableInTouchMode = true
        viewBinding?.etInput?.requestFocus()
    }


    override fun buildToolBar(): BaseToolBar.Builder {
        val builder = InteractiveToolBar.Builder(this).setRightText(ContextProvider.getString(R.string.store_goods_post_comment_post))
            .setCenterText(ContextProvider.getString(R.string.store_goods_post_comment_title)).setLeftImage(R.drawable.ic_navigation_return_black)
            .setClickListener { clickWidgetSet: InteractiveToolBar.WidgetSet ->
                when (clickWidgetSet) {
                    InteractiveToolBar.WidgetSet.LEFT_IMAGE -> finish()
                    InteractiveToolBar.WidgetSet.RIGHT_TEXT -> {
                        // An empty review stops here, before the loading dialog appears, so no
                        // dialog is left open without a pending post.
                        if (TextUtils.isEmpty(viewBinding?.etInput?.text)) {
                            ToastUtil.show(ContextProvider.getString(R.string.store_goods_comment_content_empty))
                            return@setClickListener
                        }
                        // The dialog shown here is closed only by the imagesPostLiveData observer,
                        // so startPost must end up posting a value there.
                        showLoadingDialog()
                        viewModel?.contentText = viewBinding?.etInput?.text.toString()
                        // The !! throws if the binding or rating bar is null at click time.
                        viewModel?.scoreNum = viewBinding?.starRating?.rating!!
                        viewModel?.startPost()
                    }
                    else -> {}
                }
            }
        builder.setRightTextColor(ContextProvider.getColor(R.color.color_theme))
        return builder
    }

    override fun initView() {
        super.initView()
        // The three-column vertical grid holds the picked images and the add tile.
        viewBinding?.rvImages?.setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 3)
        viewBinding?.rvImages?.setDivider(5f, LxcRecyclerDecoration.IntervalType.BOTTOM)
        viewBinding?.rvImages?.adapter = listAdapter
        // The order is parsed again here and written to info again, so info matches the header
        // even if initViewModel's value was replaced.
        val list = AppUtil.str2Bean(
            intent.getStringExtra("_data"), RentingOrderListInfo::class.java
        )!!
        viewBinding?.apply {
            ImageLoadUtil.loadPhoto(
                this@PostRentingCommentActivity, Uri.parse(list.apartment.thumb), ivImage
            )
            tvName.text = list.apartment.title
            // in_time and out_time are multiplied by 1000 before formatting, so a value of 1,000
            // becomes 1,000,000 for DateUtil; the two ends use different patterns and day_count
            // fills the day string.
            tvDays.text = "${DateUtil.formatDateTime(
                list.in_time * 1000L,
                "yyyy-MM-dd"
            )} - ${DateUtil.formatDateTime(
                list.out_time * 1000L,
                "MM\u6708dd\u65e5"
            )} ${String.format(ContextProvider.getString(R.string.store_renting_order_days),list.day_count)}"
        }
        viewModel?.info = list
    }


    /**
     * A property initializer, so the adapter exists when the activity is constructed, before
     * initView and the listeners use it.
     */
    val listAdapter = CommentPostImageAdapter()

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.imagesLiveData?.observe(this,
            Observer<List<PostCommentImageBean>> { list -> listAdapter.setList(list) })
        viewModel?.poseIndexLiveData?.observe(this,
            Observer<Int> { integer -> loadingDialogImp?.setText(ContextProvider.getString(R.string.store_goods_post_comment_progress) + " " + integer + "%") })
        viewModel?.imagesPostLiveData?.observe(this, Observer<SimpleVMResponse> {
            dismissLoadingDialog()
            // On failure the server message is shown when it has text; otherwise a generic failure
            // string is shown.
            if (it.result) {
                ToastUtil.show(R.string.store_goods_post_comment_success)
                finish()
            } else if (!TextUtils.isEmpty(it.msg)) ToastUtil.show(it.msg) else ToastUtil.show(R.string.store_goods_post_comment_fail)
        })

    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.addChildClickViewIds(R.id.v_delete)
        listAdapter.setOnItemChildClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The tapped item is removed from the adapter first; any non-null value that
                // removePhoto returns for that position is then appended.
                listAdapter.removeAt(position)
                viewModel?.removePhoto(position)?.apply { listAdapter.addData(this) }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The tile flagged with showPlusTag opens photo selection; any other tile opens a
                // preview.
                if (listAdapter.getItem(position).showPlusTag == true)
                    viewModel?.selectPhoto(this)
                else {
                    //图片预览
                    val list: ArrayList<String> = ArrayList()
                    // Tiles with an empty url are skipped, so only real image addresses reach the
                    // preview.
                    listAdapter.data.filterNot { TextUtils.isEmpty(it.url) }.forEach() {
                        list.add(it.url.toString())
                    }
                    // The preview route gets the url list in "_content" and the tapped adapter
                    // position in "_type".
                    ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                        .withStringArrayList("_content", list).withInt("_type", position).navigation()
                }
            }
        }
    }

}
