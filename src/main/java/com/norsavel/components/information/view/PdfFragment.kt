/*
 * Downloads a PDF from a URL and shows it. FileNetUtil saves the file into the host activity's
 * cache directory under the given name, and its success callback hands the saved file to the
 * pdfView in the binding. The fragment registers itself as that view's page-change, load-complete
 * and page-error listener.
 */
package com.norsavel.components.information.view

import androidx.core.os.bundleOf
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.FragmentPdfBinding
import java.io.File

/**
 * url and fileName come in through the arguments that newInstance sets, which the system keeps
 * when it makes the fragment again.
 */
class PdfFragment : BasePlusFragment<FragmentPdfBinding, BaseViewModel>(),
    OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    companion object {
        /**
         * fileName falls back to "test" when only url is passed, which is how
         * QuestionnaireActivity calls it.
         */
        fun newInstance(url: String, fileName: String = "test"): PdfFragment {
            return PdfFragment().apply { arguments = bundleOf("url" to url, "fileName" to fileName) }
        }
    }

    /**
     * Both getters read the arguments again on each access. requireArguments throws when no
     * arguments were set, so build this fragment through newInstance. A missing key gives an empty
     * string.
     */
    val url: String get() = requireArguments().getString("url").orEmpty()
    val fileName: String get() = requireArguments().getString("fileName").orEmpty()

    override fun getLayoutResId(): Int = R.layout.fragment_pdf

    override fun initView() {
        super.initView()
        // activity!! throws if the fragment is no longer attached when initView runs.
        val name = fileName
        // Download the file into the cache directory, then show it
        FileNetUtil.loadFile(
            name,
            url,
            activity!!.cacheDir.absolutePath,
            object: FileNetUtil.FileLoadListener {
                // Each step uses a safe call, so if the view binding is gone by the time the
                // download finishes, the file is never loaded. The viewer opens on page 0, with a
                // spacing of 10 between pages.
                override fun onSuccess(file: File) {
                    viewBinding
                        ?.pdfView
                        ?.fromFile(file)
                        ?.defaultPage(0)
                        ?.onPageChange(this@PdfFragment)
                        ?.enableAnnotationRendering(true)
                        ?.onLoad(this@PdfFragment)
                        ?.spacing(10)
                        ?.onPageError(this@PdfFragment)
                        ?.load()

                }

                override fun onFail() {

                }
            }
        )

    }

    override fun onPageChanged(page: Int, pageCount: Int) {

    }

    override fun loadComplete(nbPages: Int) {


    }

    override fun onPageError(page: Int, t: Throwable?) {

    }
}
