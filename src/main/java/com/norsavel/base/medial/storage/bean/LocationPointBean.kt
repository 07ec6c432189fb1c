package com.norsavel.base.medial.storage.bean

/**  定位点
 * @param provinceName:  定位的省名称
 * @param cityName:  定位的市名称
 * @param countyName:  定位的区县名称
 * @param countyCode:  定位的区县code
 * @param address:  定位当前的具体地址
 * */

data class LocationPointBean(
   var provinceName:String,
   var provinceCode:Int = 0 ,
   var cityName:String,
   var cityCode:Int =0,
   var countyName:String,
   var countyCode:Int,
   var address:String= "")
