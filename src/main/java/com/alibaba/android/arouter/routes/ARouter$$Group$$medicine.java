/*
 * Fills the route map for the "medicine" group with fourteen entries: thirteen screens as ACTIVITY
 * routes and MedicineServiceImp as its one PROVIDER. ARouter$$Root$$medicine names this class for
 * the group. Each key is "/medicine/" plus the class's simple name, repeated exactly as the path
 * argument, and the group string in every entry matches the root's key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.medicine.MedicineServiceImp;
import com.norsavel.components.medicine.view.MedicalAdviceQuestionsDetailActivity;
import com.norsavel.components.medicine.view.doctor.AskDoctorQuicklyActivity;
import com.norsavel.components.medicine.view.doctor.AskExpertActivity;
import com.norsavel.components.medicine.view.doctor.DoctorDetailActivity;
import com.norsavel.components.medicine.view.doctor.DoctorDetailIntroActivity;
import com.norsavel.components.medicine.view.doctor.DoctorDetailOneActivity;
import com.norsavel.components.medicine.view.doctor.DoctorEvaluateListActivity;
import com.norsavel.components.medicine.view.doctor.DoctorListActivity;
import com.norsavel.components.medicine.view.doctor.apply.ApplyDoctorActivity;
import com.norsavel.components.medicine.view.doctor.apply.ApplyDoctorAddHospitalActivity;
import com.norsavel.components.medicine.view.doctor.apply.ApplyDoctorVerifyActivity;
import com.norsavel.components.medicine.view.doctor.apply.ApplySelectPermitActivity;
import com.norsavel.components.medicine.view.hospital.HospitalDetailActivity;

import java.util.Map;

/**
 * Route table for the "medicine" group: every path the code opens in it, and its service.
 */
public class ARouter$$Group$$medicine implements IRouteGroup {
  /**
   * Only adds to the atlas; Map.put replaces an entry whose key is already present, so each key
   * here must stay unique for both entries to survive.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The four apply screens come from doctor.apply but are keyed flat under /medicine/, so their
    // keys do not show that nesting.
    atlas.put("/medicine/ApplyDoctorActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyDoctorActivity.class, "/medicine/ApplyDoctorActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/ApplyDoctorAddHospitalActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyDoctorAddHospitalActivity.class, "/medicine/ApplyDoctorAddHospitalActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/ApplyDoctorVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyDoctorVerifyActivity.class, "/medicine/ApplyDoctorVerifyActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/ApplySelectPermitActivity", RouteMeta.build(RouteType.ACTIVITY, ApplySelectPermitActivity.class, "/medicine/ApplySelectPermitActivity", "medicine", null, -1, Integer.MIN_VALUE));
    // The doctor-subpackage screens follow, still placed by alphabetical key order rather than by
    // package.
    atlas.put("/medicine/AskDoctorQuicklyActivity", RouteMeta.build(RouteType.ACTIVITY, AskDoctorQuicklyActivity.class, "/medicine/AskDoctorQuicklyActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/AskExpertActivity", RouteMeta.build(RouteType.ACTIVITY, AskExpertActivity.class, "/medicine/AskExpertActivity", "medicine", null, -1, Integer.MIN_VALUE));
    // DoctorDetailActivity, DoctorDetailIntroActivity and DoctorDetailOneActivity are three
    // separate keys; a lookup needs the exact full name, since map keys match only whole strings.
    atlas.put("/medicine/DoctorDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorDetailActivity.class, "/medicine/DoctorDetailActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/DoctorDetailIntroActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorDetailIntroActivity.class, "/medicine/DoctorDetailIntroActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/DoctorDetailOneActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorDetailOneActivity.class, "/medicine/DoctorDetailOneActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/DoctorEvaluateListActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorEvaluateListActivity.class, "/medicine/DoctorEvaluateListActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/DoctorListActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorListActivity.class, "/medicine/DoctorListActivity", "medicine", null, -1, Integer.MIN_VALUE));
    // HospitalDetailActivity is the only entry from the hospital subpackage, and
    // MedicalAdviceQuestionsDetailActivity below is the only screen taken from view itself.
    atlas.put("/medicine/HospitalDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HospitalDetailActivity.class, "/medicine/HospitalDetailActivity", "medicine", null, -1, Integer.MIN_VALUE));
    atlas.put("/medicine/MedicalAdviceQuestionsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MedicalAdviceQuestionsDetailActivity.class, "/medicine/MedicalAdviceQuestionsDetailActivity", "medicine", null, -1, Integer.MIN_VALUE));
    // Sorted last by key, this entry is typed PROVIDER, so MedicineServiceImp is obtained as a
    // service rather than started as a screen; like the rest it passes no parameter types,
    // priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/medicine/MedicineService", RouteMeta.build(RouteType.PROVIDER, MedicineServiceImp.class, "/medicine/MedicineService", "medicine", null, -1, Integer.MIN_VALUE));
  }
}
