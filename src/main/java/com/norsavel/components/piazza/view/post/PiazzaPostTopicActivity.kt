/*
 * Lets the user pick a topic for a post from a paged list held by PiazzaPostTopicVM. The first
 * page is requested in initViewModel, a keyboard search reloads with the typed text, and scrolling
 * to the end asks for the next page. Every response comes back through topicListLiveData, where
 * viewModel.flag decides whether rows are appended or replace the list. Tapping a row posts a
 * sticky EventSelectTopic with that item and closes the screen.
 */
package com.norsavel.components.piazza.view.post

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.post.PiazzaPostTopicAdapter
import com.norsavel.components.piazza.databinding.ActivityPiazzaPostTopicBinding
import com.norsavel.components.piazza.storage.even.EventSelectTopic
import com.norsavel.components.piazza.viewmodel.PiazzaPostTopicVM
import org.greenrobot.eventbus.EventBus

class PiazzaPostTopicActivity : BasePlusActivity<ActivityPiazzaPostTopicBinding, PiazzaPostTopicVM>() {
    private val listAdapter = PiazzaPostTopicAdapter()
    override fun getLayoutResId(): Int {
        return R.layout.activity_piazza_post_topic
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.piazza_post_topic_title)
    }

    override fun initViewModel() {
        super.initViewModel()
        // Asks for the first page with no search text. The rows arrive later through the observer
        // in initViewObserver.
        viewModel?.reloadList()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // The empty view is shown whenever the adapter has no rows, for example after
        // setList(null) below.
        listAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null))
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.setDivider(0f, 8f, 0f, 0f, 8f, 5f)
        viewBinding?.rvList?.adapter = listAdapter
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.topicListLiveData?.observe(this, Observer {
            if (it.result) {
                // A null or empty page ends paging with loadMoreEnd. Only when flag is "2" is the
                // list also cleared, so an empty response with any other flag leaves the rows
                // already shown.
                if (it.extInfo.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1" the page is added after the existing rows and the whole list
                    // is redrawn. With any other flag, setList replaces all rows with this page.
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.let { it1 -> listAdapter.data.addAll(it1) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo)
                    }
                }
            } else {
                // A failure marks the load-more footer as failed and shows the server's message.
                // The rows already loaded stay in place.
                listAdapter.loadMoreModule.loadMoreFail()
                ToastUtil.show(it.msg)
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeSoftInput(this@PiazzaPostTopicActivity)
                    // Starts a new search with the typed text. Results reach the same observer as
                    // the first load, and that observer decides how to apply them.
                    viewModel?.reloadList(viewBinding?.etSearch?.text.toString())
                    return true
                }
                return false
            }
        })
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            // Fires when the list is scrolled near its end. The next page comes back through
            // topicListLiveData, and the observer then calls loadMoreComplete, loadMoreEnd or
            // loadMoreFail.
            viewModel?.loadMore()
        }
        listAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            EventBus.getDefault().postSticky(EventSelectTopic(listAdapter.getItem(position)))
            finish()
        }
    }
}
