package com.teltatix.net.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int user_guide_anim = 2130772004;

        private anim() {
        }
    }

    public static final class array {
        public static int bbm = 2130903040;
        public static int copy = 2130903042;
        public static int facebook = 2130903045;
        public static int facebook_lite = 2130903046;
        public static int hike = 2130903047;
        public static int imo = 2130903048;
        public static int invite_friends_channel_order = 2130903049;
        public static int kakao = 2130903050;
        public static int kik = 2130903051;
        public static int line = 2130903052;
        public static int mail = 2130903053;
        public static int messenger = 2130903054;
        public static int mms = 2130903055;
        public static int more = 2130903056;
        public static int ok = 2130903057;
        public static int qq = 2130903058;
        public static int skype = 2130903061;
        public static int snapchat = 2130903062;
        public static int soma = 2130903063;
        public static int telegram = 2130903064;
        public static int twitter = 2130903065;
        public static int twitter_messenger = 2130903066;
        public static int vk = 2130903067;
        public static int wechat = 2130903068;
        public static int weibo = 2130903069;
        public static int whatsapp = 2130903070;

        private array() {
        }
    }

    public static final class attr {
        public static int img_max_height = 2130969111;
        public static int img_max_width = 2130969112;
        public static int img_src = 2130969113;
        public static int img_use_rgb8888 = 2130969114;
        public static int rightPadding = 2130969482;
        public static int yoloTextStyle = 2130969799;

        private attr() {
        }
    }

    public static final class color {
        public static int bg_page = 2131099681;
        public static int black = 2131099682;
        public static int colorAccent = 2131099702;
        public static int colorPrimary = 2131099703;
        public static int colorPrimaryDark = 2131099704;
        public static int color_000000 = 2131099705;
        public static int color_00BF7F = 2131099706;
        public static int color_00D981 = 2131099707;
        public static int color_00FFAA = 2131099708;
        public static int color_061D34 = 2131099709;
        public static int color_0AA571 = 2131099710;
        public static int color_0BD186 = 2131099711;
        public static int color_101010 = 2131099712;
        public static int color_11111A = 2131099713;
        public static int color_131414 = 2131099714;
        public static int color_142A41 = 2131099715;
        public static int color_171926 = 2131099716;
        public static int color_18202E = 2131099717;
        public static int color_191B27 = 2131099718;
        public static int color_1A1A1A = 2131099719;
        public static int color_1AFFFFFF = 2131099720;
        public static int color_1B1B1E = 2131099721;
        public static int color_1F1F2D = 2131099722;
        public static int color_1FCB8A = 2131099723;
        public static int color_202125 = 2131099724;
        public static int color_203F60 = 2131099725;
        public static int color_20_84BD98 = 2131099726;
        public static int color_20_C3BDF8 = 2131099727;
        public static int color_2A5436 = 2131099729;
        public static int color_30_FFFFFF = 2131099730;
        public static int color_323A5C = 2131099731;
        public static int color_33FFFFFF = 2131099732;
        public static int color_343F53 = 2131099733;
        public static int color_363636 = 2131099734;
        public static int color_373B61 = 2131099735;
        public static int color_373D5F = 2131099736;
        public static int color_373F5F = 2131099737;
        public static int color_393F60 = 2131099738;
        public static int color_3FCE54 = 2131099740;
        public static int color_404040 = 2131099741;
        public static int color_404045 = 2131099742;
        public static int color_40_000000 = 2131099743;
        public static int color_42A15D = 2131099744;
        public static int color_494D5B = 2131099745;
        public static int color_50_FFFFFF = 2131099746;
        public static int color_5192FE = 2131099747;
        public static int color_58617A = 2131099748;
        public static int color_5C7AA6 = 2131099749;
        public static int color_5CD74B = 2131099750;
        public static int color_5D4831 = 2131099751;
        public static int color_60_000000 = 2131099752;
        public static int color_60_171926 = 2131099753;
        public static int color_60_202125 = 2131099754;
        public static int color_60_51EB86 = 2131099755;
        public static int color_60_FDDF61 = 2131099756;
        public static int color_636378 = 2131099757;
        public static int color_66FFFFFF = 2131099758;
        public static int color_70_0F1B2D = 2131099759;
        public static int color_70_51EB86 = 2131099760;
        public static int color_753B01 = 2131099761;
        public static int color_808080 = 2131099762;
        public static int color_80FFFFFF = 2131099763;
        public static int color_80_000000 = 2131099764;
        public static int color_84869E = 2131099765;
        public static int color_848D98 = 2131099766;
        public static int color_86FF87 = 2131099767;
        public static int color_898989 = 2131099768;
        public static int color_8B8B8B = 2131099769;
        public static int color_8E8E8E = 2131099770;
        public static int color_8F4019 = 2131099771;
        public static int color_90_000000 = 2131099772;
        public static int color_95A0CC = 2131099773;
        public static int color_95_171926 = 2131099774;
        public static int color_969696 = 2131099775;
        public static int color_9699BB = 2131099776;
        public static int color_99FFFFFF = 2131099777;
        public static int color_9D9DA5 = 2131099778;
        public static int color_AF7F25 = 2131099779;
        public static int color_B3FFFFFF = 2131099780;
        public static int color_B9B9B9 = 2131099781;
        public static int color_BABABA = 2131099782;
        public static int color_C4DAFF = 2131099783;
        public static int color_C8C8C8 = 2131099784;
        public static int color_CECECE = 2131099785;
        public static int color_D8D8D8 = 2131099786;
        public static int color_DAE6FF = 2131099787;
        public static int color_DDE2FF = 2131099788;
        public static int color_E8E8E8 = 2131099789;
        public static int color_EAEDFF = 2131099790;
        public static int color_EB983B = 2131099791;
        public static int color_F2D26D = 2131099792;
        public static int color_F2F6FF = 2131099793;
        public static int color_F4F7FF = 2131099794;
        public static int color_F5F8FF = 2131099795;
        public static int color_F6FCFF = 2131099796;
        public static int color_F7F7F7 = 2131099797;
        public static int color_FDB925 = 2131099798;
        public static int color_FDBC00 = 2131099799;
        public static int color_FDDF61 = 2131099800;
        public static int color_FEBB22 = 2131099801;
        public static int color_FF0000 = 2131099802;
        public static int color_FF4717 = 2131099803;
        public static int color_FF5D63 = 2131099804;
        public static int color_FF8E00 = 2131099805;
        public static int color_FF95A0 = 2131099806;
        public static int color_FF980F = 2131099807;
        public static int color_FFA032 = 2131099808;
        public static int color_FFBB25 = 2131099809;
        public static int color_FFC034 = 2131099810;
        public static int color_FFC323 = 2131099811;
        public static int color_FFC877 = 2131099812;
        public static int color_FFC885 = 2131099813;
        public static int color_FFCF62 = 2131099814;
        public static int color_FFD953 = 2131099815;
        public static int color_FFDE58 = 2131099816;
        public static int color_FFEB1D = 2131099817;
        public static int color_FFF8E9 = 2131099818;
        public static int color_FFFAC8 = 2131099819;
        public static int color_FFFFFF = 2131099820;
        public static int color_ebcc05 = 2131099822;
        public static int line_color = 2131099908;
        public static int ripple_color_light = 2131100409;
        public static int shadow_color = 2131100416;
        public static int transparent = 2131100428;
        public static int white = 2131100429;

        private color() {
        }
    }

    public static final class dimen {
        public static int toolbar_height = 2131165790;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ad_banner_bg = 2131230805;
        public static int ad_native_action_bg = 2131230806;
        public static int ad_native_bg = 2131230807;
        public static int ad_native_bottom_bg = 2131230808;
        public static int ad_native_btn_bg = 2131230809;
        public static int ad_native_img_bg = 2131230810;
        public static int bg_about_item = 2131230818;
        public static int bg_add_time_item = 2131230819;
        public static int bg_bottom_dark_dialog = 2131230820;
        public static int bg_circle_green = 2131230822;
        public static int bg_common_button = 2131230823;
        public static int bg_common_dialog = 2131230825;
        public static int bg_connect_btn_normal = 2131230826;
        public static int bg_dialog = 2131230828;
        public static int bg_dialog_ok_btn = 2131230831;
        public static int bg_dialog_time = 2131230832;
        public static int bg_faq_feedback = 2131230833;
        public static int bg_faq_item = 2131230834;
        public static int bg_get_chat_remind_bottom = 2131230836;
        public static int bg_gray_dot = 2131230837;
        public static int bg_green_dot = 2131230838;
        public static int bg_home = 2131230840;
        public static int bg_home_connect = 2131230842;
        public static int bg_home_region = 2131230844;
        public static int bg_main_ads = 2131230846;
        public static int bg_plus_time_ad_flag = 2131230848;
        public static int bg_proxy_app_item_selected = 2131230849;
        public static int bg_proxy_app_item_unselected = 2131230850;
        public static int bg_proxy_item = 2131230851;
        public static int bg_proxy_mode = 2131230852;
        public static int bg_rectangle_radius_23 = 2131230854;
        public static int bg_rectangle_radius_27 = 2131230855;
        public static int bg_rectangle_radius_28 = 2131230856;
        public static int bg_rectangle_radius_30 = 2131230857;
        public static int bg_remind_dialog_bottom = 2131230858;
        public static int bg_server_selector_action_region = 2131230867;
        public static int bg_server_smart = 2131230868;
        public static int bg_stroke_blue = 2131230869;
        public static int bg_summary_info = 2131230870;
        public static int bg_time_normal_item = 2131230871;
        public static int bg_time_reward_item = 2131230872;
        public static int bg_time_video_time_loading = 2131230873;
        public static int bg_white_dialog = 2131230879;
        public static int bg_white_top_radius = 2131230880;
        public static int edittext_cursor = 2131230913;
        public static int loading_bg = 2131230950;
        public static int ripple_dialog_no_btn = 2131230999;
        public static int ripple_dialog_ok_btn = 2131231000;
        public static int ripple_drawable = 2131231001;
        public static int ripple_main_regions = 2131231002;
        public static int round_ripple_bg = 2131231003;
        public static int selectable_item_background = 2131231004;

        private drawable() {
        }
    }

    public static final class id {
        public static int about_app_name_tv = 2131296282;
        public static int about_app_version_tv = 2131296283;
        public static int about_check_for_updates_layout = 2131296284;
        public static int about_privacy_policy_layout = 2131296285;
        public static int divide_line = 2131296484;
        public static int faq_progressbar = 2131296515;
        public static int fl_ad_banner_normal_container = 2131296529;
        public static int fl_ad_banner_special_container = 2131296530;
        public static int wl_loading = 2131297091;
        public static int wv_common_webview_webview = 2131297095;
        public static int dialog_vpn_running_status_start_btn = 2131296472;
        public static int dialog_vpn_running_status_start_msg = 2131296473;
        public static int toolbar_container = 2131296997;
        public static int toolbar_view = 2131296999;
        public static int proxy_toolbar_view = 2131296819;
        public static int toolbar_back_iv = 2131296996;
        public static int iv_toolbar_back = 2131296652;
        public static int toolbar_title_tv = 2131296998;
        public static int bold = 2131296380;
        public static int content_wrapper_view = 2131296433;
        public static int menu_app_proxy_more = 2131296721;
        public static int menu_app_proxy_select_all = 2131296722;
        public static int img_custom_mode_status = 2131296620;
        public static int img_global_mode_status = 2131296621;
        public static int ll_custom_mode_status = 2131296677;
        public static int rl_global_mode_status = 2131296851;
        public static int rl_proxy_option_cancel = 2131296852;
        public static int rl_proxy_option_import = 2131296853;
        public static int rl_proxy_option_output = 2131296854;
        public static int invite_app_iv = 2131296632;
        public static int invite_app_tv = 2131296633;
        public static int import_text = 2131296628;
        public static int import_icon = 2131296627;
        public static int output_con = 2131296793;
        public static int output = 2131296792;
        public static int rl_app_proxy_list = 2131296848;
        public static int app_proxy_progress_bar = 2131296362;
        public static int app_proxy_list = 2131296361;


        public static int app_proxy_switch_dot = 2131296363;
        public static int app_proxy_app_icon_iv = 2131296359;
        public static int app_proxy_app_name_tv = 2131296360;
        public static int recycler_faq_list = 2131296826;
        public static int recycler_share_list = 2131296827;
        public static int splash_bottom_desc_tv = 2131296923;
        public static int splash_bottom_place_view = 2131296924;
        public static int splash_guideline_bottom = 2131296925;
        public static int splash_guideline_top = 2131296926;
        public static int tv_splash_app_name = 2131297037;
        public static int splash_lottie_view = 2131296927;
        public static int tv_splash_loading = 2131297038;

        public static int middle = 2131296725;
        public static int normal = 2131296773;
        public static int tv_title = 2131297045;
        public static int item_container = 2131296637;
        public static int loading_animation = 2131296691;
        public static int load_text = 2131296689;
        public static int iv_content = 2131296642;
        public static int iv_connect_btn = 2131296640;
        public static int iv_connect_station = 2131296641;
        public static int tv_connect_station = 2131297020;
        public static int iv_faq_num = 2131296647;
        public static int iv_faq_forward = 2131296646;
        public static int tv_faq_question = 2131297028;
        public static int tv_faq_answer = 2131297027;
        public static int tv_proxy_info = 2131297036;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131492892;
        public static int activity_faq = 2131492893;
        public static int activity_proxy_app = 2131492895;
        public static int activity_share = 2131492897;

        public static int activity_splash = 2131492898;
        public static int activity_splash_hot = 2131492899;
        public static int activity_toolbar_base = 2131492902;
        public static int activity_webview = 2131492903;
        public static int connect_view = 2131492910;
        public static int dialog_proxy_option = 2131492931;
        public static int dialog_vpn_running_hint = 2131492939;
        public static int faq_list_item = 2131492942;
        public static int home_ad_banner_container = 2131492945;
        public static int invite_channel_grid_item = 2131492963;
        public static int loading_dialog = 2131492972;
        public static int proxy_app_item = 2131493044;
        public static int v_grid_item = 2131493069;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int flux_ic_about_privacy = 2131558444;
        public static int flux_ic_ad = 2131558445;
        public static int flux_ic_ad_white = 2131558446;
        public static int flux_ic_chat_send = 2131558447;
        public static int flux_ic_connect_oval = 2131558448;
        public static int flux_ic_copy = 2131558449;
        public static int flux_ic_disconnect = 2131558450;
        public static int flux_ic_down_link = 2131558451;
        public static int flux_ic_entrance = 2131558452;
        public static int flux_ic_expand = 2131558453;
        public static int flux_ic_feedback = 2131558454;
        public static int flux_ic_google_play_logo = 2131558455;
        public static int flux_ic_guide_hand = 2131558456;
        public static int flux_ic_home_chat = 2131558457;
        public static int flux_ic_home_connect = 2131558458;
        public static int flux_ic_home_menu = 2131558459;
        public static int flux_ic_home_nation = 2131558460;
        public static int flux_ic_launcher = 2131558461;
        public static int flux_ic_launcher_background = 2131558462;
        public static int flux_ic_launcher_foreground = 2131558463;
        public static int flux_ic_launcher_round = 2131558464;
        public static int flux_ic_menu = 2131558465;
        public static int flux_ic_menu_about = 2131558466;
        public static int flux_ic_menu_gdpr = 2131558467;
        public static int flux_ic_menu_like_us = 2131558468;
        public static int flux_ic_menu_logo = 2131558469;
        public static int flux_ic_menu_mannial = 2131558470;
        public static int flux_ic_menu_policy = 2131558471;
        public static int flux_ic_menu_suggestion = 2131558472;
        public static int flux_ic_new_location = 2131558473;
        public static int flux_ic_paste = 2131558474;
        public static int flux_ic_pop_close = 2131558475;
        public static int flux_ic_pop_quitchat = 2131558476;
        public static int flux_ic_pop_score = 2131558477;
        public static int flux_ic_pop_score_sel = 2131558478;
        public static int flux_ic_proxy_all_selected = 2131558479;
        public static int flux_ic_proxy_all_un_select = 2131558480;
        public static int flux_ic_q1 = 2131558481;
        public static int flux_ic_q10 = 2131558482;
        public static int flux_ic_q2 = 2131558483;
        public static int flux_ic_q3 = 2131558484;
        public static int flux_ic_q4 = 2131558485;
        public static int flux_ic_q5 = 2131558486;
        public static int flux_ic_q6 = 2131558487;
        public static int flux_ic_q7 = 2131558488;
        public static int flux_ic_q8 = 2131558489;
        public static int flux_ic_q9 = 2131558490;
        public static int flux_ic_refresh = 2131558491;
        public static int flux_ic_regions_location = 2131558492;
        public static int flux_ic_rocket_connect = 2131558493;
        public static int flux_ic_server_expand = 2131558494;
        public static int flux_ic_server_game = 2131558495;
        public static int flux_ic_server_selected = 2131558496;
        public static int flux_ic_server_smart = 2131558497;
        public static int flux_ic_server_unselect = 2131558498;
        public static int flux_ic_server_video = 2131558499;
        public static int flux_ic_servers_new = 2131558500;
        public static int flux_ic_signal_1 = 2131558501;
        public static int flux_ic_signal_2 = 2131558502;
        public static int flux_ic_signal_3 = 2131558503;
        public static int flux_ic_signal_4 = 2131558504;
        public static int flux_ic_up_link = 2131558505;
        public static int flux_ic_version_update = 2131558506;
        public static int flux_icon_home_return = 2131558507;
        public static int flux_invite_share_copy_link = 2131558517;
        public static int flux_invite_share_more = 2131558518;
        public static int flux_invite_share_sms = 2131558519;

        public static int flux_img_connected_bg = 2131558508;
        public static int flux_img_home_time_guide = 2131558509;
        public static int flux_img_pop_add_time = 2131558510;
        public static int flux_img_pop_lost_ad = 2131558511;
        public static int flux_img_pop_note = 2131558512;
        public static int flux_img_pop_stop_ad = 2131558513;
        public static int flux_img_pop_upgrade_version = 2131558514;
        public static int flux_img_pop_vip_server = 2131558515;
        public static int flux_img_unconnect_bg = 2131558516;
        public static int flux_qr_code = 2131558520;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int zzxy = 2131689481;

        private raw() {
        }
    }

    public static final class string {
        public static int Purchase_vip_not_support = 2131755197;
        public static int about_title = 2131755288;
        public static int access_speed = 2131755289;
        public static int access_speed2 = 2131755290;
        public static int activity_feedback_content_null = 2131755306;
        public static int activity_feedback_email = 2131755307;
        public static int activity_feedback_email_illegal = 2131755308;
        public static int activity_feedback_email_null = 2131755309;
        public static int activity_feedback_fail = 2131755310;
        public static int activity_feedback_hint = 2131755311;
        public static int activity_feedback_prompt = 2131755312;
        public static int activity_feedback_prompt_time = 2131755313;
        public static int activity_feedback_success = 2131755314;
        public static int add_connect_time_main_txt = 2131755315;
        public static int admob_pub_id = 2131755321;
        public static int answer_id_1 = 2131755324;
        public static int answer_id_2 = 2131755325;
        public static int answer_id_3 = 2131755326;
        public static int answer_id_4 = 2131755327;
        public static int answer_id_5 = 2131755328;
        public static int answer_id_6 = 2131755329;
        public static int answer_id_7 = 2131755330;
        public static int answer_id_8 = 2131755331;
        public static int app_name_core = 2131755333;
        public static int app_name_str = 2131755334;
        public static int app_proxy_option_txt = 2131755335;
        public static int app_proxy_select_all_txt = 2131755336;
        public static int app_proxy_setting_changed_and_restart_vpn_txt = 2131755337;
        public static int app_proxy_setting_changed_txt = 2131755338;
        public static int app_proxy_title = 2131755339;
        public static int banner_ad_unit_id_test = 2131755344;
        public static int bbm_id = 2131755355;
        public static int chat_quit_cancel = 2131755376;
        public static int chat_quit_confirm = 2131755377;
        public static int check_for_updates = 2131755378;
        public static int checking_network_subtitle_1 = 2131755379;
        public static int checking_network_subtitle_2 = 2131755380;
        public static int checking_network_subtitle_3 = 2131755381;
        public static int checking_vpn_connection_subtitle_1 = 2131755382;
        public static int checking_vpn_connection_subtitle_2 = 2131755383;
        public static int checking_vpn_connection_title = 2131755384;
        public static int close_btn_title = 2131755388;
        public static int color_app_name = 2131755389;
        public static int common_dialog_title = 2131755391;
        public static int connect_fail_subtitle = 2131755411;
        public static int connect_fail_title = 2131755412;
        public static int connected_summary_tittle = 2131755413;
        public static int copy_id = 2131755422;
        public static int credit_reward_multiple_title = 2131755424;
        public static int dialog_cancel_btn = 2131755430;
        public static int dialog_check_in_already = 2131755431;
        public static int dialog_credit_get_double = 2131755432;
        public static int dialog_credit_get_it = 2131755433;
        public static int dialog_credit_get_now = 2131755434;
        public static int dialog_credit_limit_title = 2131755435;
        public static int dialog_credit_remind_title = 2131755436;
        public static int dialog_credit_tips_body = 2131755437;
        public static int dialog_disconnect_btn = 2131755438;
        public static int dialog_disconnect_message = 2131755439;
        public static int dialog_regions_limit_message = 2131755440;
        public static int dialog_regions_limit_tittle = 2131755441;
        public static int dialog_result_ads_watch_again = 2131755442;
        public static int dialog_result_ads_watch_now = 2131755443;
        public static int dialog_result_ads_watch_pre_connect_vip = 2131755444;
        public static int dialog_result_ads_watch_whole = 2131755445;
        public static int dialog_result_vip_server_connect = 2131755446;
        public static int dialog_star_excellent = 2131755447;
        public static int dialog_star_message = 2131755448;
        public static int dialog_star_poor = 2131755449;
        public static int dialog_sure_btn = 2131755450;
        public static int dialog_switch_btn_connected = 2131755451;
        public static int dialog_switch_btn_stopped = 2131755452;
        public static int dialog_switch_msg_connected = 2131755453;
        public static int dialog_switch_msg_stopped = 2131755454;
        public static int dialog_tips = 2131755455;
        public static int dialog_video_tip = 2131755456;
        public static int dialog_vip_time_out_add_vip_time = 2131755457;
        public static int dialog_vip_time_out_free_server = 2131755458;
        public static int dialog_vip_time_out_tittle = 2131755459;
        public static int dialog_vpn_get_result_time_desc = 2131755460;
        public static int dialog_vpn_get_time_desc = 2131755461;
        public static int dialog_vpn_stop_remind_desc = 2131755462;
        public static int download_speed = 2131755465;
        public static int drawer_about = 2131755466;
        public static int drawer_apps_using_vpn = 2131755467;
        public static int drawer_faq = 2131755468;
        public static int drawer_feedback = 2131755469;
        public static int drawer_rate_us = 2131755470;
        public static int drawer_share = 2131755471;
        public static int drawer_upgrade_to_vip = 2131755472;
        public static int facebook_application_id = 2131755481;
        public static int facebook_id = 2131755482;
        public static int facebook_lite_id = 2131755483;
        public static int faq_more_question = 2131755488;
        public static int feedback_mail_title = 2131755491;
        public static int forbidden_user = 2131755493;
        public static int google_play_slides_up_tip = 2131755500;
        public static int hike_id = 2131755503;
        public static int home_banner_ad_unit_id = 2131755504;
        public static int home_banner_spec_ad_unit_id = 2131755505;
        public static int home_tap_to_connect = 2131755506;
        public static int identify_error = 2131755526;
        public static int imo_id = 2131755527;
        public static int invalid_account_remind_message = 2131755528;
        public static int invite_friend_msg = 2131755530;
        public static int invite_friends_via_bbm = 2131755531;
        public static int invite_friends_via_copy = 2131755532;
        public static int invite_friends_via_facebook = 2131755533;
        public static int invite_friends_via_facebook_lite = 2131755534;
        public static int invite_friends_via_hike = 2131755535;
        public static int invite_friends_via_imo = 2131755536;
        public static int invite_friends_via_kakao = 2131755537;
        public static int invite_friends_via_kik = 2131755538;
        public static int invite_friends_via_line = 2131755539;
        public static int invite_friends_via_mail = 2131755540;
        public static int invite_friends_via_messenger = 2131755541;
        public static int invite_friends_via_mms = 2131755542;
        public static int invite_friends_via_mms_1 = 2131755543;
        public static int invite_friends_via_more = 2131755544;
        public static int invite_friends_via_ok = 2131755545;
        public static int invite_friends_via_qq = 2131755546;
        public static int invite_friends_via_sina = 2131755547;
        public static int invite_friends_via_skype = 2131755548;
        public static int invite_friends_via_snapchat = 2131755549;
        public static int invite_friends_via_soma = 2131755550;
        public static int invite_friends_via_telegram = 2131755551;
        public static int invite_friends_via_twitter = 2131755552;
        public static int invite_friends_via_twitter_msg = 2131755553;
        public static int invite_friends_via_vk = 2131755554;
        public static int invite_friends_via_wechat = 2131755555;
        public static int invite_friends_via_whatsapp = 2131755556;
        public static int invite_no_sms_client = 2131755557;
        public static int invite_share_title = 2131755558;
        public static int kakao_id = 2131755562;
        public static int kik_id = 2131755563;
        public static int line_id = 2131755565;
        public static int loading = 2131755566;
        public static int mail_id = 2131755582;
        public static int main_connect_btn_connecting = 2131755585;
        public static int main_connect_btn_disconnecting = 2131755586;
        public static int main_connect_btn_connect = 2131755583;
        public static int main_connect_btn_connected = 2131755584;

        public static int main_watch_ads = 2131755587;

        public static int messenger_id = 2131755608;
        public static int mms_id = 2131755611;
        public static int more_id = 2131755612;
        public static int more_question = 2131755613;
        public static int my_plan = 2131755650;
        public static int network_unavailable_warning_str = 2131755654;
        public static int nu_home_banner_ad_unit_id = 2131755674;
        public static int nu_home_banner_spec_ad_unit_id = 2131755675;
        public static int nu_summary_banner_ad_unit_id = 2131755676;
        public static int nu_summary_banner_spec_ad_unit_id = 2131755677;
        public static int ok_id = 2131755687;
        public static int pick_a_plan = 2131755694;
        public static int popup_vip_purchase_try_for_free = 2131755700;
        public static int popup_vip_purchase_upgrade_now = 2131755701;
        public static int privacy_policy = 2131755707;
        public static int purchase_vip_ad_loading = 2131755722;
        public static int purchase_vip_ad_retry = 2131755723;
        public static int purchase_vip_ad_try = 2131755724;
        public static int purchase_vip_continuous_annually = 2131755725;
        public static int purchase_vip_continuous_monthly = 2131755726;
        public static int purchase_vip_default_time = 2131755727;
        public static int purchase_vip_default_time_2 = 2131755728;
        public static int purchase_vip_features = 2131755729;
        public static int purchase_vip_features_1 = 2131755730;
        public static int purchase_vip_features_2 = 2131755731;
        public static int purchase_vip_features_3 = 2131755732;
        public static int purchase_vip_progressbar_end = 2131755733;
        public static int purchase_vip_progressbar_start = 2131755734;
        public static int purchase_vip_purchase_now = 2131755735;
        public static int purchase_vip_purchase_plan = 2131755736;
        public static int purchase_vip_subscribe = 2131755737;
        public static int purchase_vip_time_remain = 2131755738;
        public static int purchase_vip_tittle = 2131755739;
        public static int qq_id = 2131755740;

        public static int question_id_1 = 2131755741;
        public static int question_id_2 = 2131755742;
        public static int question_id_3 = 2131755743;
        public static int question_id_4 = 2131755744;
        public static int question_id_5 = 2131755745;
        public static int question_id_6 = 2131755746;
        public static int question_id_7 = 2131755747;
        public static int question_id_8 = 2131755748;
        public static int rate_sub_title = 2131755750;
        public static int rate_title = 2131755751;
        public static int rationale_content = 2131755752;
        public static int rationale_title = 2131755753;
        public static int regions_game_str = 2131755755;
        public static int regions_group_smart_connect_str = 2131755756;
        public static int regions_smart_connect_fastest_server_str = 2131755757;
        public static int regions_tittle = 2131755758;
        public static int regions_video_music_str = 2131755759;
        public static int remove_ads = 2131755763;
        public static int remove_ads2 = 2131755764;
        public static int request_new_location_result_content_txt_1 = 2131755765;
        public static int request_new_location_result_content_txt_2 = 2131755766;
        public static int request_new_location_result_content_txt_3 = 2131755767;
        public static int request_new_location_title_txt = 2131755768;

        public static int retry_str = 2131755769;
        public static int scan_qrcode_to_download = 2131755784;
        public static int search_txt = 2131755786;
        public static int select_region = 2131755787;
        public static int server_authorization_hmac_md5_key = 2131755789;
        public static int server_unavailable_warning_str = 2131755790;
        public static int setting_help_feedback = 2131755802;
        public static int share_copy_link_tips = 2131755838;
        public static int share_invite_more_title = 2131755839;
        public static int share_title = 2131755842;
        public static int skype_id = 2131755845;
        public static int snap_chat_id = 2131755846;
        public static int soma_id = 2131755847;
        public static int splash_loading_1 = 2131755849;
        public static int splash_loading_2 = 2131755850;
        public static int splash_loading_hot = 2131755851;
        public static int splash_loading_msg_1 = 2131755852;
        public static int splash_loading_msg_2 = 2131755853;
        public static int splash_loading_msg_3 = 2131755854;
        public static int splash_message = 2131755855;
        public static int summary_banner_ad_unit_id = 2131755863;
        public static int summary_banner_spec_ad_unit_id = 2131755864;
        public static int summary_get_once_vip_time = 2131755866;
        public static int summary_retry_btn = 2131755867;
        public static int summary_tittle = 2131755868;
        public static int summary_traffic_usage = 2131755869;
        public static int telegram_id = 2131755870;
        public static int toast_video_ads_watch_whole = 2131755872;
        public static int token_expired = 2131755874;
        public static int twitter_id = 2131755876;
        public static int twitter_messenger_id = 2131755877;
        public static int unlimited_connection = 2131755882;
        public static int unlimited_connection2 = 2131755883;
        public static int upload_speed = 2131755885;
        public static int user_guide_message1 = 2131755886;
        public static int video_ads_is_loading_txt = 2131755889;
        public static int vip_guide_vip_free_trial_desc = 2131755890;
        public static int vip_guide_vip_free_trial_title = 2131755891;
        public static int vip_home_guide = 2131755892;
        public static int vip_popup_title = 2131755893;
        public static int vip_premium_faster_connection = 2131755894;
        public static int vip_premium_free_trail = 2131755895;
        public static int vip_premium_no_ads = 2131755896;
        public static int vip_premium_specific_features = 2131755897;
        public static int vip_premium_unlimited_time = 2131755898;
        public static int vip_premium_worldwide_location = 2131755899;
        public static int vip_service = 2131755900;
        public static int vip_service2 = 2131755901;
        public static int vip_try_desc_str = 2131755902;
        public static int vk_id = 2131755905;
        public static int vpn_is_connecting_warning_str = 2131755913;
        public static int vpn_is_stoping_warning_str = 2131755914;
        public static int vpn_state_msg_checking_available_server = 2131755916;
        public static int vpn_state_msg_connected = 2131755917;
        public static int vpn_state_msg_connecting = 2131755918;
        public static int vpn_state_msg_disconnecting = 2131755919;
        public static int vpn_state_msg_force_check_network = 2131755920;
        public static int vpn_state_msg_force_check_special_ad_available = 2131755921;
        public static int vpn_state_msg_force_check_special_ad_available_main = 2131755922;
        public static int vpn_state_msg_idle = 2131755923;
        public static int wechat_id = 2131755926;
        public static int weibo_id = 2131755927;
        public static int welcome_page1_message = 2131755928;
        public static int welcome_page_accept = 2131755929;
        public static int welcome_page_message = 2131755930;
        public static int welcome_page_privacy_policy = 2131755931;
        public static int whats_app_id = 2131755932;

        private string() {
        }
    }

    public static final class style {
        public static int AppMainTheme = 2131820553;
        public static int AppMainTheme_Fullscreen = 2131820554;
        public static int AppMainTheme_HotRunningDialog = 2131820555;
        public static int AppMainTheme_HotSplashDialog = 2131820556;
        public static int AppMainTheme_Splash = 2131820557;
        public static int DarkBarTheme = 2131820823;
        public static int NoAnimation = 2131820846;
        public static int ToolbarTheme = 2131821300;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] LimitBitmapSizeImageView = {R.attr.img_max_height, R.attr.img_max_width, R.attr.img_src, R.attr.img_use_rgb8888};
        public static int LimitBitmapSizeImageView_img_max_height = 0;
        public static int LimitBitmapSizeImageView_img_max_width = 1;
        public static int LimitBitmapSizeImageView_img_src = 2;
        public static int LimitBitmapSizeImageView_img_use_rgb8888 = 3;
        public static int[] SlidingMenu = {R.attr.rightPadding};
        public static int SlidingMenu_rightPadding = 0;
        public static int[] YoloTextView = {R.attr.yoloTextStyle};
        public static int YoloTextView_yoloTextStyle = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_descriptor = 2131951617;
        public static int network_security_config = 2131951626;

        private xml() {
        }
    }
}
