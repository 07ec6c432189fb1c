/*
 * postValue() posts Unit, so observers get only the signal, and it can be called from any thread.
 */
package com.norsavel.base.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 只通知、不带数据的LiveData
 */
class NothingLiveData : MutableLiveData<Unit>() {

    fun postValue() {
        postValue(Unit)
    }
}
