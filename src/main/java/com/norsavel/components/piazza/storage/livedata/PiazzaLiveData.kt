/*
 * Singleton holding piazza-wide observable state, so every screen observing it sees the same
 * values.
 */
package com.norsavel.components.piazza.storage.livedata

import androidx.lifecycle.MutableLiveData

import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.components.piazza.storage.bean.PiazzaDetailBean

/**
 * 广场部分所需的livedata
 */
object PiazzaLiveData {
    /**
     * Holds only the latest Photo set; each new one replaces the previous.
     */
    val videoLiveData=MutableLiveData<Photo>()

    /**
     * 当前预览的动态信息
     */
    val nowPreviewPiazzaInfoLiveData=StatusLiveData<PiazzaDetailBean>()
}
