/*
 * Shows a horizontal strip of topics and routes taps on them to other screens. When the fragment
 * is first shown, it asks CircleVM to reload its list. The reply arrives through
 * topicRanktLiveData, whose observer either hides the whole llCircleAbeam section when there is no
 * data or hands at most eight entries to listAdapter. Item clicks read back from the same adapter,
 * so the positions they handle follow the order the observer set.
 */
package com.norsavel.modules.circle.view

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.modules.circle.R
import com.norsavel.modules.circle.adatper.CircleAbeamAdatper
import com.norsavel.modules.circle.databinding.FragmentCircleAbeamBinding
import com.norsavel.modules.circle.viewmodel.CircleVM

class CircleAbeamFragment : BasePlusFragment<FragmentCircleAbeamBinding, CircleVM>() {
    /**
     * initView attaches this adapter to rvList, and the click listener and the observer also use
     * it, so all three see the same items.
     */
    val listAdapter = CircleAbeamAdatper()

    companion object {
        fun newInstance(): CircleAbeamFragment {
            return CircleAbeamFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return  R.layout.fragment_circle_abeam
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        viewModel?.reloadList()
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.HORIZONTAL)
            rvList?.adapter = listAdapter
            rvList.openGlideLoadOptimize()
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                // Positions 0 to 7 are the capped topic items, and each one opens
                // TalkContentActivity with that item's id under the "_id" key.
                if (position <= 7) {
                    val item = listAdapter.getItem(position)
                    ARouter.getInstance().build("/circle/TalkContentActivity")
                        .withInt("_id", item.id)
                        .navigation()
                }
                //最后一个入口是话题广场
                if (position == 8) {
                    ARouter.getInstance().build("/circle/CircleActivity")
                        .navigation()
                }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.topicRanktLiveData?.observe(this, Observer { response ->
            if (response.result) {
                val list = response.extInfo?.data
                // Null or empty data hides the section and leaves the adapter's items unchanged.
                if (list.isNullOrEmpty()) {
                    viewBinding?.llCircleAbeam?.setGone()
                } else {
                    // Show at most 8 topics
                    val newList = if (list.size > 8) {
                        list.subList(0, 8)
                    } else {
                        list
                    }
                    listAdapter.setList(newList)
                }
            }
        })
    }
}
