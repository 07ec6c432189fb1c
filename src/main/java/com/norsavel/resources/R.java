package com.norsavel.resources;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int color_E3FDFF = 2131099716;

    public static final int color_FFF4F0 = 2131099717;

    public static final int color_app_orange = 2131099718;

    public static final int color_app_orange10 = 2131099719;

    public static final int color_black = 2131099720;

    public static final int color_black10 = 2131099721;

    public static final int color_black20 = 2131099722;

    public static final int color_black30 = 2131099723;

    public static final int color_black50 = 2131099724;

    public static final int color_black65 = 2131099725;

    public static final int color_black_0A = 2131099726;

    public static final int color_black_40_80 = 2131099727;

    public static final int color_gray_6B = 2131099728;

    public static final int color_gray_727177 = 2131099729;

    public static final int color_gray_727177_75 = 2131099730;

    public static final int color_gray_95 = 2131099731;

    public static final int color_gray_95_10 = 2131099732;

    public static final int color_gray_99 = 2131099733;

    public static final int color_gray_AB = 2131099734;

    public static final int color_gray_BAC5D2 = 2131099735;

    public static final int color_gray_CC_40 = 2131099736;

    public static final int color_gray_DD = 2131099737;

    public static final int color_gray_E2 = 2131099738;

    public static final int color_gray_E2_30 = 2131099739;

    public static final int color_gray_E7E8E8 = 2131099740;

    public static final int color_gray_ED = 2131099741;

    public static final int color_gray_EEF0F6 = 2131099742;

    public static final int color_gray_F3 = 2131099743;

    public static final int color_gray_F3F4F6 = 2131099744;

    public static final int color_gray_F6F7F9 = 2131099745;

    public static final int color_gray_F7F9FB = 2131099746;

    public static final int color_gray_cc = 2131099747;

    public static final int color_gray_fa = 2131099748;

    public static final int color_msg_bg = 2131099749;

    public static final int color_red_E90C0C = 2131099750;

    public static final int color_red_F94D36 = 2131099751;

    public static final int color_red_F94D36_10 = 2131099752;

    public static final int color_red_FE5253 = 2131099753;

    public static final int color_red_FF8B6C = 2131099754;

    public static final int color_red_FF8B6C_10 = 2131099755;

    public static final int color_red_FFEFE9 = 2131099756;

    public static final int color_system_navigation_bar = 2131099757;

    public static final int color_system_status_bar = 2131099758;

    public static final int color_theme = 2131099759;

    public static final int color_theme10 = 2131099760;

    public static final int color_theme5 = 2131099761;

    public static final int color_theme60 = 2131099762;

    public static final int color_title_line = 2131099763;

    public static final int color_transparency = 2131099764;

    public static final int color_white = 2131099765;

    public static final int color_window_bg_color = 2131099766;

    public static final int easy_photos_bar_primary = 2131099845;

    public static final int easy_photos_bar_primary_dark = 2131099846;

    public static final int easy_photos_bar_primary_translation = 2131099847;

    public static final int easy_photos_bg_primary = 2131099849;

    public static final int easy_photos_fg_accent = 2131099850;

    public static final int easy_photos_fg_primary = 2131099851;

    public static final int easy_photos_fg_primary_dark = 2131099852;

    public static final int easy_photos_status_bar = 2131099853;

    public static final int font_2C5C60 = 2131099856;

    public static final int font_41A4FF = 2131099857;

    public static final int font_464E5E = 2131099858;

    public static final int font_73 = 2131099859;

    public static final int font_black = 2131099860;

    public static final int font_black60 = 2131099861;

    public static final int font_black_1C = 2131099862;

    public static final int font_black_26252D = 2131099863;

    public static final int font_f46950 = 2131099864;

    public static final int font_f46950_10 = 2131099865;

    public static final int font_gray = 2131099866;

    public static final int font_white = 2131099867;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int main_bar_height = 2131165480;

    public static final int tab_bar_height = 2131165712;

    public static final int tool_bar_height = 2131165715;

    public static final int tool_bar_text_size = 2131165716;

    public static final int tool_bar_title_text_size = 2131165717;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int ic_add = 2131230851;

    public static final int ic_add_follow = 2131230852;

    public static final int ic_add_hospital = 2131230853;

    public static final int ic_address_edit = 2131230854;

    public static final int ic_adopt = 2131230855;

    public static final int ic_agent = 2131230856;

    public static final int ic_agent_bk = 2131230857;

    public static final int ic_agent_card = 2131230858;

    public static final int ic_agent_detailed = 2131230859;

    public static final int ic_agent_list_bg = 2131230860;

    public static final int ic_agent_location_mine_extend = 2131230861;

    public static final int ic_agent_meal_mine_extend = 2131230862;

    public static final int ic_agent_pic = 2131230863;

    public static final int ic_app_small_transparency = 2131230866;

    public static final int ic_apply_hotline = 2131230867;

    public static final int ic_apply_ok = 2131230868;

    public static final int ic_apply_online_service = 2131230869;

    public static final int ic_apply_qr_wechat = 2131230870;

    public static final int ic_appointment1 = 2131230871;

    public static final int ic_appointment2 = 2131230872;

    public static final int ic_appointment3 = 2131230873;

    public static final int ic_appointment4 = 2131230874;

    public static final int ic_appointment5 = 2131230875;

    public static final int ic_arrow_back_left_time = 2131230877;

    public static final int ic_arrow_back_right_time = 2131230878;

    public static final int ic_arrow_back_white = 2131230879;

    public static final int ic_arrows_bottom = 2131230882;

    public static final int ic_arrows_right = 2131230883;

    public static final int ic_bank_card = 2131230884;

    public static final int ic_bank_choice = 2131230885;

    public static final int ic_bank_unchoice = 2131230886;

    public static final int ic_become_doctor = 2131230887;

    public static final int ic_blue_logo = 2131230890;

    public static final int ic_business_join_company = 2131230891;

    public static final int ic_business_join_user = 2131230892;

    public static final int ic_camera_home_tab = 2131230894;

    public static final int ic_card_checked = 2131230895;

    public static final int ic_cash = 2131230896;

    public static final int ic_chat = 2131230897;

    public static final int ic_check_update = 2131230898;

    public static final int ic_choose_card = 2131230899;

    public static final int ic_choose_card_bg = 2131230900;

    public static final int ic_circle_coming_soon = 2131230901;

    public static final int ic_clinic_hospital = 2131230905;

    public static final int ic_clinic_record = 2131230906;

    public static final int ic_close = 2131230907;

    public static final int ic_close_dark_bg = 2131230908;

    public static final int ic_comment_fabulous = 2131230909;

    public static final int ic_comment_unfabulous = 2131230910;

    public static final int ic_company_agent_qr_bg = 2131230911;

    public static final int ic_consults = 2131230914;

    public static final int ic_cust_service = 2131230915;

    public static final int ic_data_phone = 2131230917;

    public static final int ic_data_revise = 2131230918;

    public static final int ic_date = 2131230919;

    public static final int ic_doc_expert_right = 2131230921;

    public static final int ic_doc_fast_right = 2131230922;

    public static final int ic_doctor_answer_empty = 2131230923;

    public static final int ic_doctor_apply_permit_photo = 2131230924;

    public static final int ic_doctor_apply_review = 2131230925;

    public static final int ic_doctor_ask = 2131230926;

    public static final int ic_doctor_ask_btn = 2131230927;

    public static final int ic_doctor_ask_money = 2131230928;

    public static final int ic_doctor_avatar_head = 2131230929;

    public static final int ic_doctor_doc = 2131230930;

    public static final int ic_doctor_expert = 2131230931;

    public static final int ic_doctor_fast = 2131230932;

    public static final int ic_doctor_notice = 2131230933;

    public static final int ic_doctor_point = 2131230934;

    public static final int ic_doctor_qustion_empty = 2131230935;

    public static final int ic_doctor_rount_bg = 2131230936;

    public static final int ic_doctor_sc = 2131230937;

    public static final int ic_doctor_select_pic = 2131230938;

    public static final int ic_drop_down = 2131230939;

    public static final int ic_dynamic_cover = 2131230940;

    public static final int ic_empty_order = 2131230942;

    public static final int ic_examine_agent = 2131230943;

    public static final int ic_explain_mine_extend = 2131230944;

    public static final int ic_fire_talk = 2131230945;

    public static final int ic_global_empty = 2131230946;

    public static final int ic_global_empty_verify = 2131230947;

    public static final int ic_global_error = 2131230948;

    public static final int ic_goods_apply_order_address = 2131230949;

    public static final int ic_goods_post_comment_pic = 2131230950;

    public static final int ic_green_ad = 2131230952;

    public static final int ic_home_heart = 2131230955;

    public static final int ic_home_unheart = 2131230957;

    public static final int ic_hospital_clinic = 2131230958;

    public static final int ic_hot_talk_bg = 2131230959;

    public static final int ic_hot_topic = 2131230960;

    public static final int ic_icon_logout = 2131230961;

    public static final int ic_image_place = 2131230962;

    public static final int ic_join_company_bg = 2131230963;

    public static final int ic_join_user_bg = 2131230964;

    public static final int ic_label = 2131230965;

    public static final int ic_list_down = 2131230966;

    public static final int ic_list_talk = 2131230967;

    public static final int ic_list_talk1 = 2131230968;

    public static final int ic_list_talk10 = 2131230969;

    public static final int ic_list_talk2 = 2131230970;

    public static final int ic_list_talk3 = 2131230971;

    public static final int ic_list_talk4 = 2131230972;

    public static final int ic_list_talk5 = 2131230973;

    public static final int ic_list_talk6 = 2131230974;

    public static final int ic_list_talk7 = 2131230975;

    public static final int ic_list_talk8 = 2131230976;

    public static final int ic_list_talk9 = 2131230977;

    public static final int ic_location = 2131230978;

    public static final int ic_location_add = 2131230979;

    public static final int ic_location_dymanic = 2131230980;

    public static final int ic_login_wechat = 2131230981;

    public static final int ic_logistics_food_print = 2131230982;

    public static final int ic_love = 2131230983;

    public static final int ic_mall_hospital = 2131230984;

    public static final int ic_map_location = 2131230985;

    public static final int ic_meal_service = 2131230986;

    public static final int ic_member_phone = 2131230987;

    public static final int ic_mine_extend_bk = 2131230989;

    public static final int ic_mine_extend_info_bk = 2131230990;

    public static final int ic_mine_item_about = 2131230991;

    public static final int ic_mine_item_address = 2131230992;

    public static final int ic_mine_item_company = 2131230993;

    public static final int ic_mine_item_home = 2131230994;

    public static final int ic_mine_item_mycard = 2131230995;

    public static final int ic_mine_item_myorder = 2131230996;

    public static final int ic_mine_item_popularizes = 2131230997;

    public static final int ic_mine_item_service = 2131230998;

    public static final int ic_mine_item_settings = 2131230999;

    public static final int ic_mine_item_subscribe = 2131231000;

    public static final int ic_mine_message = 2131231001;

    public static final int ic_mod_agent_name = 2131231003;

    public static final int ic_more_user_piazza = 2131231004;

    public static final int ic_msg_card = 2131231005;

    public static final int ic_msg_comeplay = 2131231006;

    public static final int ic_msg_comment = 2131231007;

    public static final int ic_msg_follow = 2131231008;

    public static final int ic_msg_replyto = 2131231009;

    public static final int ic_msg_zang = 2131231010;

    public static final int ic_my_id_pass = 2131231015;

    public static final int ic_my_id_unpass = 2131231016;

    public static final int ic_my_order = 2131231017;

    public static final int ic_my_report_pass = 2131231018;

    public static final int ic_my_report_unpass = 2131231019;

    public static final int ic_navigation_return_black = 2131231020;

    public static final int ic_new_doctor = 2131231021;

    public static final int ic_new_horn = 2131231022;

    public static final int ic_new_release = 2131231023;

    public static final int ic_new_service = 2131231024;

    public static final int ic_news = 2131231025;

    public static final int ic_noadopt = 2131231026;

    public static final int ic_order_search_empty_pic = 2131231029;

    public static final int ic_order_service = 2131231030;

    public static final int ic_pan = 2131231031;

    public static final int ic_partake_talk = 2131231032;

    public static final int ic_pay_alipay = 2131231033;

    public static final int ic_pay_wechat = 2131231034;

    public static final int ic_payment = 2131231035;

    public static final int ic_pdf_verify_report = 2131231036;

    public static final int ic_phone = 2131231037;

    public static final int ic_piazza_collect = 2131231038;

    public static final int ic_piazza_collect_pick = 2131231039;

    public static final int ic_piazza_comment = 2131231040;

    public static final int ic_piazza_dynamic_play = 2131231041;

    public static final int ic_piazza_empty = 2131231042;

    public static final int ic_piazza_list_video_play = 2131231043;

    public static final int ic_piazza_share = 2131231044;

    public static final int ic_piazza_share_white = 2131231045;

    public static final int ic_pic_applicant = 2131231046;

    public static final int ic_pic_patient = 2131231047;

    public static final int ic_pop_company_join = 2131231049;

    public static final int ic_pop_company_member = 2131231050;

    public static final int ic_pop_company_qr = 2131231051;

    public static final int ic_pop_dynamic_image = 2131231052;

    public static final int ic_pop_dynamic_video = 2131231053;

    public static final int ic_pop_info = 2131231054;

    public static final int ic_post_goods = 2131231055;

    public static final int ic_pricing_navigation = 2131231056;

    public static final int ic_private_chat = 2131231057;

    public static final int ic_qr_code = 2131231065;

    public static final int ic_qr_code_delete = 2131231066;

    public static final int ic_qr_code_w = 2131231067;

    public static final int ic_rating_1 = 2131231068;

    public static final int ic_rating_2 = 2131231069;

    public static final int ic_rating_3 = 2131231070;

    public static final int ic_recommend_for_you = 2131231071;

    public static final int ic_register_clinic = 2131231073;

    public static final int ic_renting_detail_call_phone = 2131231074;

    public static final int ic_renting_detail_location = 2131231075;

    public static final int ic_renting_facility_check = 2131231076;

    public static final int ic_renting_select_list_down = 2131231077;

    public static final int ic_report_group = 2131231078;

    public static final int ic_report_yes = 2131231079;

    public static final int ic_rmb_symbol = 2131231080;

    public static final int ic_safe = 2131231081;

    public static final int ic_scan_item_home = 2131231082;

    public static final int ic_search_home_tab = 2131231083;

    public static final int ic_search_price_arrows = 2131231084;

    public static final int ic_select_reportpic = 2131231085;

    public static final int ic_service_hotline = 2131231088;

    public static final int ic_share_alt = 2131231090;

    public static final int ic_share_circle = 2131231091;

    public static final int ic_share_circle_blue = 2131231092;

    public static final int ic_share_preservation = 2131231095;

    public static final int ic_share_qq = 2131231096;

    public static final int ic_share_qq_space = 2131231097;

    public static final int ic_share_qr_code = 2131231098;

    public static final int ic_share_wechat = 2131231099;

    public static final int ic_share_wechat_blue = 2131231100;

    public static final int ic_share_weibo = 2131231101;

    public static final int ic_shopcar_empty_pic = 2131231102;

    public static final int ic_shopping_cart = 2131231103;

    public static final int ic_shortcut_bg = 2131231104;

    public static final int ic_small_search = 2131231107;

    public static final int ic_spdb = 2131231108;

    public static final int ic_square_choice = 2131231109;

    public static final int ic_square_unchoice = 2131231110;

    public static final int ic_star = 2131231111;

    public static final int ic_star1 = 2131231112;

    public static final int ic_star2 = 2131231113;

    public static final int ic_store_address_copy = 2131231114;

    public static final int ic_store_age = 2131231115;

    public static final int ic_store_goods_home_cart = 2131231117;

    public static final int ic_store_goods_post_comment_pen = 2131231118;

    public static final int ic_store_hospital = 2131231119;

    public static final int ic_store_insurance = 2131231120;

    public static final int ic_store_list_empty = 2131231121;

    public static final int ic_store_pay_success = 2131231122;

    public static final int ic_store_product_order = 2131231123;

    public static final int ic_store_select_tag = 2131231124;

    public static final int ic_store_service = 2131231126;

    public static final int ic_store_stages = 2131231127;

    public static final int ic_subscribe_agent = 2131231128;

    public static final int ic_subscribe_record_empty = 2131231129;

    public static final int ic_success = 2131231130;

    public static final int ic_tag_add = 2131231131;

    public static final int ic_talk_search = 2131231132;

    public static final int ic_tick = 2131231133;

    public static final int ic_time_delete = 2131231134;

    public static final int ic_topic_card1 = 2131231135;

    public static final int ic_topic_card2 = 2131231136;

    public static final int ic_topic_card3 = 2131231137;

    public static final int ic_topic_card4 = 2131231138;

    public static final int ic_topic_card5 = 2131231139;

    public static final int ic_topic_card6 = 2131231140;

    public static final int ic_topic_card7 = 2131231141;

    public static final int ic_topic_card_more = 2131231142;

    public static final int ic_topic_more = 2131231143;

    public static final int ic_toptop = 2131231144;

    public static final int ic_upload_img = 2131231145;

    public static final int ic_upload_img1 = 2131231146;

    public static final int ic_user_explain = 2131231147;

    public static final int ic_user_extension = 2131231148;

    public static final int ic_user_more = 2131231149;

    public static final int ic_user_phone = 2131231150;

    public static final int ic_user_place = 2131231151;

    public static final int ic_user_setmeal = 2131231152;

    public static final int ic_users_default = 2131231153;

    public static final int ic_verify_id_down = 2131231154;

    public static final int ic_verify_id_name = 2131231155;

    public static final int ic_verify_id_up = 2131231156;

    public static final int ic_verify_personal = 2131231157;

    public static final int ic_verify_tjreport = 2131231158;

    public static final int ic_video_comment = 2131231159;

    public static final int ic_video_comment_pan = 2131231160;

    public static final int ic_video_like = 2131231161;

    public static final int ic_video_share = 2131231162;

    public static final int ic_video_unlike = 2131231163;

    public static final int ic_well_sharch_talk = 2131231164;

    public static final int ic_write = 2131231166;

    public static final int loading_dialog_bg = 2131231200;

    public static final int seekbar_bg = 2131231262;

    public static final int seekbar_thumb = 2131231263;

    public static final int shape_bottom_dialog = 2131231264;

    public static final int shape_theme_round2 = 2131231265;

    public static final int shape_translucence_round8 = 2131231266;
  }

  public static final class string {
    private string() {
    }

    public static final int modules_home_pop_dynamic_image = 2131755309;

    public static final int modules_home_pop_dynamic_video = 2131755310;

    public static final int text_back = 2131755684;

    public static final int text_cancel = 2131755685;

    public static final int text_commit = 2131755686;

    public static final int text_confirm = 2131755687;

    public static final int text_delete = 2131755688;

    public static final int text_edit = 2131755689;

    public static final int text_empty = 2131755690;

    public static final int text_error_layout_refresh = 2131755691;

    public static final int text_fail = 2131755692;

    public static final int text_finish = 2131755693;

    public static final int text_manager = 2131755694;

    public static final int text_more = 2131755695;

    public static final int text_save = 2131755696;

    public static final int text_select = 2131755697;

    public static final int text_success = 2131755702;

    public static final int text_tips = 2131755703;

    public static final int tip_empty_list = 2131755705;

    public static final int tip_error_layout_default = 2131755706;
  }
}
