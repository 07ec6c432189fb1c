/*
 * Binds each MedicalReport row: its date, and a three-column grid backed by a new
 * VerifyReportImgAdapter on every bind. For a customer's reports (isUser), the files are copied
 * with source_type 2 and only the image and PDF views take clicks; otherwise the close mark takes
 * clicks too. Child clicks go to VerifyReportItemClickListener, which receives this adapter, the
 * grid adapter, the report, the grid and the holder. delImg posts the report id and the remaining
 * content as JSON to medicalReportUpdateAsync and passes call to VerifyReportDelImgCallback.
 */
package com.norsavel.components.information.adatper

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.components.information.R
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.storage.bean.Content
import com.norsavel.components.information.storage.bean.MedicalReport
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 检测报告：每次上传一行，行内是它的图片与文件。isUser 为查看客户的报告，只读。
 */
class VerifyReportAdapter(private val isUser: Boolean = false) :
    BaseQuickAdapter<MedicalReport, BaseViewHolder>(R.layout.item_verify_report), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MedicalReport) {
        // create_time is in seconds and the formatter takes milliseconds; for example, 60 becomes
        // 60000.
        holder.setText(R.id.tv_time, DateUtil.formatDateTime(item.create_time * 1000L, "yyyy.MM.dd"))
        // A fresh adapter per bind means a recycled row never shows the previous report's files or
        // listeners.
        val listAdapter = VerifyReportImgAdapter()
        val rvList = holder.getView<LxcRecyclerView>(R.id.rv_list)
        rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 3)
        rvList.adapter = listAdapter
        // A customer's reports are read-only: no delete mark (VerifyReportImgAdapter shows it for source_type 1).
        listAdapter.setList(if (isUser) item.content.map { it.copy(source_type = 2) } else item.content)
        // Without iv_close in the list, the delete mark raises no click for a customer's report.
        if (isUser) listAdapter.addChildClickViewIds(R.id.iv_image, R.id.ll_pdf_file)
        else listAdapter.addChildClickViewIds(R.id.iv_close, R.id.iv_image, R.id.ll_pdf_file)
        listAdapter.setOnItemChildClickListener(VerifyReportItemClickListener(this, listAdapter, item, rvList, holder))
    }

    /**
     * Saves the report with the files left in it.
     */
    fun delImg(id: String, content: List<Content>, call: () -> Unit) {
        // The whole remaining content list is serialised next to the id, so the body carries every
        // file that should stay.
        val body = GsonUtils.toJson(mapOf("id" to id, "content" to content))
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        HttpManager.go(
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java).medicalReportUpdateAsync(body),
            VerifyReportDelImgCallback(call)
        )
    }
}
