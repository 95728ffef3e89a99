/*
 * Holds a fixed table of named int identifiers, one public static final field per entry, so other
 * code can refer to each entry by name instead of by number. No logic runs here. Most fields are
 * compile-time constants, but seven are blank finals that the static initializer fills in, so
 * those seven are read from this class at run time and are not copied into callers. The values are
 * unique and rise in declaration order, with gaps between some neighbours.
 */
package com.cytelor.esp.home;

/**
 * The class is final and has only a private constructor, so it serves purely as a namespace of
 * constants and cannot be subclassed or created from outside.
 */
public final class R$string {
  /**
   * Because it is set from a literal, this is a compile-time constant: the compiler copies
   * 2131558424 into every class that reads it, so a changed value only reaches those classes after
   * they are recompiled.
   */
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
  
  /**
   * The next field, call_phone, is 2131558453, which skips 2131558452; the table has several such
   * gaps, so no value can be worked out from a field's position.
   */
  public static final int app_name = 2131558451;
  
  public static final int call_phone = 2131558453;
  
  public static final int camera_permission = 2131558454;
  
  public static final int camera_storage_permission = 2131558455;
  
  public static final int cancel = 2131558456;
  
  public static final int claim_ca_content_adult = 2131558457;
  
  public static final int claim_ca_content_teenager = 2131558458;
  
  public static final int claim_ca_tips = 2131558459;
  
  public static final int confirm = 2131558461;
  
  public static final int dialog_update_download_title = 2131558464;
  
  public static final int dialog_update_later = 2131558465;
  
  public static final int dialog_update_now = 2131558466;
  
  public static final int dialog_update_title = 2131558467;
  
  public static final int download_completed = 2131558468;
  
  public static final int download_notice = 2131558469;
  
  public static final int download_progress = 2131558470;
  
  public static final int empty_default_text = 2131558471;
  
  public static final int empty_default_title = 2131558472;
  
  public static final int error_default_text = 2131558473;
  
  public static final int error_default_title = 2131558474;
  
  public static final int fgh_mask_bottom = 2131558476;
  
  public static final int fgh_mask_top_pull = 2131558477;
  
  public static final int fgh_mask_top_release = 2131558478;
  
  public static final int fgh_text_game_over = 2131558479;
  
  public static final int fgh_text_loading = 2131558480;
  
  public static final int fgh_text_loading_failed = 2131558481;
  
  public static final int fgh_text_loading_finish = 2131558482;
  
  public static final int function_upopened_text = 2131558484;
  
  public static final int function_upopened_text_desc = 2131558485;
  
  public static final int home_add = 2131558486;
  
  public static final int home_add_application = 2131558487;
  
  public static final int home_all_applications = 2131558488;
  
  public static final int home_another_function = 2131558489;
  
  /**
   * A blank final that gets 2131558490 in the static initializer, so it is not a constant
   * expression: it cannot be a switch case label, and callers read it from this class at run time
   * instead of holding a copied literal.
   */
  public static final int home_carry_out;
  
  public static final int home_come_back;
  
  public static final int home_course_comment;
  
  public static final int home_course_study;
  
  /**
   * A literal again, placed among the blank finals: 2131558494 follows the 2131558493 that the
   * static block gives home_course_study, so both kinds of field share one rising sequence.
   */
  public static final int home_function_prompt = 2131558494;
  
  public static final int home_functions_add_prompt = 2131558495;
  
  /**
   * A blank final set to 2131558496 in the static block, right after home_functions_add_prompt at
   * 2131558495 and just before the upper-limit field at 2131558497.
   */
  public static final int home_functions_lower_limit_prompt;
  
  public static final int home_functions_upper_limit_prompt;
  
  public static final int home_module_name = 2131558498;
  
  public static final int home_more = 2131558499;
  
  public static final int home_search = 2131558500;
  
  public static final int home_search_et_hint = 2131558501;
  
  public static final int home_search_hint = 2131558502;
  
  /**
   * A blank final assigned 2131558503 below, which fills the slot between home_search_hint
   * (2131558502) and home_title_qr_code (2131558504).
   */
  public static final int home_search_history;
  
  public static final int home_title_qr_code = 2131558504;
  
  public static final int image_picker_choose_fail = 2131558506;
  
  public static final int ip_all_images = 2131558507;
  
  public static final int ip_complete = 2131558508;
  
  public static final int ip_folder_image_count = 2131558509;
  
  public static final int ip_origin = 2131558510;
  
  public static final int ip_origin_size = 2131558511;
  
  public static final int ip_photo_crop = 2131558512;
  
  public static final int ip_preview = 2131558513;
  
  public static final int ip_preview_count = 2131558514;
  
  public static final int ip_preview_image_count = 2131558515;
  
  public static final int ip_select_complete = 2131558516;
  
  public static final int ip_select_limit = 2131558517;
  
  /**
   * The value jumps here from ip_select_limit's 2131558517 to 2131558633, a difference of 116 and
   * the widest gap in the table.
   */
  public static final int notice = 2131558633;
  
  public static final int notice_chanel_msg = 2131558634;
  
  public static final int notice_setting_title = 2131558635;
  
  public static final int one_click_sharing = 2131558636;
  
  public static final int phone_permission = 2131558637;
  
  public static final int reload_default_text = 2131558639;
  
  public static final int saved_system_album = 2131558641;
  
  public static final int search_menu_title = 2131558642;
  
  public static final int share_card = 2131558646;
  
  public static final int share_card_poster_error = 2131558647;
  
  public static final int share_poster = 2131558648;
  
  public static final int share_title = 2131558649;
  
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
  
  public static final int third_sign_qudao = 2131558676;
  
  public static final int title_call_phone = 2131558677;
  
  public static final int to_set_up = 2131558678;
  
  public static final int update_version_name = 2131558708;
  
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
  
  /**
   * This is the last and largest value in the table; the wechat_share_send_ fields run one after
   * another from 2131558721 to here.
   */
  public static final int wechat_share_send_unsupported = 2131558725;
  
  static {
    // The compiler requires each of the seven blank finals to be assigned exactly once before this
    // block ends. None of these assignments reads another, so their order has no effect. Unlike a
    // read of the literal constants, a read of one of these seven causes this class to be
    // initialized first.
    home_search_history = 2131558503;
    home_course_study = 2131558493;
    home_course_comment = 2131558492;
    home_carry_out = 2131558490;
    home_come_back = 2131558491;
    home_functions_lower_limit_prompt = 2131558496;
    home_functions_upper_limit_prompt = 2131558497;
  }
  
  /**
   * The constructor is private and empty so no instance can be made outside the class; every
   * member is static.
   */
  private R$string() {}
}
