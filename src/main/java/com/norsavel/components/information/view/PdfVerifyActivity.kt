/*
 * Shows a single PDF inside a PdfFragment. The PDF link and the title come from the launching
 * intent. The title sets the toolbar and also becomes the fragment's download file name.
 */
package com.norsavel.components.information.view

import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityPdfVerifyBinding

class PdfVerifyActivity : BaseBoostActivity<ActivityPdfVerifyBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int = R.layout.activity_pdf_verify

    override fun buildToolBar(): BaseToolBar.Builder? {
        // The toolbar tolerates a missing title, but initView does not. There, both _pdf_link and
        // _title are force-unwrapped and throw if absent.
        val title = intent?.getStringExtra("_title") ?: ""
        return NormalToolBar.Builder(this).setTitle(title)
    }

    override fun initView() {
        super.initView()
        val pdfUrl = intent.getStringExtra("_pdf_link")!!
        val name = intent.getStringExtra("_title")!!
        // The fragment is added into the pdfView container inside the activity's layout.
        supportFragmentManager.beginTransaction()
            .add(viewBinding?.pdfView?.id!!, PdfFragment.newInstance(pdfUrl, name))
            .commit()

    }
}
