/*
 * Immutable data-class wrapper around a single GreenChannelHospital value.
 */
package com.norsavel.components.store.storage.even

import com.norsavel.components.medicine.storage.bean.GreenChannelHospital

data class EventHospitalBean(val hospitalBean:GreenChannelHospital)
