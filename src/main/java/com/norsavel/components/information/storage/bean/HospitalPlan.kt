package com.norsavel.components.information.storage.bean

/**
 * @describe 医院详情 - 当前的流程
 */
data class HospitalPlan (
    /** 流程名称 */
    val name : String
)
