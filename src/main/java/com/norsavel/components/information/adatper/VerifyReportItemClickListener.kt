/*
 * Handles taps inside one report's attachment list. The close button asks for confirmation, then
 * sends the reduced attachment list through the report adapter. On success it updates the report
 * model and removes either that attachment or the whole report row. An image tap opens the
 * /medial/PreviewPhotoActivity route with this file. A file tap opens
 * /information/PdfVerifyActivity with the file link and name. Each instance holds one report
 * together with its inner adapter, RecyclerView and view holder, so it serves exactly one report
 * row.
 */
package com.norsavel.components.information.adatper

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.getActivity
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.components.information.R
import com.norsavel.components.information.storage.bean.MedicalReport

class VerifyReportItemClickListener constructor(private val reportAdapter: VerifyReportAdapter,
                                                private val listAdapter: VerifyReportImgAdapter,
                                                private val report: MedicalReport,
                                                private val rvList: LxcRecyclerView,
                                                private val holder: BaseViewHolder) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the inner attachment list, so the item is looked up in listAdapter
        // rather than in the adapter passed in.
        val item = listAdapter.getItem(position)
        when (view.id) {
            R.id.iv_close -> {
                val normalDialog = NormalDialog()
                    .setSubTitle("确定删除检测报告吗？").setAffirmListener {
                        // Drops every entry whose file matches, so duplicate paths all go; the
                        // report is changed only after the server answers.
                        val remaining = report.content.filterNot { it.file == item.file }
                        reportAdapter.delImg(report.id.toString(),remaining) {
                            // The model is updated before rows are removed, so a later delete on
                            // this report filters the already reduced list.
                            report.content = remaining
                            // last image of the report: drop the whole report row
                            if (rvList.childCount<=1) reportAdapter.removeAt(holder.adapterPosition -1) else listAdapter.removeAt(position)
                        }
                        false
                    }
                normalDialog.show(reportAdapter.context.getActivity() as AppCompatActivity)
            }
            R.id.iv_image -> {
                ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                    .withInt("_type",0)
                    .withStringArrayList("_content", listOf(item.file).map { it } as ArrayList<String>)
                    .navigation()
            }
            R.id.ll_pdf_file -> {
                ARouter.getInstance().build("/information/PdfVerifyActivity").withString("_pdf_link",item.file).withString("_title",item.name).navigation()
            }
        }
    }

}
