package com.norsavel.components.piazza.storage.even

import com.norsavel.components.piazza.storage.bean.TopicBean

/**
 * 选择完成 话题
 * @property data TopicBean
 */
data class EventSelectTopic(val data: TopicBean)
