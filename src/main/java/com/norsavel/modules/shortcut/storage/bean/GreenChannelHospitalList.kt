/*
 * Immutable page of GreenChannelHospital entries plus the paging counters describing that page.
 */
package com.norsavel.modules.shortcut.storage.bean

data class GreenChannelHospitalList(
  val current_page: Int,
  val data: List<GreenChannelHospital>,
  val last_page: Int,
  val per_page: Int,
  val total: Int
)
