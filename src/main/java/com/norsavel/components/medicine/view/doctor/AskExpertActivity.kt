/*
 * Screen where the user writes a question for the doctor held in MedicineLiveData.doctorLiveData,
 * attaches photos and pays to submit it. initView wires the doctor and image lists and fills in
 * the user's phone. initViewObserver reacts to the shared doctor, to upload progress, to the post
 * result and to image selection. initViewListener handles the post button and list taps. A post
 * runs from the button through AskExpertPayPop, whose chosen pay type goes to
 * AskExpertVM.startPost; postLiveData then starts WeChat pay for type 1 or Alipay for type 2 with
 * the returned pay_body, and after a successful payment the screen waits one second and closes.
 */
package com.norsavel.components.medicine.view.doctor

import android.graphics.Color
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.telrenex.thirdparty.alipay.AliPayHelper
import com.telrenex.thirdparty.wechat.WechatPayHelper
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.AskDoctorSelectImageAdapter
import com.norsavel.components.medicine.adatper.DoctorListAdapter
import com.norsavel.components.medicine.databinding.ActivityAskExpertBinding
import com.norsavel.components.medicine.storage.bean.PayBodyWechatInfo
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.view.pop.AskExpertPayPop
import com.norsavel.components.medicine.viewmodel.doctor.AskExpertVM
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AskExpertActivity : BasePlusActivity<ActivityAskExpertBinding, AskExpertVM>() {

    /**
     * Holds one item, the doctor from doctorLiveData; the post button reads getItem(0).id, so
     * posting relies on that observer having filled the list first.
     */
    private val doctorAdapter = DoctorListAdapter()
    private val imageAdapter = AskDoctorSelectImageAdapter()

    override fun getLayoutResId() = R.layout.activity_ask_expert

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle(R.string.medical_find_doctor_expert_title)

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()

        viewBinding?.rvDoctor?.adapter = doctorAdapter

        viewBinding?.rvImages?.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
        viewBinding?.rvImages?.setDivider(5f, 0f, 0f, 0f, 15f, 15f)
        viewBinding?.rvImages?.adapter = imageAdapter


        // The safe call means the phone field stays unset when no user service is returned.
        ServiceFactory.getUserService()?.getUserPhone {
            viewBinding?.tvPhone?.text = it
        }

    }

    override fun initViewObserver() {
        super.initViewObserver()

        MedicineLiveData.doctorLiveData.observe(this) {
            // Each emission replaces the whole list with a one-element list, so at most one doctor
            // is ever shown.
            doctorAdapter.setList(arrayListOf(it))
        }

        viewModel?.poseIndexLiveData?.observe(this) {
            // The progress value is appended as a percentage, so 40 shows the progress text
            // followed by " 40%".
            loadingDialogImp?.setText(ContextProvider.getString(R.string.social_post_progress) + " " + it + "%")
        }

        viewModel?.postLiveData?.observe(this) {
            // The loading dialog opened by the pay listener is closed first for both outcomes.
            // Only an explicit true counts as success; null or false goes to the else branch.
            dismissLoadingDialog()
            if (it.result == true) {
                // A null extInfo or payType does nothing more, and pay types other than 1 and 2
                // start no payment.
                it.extInfo?.let { result ->
                    viewModel?.payType?.let { payType ->
                        if (payType == 1) {
                            // The cast expects pay_body to be PayBodyWechatInfo for type 1 and a
                            // plain String for type 2; any other shape throws here.
                            val info = result.pay_body as PayBodyWechatInfo
                            WechatPayHelper.doPay(
                                this,
                                info.appid,
                                info.partnerid,
                                info.prepayid,
                                info.noncestr,
                                info.timestamp,
                                info.sign,
                                object : WechatPayHelper.PayCallBack {
                                    override fun onWechatSuccess(resp: BaseResp?) {
                                        ToastUtil.show(R.string.medical__pay_success)
                                        showLoadingDialog()
                                        // Runs in the activity's coroutine scope. The loading
                                        // dialog stays up for the one-second delay, then the post
                                        // success toast shows and the screen finishes.
                                        launch {
                                            delay(1000)
                                            ToastUtil.show(R.string.medical_doctor_ask_post_success)
                                            finish()
                                        }
                                    }

                                    override fun onWechatError(resp: BaseResp?) {
                                        ToastUtil.show(R.string.medical__pay_fail)
                                    }

                                    override fun onWechatCancel(resp: BaseResp?) {
                                        ToastUtil.show(R.string.medical__pay_cancel)
                                    }

                                })
                        } else if (payType == 2) {
                            val info = result.pay_body as String
                            AliPayHelper.doPay(this, info, object : AliPayHelper.AliPayCallBack {
                                override fun onSuccess() {
                                    ToastUtil.show(R.string.medical__pay_success)
                                    showLoadingDialog()
                                    // Same one-second wait and close as the WeChat success path.
                                    launch {
                                        delay(1000)
                                        ToastUtil.show(R.string.medical_doctor_ask_post_success)
                                        finish()
                                    }
                                }

                                override fun onError(code: String?, msg: String?) {
                                    // Alipay's own message is shown when it has text; otherwise
                                    // the generic failure string is used.
                                    if (TextUtils.isEmpty(msg)) {
                                        ToastUtil.show(R.string.medical__pay_fail)
                                    } else {
                                        ToastUtil.show(msg)
                                    }
                                }

                                override fun onCancel() {
                                    ToastUtil.show(R.string.medical__pay_cancel)
                                }
                            })
                        }
                    }
                }
            } else {
                // The server message is preferred; an empty one falls back to the default post
                // failure text.
                if (TextUtils.isEmpty(it.msg)) {
                    ToastUtil.show(R.string.medical_doctor_ask_post_fail)
                } else {
                    ToastUtil.show(it.msg)
                }
            }
        }


        viewModel?.imageSelectLiveData?.observe(this) {
            imageAdapter.setList(it)
            // Visibility depends on the view model's selectedPhotoList, not on the emitted adapter
            // list, so the hint shows whenever no real photo is chosen.
            if (viewModel?.selectedPhotoList.isNullOrEmpty()) {
                viewBinding?.vSelectHint?.setVisible()
            } else {
                viewBinding?.vSelectHint?.setGone()
            }
        }

    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.btnPost?.setOnClickListener {
            // Empty question text stops the post with a hint and opens no payment popup.
            if (TextUtils.isEmpty(viewBinding?.etInput?.text.toString())) {
                ToastUtil.show(R.string.medical_doctor_ask_empty_hint)
                return@setOnClickListener
            }
            AppUtil.onClickSynchronized {
                // The popup opens only when a doctor with a non-null onlinePrice is present;
                // otherwise the click does nothing.
                MedicineLiveData.doctorLiveData.value?.onlinePrice.let { price ->
                    if (price != null) {
                        // The popup hangs under the tapped button. Choosing a type shows loading
                        // and sends the text, the recommend switch state, the doctor id and the
                        // pay type to startPost.
                        AskExpertPayPop(this, layoutInflater, price).setPayListener { type ->
                            showLoadingDialog()
                            viewModel?.startPost(
                                viewBinding?.etInput?.text.toString(),
                                viewBinding?.swRecommend?.isChecked ?: false,
                                doctorAdapter.getItem(0).id,
                                type
                            )
                        }.showAsDropDown(it)
                    }
                }
            }
        }

        // The close icon must be registered here for the child click listener below to receive its
        // taps.
        imageAdapter.addChildClickViewIds(R.id.iv_close)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                // Only real photos are removed; the add-view item stays. The adapter and the view
                // model drop the same position, so both lists must stay in the same order.
                if (imageAdapter.getItem(position).isAddViewFlag == false) {
                    imageAdapter.removeAt(position)
                    viewModel?.removePhoto(position)
                }
            }
        }

        imageAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                if (imageAdapter.getItem(position).isAddViewFlag == true) {
                    // The picker opens only while fewer photos than maxSelectImage are selected;
                    // with a max of 9 and 9 selected, the max message is formatted with 9 instead.
                    if (viewModel!!.maxSelectImage > viewModel!!.selectedPhotoList.size) {
                        viewModel?.toSelectImage(this)
                    } else {
                        val string =
                            ContextProvider.getString(R.string.medical_doctor_ask_select_image_max)
                        ToastUtil.show(String.format(string, viewModel?.maxSelectImage))
                    }
                } else {
                    // A photo tap opens the preview with the tapped position as "_type" and every
                    // selected photo path as "_content".
                    ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                        .withInt("_type", position).withStringArrayList("_content",
                            ArrayList(viewModel?.selectedPhotoList!!.map { it.path })
                        )
                        .navigation()
                }
            }
        }

        doctorAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.onClickSynchronized {
                // Opens the detail screen for the tapped doctor by id.
                ARouter.getInstance().build("/medicine/DoctorDetailActivity")
                    .withInt("_id", doctorAdapter.getItem(position).id)
                    .navigation()
            }
        }
    }
}
