/*
 * Uploads one local image file to an API path and reports the outcome through a single callback of
 * success flag, message and list of returned image paths. Network failures, empty bodies, non-zero
 * codes and parsing errors each end in one call with false and a null list.
 */
package com.norsavel.components.information.viewmodel

import android.text.TextUtils
import com.norsavel.base.common.utils.LogUtils
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.viewmodel.BaseViewModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class WritingBoardVM : BaseViewModel() {

    fun postImage(postPath: String, path: String, back: (Boolean, String, List<String>?) -> Unit) {
        try {
            FileNetUtil.upLoadImg(Host.API.toUrl() + postPath, path, "picture", null, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    back.invoke(false, e.message.toString(), null)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body can be read only once, so this string is the sole copy used for
                    // logging and parsing.
                    val responseStr = response.body?.string()
                    LogUtils.e("LLLXC", "responseStr = $responseStr")
                    if (TextUtils.isEmpty(responseStr)) {
                        back.invoke(false, response.message, null)
                    } else {
                        try {
                            val responseJson = JSONObject(responseStr)
                            val code = responseJson.optInt("code")
                            // Zero means success: a body of {"code":0,"data":{"picture":"a.jpg"}}
                            // yields the list ["a.jpg"].
                            if (code == 0) {
                                val data = responseJson.optJSONObject("data")
                                val image = data?.optString("picture")
                                val imagePathList = arrayListOf<String>()
                                // optString gives an empty string, not null, for a missing key, so
                                // the list is empty only when "data" itself is absent.
                                if (image != null) {
                                    imagePathList.add(image)
                                }
                                back.invoke(true, "success", imagePathList)
                            } else {
                                back.invoke(false, "图片上传失败", null)
                            }
                        } catch (e: Exception) {
                            // Malformed JSON lands here, so the callback still fires once.
                            back.invoke(false, e.message.toString(), null)
                        }
                    }
                }
            }, object : FileNetUtil.ProgressListener {
                override fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean) {
                }
            }
            )
        } catch (e: Exception) {
            // Errors thrown while starting the upload are reported through the same callback.
            back.invoke(false, e.message.toString(), null)
        }
    }
}
