package com.norsavel.components.information.adatper

import android.widget.TextView
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.LogUtils
import com.norsavel.base.common.utils.getActivity
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.components.information.R
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.view.verify.ChecklistFragment
import com.norsavel.components.piazza.adatper.post.PiazzaPostImageAdapter
import com.norsavel.components.piazza.storage.bean.SelectImageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Binds one checklist group per row: a title with an optional red star, and a three-column grid of
 * up to six image slots where a trailing placeholder entry lets the user add another image.
 */
class ChecklistAdapter : BaseQuickAdapter<ChecklistFragment.ReportGroup, BaseViewHolder>(R.layout.item_checklist) {

    override fun convert(holder: BaseViewHolder, item: ChecklistFragment.ReportGroup) {
        val listAdapter = PiazzaPostImageAdapter()
        // Reassigned below to the item's own imagesBean list, so every add or remove through
        // tempList also changes the bound item's data.
        var tempList: ArrayList<SelectImageBean> = arrayListOf()
        val list = arrayListOf<Photo>()
        holder.getView<TextView>(R.id.tv_name)?.apply {
            // A title that begins with "*" is shown with that star in red and the rest of the
            // title after it in the default colour.
            if (item.title.first().toString() == "*") {
                val str = item.title.substring(1)
                SpanUtils.with(this)
                    .append("*")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_red_E90C0C))
                    .append(str)
                    .create()
            } else {
                text = item.title
            }
        }
        holder.getView<LxcRecyclerView>(R.id.rv_list)?.apply {
            setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 3)
            setDivider(5f, 0f, 5f, 0f, 15f, 15f)
            adapter = listAdapter
            tempList = item.imagesBean
            listAdapter.setList(tempList)
        }
        listAdapter.addChildClickViewIds(R.id.v_delete)
        listAdapter.setOnItemChildClickListener { _, v, position ->
            AppUtil.onClickSynchronized {
                // The tapped position indexes imagesId directly, so the code relies on imagesId
                // holding the server file id of each real image at the same index as that image in
                // tempList. The placeholder stays last, so it has no id.
                medicalReportDelete(item.cardId, item.imagesId[position]) {
                    if (it) {
                        // The entry is dropped from the image list, the id list and the adapter
                        // together, which keeps their positions aligned for later taps.
                        tempList.removeAt(position)
                        item.imagesId.removeAt(position)
                        listAdapter.removeAt(position)
                        // Re-append the add-image placeholder when the last entry is a real image
                        tempList.lastOrNull()?.apply {
                            if (showPlusTag != false) return@apply
                            // Example: a full row of six real images has one deleted, leaving
                            // five. The last entry is then a real image and the size is 5, which
                            // is under 6, so a placeholder is appended and the row shows six slots
                            // again.
                            takeIf { tempList.size < 6 }?.apply {
                                tempList.add(SelectImageBean("", false, true))
                                listAdapter.setList(tempList)
                            }
                        }
                    } else {
                        ToastUtils.showLong("操作失败")
                    }
                }
            }
        }
        listAdapter.setOnItemClickListener { _, v, position ->
            AppUtil.onClickSynchronized {
                // Only the placeholder entry has showPlusTag set to true, so tapping it starts
                // image selection, while tapping any other entry opens the preview.
                if (listAdapter.getItem(position).showPlusTag == true) {
                    // Asks for one image, which fits postReportImages because it uploads only the
                    // first path.
                    ImageUtil.toSelectImage((holder.itemView.context).getActivity()!!, 1, list) {
                        postReportImages(
                            "medical-report/add",
                            it.map { photo -> photo.path },
                            item.cardId,
                            item.category
                        ) { flag, message, url, fileId ->
                            if (flag) {
                                // Removes the last entry, which is expected to be the placeholder
                                // that was tapped, before appending the newly uploaded image.
                                tempList.removeLast()
                                tempList.add(SelectImageBean(url, true, false))
                                item.imagesId.add(fileId!!)
                                // Example: four images plus the placeholder make five entries.
                                // Dropping the placeholder leaves 4, adding the upload makes 5,
                                // and since 5 is under 6 a new placeholder is added. With five
                                // images the list reaches 6 and no placeholder returns.
                                if (tempList.size < 6) {
                                    tempList.add(SelectImageBean("", false, true))
                                }
                                // The upload result arrives in an OkHttp Callback, so refreshing
                                // the adapter is posted to the main dispatcher.
                                GlobalScope.launch(Dispatchers.Main) {
                                    listAdapter.setList(tempList)
                                }
                            } else ToastUtils.showLong(message)
                        }
                    }
                } else {
                    val urlArray = arrayListOf<String>()
                    // The placeholder has an empty url and is always last, so each real image's
                    // adapter position matches its index in urlArray. That index is passed below
                    // as "_type".
                    listAdapter.data.filter { !TextUtils.isEmpty(it.url) }.forEach {
                        urlArray.add(it.url.toString())
                    }
                    ARouter.getInstance()
                        .build("/medial/PreviewPhotoActivity")
                        .withStringArrayList("_content", urlArray)
                        .withInt("_type", position)
                        .navigation()
                }
            }
        }
    }

    /**
     * Sends the delete request for one file of one card through HttpManager and hands only the
     * response's result flag to the caller.
     */
    fun medicalReportDelete(card_id: Int, file_id: Int, call: (flag: Boolean) -> Unit) {
        HttpManager.go(
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java).medicalReportDelete(card_id, file_id)
        ) {
            call(it.result)
        }
    }


    /**
     * Uploads the first path as a multipart file under the field "content", sending card_id and
     * category as extra form fields, and reports the outcome once through back.
     */
    private fun postReportImages(
        postPath: String,
        path: List<String>?,
        cardId: Int,
        category: Int,
        back: (flag: Boolean, message: String, url: String?, file_id: Int?) -> Unit
    ) {
        if (path == null) {
            back(false, "没有图片", null, null)
            return
        }
        try {
            FileNetUtil.upLoadImg(Host.API.toUrl() + postPath,
                path.first(),
                "content",
                mapOf("card_id" to cardId.toString(), "category" to category.toString()),
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        back(false, "${e.message}", null, null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The response body can be read only once, so it is read into a string
                        // here and reused for the logging and the parsing below.
                        val responseStr = if (response.body != null) response.body!!.string() else null
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        if (TextUtils.isEmpty(responseStr)) {
                            back(false, response.message, null, null)
                        } else {
                            try {
                                val json = JSONObject(responseStr)
                                // A code of 0 counts as success. The stored url comes from
                                // data.content and the file id from data.id. If data is absent,
                                // both are passed on as null.
                                if (json.optInt("code") == 0) {
                                    val data = json.optJSONObject("data")
                                    val url = data?.optString("content")
                                    val fileId = data?.optInt("id")
                                    back(true, "success", url, fileId)
                                } else {
                                    back(false, "图片上传失败", null, null)
                                }
                            } catch (e: Exception) {
                                back(false, "${e.message}", null, null)
                            }
                        }
                    }
                },
                object : FileNetUtil.ProgressListener {
                    override fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean) {

                    }
                })
        } catch (e: Exception) {
            // This also catches errors thrown before the request starts, such as path.first() on
            // an empty list, and turns them into a failed callback.
            back(false, "${e.message}", null, null)
        }
    }
}
