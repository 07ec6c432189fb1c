package com.norsavel.base.medial.storage.bean

/**
 * 市级与区县：the same shape as a province (id, name, short_name, parent_id, child)
 */
typealias CityBean = ProvinceBean
