/*
 * Loads, renames and adds follow-up status tags through ICARDApi, with each call run by
 * HttpManager.go against the view model's lifecycleOwner. The tag list is published to
 * tagsLiveData. The rename and add calls do not touch that list themselves; on success they start
 * a fresh list fetch, so observers see the change.
 */
package com.norsavel.components.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.storage.bean.Tag

class TagProgressVM() : BaseViewModel() {

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)

    val tagsLiveData = MutableLiveData<List<Tag>>()
    val modTagLiveData = MutableLiveData<EmptyBean>()

    /**
     * 随访状态标签列表
     */
    fun customerFollowTags() {
        HttpManager.go(lifecycleOwner, api.customerFollowTags()) {
            // A failed fetch posts nothing, so observers keep the last list they received.
            if (it.result) {
                tagsLiveData.postValue(it.data)
            }
        }
    }

    /**
     * 修改随访状态标签
     */
    fun modTag(id: Int, title: String) {
        HttpManager.go(lifecycleOwner, api.customerFollowTagUpdate(id, title)) {
            if (it.result) {
                // The refetch is only started here, before the toast; the updated list arrives
                // later through tagsLiveData.
                customerFollowTags()
                ToastUtils.showLong("修改成功")
            } else {
                ToastUtils.showLong(it.msg)
            }
        }
    }

    /**
     * 添加随访状态标签
     */
    fun addTag(title: String) {
        HttpManager.go(lifecycleOwner, api.customerFollowTagAdd(title)) {
            if (it.result) {
                customerFollowTags()
                ToastUtils.showLong("添加成功")
            } else {
                ToastUtils.showLong(it.msg)
            }
        }
    }
}
