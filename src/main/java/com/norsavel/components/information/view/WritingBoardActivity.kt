/*
 * Lets the user draw a signature on lpvPath, saves it as a PNG in the app's internal cache and
 * uploads it through WritingBoardVM. On success it returns the first URL from the upload to the
 * launching screen and finishes. Reset clears the drawing, and confirm only proceeds once
 * something has been drawn. The file is written on the background saveScope. The upload callback
 * then works on the UI and is checked against the activity's lifecycle. Implementing CancelAdapt
 * opts this screen out of AutoSize's density adaptation.
 */
package com.norsavel.components.information.view

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityWritingBoardBinding
import com.norsavel.components.information.viewmodel.WritingBoardVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt

class WritingBoardActivity : BaseBoostActivity<ActivityWritingBoardBinding, WritingBoardVM>(), CancelAdapt {

    override fun getLayoutResId() = R.layout.activity_writing_board
    /**
     * The toolbar gets an empty title, and the builder is cast to the nullable base builder type
     * the override must return.
     */
    override fun buildToolBar() = NormalToolBar.Builder(this).setTitle("") as BaseToolBar.Builder?

    override fun isForcePortrait() = false

    /**
     * The SupervisorJob keeps one failed save from cancelling the scope, so later confirms can
     * still launch. The scope lives only as long as the activity.
     */
    private val saveScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onDestroy() {
        // Cancels any pending save coroutine when the activity dies, so a later step does not run
        // against a destroyed screen.
        saveScope.cancel()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            // Both buttons go through the debounced click path, so rapid repeated taps on confirm
            // do not start several saves and uploads.
            applyDebouncingClickListener(tvReset, tvOk)
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            when (view) {
                tvReset -> lpvPath.clear()
                tvOk -> {
                    // With a blank board nothing is saved or uploaded, and a toast is shown
                    // instead.
                    if (lpvPath.touched) {
                        // The file name is fixed, so every confirm writes to the same cache path.
                        val file = PathUtils.getInternalAppCachePath() + "/testboard.png"
                        showLoadingDialog()
                        // saveScope runs on Dispatchers.Default, which keeps bitmap encoding and
                        // file writing off the main thread.
                        saveScope.launch {
                            val saved = ImageUtils.save(
                                lpvPath.getBitmap(
                                    true,
                                    SizeUtils.dp2px(3f)
                                ), file, Bitmap.CompressFormat.PNG
                            )
                            // If writing the PNG fails, the code switches to Main to dismiss the
                            // loading dialog and show the failure toast, because UI must be
                            // touched there. The return then skips the upload.
                            if (!saved) {
                                withContext(Dispatchers.Main) {
                                    dismissLoadingDialog()
                                    ToastUtils.showLong("签名上传失败")
                                }
                                return@launch
                            }
                            // The callback gives a success flag, an unused second value and a
                            // list. Only the list's first element is used, and it becomes null
                            // when the list is null or empty.
                            viewModel?.postImage("plan/upload-sign", file) { success, _, list ->
                                if (isFinishing || isDestroyed) return@postImage
                                // The lifecycle check above means the dialog and result are only
                                // touched while the activity is still alive.
                                dismissLoadingDialog()
                                if (success) {
                                    val url = list?.firstOrNull()
                                    val intent = Intent()
                                    intent.putExtra("act_url", url)
                                    // Result code 1001 with the "act_url" extra is what the caller
                                    // reads. The URL may be null.
                                    setResult(1001, intent)
                                    finish()
                                } else {
                                    ToastUtils.showLong("签名上传失败")
                                }
                            }
                        }
                    } else {
                        ToastUtils.showLong("您没有签名~")
                    }
                }
            }
        }
    }
}
