/*
 * A process-wide holder. Whatever loads the two LiveData values fills them, and observers read
 * them. The module flags are computed on every read from whether ServiceFactory currently has that
 * service.
 */
package com.norsavel.base.medial

import androidx.lifecycle.MutableLiveData
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.AppConfigBean
import com.norsavel.base.medial.storage.bean.ProvinceBean

/**
 * 全局配置：APP配置、全国省市区，以及各模块是否可用
 */
object AppConfig {

    /**
     * 服务端的APP配置，启动时加载（AppInit）；read as a property or through its getter.
     */
    @get:JvmName("appConfigLiveData")
    val appConfigLiveData = MutableLiveData<AppConfigBean>()

    fun getAppConfigLiveData() = appConfigLiveData

    /**
     * 全国省市区，启动时加载，供地区选择
     */
    val wheelLocationLiveData = MutableLiveData<List<ProvinceBean>>()

    // 商城模块在app里时为true
    val storeModulesEnable: Boolean
        get() = ServiceFactory.storeService != null

    // 医疗（问医生、医生端）模块在app里时为true
    val doctorModulesEnable: Boolean
        get() = ServiceFactory.medicineService != null
}
