/*
 * Lists the evaluations of one doctor under a header that shows that doctor. The header is
 * inflated in initView and added to the adapter. Its data comes from the shared
 * MedicineLiveData.doctorLiveData, and each doctor value also sets the view model's id and reloads
 * the list. Pages from evaluateLiveData either replace the list or are appended to it, depending
 * on the view model's flag, and they set the adapter's load-more state. The load-more callback
 * asks the view model for the next page, and tapping an item opens that user's piazza.
 */
package com.norsavel.components.medicine.view.doctor

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.Observer
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.EvaluateAdapter
import com.norsavel.components.medicine.databinding.ActivityEvaluateListBinding
import com.norsavel.components.medicine.databinding.LayoutEvaluateListHeadBinding
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.viewmodel.doctor.DoctorEvaluateListVM

class DoctorEvaluateListActivity : BasePlusActivity<ActivityEvaluateListBinding, DoctorEvaluateListVM>() {

    private val listAdapter = EvaluateAdapter()
    /**
     * Assigned in initView; the doctor observer writes to it, so a doctor value arriving before
     * initView would throw UninitializedPropertyAccessException.
     */
    lateinit var headBinding: LayoutEvaluateListHeadBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_evaluate_list
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.medical_doctor_detail_comment_title)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        headBinding = LayoutEvaluateListHeadBinding.inflate(layoutInflater)
        listAdapter.addHeaderView(headBinding.root)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
    }

    override fun initViewObserver() {
        super.initViewObserver()
        MedicineLiveData.doctorLiveData.observe(this, Observer {
            ImageLoadUtil.loadAvatarPhoto(this, Uri.parse(it.avatar), headBinding.ivAvatar)
            headBinding.tvName.text = it.name
            headBinding.tvHospital.text = it.hospitalName
            headBinding.tvProfession.text = it.professionName
            // The id is set before the reload so the request is for this doctor; each new doctor
            // value starts the list over.
            viewModel?.id = it.id
            viewModel?.reloadList()
        })
        viewModel?.evaluateLiveData?.observe(this, Observer {
            if (it.result) {
                // A null or empty page ends load-more, and after a reload it also clears the
                // existing items.
                if (it.extInfo.isNullOrEmpty()) {
                    // A flag other than "1" means this result came from a reload, so the old items
                    // are removed.
                    if ("1" != viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                    listAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    if ("1" == viewModel?.flag) {
                        // The page is appended to the adapter's backing list in place, and
                        // notifyDataSetChanged redraws every row.
                        listAdapter.data.addAll(it.extInfo!!)
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it.extInfo!!)
                    }
                }
            } else {
                // On failure the items already shown stay, and the load-more footer goes to its
                // failed state.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val b = listAdapter.getItem(position)
                // The user id comes from the tapped item; if piazzaService is null, nothing opens.
                ServiceFactory.piazzaService?.openUserPiazza(b.user.userId)
            }
        }
    }


}
