/*
 * Lets the user pick one avatar photo, uploads it and then saves the returned image path as the
 * user's avatar; it also updates the user's province and city. The steps run in this order:
 * `selectPhoto` stores the choice in `photo`, signals `imageLiveData` and calls `postImage`.
 * `postImage` uploads the file, posts progress to `poseIndexLiveData` and passes the first
 * returned picture to `updateAvatar`. Every outcome of the avatar chain ends in `avatarLiveData`,
 * and `photo` is the shared state that all three steps read.
 */
package com.norsavel.modules.mine.viewmodel

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.LogUtils
import com.norsavel.base.livedata.NothingLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.AddressListBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class EditUserInfoVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)

    /**
     * Written only by `selectPhoto`; `postImage` reads its path and `updateAvatar` reads its uri,
     * so it must stay set until the avatar request returns.
     */
    var photo: Photo? = null //头像

    val imageLiveData = NothingLiveData()
    val avatarLiveData = StatusLiveData<Uri>()
    /**
     * Carries the upload progress as a whole-number percentage.
     */
    val poseIndexLiveData = MutableLiveData<Int>()
    val addressLiveData = StatusLiveData<AddressListBean>()

    // 修改地址
    fun updateAddress(province_id: Int, city_id: Int) {
        HttpManager.go(
            getLifecycleOwner(),
            api.updateUSerInfoAddressAsync(province_id, city_id)
        ) {
            // The address result is posted whether it succeeded or failed.
            addressLiveData.postValue(it.toVMResponse())
        }
    }

    // 修改头像
    private fun updateAvatar(image: String) {
        HttpManager.go(getLifecycleOwner(), api.updateAvatarAsync(image)) {
            // The posted value is the locally selected photo's uri, not the server path, and it is
            // posted with the server's result and message.
            avatarLiveData.postValue(VMResponse(it.result, it.msg, photo!!.uri))
        }
    }

    private fun postImage() {
        try {
            // If `photo` or its path is null, the `!!` throws, the outer catch handles it and a
            // failure is posted. The file is sent under the form field "picture[]".
            FileNetUtil.upLoadImg(
                Host.API.toUrl() + "user/upload-avatar", photo?.path!!, "picture[]", null,
                object :
                    Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        avatarLiveData.postValue(VMResponse(false, e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        if (TextUtils.isEmpty(responseStr)) {
                            avatarLiveData.postValue(VMResponse(false, response.message))
                        } else {
                            try {
                                val json = JSONObject(responseStr)
                                // A missing "code" reads as 0 here too, so the response is treated
                                // as success.
                                if (json.optInt("code") == 0) {
                                    val jsonData = json.optJSONObject("data")
                                    val array = jsonData?.optJSONArray("picture")
                                    val list = ArrayList<String>()
                                    array?.let {
                                        for (i in 0 until array.length()) {
                                            list.add(array.optString(i))
                                        }
                                    }
                                    // If "picture" is missing or empty, `list[0]` throws
                                    // `IndexOutOfBoundsException`, and the catch below posts it as
                                    // a failure.
                                    updateAvatar(list[0])
                                } else {
                                    // On a nonzero code the server's "msg" is posted; it is empty
                                    // if the response has no "msg".
                                    avatarLiveData.postValue(
                                        VMResponse(
                                            false,
                                            json.optString("msg")
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                avatarLiveData.postValue(VMResponse(false, e.message))
                            }
                        }
                    }
                }, object : FileNetUtil.ProgressListener {
                    override fun onProgress(
                        totalBytes: Long,
                        remainingBytes: Long,
                        done: Boolean
                    ) {
                        // For example, totalBytes 200 and remainingBytes 50 give (50 / 200f) * 100
                        // = 25. Float division keeps the fraction that integer division would drop
                        // to 0.
                        poseIndexLiveData.postValue(((remainingBytes / totalBytes.toFloat()) * 100).toInt())
                    }
                })
        } catch (e: Exception) {
            avatarLiveData.postValue(VMResponse(false, e.message))
        }
    }

    fun selectPhoto(activity: Activity) {
        // The current photo is passed in as already selected, and `setCount(1)` limits the album
        // to a single choice.
        val list = ArrayList<Photo>()
        photo?.let { list.add(it) }
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority(ContextProvider.context.packageName + ".fileProvider")
            .setCount(1).setSelectedPhotos(list)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // Only the first photo is used. A null list leaves `photo` null, so the upload
                    // then fails inside `postImage` and reports through `avatarLiveData`.
                    photo = photos?.get(0)
                    // The new choice is signalled before the upload starts, so the screen can
                    // react to it while the upload is still running.
                    imageLiveData.postValue()
                    postImage()
                }

                override fun onCancel() {
                }
            })
    }
}
