package com.norsavel.base.livedata

import androidx.lifecycle.MutableLiveData
import com.norsavel.base.storage.bean.SimpleVMResponse

/**
 * Same as StatusLiveData but with no payload.
 */
class SimpleStatusLiveData : MutableLiveData<SimpleVMResponse>()
