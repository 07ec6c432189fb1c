/*
 * Builds a video post: the chosen video arrives through the shared PiazzaLiveData.videoLiveData, a
 * cover is generated from it, and the user adds a title, content and optional topic, location and
 * goods. Topic and location are picked on other screens opened through ARouter and come back as
 * EventBus events, while goods come back through a store-service callback. The view model keeps
 * all selections (cover file, topic_id, location, goods lists) and runs the upload. It reports
 * progress through poseIndexLiveData and the outcome through videoPostLiveData.
 */
package com.norsavel.components.piazza.view.post

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.annotation.BindEventBus
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.databinding.ActivityPiazzaPostVideoBinding
import com.norsavel.components.piazza.storage.even.EventSelectLocation
import com.norsavel.components.piazza.storage.even.EventSelectTopic
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData
import com.norsavel.components.piazza.utils.PiazzaUtil
import com.norsavel.components.piazza.viewmodel.PiazzaPostForVideoVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class PiazzaPostForVideoActivity : BasePlusActivity<ActivityPiazzaPostVideoBinding, PiazzaPostForVideoVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_piazza_post_video
    override fun buildToolBar(): BaseToolBar.Builder? = NormalToolBar.Builder(this)

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // Starts the counter in the same "count/2000" plus suffix format that the content watcher
        // writes, so the label matches before any typing.
        viewBinding?.tvContentCount?.text = "0/2000"+ ContextProvider.getString(R.string.social_font)
        PiazzaUtil.setEditTextInputSpace(viewBinding?.etTitle)

        // The goods entry, and with it selectGoods, can only be reached when store modules are
        // enabled.
        if(AppConfig.storeModulesEnable) viewBinding?.vSelectGoodsLayout?.setVisible()
        else viewBinding?.vSelectGoodsLayout?.setGone()

    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.etTitle?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the bare length with no limit, for example 12 characters gives "12".
                viewBinding?.tvTitleCount?.text = s?.length.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        viewBinding?.etContent?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, 150 characters gives "150/2000" followed by the social_font string.
                viewBinding?.tvContentCount?.text = "${s?.length}/2000"+ ContextProvider.getString(R.string.social_font)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Checks run in this order and stop at the first failure with its own toast: cover path,
        // selected video, title, then content. A null or empty cover path counts as missing.
        viewBinding?.btnPost?.setOnClickListener {
            val path = viewModel?.coverFile?.absolutePath
            if (TextUtils.isEmpty(path)) {
                ToastUtil.show(R.string.post_video_empty_hint)
                return@setOnClickListener
            }
            // The video comes from the shared live data rather than from the view model, so it is
            // checked separately from the cover.
            if(PiazzaLiveData.videoLiveData.value == null){
                ToastUtil.show(R.string.post_video_path_empty_hint)
                return@setOnClickListener
            }

            if(TextUtils.isEmpty(viewBinding?.etTitle?.text)){
                ToastUtil.show(R.string.post_title_empty_hint)
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(viewBinding?.etContent?.text)){
                ToastUtil.show(R.string.post_content_empty_hint)
                return@setOnClickListener
            }
            // The dialog stays up until videoPostLiveData emits, and poseIndexLiveData updates its
            // text in the meantime.
            showLoadingDialog()
            viewModel?.startPost(viewBinding?.etTitle?.text.toString(), viewBinding?.etContent?.text.toString())
        }
        viewBinding?.tvTag?.setOnClickListener {
            ARouter.getInstance().build("/piazza/PiazzaPostTopicActivity").navigation()
        }
        viewBinding?.tvLocation?.setOnClickListener{
            ARouter.getInstance().build("/piazza/PiazzaPostLocationActivity").navigation()
        }
        viewBinding?.vSelectGoodsLayout?.setOnClickListener {
            selectGoods()
        }

        viewBinding?.tvTag?.setOnClickListener {
            ARouter.getInstance().build("/piazza/PiazzaPostTopicActivity").navigation()
        }

        viewBinding?.ivCover?.setOnClickListener {
            viewModel?.selectPhoto(this)
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.poseIndexLiveData?.observe(this, Observer {
            // Appends the progress as a percentage, for example 45 gives the progress text
            // followed by " 45%".
            loadingDialogImp?.setText(ContextProvider.getString(R.string.social_dynamic_post_progress) + " $it%")
        })
        viewModel?.videoPostLiveData?.observe(this, Observer { response->
            dismissLoadingDialog()
            // Success closes the screen. On failure the server message is shown if it is
            // non-empty, otherwise the generic failure string.
            if(response.result){
                ToastUtil.show(R.string.post_dynamic_success)
                finish()
            } else if (TextUtils.isEmpty(response.msg)) {
                ToastUtil.show(R.string.post_dynamic_fail)
            } else {
                ToastUtil.show(response.msg)
            }
        })
        // Each new video value triggers cover generation from its path. LiveData also delivers an
        // already-set value once this observer becomes active, so a video chosen earlier gets a
        // cover straight away.
        PiazzaLiveData.videoLiveData.observe(this, Observer {
            viewModel?.createVideoCover(it?.path, viewBinding?.ivCover)
        })
        viewModel?.coverLiveData?.observe(this, Observer {
            // Shows whatever cover the view model produced in the same ImageView it was generated
            // for.
            ImageLoadUtil.loadPhoto(this,it,viewBinding?.ivCover!!)
        })
    }

    /**
     * Passes the three current lists to the store picker and replaces all three with the lists the
     * callback returns. If getStoreService returns null, nothing happens.
     */
    private fun selectGoods() {
        viewModel?.run {
            ServiceFactory.getStoreService()?.startSelectDynamicGoods(
                selectGoodsList,
                selectRentingList,
                selectPricingList
            ) { goodsList, rentingList, pricingList ->
                selectGoodsList = goodsList
                selectRentingList = rentingList
                selectPricingList = pricingList
                // The badge shows the combined count: 2 goods, 1 renting and 0 pricing gives "3",
                // and a total of 0 hides it.
                val count = selectGoodsList.size + selectRentingList.size + selectPricingList.size
                if (count > 0) {
                    viewBinding?.tvMsg?.setVisible()
                    viewBinding?.tvMsg?.text = count.toString()
                } else {
                    viewBinding?.tvMsg?.setGone()
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectTopic(even: EventSelectTopic) {
        // Shows the topic title, tints the icon with the theme color and stores the id that the
        // post will carry.
        viewBinding?.tvTag?.text = even.data.title
        viewBinding?.ivTag?.setColorFilter(ContextProvider.getColor( R.color.color_theme))
        viewModel?.topic_id = even.data.id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectLocation(even: EventSelectLocation) {
        // A null location means the choice was cleared, so the label is emptied and the tint
        // removed. The view model's location is set in both cases, to null when cleared.
        if (even.data == null) {
            viewBinding?.tvLocation?.text = ""
            viewBinding?.ivLocation?.clearColorFilter()
        } else {
            viewBinding?.tvLocation?.text = even.data.placeName
            viewBinding?.ivLocation?.setColorFilter(ContextProvider.getColor(R.color.color_theme))
        }
        viewModel?.location = even.data
    }
}
