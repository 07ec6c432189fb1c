/*
 * An ARouter provider whose banner methods return nothing; the banner lists arrive through the
 * callback each call takes.
 */
package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.medial.storage.bean.IBannerBean

/**
 * 广告模块：各处的轮播图
 */
interface IAdService : IProvider {
    fun getFindDoctorBanner(list: (MutableList<out IBannerBean>) -> Unit)

    fun getThreadDoctorBanner(list: (MutableList<out IBannerBean>) -> Unit)

    fun homeRecommendDoctorBanner(list: (MutableList<out IBannerBean>) -> Unit)
}
