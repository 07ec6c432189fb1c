/*
 * Provides the share targets for a store and sends the share the user chooses. initData posts one
 * ShareBean per entry of texts, taking the icon and type at the same index, and the view calls
 * doShare with the tapped position. title, subTitle, thumb and shareLink must be set before
 * doShare, which passes them unchanged to the WeChat helper.
 */
package com.norsavel.components.share.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.telrenex.thirdparty.qq.QQShareHelper
import com.telrenex.thirdparty.wechat.WechatShareHelper
import com.telrenex.thirdparty.weibo.WeiboShareHelper
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.share.R
import com.norsavel.components.share.storage.bean.ShareBean
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class ShareStoreVM : BaseViewModel() {


    var title: String = ""
    var subTitle: String = ""
    var thumb: String = ""
    var shareLink: String = ""

    /**
     * Parallel to icons and type by index; its size sets how many options loadData builds.
     */
    private val texts = arrayOf(
        R.string.share_rv_wechat_friends,
        R.string.share_rv_wechat_moments
    )
    private val icons = arrayListOf(
        R.drawable.ic_share_wechat,
        R.drawable.ic_share_circle,
    )

    // Share targets: 17 WeChat friends, 34 WeChat moments
    private val type =
        arrayListOf(17, 34)

    /**
     * Set with postValue, so observers get the list on the main thread even if initData runs
     * elsewhere.
     */
    val dataLiveData = MutableLiveData<List<ShareBean>>()

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData() {
        val dataList = arrayListOf<ShareBean>()
        texts.forEachIndexed { index, i ->
            dataList.add(ShareBean(icons[index], i, type[index]))
        }
        dataLiveData.postValue(dataList)
    }


    /**
     * For example, position 0 maps to 17 and sends to WeChat friends; a position outside type
     * throws.
     */
    fun doShare(act: Activity, position: Int) {
        when (type[position]) {
            17 -> {
                // Writes the four payload fields to the info log before a friends share, so empty
                // values can be spotted.
                LogUtils.i("lkjlkjlkj  $title  $subTitle   $thumb   $shareLink")
                WechatShareHelper(act, false).shareWeb(title, subTitle, shareLink, thumb)
            }
            34 -> {
                WechatShareHelper(act, true).shareWeb(title, subTitle, shareLink, thumb)
            }
            51 -> {
                WeiboShareHelper.doShare(
                    act,
                    title,
                    subTitle,
                    shareLink,
                    thumb,
                    object : WbShareCallback {
                        override fun onWbShareSuccess() {
                        }

                        override fun onWbShareCancel() {
                        }

                        override fun onWbShareFail() {
                        }

                    })
            }
            68 -> {
                QQShareHelper.doShare(act, title, subTitle, shareLink, thumb, object : IUiListener {

                    override fun onComplete(p0: Any?) {
                    }

                    override fun onCancel() {
                    }

                    override fun onError(p0: UiError?) {
                    }

                })
            }
        }
    }

}
