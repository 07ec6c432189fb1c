/*
 * Runs the screen for writing an image post. The view model keeps the chosen photos, which show in
 * a horizontal list. Title and content fields, topic and location pickers (which answer through
 * EventBus events) and an optional goods picker fill in the rest of the post. The post button
 * checks the input, shows a loading dialog and passes the text to startPost. Upload progress and
 * the final result come back through LiveData observers. The view model also holds the photo list,
 * topic_id, location and three goods lists, which this screen writes.
 */
package com.norsavel.components.piazza.view.post

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.annotation.BindEventBus
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.post.PiazzaPostImageAdapter
import com.norsavel.components.piazza.databinding.ActivityPiazzaPostImageBinding
import com.norsavel.components.piazza.storage.even.EventSelectLocation
import com.norsavel.components.piazza.storage.even.EventSelectTopic
import com.norsavel.components.piazza.utils.PiazzaUtil
import com.norsavel.components.piazza.viewmodel.PiazzaPostForImageVM

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class PiazzaPostForImageActivity : BasePlusActivity<ActivityPiazzaPostImageBinding, PiazzaPostForImageVM>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_piazza_post_image
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
    }

    /**
     * Its data is replaced as a whole on each imagesLiveData emission, and the click handlers
     * below read items by adapter position.
     */
    val listAdapter = PiazzaPostImageAdapter()

    override fun initView() {
        // Sets the background before super.initView runs.
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
        viewBinding?.rvList?.setDivider(5f, 0f, 5f, 0f, 15f, 15f)
        viewBinding?.rvList?.setAdapter(listAdapter)
        // Opens the photo picker as soon as the screen starts, so the user picks images first.
        viewModel?.selectPhoto(this)

        PiazzaUtil.setEditTextInputSpace(viewBinding?.etTitle)

        // The goods entry shows only when store modules are on; its click listener is still
        // attached, but a gone view cannot be tapped.
        if (AppConfig.storeModulesEnable) {
            viewBinding?.vSelectGoodsLayout?.setVisible()
        } else {
            viewBinding?.vSelectGoodsLayout?.setGone()
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Each emission replaces the whole list rather than adding to it.
        viewModel?.imagesLiveData?.observe(this) {
            listAdapter.setList(it)
        }
        viewModel?.poseIndexLiveData?.observe(this) {
            // A value of 40, for example, shows the progress string, a space, then "40%"; if
            // loadingDialogImp is null, nothing is shown.
            loadingDialogImp?.setText(
                ContextProvider.getString(R.string.social_dynamic_post_progress) + " " + it + "%"
            )
        }
        viewModel?.imagesPostLiveData?.observe(this) {
            // Closes the dialog before branching, so it closes on success and on failure alike; on
            // failure a non-empty server msg wins over the generic string.
            dismissLoadingDialog()
            if (it.result) {
                ToastUtil.show(R.string.post_dynamic_success)
                finish()
            } else if (TextUtils.isEmpty(it.msg)) {
                ToastUtil.show(R.string.post_dynamic_fail)
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.etTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the raw character count of the title.
                viewBinding?.tvTitleCount?.setText(s?.length.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // With 120 characters typed the label reads "120/2000" plus the font string; 2000
                // is only text here and this code enforces no limit.
                viewBinding?.tvContentCount?.setText(
                    s?.length.toString() + "/2000" + ContextProvider.getString(R.string.social_font)
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding?.btnPost?.setOnClickListener {
            // Checks photos, then title, then content; the first failure shows its toast and
            // stops, so the loading dialog appears only when all three pass.
            if (viewModel?.selectedPhotoList.isNullOrEmpty()) {
                ToastUtil.show(R.string.post_image_empty_hint)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(viewBinding?.etTitle?.text)) {
                ToastUtil.show(R.string.post_title_empty_hint)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(viewBinding?.etContent?.text)) {
                ToastUtil.show(R.string.post_content_empty_hint)
                return@setOnClickListener
            }
            showLoadingDialog()
            viewModel?.startPost(
                viewBinding?.etTitle?.text.toString(),
                viewBinding?.etContent?.text.toString()
            )
        }
        viewBinding?.tvTag?.setOnClickListener {
            ARouter.getInstance().build("/piazza/PiazzaPostTopicActivity").navigation()
        }
        viewBinding?.tvLocation?.setOnClickListener {
            ARouter.getInstance().build("/piazza/PiazzaPostLocationActivity").navigation()
        }
        //选商品
        viewBinding?.vSelectGoodsLayout?.setOnClickListener {
            selectGoods()
        }

        viewBinding?.tvTag?.setOnClickListener {
            ARouter.getInstance().build("/piazza/PiazzaPostTopicActivity").navigation()
        }

        // Only taps on the v_delete child view reach the child-click listener.
        listAdapter.addChildClickViewIds(R.id.v_delete)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                // Removes the item from the adapter first, then from the view model; if
                // removePhoto returns an item, it is appended back to the list.
                listAdapter.removeAt(position)
                viewModel?.removePhoto(position)?.let {
                    listAdapter.addData(it)
                }
            }
        }

        listAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                val data = listAdapter.getItem(position)
                // A tile with showPlusTag set reopens the picker instead of opening the preview.
                if (data.showPlusTag == true) {
                    viewModel?.selectPhoto(this)
                } else {
                    // Collects the non-empty urls of all items; the tapped adapter position is
                    // sent as _type, so it counts any items whose url was skipped.
                    var imageList = arrayListOf<String>()
                    listAdapter.data.forEach {
                        if (!TextUtils.isEmpty(it.url)) {
                            imageList.add(it.url.toString())
                        }
                    }
                    ARouter.getInstance()
                        .build("/medial/PreviewPhotoActivity")
                        .withStringArrayList("_content", imageList)
                        .withInt("_type", position)
                        .navigation()
                }
            }
        }
    }

    /**
     * Passes the current goods, renting and pricing lists to the store service, whose callback
     * stores the new lists on the view model and updates the badge.
     */
    private fun selectGoods() {
        viewModel?.apply {
            ServiceFactory.getStoreService()?.startSelectDynamicGoods(
                selectGoodsList,
                selectRentingList,
                selectPricingList,
            ) { selectGoodsList, selectRentingList, selectPricingList ->
                this@apply.selectGoodsList = selectGoodsList
                this@apply.selectRentingList = selectRentingList
                this@apply.selectPricingList = selectPricingList
                // With 2 goods, 1 renting and 0 pricing the badge reads "3"; a total of 0 hides
                // it.
                val total = this@apply.selectGoodsList.size + this@apply.selectRentingList.size + this@apply.selectPricingList.size
                if (total > 0) {
                    viewBinding?.tvMsg?.setVisible()
                    viewBinding?.tvMsg?.text = total.toString()
                } else {
                    viewBinding?.tvMsg?.setGone()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectTopic(even: EventSelectTopic) {
        // Shows the topic title, tints the tag icon and keeps the id on the view model for the
        // post.
        viewBinding?.tvTag?.setText(even.data.title)
        viewBinding?.ivTag?.setColorFilter(
            ContextProvider.getColor(R.color.color_theme)
        )
        viewModel?.topic_id = even.data.id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectLocation(even: EventSelectLocation) {
        // A null location clears the text and the icon tint; in both cases the view model location
        // is set afterwards, so null clears it there too.
        if (even.data == null) {
            viewBinding?.tvLocation?.setText("")
            viewBinding?.ivLocation?.clearColorFilter()
        } else {
            viewBinding?.tvLocation?.text = even.data?.placeName
            viewBinding?.ivLocation?.setColorFilter(
                ContextProvider.getColor(R.color.color_theme)
            )
        }
        viewModel?.location = even.data
    }
}
