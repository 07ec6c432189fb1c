/*
 * Declares a screen that supplies only its layout resource and a toolbar titled with a literal
 * string, leaving all other behaviour to BaseBoostActivity with a generic BaseViewModel.
 */
package com.norsavel.modules.mine.view

import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityModAgentInfoBinding

class ModAgentInfoActivity : BaseBoostActivity<ActivityModAgentInfoBinding, BaseViewModel>() {
    override fun getLayoutResId() = R.layout.activity_mod_agent_info

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this).setTitle("设置备注及电话")
}
