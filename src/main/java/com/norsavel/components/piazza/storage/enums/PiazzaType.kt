/*
 * Gives each piazza content kind a fixed integer code, which the companion maps back to a kind.
 */
package com.norsavel.components.piazza.storage.enums

import com.norsavel.base.common.utils.EnumConverter
import com.norsavel.base.common.utils.HasValue

enum class PiazzaType(override val value: Int) : HasValue<Int> {
    Image(0),//图片
    Video(1),//视频
    Follow(2),//关注
    Recommend(3),//推荐
    Talk(9)//发言
    ;

    /**
     * If two kinds shared a code, associateBy would keep only the last one.
     */
    companion object : EnumConverter<Int, PiazzaType>(PiazzaType.values().associateBy { it.value })

}
