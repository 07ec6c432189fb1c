/*
 * An ARouter provider of dialogs. Most methods take a BaseActivity to show from and return
 * nothing. showDatePicker instead returns the DialogFragment it built and passes the picked time
 * in milliseconds, together with that dialog, to call. startTime and endTime may be null, so
 * either bound can be left out, but a current time must be passed.
 */
package com.norsavel.base.medial.router

import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.view.BaseActivity

/**
 * 分享模块：分享弹窗、客服热线、付款资料、日期选择
 */
interface IShareService : IProvider {
    fun showPiazzaVideoShare(
        activity: BaseActivity<*, *>, title: String, subTitle: String, thumb: String, shareLink: String, videoLink: String
    )

    fun showPiazzaImageShare(activity: BaseActivity<*, *>, title: String, subTitle: String, thumb: String, shareLink: String)

    fun showStoreShare(activity: BaseActivity<*, *>, title: String, subTitle: String, thumb: String, shareLink: String)

    /**
     * auto: shown only when the app config asks to remind of payment; setOrderPrice replaces the
     * account's order price.
     */
    fun showDataReview(activity: BaseActivity<*, *>, auto: Boolean = true, setOrderPrice: String? = null)

    fun showHotlineDialog(activity: BaseActivity<*, *>, applyQrWechatText: String? = null)

    fun showQrCodeShareDialog(activity: BaseActivity<*, *>)

    fun showDatePicker(
        startTime: Long?,
        curTime: Long,
        endTime: Long?,
        call: (dialog: DialogFragment, millseconds: Long) -> Unit
    ): DialogFragment
}
