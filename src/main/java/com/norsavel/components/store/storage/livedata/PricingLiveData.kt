/*
 * Shared singleton holding an observable default PricingInfo plus a non-observable stages id and
 * title.
 */
package com.norsavel.components.store.storage.livedata

import androidx.lifecycle.MutableLiveData

import com.norsavel.components.store.storage.bean.PricingInfo

object PricingLiveData {

    val defaultPricingData = MutableLiveData<PricingInfo>()

    var stagesId = 0
    var stagesTitle = ""

}
