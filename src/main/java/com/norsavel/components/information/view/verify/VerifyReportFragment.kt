/*
 * Shows the medical report list for a verify flow and lets the user add reports from photos. Setup
 * requests the first page with the card id held by vm. Photos chosen through vm then start report
 * creation, with a loading dialog that shows upload progress. When creation finishes, the list
 * reloads. Each list response from viewModel appends a page, replaces the list, or marks loading
 * as ended or failed.
 */
package com.norsavel.components.information.view.verify

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.VerifyReportAdapter
import com.norsavel.components.information.databinding.FragmentVerifyReportBinding
import com.norsavel.components.information.storage.bean.MedicalReportList
import com.norsavel.components.information.storage.enums.PageType
import com.norsavel.components.information.view.TimeLineItemDecoration
import com.norsavel.components.information.viewmodel.VerifyReportVM

class VerifyReportFragment:VerifyParentFragment<FragmentVerifyReportBinding,VerifyReportVM>() {

    companion object {
        fun newInstance(): VerifyReportFragment {
            return VerifyReportFragment()
        }
    }
    val listAdapter = VerifyReportAdapter()
    var mItemDecoration = TimeLineItemDecoration()

    override fun getLayoutResId() = R.layout.fragment_verify_report

    override fun getPageType(): PageType {
        return PageType.REPORT
    }
    override fun getPageTitle(): String {
        return ContextProvider.getString(R.string.verify_report_title);
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            ShadowDrawable.setDefaultShadow(vSelectBg,
                false,
                2f,
                5f)
            // A blank header that is 6 dp tall and 0 wide adds top spacing above the first report.
            listAdapter.addHeaderView(View(context).apply {
                layoutParams = ViewGroup.LayoutParams(0, 6.dpToPxOffset())
            })
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL,1)
            // Removing the decoration first stops it from being added twice if initView runs again
            // on the same view.
            rvList.removeItemDecoration(mItemDecoration)
            rvList.addItemDecoration(mItemDecoration)
            rvList.setAdapter(listAdapter)

        }
    }
    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.apply {
            ivSelect.setOnClickListener {
                vm?.selectReportPhoto(activity!!)
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // This must run before reloadList so the request uses the card id; the !! throws if vm or
        // its cardId is null.
        viewModel?.id = vm?.cardId!!
        viewModel?.reloadList()
        vm?.reportPhotoLiveData?.observe(this, object : Observer<ArrayList<Photo>> {
            override fun onChanged(t: ArrayList<Photo>) {
                // An empty selection only shows a hint; a non-empty one opens the loading dialog,
                // which the creation and list observers later close.
                if (t.isNotEmpty()) {
                    showLoadingDialog()
                    vm?.createReportInfo()
                } else {
                    ToastUtil.show(R.string.verify_id_hint_report)
                }
            }
        })
        vm?.poseIndexLiveData?.observe(this, object : Observer<Int> {
            override fun onChanged(progress: Int?) {
                // A progress of 40 shows the progress text followed by " 40%".
                loadingDialogImp?.setText(ContextProvider.getString(R.string.verify_image_post_progress)+" "+progress+"%")
            }
        })
        vm?.createReportInfoLiveData?.observe(this, object : Observer<SimpleVMResponse> {
            override fun onChanged(t: SimpleVMResponse?) {
                // The response is not inspected; the list reloads and the dialog closes either
                // way.
                viewModel?.reloadList()
                dismissLoadingDialog()
            }
        })
        viewModel?.poseIndexLiveData?.observe(this, object : Observer<VMResponse<MedicalReportList>> {
            override fun onChanged(t: VMResponse<MedicalReportList>?) {
                dismissLoadingDialog()
                if(t!!.result){
                    // An empty page ends load-more; the shown rows are cleared only when flag is
                    // "2", so for other flags the current rows stay.
                    if(t.extInfo?.data.isNullOrEmpty()){
                       listAdapter.loadMoreModule.loadMoreEnd()
                        if("2" == viewModel?.flag) listAdapter.setList(null)
                    }else{
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // Flag "1" appends the page to the existing rows and redraws the whole
                        // list; any other flag replaces the rows with this page.
                        if("1" == viewModel?.flag){
                            t.extInfo?.data?.let { listAdapter.data.addAll(it) }
                            listAdapter.notifyDataSetChanged()
                        }else{
                            listAdapter.setList(t.extInfo?.data)
                        }
                    }
                }else{
                    listAdapter.loadMoreModule.loadMoreFail()
                }
                // Loading more is wired only after a list response has arrived, so scrolling
                // cannot ask for a next page before the first one.
                listAdapter.loadMoreModule.setOnLoadMoreListener {
                    viewModel?.loadMore()
                }
            }
        })
    }
}
