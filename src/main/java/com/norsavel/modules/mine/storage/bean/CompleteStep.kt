package com.norsavel.modules.mine.storage.bean

//资料完成型 填写信息步骤
data class CompleteStep(
    val `1`: Int,
    val `2`: Int,
    val `3`: Int
)
