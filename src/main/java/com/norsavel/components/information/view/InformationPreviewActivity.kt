/*
 * Shows a previously submitted personal record with its ID card photos, and lets the user replace
 * either photo. On start it reads the record id from the intent and asks InformationPreviewVM to
 * load the data; a loading dialog covers the screen until the result arrives. The loaded record
 * fills the person fields, gives the view model the two remote image URLs and loads them into the
 * ID views. Tapping an ID image opens a preview dialog whose confirm button starts photo selection
 * in the view model. The picked photo then comes back through idFacePhotoLiveData or
 * idBackPhotoLiveData and is shown locally, while upload progress updates the dialog text.
 */
package com.norsavel.components.information.view

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.dialog.PreviewPhotoDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.InfoPreviewReportImageAdapter
import com.norsavel.components.information.databinding.ActivityInformationPreviewBinding
import com.norsavel.components.information.viewmodel.InformationPreviewVM

class InformationPreviewActivity : BaseBoostActivity<ActivityInformationPreviewBinding, InformationPreviewVM>() {
    // 图片适配器
    private val imageAdapter = InfoPreviewReportImageAdapter()


    override fun getLayoutResId() = R.layout.activity_information_preview

    override fun initViewModel() {
        super.initViewModel()
        // The id is set before loadData is called so it is in place for the request; an intent
        // without the "_id" extra gives 0.
        viewModel?.id = intent.getIntExtra("_id", 0)
        viewModel?.loadData()
    }

    override fun buildToolBar() =
        NormalToolBar.Builder(this@InformationPreviewActivity)
            .setTitle(R.string.information_preview_title)

    override fun initView() {
        // 设置背景色
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // The dialog stays up until dataLiveData or createIDCardInfoLiveData emits, since both
        // observers dismiss it.
        showLoadingDialog()
        viewBinding?.includeIdInfo?.run {
            // Both ID card images send their taps to onDebouncingClick.
            applyDebouncingClickListener(ivIdFace, ivIdBack)
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // An empty list is ignored; otherwise only the first photo is shown, replacing the remote
        // image, before the view model builds the back-side card info.
        viewModel?.idBackPhotoLiveData?.observe(this, Observer { result ->
            if (result.isNotEmpty()) {
                ImageLoadUtil.loadDefaultImage(
                    this@InformationPreviewActivity,
                    result[0].uri,
                    viewBinding!!.includeIdInfo.ivIdBack
                )
                viewModel?.createIDBackCardInfo()
            }
        })
        viewModel?.idFacePhotoLiveData?.observe(this, Observer { result ->
            if (result.isNotEmpty()) {
                ImageLoadUtil.loadDefaultImage(
                    this@InformationPreviewActivity,
                    result[0].uri,
                    viewBinding!!.includeIdInfo.ivIdFace
                )
                viewModel?.createIDFaceCardInfo()
            }
        })
        // 更新加载框中的进度文字
        viewModel?.poseIndexLiveData?.observe(this) { integer ->
            loadingDialogImp?.setText(ContextProvider.getString(R.string.verify_image_post_progress) + " " + integer + "%")
        }
        // Any emission closes the loading dialog, whatever its value.
        viewModel?.createIDCardInfoLiveData?.observe(this) {
            dismissLoadingDialog()
        }
        viewModel?.dataLiveData?.observe(this@InformationPreviewActivity) { result ->
            dismissLoadingDialog()
            // On failure only the message is toasted and no fields change; on success with a null
            // extInfo nothing is filled in either.
            if (result.result) {
                result.extInfo?.let { item ->
                    viewBinding?.includePersonInfo?.run {
                        tvName.text = item.real_name
                        tvPhone.text = item.mobile
                        tvId.text = item.idcard_number
                        tvAddress.text = item.address
                        tvEmergencyContact.text = item.contact_name
                        tvEmergencyContactPhone.text = item.contact_mobile
                        // 无地址时隐藏地址栏
                        if (item.address.isNullOrEmpty()) {
                            tvAddress.setGone()
                            tvAddressHint.setGone()
                        }
                    }
                    // The remote URLs are kept in the view model alongside the picked photos.
                    viewModel?.apply {
                        backImage = item.idcard_emblem
                        faceImage = item.idcard_portrait
                    }
                    viewBinding?.includeIdInfo?.run {
                        // An empty URL skips loading, so the view keeps whatever image it already
                        // had.
                        if (!TextUtils.isEmpty(item.idcard_emblem))
                            ImageLoadUtil.loadPhoto(
                                this@InformationPreviewActivity,
                                Uri.parse(item.idcard_emblem),
                                ivIdBack
                            )
                        if (!TextUtils.isEmpty(item.idcard_portrait))
                            ImageLoadUtil.loadPhoto(
                                this@InformationPreviewActivity,
                                Uri.parse(item.idcard_portrait),
                                ivIdFace
                            )
                    }
                }
            } else
                ToastUtil.show(result.msg)
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.includeIdInfo?.run {
            // The dialog previews the URL from the last loaded record, not a newly picked photo;
            // with no record it gets an empty string.
            if (view == ivIdFace) {
                PreviewPhotoDialog(
                    0,
                    arrayListOf(
                        viewModel?.dataLiveData?.value
                            ?.extInfo?.idcard_portrait.orEmpty()
                    )
                ).setAffirmListener {
                    // Confirming hands off to the view model's photo picker; the result returns
                    // through idFacePhotoLiveData.
                    viewModel?.selectIDFacePhoto(this@InformationPreviewActivity)
                    false
                }.setAffirmText("重新上传").show(this@InformationPreviewActivity)
            } else if (view == ivIdBack) {
                PreviewPhotoDialog(
                    0,
                    arrayListOf(
                        viewModel?.dataLiveData?.value
                            ?.extInfo?.idcard_emblem.orEmpty()
                    )
                ).setAffirmListener {
                    // The result of this picker returns through idBackPhotoLiveData.
                    viewModel?.selectIDBackPhoto(this@InformationPreviewActivity)
                    false
                }.setAffirmText("重新上传").show(this@InformationPreviewActivity)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
    }
}
