/*
 * Maps 326 names to int values laid out in two consecutive runs that meet end to end, so every
 * value from 2131558400 to 2131558725 appears exactly once and no two names share a number. Across
 * the whole class the values rise with the names in ASCII order, once the run that starts at N_A
 * is read first. Nothing here holds state or runs code; other code only reads the fields by name.
 */
package com.cytelor.esp;

/**
 * Final with a single private constructor, so the class cannot be subclassed and outside code
 * cannot create instances; fields are read statically as R$string.name. Each field is a static
 * final int set by a constant, so Java copies its value into every class that reads it: an edited
 * number reaches an existing caller only after that caller is recompiled. Because the values are
 * all distinct, any of them can serve as a switch case label.
 */
public final class R$string {
    /**
     * First run: each line is one greater than the line above, up to wechat_share_send_unsupported
     * = 2131558725, giving 218 values. Its lowest value, 2131558508, is exactly one above
     * ip_all_images = 2131558507 at the bottom of the file, which is where the two runs join
     * without a gap or overlap.
     */
    public static final int ip_complete = 2131558508;
    /**
     * The ip_ names are split across the file: ip_all_images is at the end with 2131558507, and
     * the other ten run here from 2131558508 to 2131558517, so a search for this prefix must cover
     * both places.
     */
    public static final int ip_folder_image_count = 2131558509;
    public static final int ip_origin = 2131558510;
    public static final int ip_origin_size = 2131558511;
    public static final int ip_photo_crop = 2131558512;
    public static final int ip_preview = 2131558513;
    public static final int ip_preview_count = 2131558514;
    public static final int ip_preview_image_count = 2131558515;
    /**
     * ip_complete (2131558508) and ip_select_complete (2131558516) are different constants despite
     * the shared suffix, so a caller must name the exact one it wants.
     */
    public static final int ip_select_complete = 2131558516;
    public static final int ip_select_limit = 2131558517;
    /**
     * These four share the prefix jg_channel_name_p_ and take 2131558518 to 2131558521 in the
     * order default, high, low, min, which is plain alphabetical order; comparing the numbers
     * shows only how the suffixes spell, not how the entries rank against each other.
     */
    public static final int jg_channel_name_p_default = 2131558518;
    public static final int jg_channel_name_p_high = 2131558519;
    public static final int jg_channel_name_p_low = 2131558520;
    public static final int jg_channel_name_p_min = 2131558521;
    /**
     * load_cost (2131558522) sits far from seek_cost and seek_load_cost (2131558643 and
     * 2131558644) only because its name sorts earlier; nearness of values says nothing about which
     * names belong together.
     */
    public static final int load_cost = 2131558522;
    /**
     * login takes 2131558523 and the 43 names beginning login_ follow it one by one up to
     * login_welcome_desc = 2131558566, so the login block spans 44 consecutive values; the bare
     * name comes first because it is a prefix of all the others.
     */
    public static final int login = 2131558523;
    public static final int login_account_pwd = 2131558524;
    public static final int login_app_name = 2131558525;
    public static final int login_check_graph_code = 2131558526;
    public static final int login_check_phone = 2131558527;
    public static final int login_check_phone_format = 2131558528;
    public static final int login_check_pwd = 2131558529;
    public static final int login_check_pwd_error = 2131558530;
    public static final int login_check_pwd_length = 2131558531;
    public static final int login_check_pwd_verify_error = 2131558532;
    public static final int login_check_sms_id = 2131558533;
    public static final int login_check_verification_code = 2131558534;
    public static final int login_check_verification_code_format = 2131558535;
    /**
     * The prd/pre pair appears twice with different numbers: login_environment_prd and
     * login_environment_pre are 2131558536 and 2131558537, while login_set_prd_environment and
     * login_set_pre_environment are 2131558560 and 2131558561.
     */
    public static final int login_environment_prd = 2131558536;
    public static final int login_environment_pre = 2131558537;
    public static final int login_et_account_hint = 2131558538;
    public static final int login_et_new_pwd_hint = 2131558539;
    public static final int login_et_old_pwd_hint = 2131558540;
    public static final int login_et_phone_hint = 2131558541;
    public static final int login_et_pwd_hint = 2131558542;
    public static final int login_et_verify_pwd_hint = 2131558543;
    public static final int login_filter_graph_code = 2131558544;
    public static final int login_forget_old_pwd = 2131558545;
    public static final int login_forget_pwd = 2131558546;
    public static final int login_get_verification_code = 2131558547;
    public static final int login_input_captcha = 2131558548;
    public static final int login_msg_code = 2131558549;
    public static final int login_msg_num = 2131558550;
    public static final int login_new_pwd = 2131558551;
    public static final int login_old_pwd = 2131558552;
    public static final int login_phone_num = 2131558553;
    public static final int login_prompt = 2131558554;
    public static final int login_pwd_amend = 2131558555;
    public static final int login_pwd_ok = 2131558556;
    public static final int login_pwd_setting = 2131558557;
    public static final int login_send_sms_manage_null = 2131558558;
    public static final int login_send_verification_code_success = 2131558559;
    public static final int login_set_prd_environment = 2131558560;
    public static final int login_set_pre_environment = 2131558561;
    public static final int login_verification_code = 2131558562;
    public static final int login_verification_code_count = 2131558563;
    public static final int login_verification_code_hint = 2131558564;
    public static final int login_verify_pwd = 2131558565;
    public static final int login_welcome_desc = 2131558566;
    /**
     * Five distinct names end in _app_name: app_name 2131558451, login_app_name 2131558525,
     * main_app_name 2131558567, splash_app_name 2131558651 and webview_app_name 2131558711; each
     * is its own constant, so changing one leaves the others untouched.
     */
    public static final int main_app_name = 2131558567;
    public static final int main_home_back_press = 2131558568;
    /**
     * media_information (2131558569) comes just before the mi_ block because 'e' sorts before 'i'.
     * The three names with a doubled underscore take 2131558570 to 2131558572, ahead of
     * mi_bit_rate at 2131558573, since '_' is code 95 and 'b' is 98; the block ends at mi_type =
     * 2131558586.
     */
    public static final int media_information = 2131558569;
    public static final int mi__selected_audio_track = 2131558570;
    public static final int mi__selected_subtitle_track = 2131558571;
    public static final int mi__selected_video_track = 2131558572;
    public static final int mi_bit_rate = 2131558573;
    public static final int mi_channels = 2131558574;
    public static final int mi_codec = 2131558575;
    public static final int mi_frame_rate = 2131558576;
    public static final int mi_language = 2131558577;
    public static final int mi_length = 2131558578;
    public static final int mi_media = 2131558579;
    public static final int mi_pixel_format = 2131558580;
    public static final int mi_player = 2131558581;
    public static final int mi_profile_level = 2131558582;
    public static final int mi_resolution = 2131558583;
    public static final int mi_sample_rate = 2131558584;
    public static final int mi_stream_fmt1 = 2131558585;
    public static final int mi_type = 2131558586;
    /**
     * The mine_ block runs from mine_account_manager = 2131558587 to mine_user_info_title =
     * 2131558632, 46 consecutive values.
     */
    public static final int mine_account_manager = 2131558587;
    public static final int mine_cancel = 2131558588;
    public static final int mine_cases = 2131558589;
    public static final int mine_change_password = 2131558590;
    public static final int mine_check_all = 2131558591;
    public static final int mine_check_new_version = 2131558592;
    public static final int mine_check_nick_name = 2131558593;
    public static final int mine_check_version = 2131558594;
    public static final int mine_clear_unread_msg = 2131558595;
    public static final int mine_current_version = 2131558596;
    public static final int mine_delete = 2131558597;
    public static final int mine_edit = 2131558598;
    public static final int mine_fieldwork = 2131558599;
    public static final int mine_head_portrait = 2131558600;
    public static final int mine_job_number = 2131558601;
    public static final int mine_loading_error = 2131558602;
    public static final int mine_login_done = 2131558603;
    public static final int mine_logout = 2131558604;
    public static final int mine_logout_notice = 2131558605;
    public static final int mine_logout_tip = 2131558606;
    public static final int mine_module_name = 2131558607;
    public static final int mine_month_income = 2131558608;
    public static final int mine_msg_empty = 2131558609;
    public static final int mine_nickname = 2131558610;
    public static final int mine_null_value = 2131558611;
    public static final int mine_premium = 2131558612;
    public static final int mine_qr_code = 2131558613;
    /**
     * mine_setting (2131558614) precedes every longer mine_setting_ name because a name that is a
     * prefix of another sorts first; those longer names then run from 2131558615 to
     * mine_setting_score_app at 2131558630.
     */
    public static final int mine_setting = 2131558614;
    public static final int mine_setting_about_dingcheng = 2131558615;
    public static final int mine_setting_app_version = 2131558616;
    public static final int mine_setting_change_password_confirm = 2131558617;
    public static final int mine_setting_clear_cache = 2131558618;
    public static final int mine_setting_confirm_pwd = 2131558619;
    public static final int mine_setting_confirm_pwd_empty_hint = 2131558620;
    public static final int mine_setting_confirm_pwd_notice = 2131558621;
    public static final int mine_setting_debug = 2131558622;
    public static final int mine_setting_logout = 2131558623;
    public static final int mine_setting_modify_password = 2131558624;
    public static final int mine_setting_new_pwd = 2131558625;
    public static final int mine_setting_new_pwd_hint = 2131558626;
    public static final int mine_setting_new_pwd_notice = 2131558627;
    public static final int mine_setting_original_pwd = 2131558628;
    public static final int mine_setting_original_pwd_hint = 2131558629;
    public static final int mine_setting_score_app = 2131558630;
    public static final int mine_treasure = 2131558631;
    public static final int mine_user_info_title = 2131558632;
    /**
     * notice is 2131558633 and notice_chanel_msg, spelled as it stands, is 2131558634; a reference
     * must use that exact spelling.
     */
    public static final int notice = 2131558633;
    public static final int notice_chanel_msg = 2131558634;
    public static final int notice_setting_title = 2131558635;
    public static final int one_click_sharing = 2131558636;
    public static final int phone_permission = 2131558637;
    public static final int recent = 2131558638;
    public static final int reload_default_text = 2131558639;
    public static final int sample = 2131558640;
    public static final int saved_system_album = 2131558641;
    public static final int search_menu_title = 2131558642;
    public static final int seek_cost = 2131558643;
    public static final int seek_load_cost = 2131558644;
    public static final int settings = 2131558645;
    public static final int share_card = 2131558646;
    public static final int share_card_poster_error = 2131558647;
    public static final int share_poster = 2131558648;
    public static final int share_title = 2131558649;
    public static final int show_info = 2131558650;
    public static final int splash_app_name = 2131558651;
    public static final int splash_ipv6_end = 2131558652;
    public static final int splash_ipv6_start = 2131558653;
    public static final int splash_last_guide_btn = 2131558654;
    public static final int splash_skip_timer = 2131558655;
    /**
     * The srl_ block covers seventeen values, 2131558656 to 2131558672: srl_component_falsify and
     * srl_content_empty first, then seven srl_footer_ names from 2131558658 to 2131558664, then
     * eight srl_header_ names from 2131558665 to 2131558672.
     */
    public static final int srl_component_falsify = 2131558656;
    public static final int srl_content_empty = 2131558657;
    public static final int srl_footer_failed = 2131558658;
    public static final int srl_footer_finish = 2131558659;
    public static final int srl_footer_loading = 2131558660;
    public static final int srl_footer_nothing = 2131558661;
    public static final int srl_footer_pulling = 2131558662;
    public static final int srl_footer_refreshing = 2131558663;
    public static final int srl_footer_release = 2131558664;
    public static final int srl_header_failed = 2131558665;
    public static final int srl_header_finish = 2131558666;
    public static final int srl_header_loading = 2131558667;
    public static final int srl_header_pulling = 2131558668;
    public static final int srl_header_refreshing = 2131558669;
    public static final int srl_header_release = 2131558670;
    public static final int srl_header_secondary = 2131558671;
    public static final int srl_header_update = 2131558672;
    public static final int status_bar_notification_info_overflow = 2131558673;
    public static final int storage_permission = 2131558674;
    public static final int tcp_speed = 2131558675;
    public static final int third_sign_qudao = 2131558676;
    public static final int title_call_phone = 2131558677;
    public static final int to_set_up = 2131558678;
    public static final int toggle_player = 2131558679;
    public static final int toggle_ratio = 2131558680;
    public static final int toggle_render = 2131558681;
    public static final int tracks = 2131558682;
    /**
     * The trtc_ block takes 25 consecutive values, trtc_cancel = 2131558683 to
     * trtc_video_notice_text = 2131558707; trtc_cancel is a separate constant from the plain
     * cancel (2131558456) and from mine_cancel (2131558588).
     */
    public static final int trtc_cancel = 2131558683;
    public static final int trtc_interact_error_exit = 2131558684;
    public static final int trtc_interrupt = 2131558685;
    public static final int trtc_join_mic = 2131558686;
    public static final int trtc_live_data_error = 2131558687;
    public static final int trtc_live_end = 2131558688;
    public static final int trtc_live_leave_msg = 2131558689;
    public static final int trtc_live_loading = 2131558690;
    public static final int trtc_live_notice_text = 2131558691;
    public static final int trtc_live_notice_title = 2131558692;
    public static final int trtc_live_play_error = 2131558693;
    public static final int trtc_load_title = 2131558694;
    public static final int trtc_mac_using = 2131558695;
    public static final int trtc_notice_placeholder = 2131558696;
    public static final int trtc_ok = 2131558697;
    public static final int trtc_online_num = 2131558698;
    public static final int trtc_open_micro_failure = 2131558699;
    public static final int trtc_open_micro_occupied = 2131558700;
    public static final int trtc_open_micro_unauthorized = 2131558701;
    public static final int trtc_open_speaker_failure = 2131558702;
    public static final int trtc_other_student_online = 2131558703;
    public static final int trtc_play_url_null = 2131558704;
    public static final int trtc_resolution = 2131558705;
    public static final int trtc_set_resolution = 2131558706;
    public static final int trtc_video_notice_text = 2131558707;
    public static final int update_version_name = 2131558708;
    /**
     * v_cache (2131558709) and a_cache (2131558423) have matching suffixes, but their values sit
     * far apart because one name starts with 'v' and the other with 'a'.
     */
    public static final int v_cache = 2131558709;
    public static final int vdec = 2131558710;
    public static final int webview_app_name = 2131558711;
    public static final int webview_dialog_export_doc_pdf = 2131558712;
    public static final int webview_dialog_export_doc_word = 2131558713;
    public static final int webview_loading = 2131558714;
    /**
     * The wechat_ block closes the first run with eleven names from 2131558715 to 2131558725, the
     * largest value in the class; the five wechat_share_send_ names take 2131558721 to 2131558725.
     */
    public static final int wechat_login_cancel = 2131558715;
    public static final int wechat_login_deny = 2131558716;
    public static final int wechat_login_success = 2131558717;
    public static final int wechat_share_cancel = 2131558718;
    public static final int wechat_share_friend = 2131558719;
    public static final int wechat_share_friend_circle = 2131558720;
    public static final int wechat_share_send_cancel = 2131558721;
    public static final int wechat_share_send_deny = 2131558722;
    public static final int wechat_share_send_success = 2131558723;
    public static final int wechat_share_send_unknown = 2131558724;
    public static final int wechat_share_send_unsupported = 2131558725;
    /**
     * Second run, starting at 2131558400, the smallest value in the class. Names beginning with an
     * uppercase letter come first because ASCII puts 'A' to 'Z' (65 to 90) before 'a' to 'z' (97
     * to 122), so N_A, the TrackType_ names and the VideoView_ names take 2131558400 to 2131558422
     * before a_cache at 2131558423.
     */
    public static final int N_A = 2131558400;
    /**
     * Six TrackType_ names, 2131558401 to 2131558406, in alphabetical order of suffix.
     */
    public static final int TrackType_audio = 2131558401;
    public static final int TrackType_metadata = 2131558402;
    public static final int TrackType_subtitle = 2131558403;
    public static final int TrackType_timedtext = 2131558404;
    public static final int TrackType_unknown = 2131558405;
    public static final int TrackType_video = 2131558406;
    /**
     * Sixteen VideoView_ names take 2131558407 to 2131558422: six _ar_ entries, three error
     * entries, four _player_ entries and three _render_ entries.
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131558407;
    public static final int VideoView_ar_4_3_fit_parent = 2131558408;
    public static final int VideoView_ar_aspect_fill_parent = 2131558409;
    public static final int VideoView_ar_aspect_fit_parent = 2131558410;
    public static final int VideoView_ar_aspect_wrap_content = 2131558411;
    public static final int VideoView_ar_match_parent = 2131558412;
    public static final int VideoView_error_button = 2131558413;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131558414;
    public static final int VideoView_error_text_unknown = 2131558415;
    public static final int VideoView_player_AndroidMediaPlayer = 2131558416;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131558417;
    public static final int VideoView_player_IjkMediaPlayer = 2131558418;
    public static final int VideoView_player_none = 2131558419;
    public static final int VideoView_render_none = 2131558420;
    public static final int VideoView_render_surface_view = 2131558421;
    public static final int VideoView_render_texture_view = 2131558422;
    /**
     * a_cache (2131558423) sorts ahead of every abc_ name because '_' (95) is lower than 'b' (98);
     * the 27 abc_ names then run from 2131558424 to 2131558450.
     */
    public static final int a_cache = 2131558423;
    public static final int abc_action_bar_home_description = 2131558424;
    public static final int abc_action_bar_up_description = 2131558425;
    public static final int abc_action_menu_overflow_description = 2131558426;
    public static final int abc_action_mode_done = 2131558427;
    public static final int abc_activity_chooser_view_see_all = 2131558428;
    public static final int abc_activitychooserview_choose_application = 2131558429;
    public static final int abc_capital_off = 2131558430;
    public static final int abc_capital_on = 2131558431;
    public static final int abc_menu_alt_shortcut_label = 2131558432;
    public static final int abc_menu_ctrl_shortcut_label = 2131558433;
    public static final int abc_menu_delete_shortcut_label = 2131558434;
    public static final int abc_menu_enter_shortcut_label = 2131558435;
    public static final int abc_menu_function_shortcut_label = 2131558436;
    public static final int abc_menu_meta_shortcut_label = 2131558437;
    public static final int abc_menu_shift_shortcut_label = 2131558438;
    public static final int abc_menu_space_shortcut_label = 2131558439;
    public static final int abc_menu_sym_shortcut_label = 2131558440;
    public static final int abc_prepend_shortcut_label = 2131558441;
    public static final int abc_search_hint = 2131558442;
    public static final int abc_searchview_description_clear = 2131558443;
    public static final int abc_searchview_description_query = 2131558444;
    public static final int abc_searchview_description_search = 2131558445;
    public static final int abc_searchview_description_submit = 2131558446;
    public static final int abc_searchview_description_voice = 2131558447;
    public static final int abc_shareactionprovider_share_with = 2131558448;
    public static final int abc_shareactionprovider_share_with_application = 2131558449;
    public static final int abc_toolbar_collapse_description = 2131558450;
    public static final int app_name = 2131558451;
    public static final int bit_rate = 2131558452;
    public static final int call_phone = 2131558453;
    /**
     * camera_permission and camera_storage_permission (2131558454 and 2131558455) are separate
     * from phone_permission (2131558637) and storage_permission (2131558674), which sort much
     * later.
     */
    public static final int camera_permission = 2131558454;
    public static final int camera_storage_permission = 2131558455;
    public static final int cancel = 2131558456;
    public static final int claim_ca_content_adult = 2131558457;
    public static final int claim_ca_content_teenager = 2131558458;
    public static final int claim_ca_tips = 2131558459;
    public static final int close = 2131558460;
    public static final int confirm = 2131558461;
    public static final int debug_module_name = 2131558462;
    public static final int debug_title = 2131558463;
    /**
     * The dialog_update_ names take 2131558464 to 2131558467; the three download_ names follow at
     * 2131558468 to 2131558470.
     */
    public static final int dialog_update_download_title = 2131558464;
    public static final int dialog_update_later = 2131558465;
    public static final int dialog_update_now = 2131558466;
    public static final int dialog_update_title = 2131558467;
    public static final int download_completed = 2131558468;
    public static final int download_notice = 2131558469;
    public static final int download_progress = 2131558470;
    /**
     * The _default_ pairs group by their first word: empty_default_ at 2131558471 and 2131558472,
     * error_default_ at 2131558473 and 2131558474, while reload_default_text sits apart at
     * 2131558639.
     */
    public static final int empty_default_text = 2131558471;
    public static final int empty_default_title = 2131558472;
    public static final int error_default_text = 2131558473;
    public static final int error_default_title = 2131558474;
    public static final int exit = 2131558475;
    /**
     * Seven fgh_ names take 2131558476 to 2131558482: three fgh_mask_ entries, then four fgh_text_
     * entries.
     */
    public static final int fgh_mask_bottom = 2131558476;
    public static final int fgh_mask_top_pull = 2131558477;
    public static final int fgh_mask_top_release = 2131558478;
    public static final int fgh_text_game_over = 2131558479;
    public static final int fgh_text_loading = 2131558480;
    public static final int fgh_text_loading_failed = 2131558481;
    public static final int fgh_text_loading_finish = 2131558482;
    public static final int fps = 2131558483;
    public static final int function_upopened_text = 2131558484;
    public static final int function_upopened_text_desc = 2131558485;
    /**
     * The home_ block holds 19 names from home_add = 2131558486 to home_title_qr_code =
     * 2131558504; home_add precedes home_add_application because it is a prefix of it.
     */
    public static final int home_add = 2131558486;
    public static final int home_add_application = 2131558487;
    public static final int home_all_applications = 2131558488;
    public static final int home_another_function = 2131558489;
    public static final int home_carry_out = 2131558490;
    public static final int home_come_back = 2131558491;
    public static final int home_course_comment = 2131558492;
    public static final int home_course_study = 2131558493;
    public static final int home_function_prompt = 2131558494;
    public static final int home_functions_add_prompt = 2131558495;
    public static final int home_functions_lower_limit_prompt = 2131558496;
    public static final int home_functions_upper_limit_prompt = 2131558497;
    public static final int home_module_name = 2131558498;
    public static final int home_more = 2131558499;
    public static final int home_search = 2131558500;
    public static final int home_search_et_hint = 2131558501;
    public static final int home_search_hint = 2131558502;
    public static final int home_search_history = 2131558503;
    public static final int home_title_qr_code = 2131558504;
    public static final int ijkplayer_dummy = 2131558505;
    public static final int image_picker_choose_fail = 2131558506;
    /**
     * Ends the second run at 2131558507; the next value, 2131558508, belongs to ip_complete at the
     * top of the file, which is where this name sits by alphabetical order.
     */
    public static final int ip_all_images = 2131558507;

    /**
     * The empty body does nothing; declaring it private stops Java from supplying a public default
     * constructor.
     */
    private R$string() {
    }
}
