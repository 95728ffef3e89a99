/*
 * Maps each mipmap image name to the int ID that Android resource lookups take in place of the
 * image itself. The class holds only compile-time constants, so there is no shared state and no
 * call order to respect. Values climb by one per entry in name order from 0x7f0b0000, so every ID
 * here shares the upper half 0x7f0b. Each field is a constant variable, so javac copies its value
 * into every class that reads it, and a changed value only reaches callers that are recompiled.
 */
package com.cytelor.esp;

/**
 * Final, with only static members and a private constructor, so it works purely as a namespace: it
 * cannot be subclassed, and fields are read as R$mipmap.name without an instance.
 */
public final class R$mipmap {
  /**
   * The first entry takes offset zero and entry k in name order holds 0x7f0b0000 + k. The last
   * one, wechat_share_friend_circle, is 0x7f0b00a7, which is 167, so the table has 168 constants.
   */
  public static final int checkbox_checked = 0x7f0b0000;
  public static final int checkbox_normal = 0x7f0b0001;
  public static final int common_icon_arrow = 0x7f0b0002;
  public static final int common_icon_arrow_back_white = 0x7f0b0003;
  public static final int common_icon_close = 0x7f0b0004;
  public static final int common_icon_close_black = 0x7f0b0005;
  public static final int common_icon_eye_closed = 0x7f0b0006;
  public static final int common_icon_eye_opened = 0x7f0b0007;
  public static final int common_icon_message = 0x7f0b0008;
  public static final int common_icon_more = 0x7f0b0009;
  public static final int common_icon_portrait_default = 0x7f0b000a;
  public static final int common_icon_scan = 0x7f0b000b;
  public static final int common_icon_search = 0x7f0b000c;
  public static final int common_icon_share = 0x7f0b000d;
  public static final int common_icon_tingtong = 0x7f0b000e;
  public static final int common_img_empty = 0x7f0b000f;
  public static final int common_img_error = 0x7f0b0010;
  public static final int common_img_function_unopened = 0x7f0b0011;
  public static final int common_tool_bar_icon_back = 0x7f0b0012;
  public static final int dialog_update_download_bg = 0x7f0b0013;
  public static final int dialog_update_img_update = 0x7f0b0014;
  public static final int dialog_update_top_bg = 0x7f0b0015;
  public static final int grid_camera = 0x7f0b0016;
  /**
   * home_function_delete sorts before home_functions_add because the underscore (0x5F) comes
   * before the letter s (0x73). That is why home_function_item_add, at 0x7f0b0018, sits between
   * them.
   */
  public static final int home_function_delete = 0x7f0b0017;
  public static final int home_function_item_add = 0x7f0b0018;
  public static final int home_functions_add = 0x7f0b0019;
  public static final int home_functions_item_bg = 0x7f0b001a;
  public static final int home_greet_bg = 0x7f0b001b;
  public static final int home_header_bg = 0x7f0b001c;
  public static final int home_icon_close = 0x7f0b001d;
  public static final int home_icon_course_tag_bg = 0x7f0b001e;
  public static final int home_icon_day = 0x7f0b001f;
  public static final int home_icon_evening = 0x7f0b0020;
  public static final int home_icon_header_message = 0x7f0b0021;
  public static final int home_icon_header_scan = 0x7f0b0022;
  /**
   * The seven home_icon_mini_program_ entries hold consecutive values 0x7f0b0023 through
   * 0x7f0b0029. Their suffixes follow ID order here, but a caller that names each constant does
   * not depend on that adjacency.
   */
  public static final int home_icon_mini_program_1 = 0x7f0b0023;
  public static final int home_icon_mini_program_2 = 0x7f0b0024;
  public static final int home_icon_mini_program_3 = 0x7f0b0025;
  public static final int home_icon_mini_program_4 = 0x7f0b0026;
  public static final int home_icon_mini_program_5 = 0x7f0b0027;
  public static final int home_icon_mini_program_6 = 0x7f0b0028;
  public static final int home_icon_mini_program_7 = 0x7f0b0029;
  public static final int home_icon_morning = 0x7f0b002a;
  public static final int home_icon_noon = 0x7f0b002b;
  public static final int home_icon_notice = 0x7f0b002c;
  public static final int home_icon_notice_bg = 0x7f0b002d;
  public static final int home_icon_notification = 0x7f0b002e;
  public static final int home_icon_right_triangle = 0x7f0b002f;
  public static final int home_icon_scan = 0x7f0b0030;
  public static final int home_icon_search_gray = 0x7f0b0031;
  public static final int home_icon_top_title = 0x7f0b0032;
  public static final int home_img_extend_header_bg = 0x7f0b0033;
  public static final int home_img_slogan = 0x7f0b0034;
  public static final int home_top_banner_bg = 0x7f0b0035;
  /**
   * ic_arrow_back_white and ic_launcher come before the icon_guide_ entries because ic_ and ico
   * first differ at the third character, where the underscore sorts ahead of o.
   */
  public static final int ic_arrow_back_white = 0x7f0b0036;
  public static final int ic_launcher = 0x7f0b0037;
  public static final int icon_guide_one_h = 0x7f0b0038;
  public static final int icon_guide_one_w = 0x7f0b0039;
  public static final int icon_guide_three_h = 0x7f0b003a;
  public static final int icon_guide_three_w = 0x7f0b003b;
  public static final int icon_guide_two_h = 0x7f0b003c;
  public static final int icon_guide_two_w = 0x7f0b003d;
  public static final int icon_skeleton_mine = 0x7f0b003e;
  public static final int icon_skeleton_product = 0x7f0b003f;
  public static final int icon_skeleton_service = 0x7f0b0040;
  public static final int icon_skeleton_study = 0x7f0b0041;
  public static final int img_default = 0x7f0b0042;
  /**
   * loading_1 to loading_8 hold the eight consecutive values 0x7f0b0043 to 0x7f0b004a.
   */
  public static final int loading_1 = 0x7f0b0043;
  public static final int loading_2 = 0x7f0b0044;
  public static final int loading_3 = 0x7f0b0045;
  public static final int loading_4 = 0x7f0b0046;
  public static final int loading_5 = 0x7f0b0047;
  public static final int loading_6 = 0x7f0b0048;
  public static final int loading_7 = 0x7f0b0049;
  public static final int loading_8 = 0x7f0b004a;
  /**
   * loading_progress follows loading_8 at 0x7f0b004b because digits sort before letters. The
   * login_ entries come next, since i follows a after the shared lo prefix.
   */
  public static final int loading_progress = 0x7f0b004b;
  public static final int login_app_icon = 0x7f0b004c;
  public static final int login_banner = 0x7f0b004d;
  public static final int login_common_close_icon = 0x7f0b004e;
  public static final int login_icon_lock = 0x7f0b004f;
  public static final int login_icon_phone = 0x7f0b0050;
  public static final int login_icon_pwd = 0x7f0b0051;
  /**
   * login_loading_1 to login_loading_3 take 0x7f0b0052 to 0x7f0b0054 and are separate constants
   * from the loading_ series above, with different values.
   */
  public static final int login_loading_1 = 0x7f0b0052;
  public static final int login_loading_2 = 0x7f0b0053;
  public static final int login_loading_3 = 0x7f0b0054;
  public static final int login_pwd_hide = 0x7f0b0055;
  public static final int login_pwd_show = 0x7f0b0056;
  /**
   * Each main_tab_icon name appears twice, bare and with an _un suffix. The suffixed ID is always
   * one above its partner: home is 0x7f0b0057 and home_un is 0x7f0b0058, and study is 0x7f0b005f
   * and study_un is 0x7f0b0060.
   */
  public static final int main_tab_icon_home = 0x7f0b0057;
  public static final int main_tab_icon_home_un = 0x7f0b0058;
  public static final int main_tab_icon_mine = 0x7f0b0059;
  public static final int main_tab_icon_mine_un = 0x7f0b005a;
  public static final int main_tab_icon_product = 0x7f0b005b;
  public static final int main_tab_icon_product_un = 0x7f0b005c;
  public static final int main_tab_icon_service = 0x7f0b005d;
  public static final int main_tab_icon_service_un = 0x7f0b005e;
  public static final int main_tab_icon_study = 0x7f0b005f;
  public static final int main_tab_icon_study_un = 0x7f0b0060;
  public static final int mine_bg_red = 0x7f0b0061;
  public static final int mine_clear_unread_msg = 0x7f0b0062;
  public static final int mine_fragment_icon_setting = 0x7f0b0063;
  public static final int mine_fragment_icon_user_type = 0x7f0b0064;
  public static final int mine_fragment_img_header_bg = 0x7f0b0065;
  public static final int mine_girl = 0x7f0b0066;
  public static final int mine_icon_arrow = 0x7f0b0067;
  public static final int mine_icon_cases_num = 0x7f0b0068;
  public static final int mine_icon_letter = 0x7f0b0069;
  public static final int mine_icon_msg_empty = 0x7f0b006a;
  public static final int mine_icon_premium = 0x7f0b006b;
  public static final int mine_icon_right = 0x7f0b006c;
  public static final int mine_icon_set = 0x7f0b006d;
  public static final int mine_icon_studio = 0x7f0b006e;
  public static final int mine_icon_total_income = 0x7f0b006f;
  /**
   * The _hide entry sorts before _show (0x7f0b0070 before 0x7f0b0071) by plain letter order.
   * Likewise mine_msg_check, close, open and uncheck are four distinct IDs, not two toggles
   * sharing one value.
   */
  public static final int mine_icon_treasure_eye_hide = 0x7f0b0070;
  public static final int mine_icon_treasure_eye_show = 0x7f0b0071;
  public static final int mine_male = 0x7f0b0072;
  public static final int mine_msg_check = 0x7f0b0073;
  public static final int mine_msg_close = 0x7f0b0074;
  public static final int mine_msg_open = 0x7f0b0075;
  public static final int mine_msg_uncheck = 0x7f0b0076;
  public static final int msg_icon = 0x7f0b0077;
  /**
   * refresh_header1 to refresh_header9 take 0x7f0b0078 through 0x7f0b0080, nine values. The low
   * byte runs from 0x78 to 0x80 with no gap.
   */
  public static final int refresh_header1 = 0x7f0b0078;
  public static final int refresh_header2 = 0x7f0b0079;
  public static final int refresh_header3 = 0x7f0b007a;
  public static final int refresh_header4 = 0x7f0b007b;
  public static final int refresh_header5 = 0x7f0b007c;
  public static final int refresh_header6 = 0x7f0b007d;
  public static final int refresh_header7 = 0x7f0b007e;
  public static final int refresh_header8 = 0x7f0b007f;
  public static final int refresh_header9 = 0x7f0b0080;
  public static final int share_card = 0x7f0b0081;
  public static final int share_download = 0x7f0b0082;
  public static final int share_friend = 0x7f0b0083;
  public static final int share_friend_circle = 0x7f0b0084;
  public static final int share_poster = 0x7f0b0085;
  public static final int splash_ipv6 = 0x7f0b0086;
  public static final int splash_welcome = 0x7f0b0087;
  public static final int text_indicator = 0x7f0b0088;
  /**
   * The trtc_ block holds 27 constants, 0x7f0b0089 through 0x7f0b00a3, ending with
   * trtc_video_progress because v follows i.
   */
  public static final int trtc_icon_back = 0x7f0b0089;
  public static final int trtc_icon_brightness = 0x7f0b008a;
  public static final int trtc_icon_call_answer = 0x7f0b008b;
  public static final int trtc_icon_call_hang_up = 0x7f0b008c;
  public static final int trtc_icon_call_msg_left = 0x7f0b008d;
  public static final int trtc_icon_call_msg_right = 0x7f0b008e;
  public static final int trtc_icon_call_phone = 0x7f0b008f;
  public static final int trtc_icon_error = 0x7f0b0090;
  public static final int trtc_icon_flush = 0x7f0b0091;
  public static final int trtc_icon_full_screen = 0x7f0b0092;
  public static final int trtc_icon_half_screen = 0x7f0b0093;
  public static final int trtc_icon_hang_up = 0x7f0b0094;
  public static final int trtc_icon_load_gif = 0x7f0b0095;
  /**
   * trtc_icon_mac, trtc_icon_mac_mute and trtc_icon_mac_not_mute are three distinct IDs. The
   * shorter name sorts first because a name that is a prefix of another precedes it.
   */
  public static final int trtc_icon_mac = 0x7f0b0096;
  public static final int trtc_icon_mac_mute = 0x7f0b0097;
  public static final int trtc_icon_mac_not_mute = 0x7f0b0098;
  public static final int trtc_icon_notice = 0x7f0b0099;
  public static final int trtc_icon_notice_close = 0x7f0b009a;
  public static final int trtc_icon_notice_pause = 0x7f0b009b;
  public static final int trtc_icon_notice_play = 0x7f0b009c;
  public static final int trtc_icon_other_phone = 0x7f0b009d;
  public static final int trtc_icon_pause = 0x7f0b009e;
  public static final int trtc_icon_right = 0x7f0b009f;
  public static final int trtc_icon_stop = 0x7f0b00a0;
  public static final int trtc_icon_trumpet = 0x7f0b00a1;
  public static final int trtc_icon_volume = 0x7f0b00a2;
  public static final int trtc_video_progress = 0x7f0b00a3;
  public static final int web_icon_pdf = 0x7f0b00a4;
  public static final int web_icon_word = 0x7f0b00a5;
  /**
   * wechat_share_friend (0x7f0b00a6) and share_friend (0x7f0b0083) are separate constants with
   * distinct values, so swapping one for the other changes which image a caller resolves.
   */
  public static final int wechat_share_friend = 0x7f0b00a6;
  public static final int wechat_share_friend_circle = 0x7f0b00a7;

  /**
   * No instance is ever needed, since every field is static. The private constructor keeps callers
   * from creating one.
   */
  private R$mipmap() {}
}
