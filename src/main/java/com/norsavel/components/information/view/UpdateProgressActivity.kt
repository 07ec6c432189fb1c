/*
 * Runs the screen for submitting a progress update: the user picks a tag on another screen, writes
 * a remark, manages a grid of photos and submits everything through UpdateProgressVM. The view
 * model gets its id from the launching intent before any request is made. It then feeds the photo
 * list, the upload percentage and the submit outcome back through LiveData observers. Photo
 * deletions go to both the adapter and the view model, so the two lists change together. The
 * request and result code 1001 is used twice: once to receive the chosen tag, and once to report a
 * successful update to the caller.
 */
package com.norsavel.components.information.view

import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.TagProgressAdapter
import com.norsavel.components.information.databinding.ActivityUpdateProgressBinding
import com.norsavel.components.information.viewmodel.UpdateProgressVM
import com.norsavel.components.piazza.adatper.post.PiazzaPostImageAdapter

class UpdateProgressActivity : BaseBoostActivity<ActivityUpdateProgressBinding, UpdateProgressVM>() {

    /**
     * One adapter instance serves the whole activity. The photo LiveData replaces its list, and
     * the click handlers read from it and change it.
     */
    private val listAdapter = PiazzaPostImageAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_progress
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("更新进度")
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            applyDebouncingClickListener(tvOk, tvLabelSwitch)
            // curIndex is reached through the class and not through an instance, so it outlives
            // this screen. Setting it to -1 on every open stops a value left over from an earlier
            // visit from carrying over.
            TagProgressAdapter.curIndex = -1

            rvList?.apply {
                // Three-column vertical grid; the divider values are fixed spacings in the order
                // the LxcRecyclerView API takes them.
                setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 3)
                setDivider(5F, 5F, 5F, 5F, 15F, 15F)
                setAdapter(listAdapter)
            }
        }

    }

    override fun initViewObserver() {
        super.initViewObserver()

        // The id must be set before customerFollowTags runs just below. A missing "_id" extra
        // gives 0.
        viewModel?.id = intent.getIntExtra("_id", 0)

        viewModel?.imagesLiveData?.observe(this) {
            listAdapter.setList(it)
        }
        viewModel?.customerFollowTags()

        viewModel?.poseIndexLiveData?.observe(this) {
            // Shows the progress label followed by the value as a percentage, so a value of 40
            // reads as the label then " 40%".
            loadingDialogImp?.setText(
                ContextProvider.getString(com.norsavel.components.piazza.R.string.social_dynamic_post_progress) + " " + it + "%"
            )
        }

        viewModel?.createReportInfoLiveData?.observe(this) {
            // The dialog opened when the user submits is closed here whether the submit succeeded
            // or failed.
            dismissLoadingDialog()
            if (it.result) {

                val intent = Intent()
                intent.putExtra("act_is_update", true)
                // The caller gets result code 1001 with act_is_update set to true, and only on
                // success.
                setResult(1001, intent)

                ToastUtils.showLong("提交成功")
                finish()

            } else {
                ToastUtils.showLong(it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only accepts a reply to the tag request started from tvLabelSwitch. If the reply has no
        // act_tag_id, tagId falls back to 0, and submitting is then blocked again.
        if (requestCode == 1001 && resultCode == 1001 && data != null) {
            viewModel?.tagId = data.getIntExtra("act_tag_id", 0)
            viewBinding?.tvTagTitle?.text = data.getStringExtra("act_tag_title") ?: ""
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.addChildClickViewIds(com.norsavel.components.piazza.R.id.v_delete)
        listAdapter.setOnItemChildClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                listAdapter.removeAt(position)
                // Runs only when removePhoto returns a non-null item. That item is appended after
                // the removal.
                viewModel?.removePhoto(position)?.apply {
                    listAdapter.addData(this)
                }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                if (listAdapter.getItem(position).showPlusTag == true) {
                    viewModel?.selectPhoto(this@UpdateProgressActivity)
                } else {
                    val data = ArrayList<String>()
                    // Items with no URL are dropped, so the preview gets only real image
                    // addresses. The clicked adapter position is still passed as "_type".
                    data.addAll(
                        listAdapter.data.filter { !it.url.isNullOrEmpty() }.map { it.url.toString() })
                    ARouter.getInstance()
                        .build("/medial/PreviewPhotoActivity")
                        .withStringArrayList("_content", data)
                        .withInt("_type", position)
                        .navigation()
                }
            }
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            when (view) {
                tvOk -> {
                    // The remark is copied into the view model before validation, so the empty
                    // check below reads the current text.
                    viewModel?.remark = etRemark.text.toString()
                    viewModel?.let {
                        when {
                            // A tagId of 0 means no tag has come back from the tag screen, and
                            // that check runs before the remark check.
                            it.tagId == 0 -> {
                                ToastUtils.showLong("请选择标签")
                            }
                            it.remark.isNullOrEmpty() -> {
                                ToastUtils.showLong("请填写备注")
                            }
                            else -> {
                                showLoadingDialog()
                                viewModel?.createReportInfo()
                            }
                        }
                    }
                }
                tvLabelSwitch -> {
                    ARouter.getInstance().build("/information/TagProgressActivity")
                        .navigation(this@UpdateProgressActivity, 1001)
                }
            }
        }
    }
}
