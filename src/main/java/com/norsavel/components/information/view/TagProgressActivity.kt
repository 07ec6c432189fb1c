/*
 * Lets the user pick a follow-up tag and returns it to the caller. The view model's tag list fills
 * the adapter. A tap stores the position in TagProgressAdapter.curIndex, which lives on the class
 * rather than the instance, and redraws every row. A long press opens AddTagDialog to rename a
 * tag, and tvAdd opens it to add one; both call the view model only for non-blank titles. tvOk
 * looks up the stored position in the current list, shows a toast when it is out of range, and
 * otherwise returns the tag's id and title with result code 1001 and finishes.
 */
package com.norsavel.components.information.view

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.TagProgressAdapter
import com.norsavel.components.information.databinding.ActivityTagProgressBinding
import com.norsavel.components.information.view.dailog.AddTagDialog
import com.norsavel.components.information.viewmodel.TagProgressVM

/**
 * 选择跟进标签：点选一个，长按修改，也可添加；确定后把标签交回 UpdateProgressActivity（1001）
 */
class TagProgressActivity : BaseBoostActivity<ActivityTagProgressBinding, TagProgressVM>() {

    private val listAdapter = TagProgressAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_tag_progress

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this).setTitle("选择标签")

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            applyDebouncingClickListener(tvAdd, tvOk)
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvList.adapter = listAdapter
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Every emission replaces the whole list.
        viewModel?.tagsLiveData?.observe(this) { listAdapter.setList(it) }
        viewModel?.customerFollowTags()
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.setOnItemClickListener { _, _, position ->
            TagProgressAdapter.curIndex = position
            // A full refresh redraws both the newly picked row and the one picked before.
            listAdapter.notifyDataSetChanged()
        }
        listAdapter.setOnItemLongClickListener { _, _, position ->
            val tag = listAdapter.getItem(position)
            AddTagDialog().setTitle("修改标签").setSubTitle(tag.title).setAffirmListener { _, title ->
                if (title.isNotBlank()) viewModel?.modTag(tag.id, title)
                false
            }.show(this)
            // Returning true consumes the long press, so no item click follows it.
            true
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            when (view) {
                tvAdd -> AddTagDialog().setTitle("添加标签").setAffirmListener { _, title ->
                    if (title.isNotBlank()) viewModel?.addTag(title)
                    false
                }.show(this@TagProgressActivity)
                tvOk -> {
                    // getOrNull gives null for a negative index or one past the end of the list,
                    // and the toast branch handles that case.
                    val tag = listAdapter.data.getOrNull(TagProgressAdapter.curIndex)
                    if (tag == null) {
                        ToastUtils.showLong("请选择标签")
                    } else {
                        // The caller has to match 1001 as the result code, not RESULT_OK.
                        setResult(1001, Intent().putExtra("act_tag_id", tag.id).putExtra("act_tag_title", tag.title))
                        finish()
                    }
                }
            }
        }
    }
}
