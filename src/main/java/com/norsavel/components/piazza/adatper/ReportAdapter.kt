/*
 * Shows each RelateValueInfo name as a report row with load-more support. Only the row whose
 * layout position equals the shared index shows the check mark, so the selection is kept outside
 * the rows.
 */
package com.norsavel.components.piazza.adatper

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.storage.bean.RelateValueInfo

class ReportAdapter : BaseQuickAdapter<RelateValueInfo, BaseViewHolder>(R.layout.item_report), LoadMoreModule {

   companion object {
      /**
       * This value is shared by every ReportAdapter instance. It starts on the first row, and rows
       * only show a new value after they are bound again.
       */
      var index = 0
   }

   override fun convert(holder: BaseViewHolder, item: RelateValueInfo) {
      holder.setText(R.id.tv_title, item.name)
      // Rows are matched by layoutPosition, so inserting or removing rows above the selection
      // moves the mark to a different item.
      if (index == holder.layoutPosition) {
         holder.getView<View>(R.id.iv_report_yes).setVisible()
      } else {
         holder.getView<View>(R.id.iv_report_yes).setGone()
      }
   }
}
