/*
 * Shows a list of strings as a bottom dialog and reports the row the user taps. The strings are
 * loaded into the adapter in initViewModel, and the tap handler is bound in initViewListener. A
 * tap sends the row's position and text to call, then closes the dialog. The cancel row only
 * closes it.
 */
package com.norsavel.base.medial.view.dialog

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.R
import com.norsavel.base.medial.adatper.PlainAdapter
import com.norsavel.base.medial.databinding.DialogFootListBinding
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel

class FootListDialog(
    var list: List<String>, var call: (Int, String) -> Unit
) : BasePlusBottomDialog<FootListDialog, DialogFootListBinding, BaseViewModel>() {

    private val listAdapter = PlainAdapter()
    override fun getExLayoutResId(): Int = R.layout.dialog_foot_list

    override fun initView() {
        super.initView()
        exViewBinding?.apply {
            rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
            rvList.adapter = listAdapter
            tvCancelItem.setOnClickListener {
                dismiss()
            }

        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The list is copied into the adapter only here, so reassigning list afterwards does not
        // refresh the rows.
        listAdapter.setList(list)
    }


    override fun initViewListener() {
        super.initViewListener()

        // Position and string both come from the adapter, so they match the entry shown. The
        // callback runs before dismiss.
        listAdapter.setOnItemClickListener { _, _, position ->
            val str = listAdapter.getItem(position)
            call.invoke(position, str)
            dismiss()
        }
    }
}
