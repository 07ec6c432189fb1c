/*
 * Groups four search result lists (doctors, hospitals, plans and questions) into one object.
 */
package com.norsavel.components.medicine.storage.bean

data class SearchMedicineGroupInfo(
    val doctors: List<DoctorListInfo>,
    val hospitals: List<HospitalDetailInfo>,
    val plans: List<PlanInfo>,
    val questions: List<QuestionInfo>
)
