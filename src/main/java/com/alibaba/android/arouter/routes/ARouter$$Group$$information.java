/*
 * Fills the route map for the "information" group with twenty-one entries: twenty screens as
 * ACTIVITY routes and InformationServiceImp as the single PROVIDER. ARouter$$Root$$information
 * names this class for the group, so these entries join the map only when that group is loaded.
 * Each key is "/information/" followed by the class's simple name, whatever subpackage the class
 * sits in, and the path argument repeats the key exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.information.InformationServiceImp;
import com.norsavel.components.information.view.InformationCardActivity;
import com.norsavel.components.information.view.InformationPreviewActivity;
import com.norsavel.components.information.view.MineConsultActivity;
import com.norsavel.components.information.view.MsgCenterActivity;
import com.norsavel.components.information.view.PdfVerifyActivity;
import com.norsavel.components.information.view.QuestionnaireActivity;
import com.norsavel.components.information.view.ReportBookActivity;
import com.norsavel.components.information.view.SubmitEndActivity;
import com.norsavel.components.information.view.SubmitVerifyIdInfoActivity;
import com.norsavel.components.information.view.TagProgressActivity;
import com.norsavel.components.information.view.UpdateProgressActivity;
import com.norsavel.components.information.view.UserVerifyReportActivity;
import com.norsavel.components.information.view.WritingBoardActivity;
import com.norsavel.components.information.view.dynamic.CommentMsgActivity;
import com.norsavel.components.information.view.dynamic.LikeMsgActivity;
import com.norsavel.components.information.view.dynamic.MineDynamicMsgActivity;
import com.norsavel.components.information.view.inform.ContractDetailActivity;
import com.norsavel.components.information.view.inform.InformStateActivity;
import com.norsavel.components.information.view.verify.ReferToVerifyReportActivity;
import com.norsavel.components.information.view.verify.VerifyInfoActivity;

import java.util.Map;

/**
 * Route table for the "information" group: every path the code opens in it, and its service.
 */
public class ARouter$$Group$$information implements IRouteGroup {
  /**
   * Only adds to the atlas it is given; running it twice replaces the same twenty-one keys with
   * fresh RouteMeta objects and removes nothing.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries run in alphabetical order of key, not by package; CommentMsgActivity,
    // LikeMsgActivity and MineDynamicMsgActivity come from the dynamic subpackage yet sit directly
    // under /information/, so moving a class between subpackages changes only its import.
    atlas.put("/information/CommentMsgActivity", RouteMeta.build(RouteType.ACTIVITY, CommentMsgActivity.class, "/information/CommentMsgActivity", "information", null, -1, Integer.MIN_VALUE));
    // ContractDetailActivity and InformStateActivity live in the inform subpackage and follow the
    // same flat key scheme.
    atlas.put("/information/ContractDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ContractDetailActivity.class, "/information/ContractDetailActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/InformStateActivity", RouteMeta.build(RouteType.ACTIVITY, InformStateActivity.class, "/information/InformStateActivity", "information", null, -1, Integer.MIN_VALUE));
    // Like every entry here, this passes no parameter-type map, priority -1 and extra
    // Integer.MIN_VALUE, so no entry in this group declares parameter types.
    atlas.put("/information/InformationCardActivity", RouteMeta.build(RouteType.ACTIVITY, InformationCardActivity.class, "/information/InformationCardActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/InformationPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, InformationPreviewActivity.class, "/information/InformationPreviewActivity", "information", null, -1, Integer.MIN_VALUE));
    // The one PROVIDER entry in this group: RouteType.PROVIDER marks InformationServiceImp as a
    // service to be obtained rather than a screen to be started, while the key follows the same
    // "/information/" plus simple-name form.
    atlas.put("/information/InformationService", RouteMeta.build(RouteType.PROVIDER, InformationServiceImp.class, "/information/InformationService", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/LikeMsgActivity", RouteMeta.build(RouteType.ACTIVITY, LikeMsgActivity.class, "/information/LikeMsgActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/MineConsultActivity", RouteMeta.build(RouteType.ACTIVITY, MineConsultActivity.class, "/information/MineConsultActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/MineDynamicMsgActivity", RouteMeta.build(RouteType.ACTIVITY, MineDynamicMsgActivity.class, "/information/MineDynamicMsgActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/MsgCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MsgCenterActivity.class, "/information/MsgCenterActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/PdfVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, PdfVerifyActivity.class, "/information/PdfVerifyActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/QuestionnaireActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireActivity.class, "/information/QuestionnaireActivity", "information", null, -1, Integer.MIN_VALUE));
    // ReferToVerifyReportActivity and VerifyInfoActivity come from the verify subpackage; keys are
    // matched as whole, case-sensitive strings, so this one must be requested exactly as written.
    atlas.put("/information/ReferToVerifyReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReferToVerifyReportActivity.class, "/information/ReferToVerifyReportActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/ReportBookActivity", RouteMeta.build(RouteType.ACTIVITY, ReportBookActivity.class, "/information/ReportBookActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/SubmitEndActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitEndActivity.class, "/information/SubmitEndActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/SubmitVerifyIdInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitVerifyIdInfoActivity.class, "/information/SubmitVerifyIdInfoActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/TagProgressActivity", RouteMeta.build(RouteType.ACTIVITY, TagProgressActivity.class, "/information/TagProgressActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/UpdateProgressActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateProgressActivity.class, "/information/UpdateProgressActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/UserVerifyReportActivity", RouteMeta.build(RouteType.ACTIVITY, UserVerifyReportActivity.class, "/information/UserVerifyReportActivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/VerifyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyInfoActivity.class, "/information/VerifyInfoActivity", "information", null, -1, Integer.MIN_VALUE));
    // A new screen goes in as another put with the same trailing arguments; reusing a key already
    // above would make Map.put drop the earlier entry without any error.
    atlas.put("/information/WritingBoardActivity", RouteMeta.build(RouteType.ACTIVITY, WritingBoardActivity.class, "/information/WritingBoardActivity", "information", null, -1, Integer.MIN_VALUE));
  }
}
