package com.norsavel.base.medial.storage.even

/**
 *Desc:  公共事件，type说明data是什么
 */
class EventPublic(val type: Type, val data: Any?)
