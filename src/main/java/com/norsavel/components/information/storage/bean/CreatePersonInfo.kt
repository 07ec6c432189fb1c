package com.norsavel.components.information.storage.bean

/** 创建参加会员活动的返回 */
data class CreatePersonInfo (
    val captcha : String,
    val create_time : Int = 0,
    val id : String,
    val mobile : String,
    val progress : Int ,
    val real_name : String ,
    val step : Int,
    val update_time : Int ,
    val user_id : Int
)
