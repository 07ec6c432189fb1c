package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 资料模块：就诊人资料卡
 */
interface IInformationService : IProvider {
    // step 是资料卡当前进行到的步骤
    fun startInformationCardInfoActivity(id: Int, step: Int)
}
