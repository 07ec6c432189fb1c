/*
 * Opens an EasyPhotos album picker limited to one image and remembers the pick. The last chosen
 * Photo is kept in photo, passed back as preselected on the next call, and its Uri is posted to
 * selectPhotoLiveData for the screen.
 */
package com.norsavel.components.medicine.viewmodel.doctor.apply

import android.app.Activity
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.base.viewmodel.BaseViewModel

class ApplySelectPermitVM : BaseViewModel() {
    val selectPhotoLiveData = MutableLiveData<Uri>()
    var photo: Photo? = null


    fun selectPhoto(activity: Activity) {
        val selectPhotos = ArrayList<Photo>()
        photo?.let { selectPhotos.add(it) }
        // The file provider authority is the app package name plus .fileProvider, so a provider
        // with that authority has to be declared for the picker to use it.
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance()).setFileProviderAuthority(
            ContextProvider.getContext().packageName + ".fileProvider"
        ).setCount(1).setSelectedPhotos(selectPhotos).start(object : SelectCallback() {
            override fun onResult(ps: ArrayList<Photo>?, isOriginal: Boolean) {
                // Only the first returned photo is kept, and a null result list sets photo to null
                // without posting anything.
                photo = ps?.get(0)
                if (photo != null) {
                    selectPhotoLiveData.postValue(photo!!.uri)
                }
            }

            // Cancelling keeps the earlier photo and posts nothing.
            override fun onCancel() {}
        })
    }


}
