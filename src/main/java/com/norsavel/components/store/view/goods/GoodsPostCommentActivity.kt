/*
 * A screen for writing a comment on an ordered goods item, with photos attached. The order and SKU
 * ids from the launching intent go to the view model, while the image, name and sku extras only
 * fill the header. The toolbar's right text checks the input, shows a loading dialog and starts
 * the post. The view model then reports upload percent through poseIndexLiveData and the outcome
 * through imagesPostLiveData, which closes the dialog. The photo grid mirrors imagesLiveData, and
 * taps on it add, delete or preview photos.
 */
package com.norsavel.components.store.view.goods

import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.CommentPostImageAdapter
import com.norsavel.components.store.databinding.ActivityGoodsPostCommentBinding
import com.norsavel.components.store.viewmodel.goods.GoodsPostCommentVM

class GoodsPostCommentActivity :
    BasePlusActivity<ActivityGoodsPostCommentBinding, GoodsPostCommentVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_goods_post_comment
    val listAdapter = CommentPostImageAdapter()

    override fun initViewModel() {
        super.initViewModel()
        // Missing extras fall back to 0 for both ids.
        viewModel?.orderId = intent.getIntExtra("orderID", 0)
        viewModel?.goodsSkuID = intent.getIntExtra("skuID", 0)
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        viewBinding?.etInput?.isFocusable = true
        viewBinding?.etInput?.isFocusableInTouchMode = true
        viewBinding?.etInput?.requestFocus()
    }

    override fun buildToolBar(): BaseToolBar.Builder = InteractiveToolBar.Builder(this)
        .setRightText(ContextProvider.getString(R.string.store_goods_post_comment_post))
        .setCenterText(ContextProvider.getString(R.string.store_goods_post_comment_title))
        .setLeftImage(R.drawable.ic_navigation_return_black)
        .setClickListener {
            when (it) {
                InteractiveToolBar.WidgetSet.LEFT_IMAGE -> finish()
                InteractiveToolBar.WidgetSet.RIGHT_TEXT -> {
                    // Only emptiness is checked, so text made only of spaces passes and is posted.
                    if (TextUtils.isEmpty(viewBinding?.etInput?.text)) {
                        ToastUtil.show(ContextProvider.getString(R.string.store_goods_comment_content_empty))
                        return@setClickListener
                    }
                    // The dialog shown here is closed only by the imagesPostLiveData observer,
                    // whatever the result.
                    showLoadingDialog()
                    viewModel?.startPost(viewBinding?.etInput?.text.toString())
                }
                else -> {}
            }
        }
        .apply { setRightTextColor(ContextProvider.getColor(R.color.color_red_F94D36)) }


    override fun initView() {
        super.initView()
        // Photos are laid out three per row in a vertical grid.
        viewBinding?.rvImages?.setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 3)
        viewBinding?.rvImages?.setDivider(5f, LxcRecyclerDecoration.IntervalType.BOTTOM)
        viewBinding?.rvImages?.adapter = listAdapter
        val image = intent.getStringExtra("image")
        val name = intent.getStringExtra("name")
        val sku = intent.getStringExtra("sku")

        // Image loading is skipped for a null or empty extra. Name and sku are assigned even when
        // null, which leaves those text views empty.
        if (!TextUtils.isEmpty(image)) {
            viewBinding?.ivImage?.let { ImageLoadUtil.loadPhoto(this, Uri.parse(image), it) }
        }
        viewBinding?.tvName?.text = name
        viewBinding?.tvSkuName?.text = sku
    }


    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.imagesLiveData?.observe(this) {
            listAdapter.setList(it)
        }

        viewModel?.poseIndexLiveData?.observe(this) {
            // When the view model emits 40, the dialog shows the progress label followed by "
            // 40%".
            loadingDialogImp?.setText(ContextProvider.getString(R.string.store_goods_post_comment_progress) + " $it%")
        }

        viewModel?.imagesPostLiveData?.observe(this) {
            dismissLoadingDialog()
            // On failure, a blank message falls back to the generic failure string; a non-empty
            // message is shown as is.
            if (it.result) {
                ToastUtil.show(R.string.store_goods_post_comment_success)
                finish()
            } else if (TextUtils.isEmpty(it.msg)) {
                ToastUtil.show(R.string.store_goods_post_comment_fail)
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.addChildClickViewIds(R.id.v_delete)
        //删除图片
        listAdapter.setOnItemChildClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // The tapped cell leaves the adapter before the view model is told. Whatever
                // removePhoto returns, if not null, is appended to the end of the list.
                listAdapter.removeAt(position)
                viewModel?.removePhoto(position)?.let { item ->
                    listAdapter.addData(item)
                }
            }
        }
        //添加图片 & 查看图片大图
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val item = listAdapter.getItem(position)
                // Comparing with true makes a null showPlusTag count as a photo cell, which opens
                // the preview.
                if (item.showPlusTag == true) {
                    viewModel?.selectPhoto(this)
                } else {
                    ArrayList<String>().apply {
                        // Cells with a null or empty url are left out of the preview list. The
                        // position passed as _type is the adapter index counted before this
                        // filtering.
                        listAdapter.data.filter { it.url.isNullOrEmpty().not() }.forEach {
                            add(it.url.toString())
                        }
                    }.let {
                        ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                            .withStringArrayList("_content", it)
                            .withInt("_type", position)
                            .navigation()
                    }
                }
            }
        }

    }

}
