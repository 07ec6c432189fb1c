package com.norsavel.base.medial.storage.bean

/**
 * 没有数据的返回
 */
class EmptyBean
