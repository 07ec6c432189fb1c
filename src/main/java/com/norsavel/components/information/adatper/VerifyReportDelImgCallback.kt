/*
 * Runs the supplied action when the server reply reports success; otherwise it shows the reply's
 * message as a long toast.
 */
package com.norsavel.components.information.adatper

import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.storage.bean.BaseResponse

class VerifyReportDelImgCallback(private val call : ()->Unit):(BaseResponse<EmptyBean>)->Unit{
    override fun invoke(it: BaseResponse<EmptyBean>) {
        if (it.result){
            call()
        }else ToastUtils.showLong(it.msg)
    }
}
