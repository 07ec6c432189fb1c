/*
 * Opens the EasyPhotos album picker from an activity, capped at max picks and pre-marked with the
 * photos already in list, loading images through GlideEngine and using a file provider authority
 * built from the package name. On a result, the same list object is cleared, refilled with the
 * picked photos and handed to back. A cancel changes nothing, and back is not called.
 */
package com.norsavel.components.information.viewmodel

import android.app.Activity

import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.base.viewmodel.BaseViewModel

class ReportBookVM : BaseViewModel() {


    private fun toSelectImage(activity:Activity, max: Int, list:ArrayList<Photo>, back:(ArrayList<Photo>)->Unit){
        EasyPhotos.createAlbum(
            activity,
            true,
            true,
            GlideEngine.getInstance()
        )
            .setFileProviderAuthority(ContextProvider.getContext().packageName + ".fileProvider")
            .setCount(max)//参数说明：最大可选择数
            .setSelectedPhotos(list)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    list.clear()
                    photos?.forEach {
                        list.add(it)
                    }
                    back.invoke(list)
                }

                override fun onCancel() {

                }

            })
    }
}
