package com.teltatix.net;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int home_connect_anim = 2130771999;

    public static int home_connecting_anim = 2130772000;

    private anim() {
    }
  }

  public static final class dimen {
    public static int vip_item_height = 2131165799;

    public static int vip_remind_corner_radius = 2131165800;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bg_checking_dialog = 2131230821;

    public static int bg_common_button_border = 2131230824;

    public static int bg_connect_ring = 2131230827;

    public static int bg_dialog = 2131230828;

    public static int bg_dialog_chat_role_list = 2131230829;

    public static int bg_dialog_chat_suggest = 2131230830;

    public static int bg_ffffff_15_bottom = 2131230835;

    public static int bg_guide_desc_view = 2131230839;

    public static int bg_home_action_disable = 2131230841;

    public static int bg_home_head = 2131230843;

    public static int bg_home_vip_sale_tag = 2131230845;

    public static int bg_quit_chat_cancel_button = 2131230853;

    public static int bg_review_view = 2131230859;

    public static int bg_search = 2131230860;

    public static int bg_server_ad_border = 2131230861;

    public static int bg_server_country_head_expand = 2131230862;

    public static int bg_server_country_head_unexpand = 2131230863;

    public static int bg_server_item = 2131230864;

    public static int bg_server_item_tail = 2131230865;

    public static int bg_server_selector_action = 2131230866;

    public static int bg_vip_feature_1 = 2131230874;

    public static int bg_vip_feature_2 = 2131230875;

    public static int bg_vip_feature_3 = 2131230876;

    public static int bg_vip_feature_4 = 2131230877;

    public static int bg_vip_guide = 2131230878;

    public static int ic_signal_1 = 2131230945;

    public static int ic_signal_2 = 2131230946;

    public static int ic_signal_3 = 2131230947;

    public static int ic_signal_4 = 2131230948;

    public static int ic_signal_loading = 2131230949;

    public static int noti_add_time_bg = 2131230980;

    public static int toast_bg = 2131231007;

    private drawable() {
    }
  }

  public static final class id {
    public static int add_connect_time_item_view = 2131296344;

    public static int add_connect_time_normal_btn = 2131296345;

    public static int add_connect_time_premium_btn = 2131296346;

    public static int cl_result_content = 2131296416;

    public static int cl_root = 2131296417;

    public static int connect_button = 2131296427;

    public static int connect_info_view = 2131296428;

    public static int dialog_close_btn = 2131296460;

    public static int dialog_connect_again_desc = 2131296461;

    public static int dialog_disconnect = 2131296462;

    public static int dialog_disconnect_no = 2131296463;

    public static int dialog_disconnect_ok = 2131296464;

    public static int dialog_regions_limit_ok = 2131296465;

    public static int dialog_regions_tittle = 2131296466;

    public static int dialog_result = 2131296467;

    public static int dialog_result_close_btn = 2131296468;

    public static int dialog_user_guide_bg = 2131296469;

    public static int dialog_vip_time_out_free_server = 2131296470;

    public static int dialog_vip_time_out_vip_server = 2131296471;

    public static int dialog_watch_video_now_again_desc = 2131296474;

    public static int disconnect_button = 2131296482;

    public static int dl_drawer_main = 2131296485;

    public static int five_call_result_imageView = 2131296527;

    public static int fl_remain_time_view = 2131296531;

    public static int four_call_result_imageView = 2131296535;

    public static int fragment_layout = 2131296537;

    public static int guide_bug_vip_text = 2131296549;

    public static int home_layout_review = 2131296558;

    public static int icon = 2131296609;

    public static int img_connect_region_flag = 2131296617;

    public static int img_cot_guide_finger = 2131296618;

    public static int img_cot_time_remind_close = 2131296619;

    public static int img_home_time_guide = 2131296622;

    public static int img_vip_pre_connect_top = 2131296624;

    public static int img_vip_unfinish_top = 2131296625;

    public static int iv_close = 2131296639;

    public static int iv_credit_limit = 2131296643;

    public static int iv_download_link = 2131296644;

    public static int iv_drawer_item = 2131296645;

    public static int iv_forbidden = 2131296648;

    public static int iv_point_bg = 2131296649;

    public static int iv_rocket = 2131296650;

    public static int iv_summary_regions_icon = 2131296651;

    public static int iv_toolbar_back = 2131296652;

    public static int iv_toolbar_drawer = 2131296653;

    public static int iv_un_finish_close = 2131296654;

    public static int iv_unconnect_head = 2131296655;

    public static int iv_upload_link = 2131296656;

    public static int lav_connecting = 2131296660;

    public static int layoutAlert = 2131296662;

    public static int layout_connect_info = 2131296663;

    public static int light_lottie_anim = 2131296668;

    public static int line = 2131296669;

    public static int ll_add_connect_time_normal_btn = 2131296675;

    public static int ll_dialog_main = 2131296678;

    public static int ll_dialog_unfinish_main = 2131296679;

    public static int ll_drawer_main = 2131296680;

    public static int ll_get_vip_video = 2131296681;

    public static int ll_main_speed = 2131296682;

    public static int ll_update_info = 2131296683;

    public static int ll_view_home_guide = 2131296684;

    public static int main_tool_bar = 2131296697;

    public static int notification_remote_view_add_time_btn = 2131296778;

    public static int notification_remote_view_content = 2131296779;

    public static int notification_remote_view_count_down_time = 2131296780;

    public static int notification_remote_view_country_flag = 2131296781;

    public static int notification_remote_view_title = 2131296782;

    public static int one_call_result_imageView = 2131296790;

    public static int region_server_list = 2131296829;

    public static int regions_current_regions_icon = 2131296830;

    public static int regions_refresh = 2131296831;

    public static int regions_repair_btn = 2131296832;

    public static int regions_request_new_location_btn = 2131296833;

    public static int regions_toolbar_view = 2131296834;

    public static int request_new_location_item_region_name_tv = 2131296837;

    public static int request_new_location_list = 2131296838;

    public static int request_new_location_result_ok_btn = 2131296839;

    public static int request_new_location_result_region_name_tv = 2131296840;

    public static int rl_drawer_list = 2131296849;

    public static int rl_get_time_btn = 2131296850;

    public static int rl_region_flag_info = 2131296855;

    public static int rl_summary_ad_banner_container = 2131296856;

    public static int rl_un_finish_btn = 2131296857;

    public static int search_region_et = 2131296880;

    public static int server_header_country_name = 2131296888;

    public static int server_header_divider = 2131296889;

    public static int server_header_expand_btn = 2131296890;

    public static int server_item_container = 2131296891;

    public static int server_item_country_name = 2131296892;

    public static int server_item_flag = 2131296893;

    public static int server_item_signal_view = 2131296894;

    public static int server_item_status_view = 2131296895;

    public static int server_item_vip_info = 2131296896;

    public static int server_smart_container = 2131296897;

    public static int server_smart_country_name = 2131296898;

    public static int server_smart_flag = 2131296899;

    public static int server_smart_new = 2131296900;

    public static int single_ok = 2131296909;

    public static int space_disconnect_button = 2131296919;

    public static int summary_add_time_view_container = 2131296948;

    public static int summary_x = 2131296949;

    public static int summary_y = 2131296950;

    public static int tap_connect_button = 2131296967;

    public static int three_call_result_imageView = 2131296988;

    public static int title = 2131296990;

    public static int toolbar_container = 2131296997;

    public static int triangle_down = 2131297014;

    public static int triangle_up = 2131297015;

    public static int tvSubTitle = 2131297016;

    public static int tvTitle = 2131297017;

    public static int tv_connect_remain_time = 2131297019;

    public static int tv_credit_remind_title = 2131297021;

    public static int tv_discounting = 2131297022;

    public static int tv_download = 2131297023;

    public static int tv_download_link = 2131297024;

    public static int tv_drawer_item = 2131297025;

    public static int tv_drawer_uid = 2131297026;

    public static int tv_get_time = 2131297029;

    public static int tv_get_time_sec_title = 2131297030;

    public static int tv_get_time_title = 2131297031;

    public static int tv_get_vip_video_reward = 2131297032;

    public static int tv_point_btn = 2131297034;

    public static int tv_privacy = 2131297035;

    public static int tv_summary_connected_time = 2131297039;

    public static int tv_summary_regions_name = 2131297040;

    public static int tv_summary_total_download = 2131297041;

    public static int tv_summary_total_upload = 2131297042;

    public static int tv_time_get_it = 2131297044;

    public static int tv_title = 2131297045;

    public static int tv_un_finish_desc = 2131297046;

    public static int tv_un_finish_time_btn = 2131297047;

    public static int tv_upload = 2131297048;

    public static int tv_upload_link = 2131297049;

    public static int tv_vip_pre_connect_info = 2131297050;

    public static int tv_vip_reward_desc = 2131297051;

    public static int tv_vip_unfinish_info = 2131297052;

    public static int tv_white_user = 2131297053;

    public static int two_call_result_imageView = 2131297054;

    public static int user_guide1_message = 2131297060;

    public static int user_guide2_message = 2131297061;

    public static int user_guide_ads = 2131297062;

    public static int user_guide_regions = 2131297063;

    public static int view_divider = 2131297069;

    public static int view_empty_get_time_normal = 2131297070;

    public static int view_empty_get_time_video = 2131297071;

    public static int view_home_vip_empty = 2131297072;

    public static int view_un_finish_base = 2131297081;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_home = 2131492894;

    public static int activity_regions = 2131492896;

    public static int activity_summary = 2131492900;

    public static int activity_summary_connected = 2131492901;

    public static int dialog_disconnect = 2131492927;

    public static int dialog_get_time_result = 2131492928;

    public static int dialog_get_time_video_un_finish = 2131492929;

    public static int dialog_pre_connect_vip_video = 2131492930;

    public static int dialog_regions_limit = 2131492932;

    public static int dialog_request_location = 2131492933;

    public static int dialog_request_location_result = 2131492934;

    public static int dialog_time_cot = 2131492935;

    public static int dialog_user_guide = 2131492936;

    public static int dialog_vip_time_out = 2131492937;

    public static int dialog_vip_video_un_finish = 2131492938;

    public static int drawer_main = 2131492940;

    public static int guide_vip_activity = 2131492944;

    public static int home_connected_view = 2131492946;

    public static int home_unconnect_view = 2131492947;

    public static int item_drawer = 2131492964;

    public static int item_suggestion_list = 2131492965;

    public static int layout_home_content = 2131492966;

    public static int layout_notification_remote_view = 2131492967;

    public static int layout_server_list_header = 2131492968;

    public static int layout_server_list_item = 2131492969;

    public static int layout_server_list_smart_connect_item = 2131492970;

    public static int list_item_reqest_new_location = 2131492971;

    public static int update_version_pop = 2131493067;

    public static int view_add_connect_time_item = 2131493070;

    public static int view_review = 2131493072;

    public static int view_vip_home_guide = 2131493073;

    public static int view_vpn_time_home_container = 2131493074;

    private layout() {
    }
  }

  public static final class raw {
    public static int regions = 2131689478;

    private raw() {
    }
  }

  public static final class string {
    public static int AC = 2131755008;

    public static int AD = 2131755009;

    public static int AE = 2131755010;

    public static int AF = 2131755011;

    public static int AG = 2131755012;

    public static int AI = 2131755013;

    public static int AL = 2131755014;

    public static int AM = 2131755015;

    public static int AN = 2131755016;

    public static int AO = 2131755017;

    public static int AQ = 2131755018;

    public static int AR = 2131755019;

    public static int AS = 2131755020;

    public static int AT = 2131755021;

    public static int AU = 2131755022;

    public static int AW = 2131755023;

    public static int AX = 2131755024;

    public static int AZ = 2131755025;

    public static int BA = 2131755026;

    public static int BB = 2131755027;

    public static int BD = 2131755028;

    public static int BE = 2131755029;

    public static int BF = 2131755030;

    public static int BG = 2131755031;

    public static int BH = 2131755032;

    public static int BI = 2131755033;

    public static int BJ = 2131755034;

    public static int BL = 2131755035;

    public static int BM = 2131755036;

    public static int BN = 2131755037;

    public static int BO = 2131755038;

    public static int BQ = 2131755039;

    public static int BR = 2131755040;

    public static int BS = 2131755041;

    public static int BT = 2131755042;

    public static int BV = 2131755043;

    public static int BW = 2131755044;

    public static int BY = 2131755045;

    public static int BZ = 2131755046;

    public static int CA = 2131755047;

    public static int CC = 2131755048;

    public static int CD = 2131755049;

    public static int CF = 2131755050;

    public static int CG = 2131755051;

    public static int CH = 2131755052;

    public static int CI = 2131755053;

    public static int CK = 2131755054;

    public static int CL = 2131755055;

    public static int CM = 2131755056;

    public static int CN = 2131755057;

    public static int CO = 2131755058;

    public static int CR = 2131755059;

    public static int CU = 2131755060;

    public static int CV = 2131755061;

    public static int CW = 2131755062;

    public static int CX = 2131755063;

    public static int CY = 2131755064;

    public static int CZ = 2131755065;

    public static int DE = 2131755066;

    public static int DG = 2131755067;

    public static int DJ = 2131755068;

    public static int DK = 2131755069;

    public static int DM = 2131755070;

    public static int DO = 2131755071;

    public static int DZ = 2131755072;

    public static int EC = 2131755073;

    public static int EE = 2131755074;

    public static int EG = 2131755075;

    public static int EH = 2131755076;

    public static int ER = 2131755077;

    public static int ES = 2131755078;

    public static int ET = 2131755079;

    public static int FI = 2131755080;

    public static int FJ = 2131755081;

    public static int FK = 2131755082;

    public static int FM = 2131755083;

    public static int FO = 2131755084;

    public static int FR = 2131755085;

    public static int GA = 2131755086;

    public static int GB = 2131755087;

    public static int GD = 2131755088;

    public static int GE = 2131755089;

    public static int GF = 2131755090;

    public static int GG = 2131755091;

    public static int GH = 2131755092;

    public static int GI = 2131755093;

    public static int GL = 2131755094;

    public static int GM = 2131755095;

    public static int GN = 2131755096;

    public static int GP = 2131755097;

    public static int GQ = 2131755098;

    public static int GR = 2131755099;

    public static int GS = 2131755100;

    public static int GT = 2131755101;

    public static int GU = 2131755102;

    public static int GW = 2131755103;

    public static int GY = 2131755104;

    public static int HK = 2131755105;

    public static int HM = 2131755106;

    public static int HN = 2131755107;

    public static int HR = 2131755108;

    public static int HT = 2131755109;

    public static int HU = 2131755110;

    public static int ID = 2131755111;

    public static int IE = 2131755112;

    public static int IL = 2131755113;

    public static int IM = 2131755114;

    public static int IN = 2131755115;

    public static int IO = 2131755116;

    public static int IQ = 2131755117;

    public static int IR = 2131755118;

    public static int IS = 2131755119;

    public static int IT = 2131755120;

    public static int JE = 2131755121;

    public static int JM = 2131755122;

    public static int JO = 2131755123;

    public static int JP = 2131755124;

    public static int KE = 2131755125;

    public static int KG = 2131755126;

    public static int KH = 2131755127;

    public static int KI = 2131755128;

    public static int KM = 2131755129;

    public static int KN = 2131755130;

    public static int KP = 2131755131;

    public static int KR = 2131755132;

    public static int KW = 2131755133;

    public static int KY = 2131755134;

    public static int KZ = 2131755135;

    public static int LA = 2131755136;

    public static int LB = 2131755137;

    public static int LC = 2131755138;

    public static int LI = 2131755139;

    public static int LK = 2131755140;

    public static int LR = 2131755141;

    public static int LS = 2131755142;

    public static int LT = 2131755143;

    public static int LU = 2131755144;

    public static int LV = 2131755145;

    public static int LY = 2131755146;

    public static int MA = 2131755147;

    public static int MC = 2131755148;

    public static int MD = 2131755149;

    public static int ME = 2131755150;

    public static int MF = 2131755151;

    public static int MG = 2131755152;

    public static int MH = 2131755153;

    public static int MK = 2131755154;

    public static int ML = 2131755155;

    public static int MM = 2131755156;

    public static int MN = 2131755157;

    public static int MO = 2131755158;

    public static int MP = 2131755159;

    public static int MQ = 2131755160;

    public static int MR = 2131755161;

    public static int MS = 2131755162;

    public static int MT = 2131755163;

    public static int MU = 2131755164;

    public static int MV = 2131755165;

    public static int MW = 2131755166;

    public static int MX = 2131755167;

    public static int MY = 2131755168;

    public static int MZ = 2131755169;

    public static int NA = 2131755170;

    public static int NC = 2131755171;

    public static int NE = 2131755172;

    public static int NF = 2131755173;

    public static int NG = 2131755174;

    public static int NI = 2131755175;

    public static int NL = 2131755176;

    public static int NO = 2131755177;

    public static int NP = 2131755178;

    public static int NR = 2131755179;

    public static int NU = 2131755180;

    public static int NZ = 2131755181;

    public static int OM = 2131755182;

    public static int PA = 2131755183;

    public static int PE = 2131755184;

    public static int PF = 2131755185;

    public static int PG = 2131755186;

    public static int PH = 2131755187;

    public static int PK = 2131755188;

    public static int PL = 2131755189;

    public static int PM = 2131755190;

    public static int PN = 2131755191;

    public static int PR = 2131755192;

    public static int PS = 2131755193;

    public static int PT = 2131755194;

    public static int PW = 2131755195;

    public static int PY = 2131755196;

    public static int QA = 2131755198;

    public static int RE = 2131755199;

    public static int RO = 2131755200;

    public static int RS = 2131755201;

    public static int RU = 2131755202;

    public static int RW = 2131755203;

    public static int SA = 2131755204;

    public static int SB = 2131755205;

    public static int SC = 2131755206;

    public static int SD = 2131755207;

    public static int SE = 2131755208;

    public static int SG = 2131755209;

    public static int SH = 2131755210;

    public static int SI = 2131755211;

    public static int SJ = 2131755212;

    public static int SK = 2131755213;

    public static int SL = 2131755214;

    public static int SM = 2131755215;

    public static int SN = 2131755216;

    public static int SO = 2131755217;

    public static int SR = 2131755218;

    public static int SS = 2131755219;

    public static int ST = 2131755220;

    public static int SV = 2131755221;

    public static int SX = 2131755222;

    public static int SY = 2131755223;

    public static int SZ = 2131755224;

    public static int TC = 2131755225;

    public static int TD = 2131755226;

    public static int TF = 2131755227;

    public static int TG = 2131755228;

    public static int TH = 2131755229;

    public static int TJ = 2131755230;

    public static int TK = 2131755231;

    public static int TL = 2131755232;

    public static int TM = 2131755233;

    public static int TN = 2131755234;

    public static int TO = 2131755235;

    public static int TR = 2131755236;

    public static int TT = 2131755237;

    public static int TV = 2131755238;

    public static int TW = 2131755239;

    public static int TZ = 2131755240;

    public static int UA = 2131755241;

    public static int UG = 2131755242;

    public static int US = 2131755243;

    public static int UY = 2131755244;

    public static int UZ = 2131755245;

    public static int VA = 2131755246;

    public static int VC = 2131755247;

    public static int VE = 2131755248;

    public static int VG = 2131755249;

    public static int VI = 2131755250;

    public static int VN = 2131755251;

    public static int VU = 2131755252;

    public static int WF = 2131755253;

    public static int WS = 2131755254;

    public static int YE = 2131755255;

    public static int YT = 2131755256;

    public static int ZA = 2131755257;

    public static int ZM = 2131755258;

    public static int ZW = 2131755259;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131755390;

    public static int gcm_defaultSenderId = 2131755496;

    public static int google_api_key = 2131755497;

    public static int google_app_id = 2131755498;

    public static int google_crash_reporting_api_key = 2131755499;

    public static int google_storage_bucket = 2131755501;

    public static int project_id = 2131755715;

    private string() {
    }
  }
}
