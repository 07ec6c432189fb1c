/*
 * Holds three app-wide MutableLiveData holders in one singleton, so any screen can post or observe
 * the doctor info, the picked qualification photo (nullable, so it can be cleared) and the
 * practising-hospital list.
 */
package com.norsavel.components.medicine.storage.livedata

import androidx.lifecycle.MutableLiveData

import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.components.medicine.storage.bean.AddHospitalBean
import com.norsavel.components.medicine.storage.bean.DoctorBean

object MedicineLiveData {
    /**
     * [DoctorBean] 医生信息
     */
    val doctorLiveData = MutableLiveData<DoctorBean>()

    /**
     * [Photo] 申请成为医生-图片（医师资格证）
     */
    val applyDoctorPhotoLiveData = MutableLiveData<Photo?>()

    /**
     * 申请成为医生-执业医院信息集合
     */
    val applyDoctorHospitalLiveData = MutableLiveData<List<AddHospitalBean>>()

}
