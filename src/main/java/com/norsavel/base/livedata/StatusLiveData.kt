package com.norsavel.base.livedata

import androidx.lifecycle.MutableLiveData
import com.norsavel.base.storage.bean.VMResponse

/**
 * 带状态的LiveData：result、msg与数据一起发出
 */
open class StatusLiveData<T> : MutableLiveData<VMResponse<T>>()
