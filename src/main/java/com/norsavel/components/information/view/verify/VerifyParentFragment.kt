/*
 * Serves as the base for each page of the verification pager. Each page gets its own view model,
 * built from its type arguments, and also keeps the activity's shared VerifyInfoVM in vm.
 * Subclasses report a PageType and a title, which the host uses to find and label pages.
 */
package com.norsavel.components.information.view.verify

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.utils.getGenericsClass
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.storage.enums.PageType
import com.norsavel.components.information.viewmodel.VerifyInfoVM

abstract class VerifyParentFragment<VB : ViewDataBinding, VM : BaseViewModel> : BasePlusFragment<VB, VM>() {

    var vm: VerifyInfoVM? = null

    override fun initViewModel() {
        super.initViewModel()
        // The nullable cast turns a null activityVM into a null vm, but a view model of another
        // type throws.
        vm = activityVM as VerifyInfoVM?
    }

    override fun autoCreateViewModel(): VM {
        // This view model is scoped to the fragment, so it stays separate from the activity-shared
        // vm.
        return ViewModelProvider(this)[getGenericsClass(this, VerifyParentFragment::class.java, 1)]
    }

    abstract fun getPageType(): PageType
    abstract fun getPageTitle(): String
}
