/*
 * Shows a checklist of nine medical report groups, each with the images uploaded for it, split
 * across three lists. initViewModel builds the groups in a fixed order, with categories 1 to 9,
 * and asks the view model for reports. The report observer files each returned item into the group
 * at index category − 1, keeping an "add image" placeholder at the end while a group has fewer
 * than six images. It then gives the three adapters slices of that one shared list.
 */
package com.norsavel.components.information.view.verify

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.ChecklistAdapter
import com.norsavel.components.information.databinding.FragmentChecklistBinding
import com.norsavel.components.information.storage.enums.PageType
import com.norsavel.components.information.viewmodel.ChecklistVM
import com.norsavel.components.piazza.storage.bean.SelectImageBean

/**
 * @Description: 體檢清單
 */
class ChecklistFragment(var isVisitor: Boolean = false) :
    VerifyParentFragment<FragmentChecklistBinding, ChecklistVM>() {
    /**
     * Each group starts with a single placeholder entry whose last flag is true. Visitors have it
     * cleared. category is 1-based, and the observer turns it into a list index by subtracting
     * one.
     */
    data class ReportGroup(
        var title: String,
        var cardId: Int = 0,
        var category: Int = 0,
        var imagesId: ArrayList<Int> = ArrayList(),
        var imagesBean: ArrayList<SelectImageBean> = arrayListOf(SelectImageBean("", false, true))
    )


    private val listAdapter1 = ChecklistAdapter()
    private val listAdapter2 = ChecklistAdapter()
    private val listAdapter3 = ChecklistAdapter()

    override fun getPageType(): PageType {
        return PageType.REPORT
    }

    override fun getPageTitle(): String {
        return "体检清单"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_checklist
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            rvList1.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
                adapter = listAdapter1
            }
            rvList2.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
                adapter = listAdapter2
            }
            rvList3.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
                adapter = listAdapter3
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Copied before the groups are built so every group is created with this card id; a
        // missing source value becomes 0.
        viewModel?.cardId = vm?.cardId ?: 0
        viewModel?.let { model ->
            reportGroupMap.apply {
                // Adding in category order makes list index equal category − 1, which the observer
                // relies on.
                add(ReportGroup("* 雌性激素FSH", model.cardId, 1))
                add(ReportGroup("* 阴道B超：\n监测卵泡数/子宫及子宫附件情况", model.cardId, 2))
                add(ReportGroup("* AMH抗苗勒试管激素", model.cardId, 3))
                add(ReportGroup("B超查看子宫内膜情况", model.cardId, 4))
                add(ReportGroup("染色体 （终生有效，过往检查过一次即可）", model.cardId, 5))
                add(ReportGroup("甲功六项", model.cardId, 6))
                add(ReportGroup("优生五项（TORCH）", model.cardId, 7))
                add(ReportGroup("RSA（妊娠12周内自然流产3次及以上的需要检查）", model.cardId, 8))
                add(ReportGroup("RIF（不明原因反复移植失败的需要检查）", model.cardId, 9))
            }

            // Visitors cannot upload, so drop the "add image" placeholder
            if (isVisitor) {
                reportGroupMap.forEach {
                    it.imagesBean.clear()
                }
            }
        }
        viewModel?.medicalReportReports()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.reportLiveData?.observe(this) { result ->
            if (result.result) {
                result.extInfo?.forEach {
                    // A category outside 1..9 makes getOrNull return null, so that item is
                    // skipped.
                    reportGroupMap.getOrNull(it.category - 1)?.apply {
                        imagesId.add(it.id)
                        imagesBean.apply {
                            // Drop the trailing "add image" placeholder before appending
                            if (!isVisitor && size > 0 && imagesId.size <= 6) {
                                removeLast()
                            }
                            add(SelectImageBean(it.content, !isVisitor, false))
                            if (!isVisitor && imagesBean.size < 6) {
                                add(SelectImageBean("", false, true))
                            }
                        }
                    }
                }
                // Slices of 3, 1 and 5 groups match the three lists; subList(4, 9) needs all nine
                // groups to be present.
                listAdapter1.setList(reportGroupMap.subList(0, 3))
                listAdapter2.setList(reportGroupMap.subList(3, 4))
                listAdapter3.setList(reportGroupMap.subList(4, 9))
            }
        }
    }

    /**
     * This initializer runs during construction, so the list exists before initViewModel fills it.
     */
    private val reportGroupMap: ArrayList<ReportGroup> = ArrayList()

    companion object {
        fun newInstance(isVisitor: Boolean = false): ChecklistFragment {
            return ChecklistFragment(isVisitor)
        }
    }
}
