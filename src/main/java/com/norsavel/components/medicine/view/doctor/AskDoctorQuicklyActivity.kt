/*
 * Screen for posting a quick question to a doctor: the user types text, can mark it private, and
 * attaches images shown in a horizontal list. The activity observes the view model's LiveData. The
 * image list feeds the adapter, upload progress rewrites the loading dialog's text, and the post
 * result closes the dialog, then either finishes the screen or shows an error toast. Picking,
 * removing and posting images are handed to the view model, and a removal is applied at the same
 * position in the adapter and in the view model.
 */
package com.norsavel.components.medicine.view.doctor

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.AskDoctorSelectImageAdapter
import com.norsavel.components.medicine.databinding.ActivityAskDoctorQuicklyBinding
import com.norsavel.components.medicine.viewmodel.doctor.AskDoctorQuicklyVM

class AskDoctorQuicklyActivity :
    BasePlusActivity<ActivityAskDoctorQuicklyBinding, AskDoctorQuicklyVM>() {

    /**
     * Each item's isAddViewFlag separates the add tile, which opens the picker, from photo items,
     * which can be previewed or removed.
     */
    private val imagesAdapter = AskDoctorSelectImageAdapter()


    override fun getLayoutResId(): Int {
        return R.layout.activity_ask_doctor_quickly
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.medical_find_doctor_fast_btn_title)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()

        viewBinding?.rvImages?.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
        viewBinding?.rvImages?.setDivider(5f, 0f, 0f, 0f, 15f, 15f)
        viewBinding?.rvImages?.setAdapter(imagesAdapter)
    }

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.imageSelectLiveData?.observe(this) {
            imagesAdapter.setList(it)
        }

        viewModel?.poseIndexLiveData?.observe(this) {
            // Progress is appended as a percentage, so a value of 40 shows the progress string
            // followed by " 40%".
            loadingDialogImp?.setText(
                ContextProvider.getString(R.string.social_post_progress) + " $it%"
            )
        }

        viewModel?.postLiveData?.observe(this) {
            dismissLoadingDialog()
            // On failure, an empty msg falls back to the generic failure string; otherwise the
            // server's message is shown as is.
            if (it.result) {
                ToastUtil.show(R.string.medical_doctor_ask_post_success)
                finish()
            } else {
                if (TextUtils.isEmpty(it.msg)) {
                    ToastUtil.show(R.string.medical_doctor_ask_post_fail)
                } else {
                    ToastUtil.show(it.msg)
                }
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.btnPost?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val content = viewBinding?.etInput?.text
                // TextUtils.isEmpty only checks length, so text made only of spaces passes this
                // check and is posted.
                if (TextUtils.isEmpty(content.toString())) {
                    ToastUtil.show(R.string.medical_doctor_ask_empty_hint)
                    return
                }
                AppUtil.onClickSynchronized {
                    // The private flag defaults to false when the checkbox binding is null.
                    viewModel?.startPost(
                        viewBinding?.etInput?.text.toString(),
                        viewBinding?.cbAskPrivate?.isChecked ?: false
                    )
                    showLoadingDialog()
                }
            }
        })

        imagesAdapter.addChildClickViewIds(R.id.iv_close)
        imagesAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = imagesAdapter.getItem(position)
                // The add tile is never removed. For photos, the same position is passed to
                // removePhoto, which assumes the adapter's photo positions match the indices of
                // selectedPhotoList.
                if (!item.isAddViewFlag) {
                    imagesAdapter.removeAt(position)
                    viewModel?.removePhoto(position)
                }
            }

        })
        imagesAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = imagesAdapter.getItem(position)
                if (item.isAddViewFlag) {
                    // The picker opens only while fewer than maxSelectImage photos are selected.
                    // For example, with a maximum of 9 and 9 already chosen, a toast with 9
                    // formatted into it is shown instead.
                    if (viewModel!!.maxSelectImage > viewModel!!.selectedPhotoList.size) {
                        viewModel?.toSelectImage(this@AskDoctorQuicklyActivity)
                    } else {
                        ToastUtil.show(
                            String.format(
                                ContextProvider.getString(R.string.medical_doctor_ask_select_image_max),
                                viewModel?.maxSelectImage
                            )
                        )
                    }
                } else {
                    // The preview screen gets the tapped position under "_type" and the paths of
                    // all selected photos, in list order, under "_content".
                    ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                        .withInt("_type", position)
                        .withStringArrayList(
                            "_content",
                            viewModel?.selectedPhotoList?.map { it.path } as ArrayList<String>
                        )
                        .navigation()
                }
            }

        })
    }

}
