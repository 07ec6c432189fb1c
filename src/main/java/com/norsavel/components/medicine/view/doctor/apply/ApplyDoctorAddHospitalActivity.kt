/*
 * Shows a list of hospitals where the user can rename an entry or select one, and hands the edited
 * list back through shared LiveData. Tapping a row's name opens an input dialog that writes the
 * new text into that row's bean. Tapping a row marks it as the single selected entry. All edits
 * live in the adapter's data, which is posted to MedicineLiveData.applyDoctorHospitalLiveData when
 * the screen is destroyed, for the application form to read.
 */
package com.norsavel.components.medicine.view.doctor.apply

import android.graphics.Color

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.ApplyDoctorAddHospitalAdapter
import com.norsavel.components.medicine.storage.bean.AddHospitalBean
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.view.dailog.AddHospitalInputDialog
import com.norsavel.components.medicine.viewmodel.doctor.apply.ApplyDoctorAddHospitalVM

class ApplyDoctorAddHospitalActivity  :
    BasePlusActivity<LayoutOnlyListBinding, ApplyDoctorAddHospitalVM>() {
    private val listAdapter = ApplyDoctorAddHospitalAdapter()

    var inputDialog: AddHospitalInputDialog = AddHospitalInputDialog()


    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle(R.string.doctor_apply_hospital)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        //禁用下拉刷新
        viewBinding?.vSrl?.isEnabled = false
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter

        inputDialog = AddHospitalInputDialog()
        // index is the adapter position passed to show in the child-click listener. The name is
        // written straight into that bean, so the later post to the shared LiveData carries the
        // edit.
        inputDialog.setSaveListener { index, text ->
                run {
                    (listAdapter.data[index] as AddHospitalBean).name = text
                    listAdapter.notifyDataSetChanged()
                }
            }

    }

    override fun initViewObserver() {
        super.initViewObserver()
        // setList replaces the adapter's data, so a later emission would drop renames and the
        // selection made on the previous data.
        viewModel?.list?.observe(this) { list -> listAdapter.setList(list) }
    }

    override fun initViewListener() {
        super.initViewListener()
        listAdapter.addChildClickViewIds(R.id.tv_name)
        listAdapter.setOnItemChildClickListener { _, _, position ->
            inputDialog.show(this@ApplyDoctorAddHospitalActivity, position)
        }
        // Clearing every flag before setting the tapped row keeps at most one entry selected. The
        // form shows only the first selected name anyway.
        listAdapter.setOnItemClickListener { _, _, position ->
            for (addHospitalBean in listAdapter.data) {
                    addHospitalBean.isSelect = false
                }
                listAdapter.data[position]!!.isSelect = true
                listAdapter.notifyDataSetChanged()

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's list, including edited names and the isSelect flags, is posted when the
        // screen is destroyed. If nothing was selected, the form's hospital label becomes empty.
        MedicineLiveData.applyDoctorHospitalLiveData.postValue(listAdapter.data)
    }
}
