package com.norsavel.components.piazza.storage.even

import com.telrenex.amap.storage.bean.LxcPOILocationBean

/**
 * 选定完毕 地址
 * @property data LxcPOILocationBean?
 */
data class EventSelectLocation(val data: LxcPOILocationBean?)
