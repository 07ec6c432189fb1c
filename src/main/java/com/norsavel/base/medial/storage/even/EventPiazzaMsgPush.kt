package com.norsavel.base.medial.storage.even

/**
 *Desc:  广场私信有新消息
 */
class EventPiazzaMsgPush
