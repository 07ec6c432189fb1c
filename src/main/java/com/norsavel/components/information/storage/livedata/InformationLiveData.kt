/*
 * Holds one process-wide MutableLiveData for a card bean, which the card list posts to before
 * opening the verify screen.
 */
package com.norsavel.components.information.storage.livedata

import androidx.lifecycle.MutableLiveData
import com.norsavel.components.information.storage.bean.InformationCardBean

object InformationLiveData {

    val informationLiveData: MutableLiveData<InformationCardBean> = MutableLiveData()
}
