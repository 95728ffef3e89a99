/*
 * Holds named int constants, one per view identifier, each fixed at a literal value in Android's
 * packed resource ID layout, where the top byte is the package, the next byte is the resource type
 * and the low 16 bits are the entry. Every constant here shares the 0x7f07 prefix, so all of them
 * fall in one package and one type and differ only in their entry. The class keeps no state and
 * has no methods; callers only read the fields. Names run in ASCII order, uppercase before
 * lowercase and '_' between the two, and values rise along the same order.
 */
package com.calvatra.trtc;

/**
 * The '$' is an ordinary identifier character in Java, so this is a top-level class literally
 * named R$id and callers must spell it that way. Being final with only a private constructor, it
 * can be neither subclassed nor instantiated and serves purely as a namespace for the constants
 * below.
 */
public final class R$id {
  /**
   * Worked layout for the first entry: 0x7f070001 splits into package byte 0x7f, type byte 0x07
   * and entry 0x0001. Each field is static final and initialized with a literal, which makes it a
   * compile-time constant, so the value is copied into any class that reads it and can also serve
   * as a switch case label.
   */
  public static final int BLOCK = 0x7f070001;

  public static final int BOTH = 0x7f070002;

  /**
   * Distinct from the lowercase bottom field further down (0x7f070068 versus 0x7f070003), because
   * Java field names are case-sensitive; choosing the wrong case silently yields a different
   * identifier rather than a compile error.
   */
  public static final int BOTTOM = 0x7f070003;

  /**
   * Mixed-case names such as FixedBehind sort after BOTTOM because ordering is by character code:
   * 'F' (0x46) is greater than 'B' (0x42), and every uppercase letter precedes every lowercase
   * one.
   */
  public static final int FixedBehind = 0x7f070006;

  public static final int FixedFront = 0x7f070007;

  public static final int LEFT = 0x7f070008;

  public static final int MatchLayout = 0x7f07000a;

  public static final int NONE = 0x7f07000b;

  public static final int NORMAL = 0x7f07000c;

  /**
   * NO_DEBUG follows NORMAL because 'R' (0x52) is below '_' (0x5F) at the third character, so
   * 0x7f07000c goes to NORMAL and 0x7f07000d goes to NO_DEBUG.
   */
  public static final int NO_DEBUG = 0x7f07000d;

  public static final int RIGHT = 0x7f07000e;

  public static final int SELECT = 0x7f07000f;

  public static final int SHOW_ALL = 0x7f070011;

  public static final int SHOW_PATH = 0x7f070012;

  public static final int SHOW_PROGRESS = 0x7f070013;

  /**
   * Scale comes after the SHOW_ names since 'c' (0x63) is greater than 'H' (0x48) at the second
   * character, giving it the higher value 0x7f070015.
   */
  public static final int Scale = 0x7f070015;

  public static final int TOP = 0x7f070016;

  public static final int TRIANGLE = 0x7f070017;

  public static final int Translate = 0x7f070018;

  /**
   * The first name starting with a lowercase letter; from here to the end, all names begin in
   * lowercase, and their values keep rising above those of the uppercase group.
   */
  public static final int accelerate = 0x7f070019;

  public static final int accessibility_action_clickable_span = 0x7f07001a;

  /**
   * Begins a run of 32 numbered actions whose values are consecutive, running from 0x7f07001b for
   * suffix 0 to 0x7f07003a for suffix 9; 0x3a minus 0x1b is 31, so 32 entries in all.
   */
  public static final int accessibility_custom_action_0 = 0x7f07001b;

  public static final int accessibility_custom_action_1 = 0x7f07001c;

  public static final int accessibility_custom_action_10 = 0x7f07001d;

  public static final int accessibility_custom_action_11 = 0x7f07001e;

  public static final int accessibility_custom_action_12 = 0x7f07001f;

  public static final int accessibility_custom_action_13 = 0x7f070020;

  public static final int accessibility_custom_action_14 = 0x7f070021;

  public static final int accessibility_custom_action_15 = 0x7f070022;

  public static final int accessibility_custom_action_16 = 0x7f070023;

  public static final int accessibility_custom_action_17 = 0x7f070024;

  public static final int accessibility_custom_action_18 = 0x7f070025;

  public static final int accessibility_custom_action_19 = 0x7f070026;

  /**
   * The suffixes are ordered as text, not as numbers, so suffix 2 takes 0x7f070027, directly after
   * suffix 19 at 0x7f070026, and suffix 3 takes 0x7f070032, after suffix 29. Code that computes
   * one of these IDs from an index with arithmetic on the base value would therefore land on the
   * wrong constant.
   */
  public static final int accessibility_custom_action_2 = 0x7f070027;

  public static final int accessibility_custom_action_20 = 0x7f070028;

  public static final int accessibility_custom_action_21 = 0x7f070029;

  public static final int accessibility_custom_action_22 = 0x7f07002a;

  public static final int accessibility_custom_action_23 = 0x7f07002b;

  public static final int accessibility_custom_action_24 = 0x7f07002c;

  public static final int accessibility_custom_action_25 = 0x7f07002d;

  public static final int accessibility_custom_action_26 = 0x7f07002e;

  public static final int accessibility_custom_action_27 = 0x7f07002f;

  public static final int accessibility_custom_action_28 = 0x7f070030;

  public static final int accessibility_custom_action_29 = 0x7f070031;

  public static final int accessibility_custom_action_3 = 0x7f070032;

  public static final int accessibility_custom_action_30 = 0x7f070033;

  public static final int accessibility_custom_action_31 = 0x7f070034;

  public static final int accessibility_custom_action_4 = 0x7f070035;

  public static final int accessibility_custom_action_5 = 0x7f070036;

  public static final int accessibility_custom_action_6 = 0x7f070037;

  public static final int accessibility_custom_action_7 = 0x7f070038;

  public static final int accessibility_custom_action_8 = 0x7f070039;

  public static final int accessibility_custom_action_9 = 0x7f07003a;

  public static final int accordion = 0x7f07003b;

  public static final int action0 = 0x7f07003c;

  public static final int action_bar = 0x7f07003d;

  public static final int action_bar_activity_content = 0x7f07003e;

  public static final int action_bar_container = 0x7f07003f;

  public static final int action_bar_root = 0x7f070040;

  public static final int action_bar_spinner = 0x7f070041;

  public static final int action_bar_subtitle = 0x7f070042;

  public static final int action_bar_title = 0x7f070043;

  public static final int action_container = 0x7f070044;

  public static final int action_context_bar = 0x7f070045;

  public static final int action_divider = 0x7f070046;

  public static final int action_image = 0x7f070047;

  public static final int action_menu_divider = 0x7f070048;

  public static final int action_menu_presenter = 0x7f070049;

  public static final int action_mode_bar = 0x7f07004a;

  public static final int action_mode_bar_stub = 0x7f07004b;

  public static final int action_mode_close_button = 0x7f07004c;

  public static final int action_text = 0x7f07004d;

  /**
   * actions sorts after action_text because '_' (0x5F) is below 's' (0x73), so it takes the higher
   * value 0x7f07004f.
   */
  public static final int actions = 0x7f07004f;

  public static final int activity_chooser_view_content = 0x7f070050;

  public static final int add = 0x7f070051;

  public static final int alertTitle = 0x7f070052;

  public static final int aligned = 0x7f070053;

  public static final int all = 0x7f070054;

  public static final int alpha = 0x7f070055;

  public static final int always = 0x7f070056;

  public static final int animateToEnd = 0x7f070057;

  public static final int animateToStart = 0x7f070058;

  public static final int asConfigured = 0x7f070059;

  public static final int async = 0x7f07005a;

  public static final int auto = 0x7f07005b;

  public static final int autoComplete = 0x7f07005c;

  public static final int autoCompleteToEnd = 0x7f07005d;

  public static final int autoCompleteToStart = 0x7f07005e;

  public static final int auto_focus = 0x7f07005f;

  public static final int backIv = 0x7f070060;

  public static final int banner_indicatorId = 0x7f070062;

  public static final int baseline = 0x7f070064;

  public static final int beginning = 0x7f070066;

  public static final int blocking = 0x7f070067;

  public static final int bottom = 0x7f070068;

  /**
   * bottomLeft and bottomRight sit between bottom and bottom_bar because 'L' (0x4C) and 'R' (0x52)
   * are both below '_' (0x5F).
   */
  public static final int bottomLeft = 0x7f070069;

  public static final int bottomRight = 0x7f07006a;

  public static final int bottom_bar = 0x7f07006b;

  public static final int bounce = 0x7f07006d;

  public static final int btn_back = 0x7f07006e;

  public static final int btn_del = 0x7f07006f;

  public static final int btn_ok = 0x7f070071;

  public static final int btn_preview = 0x7f070072;

  public static final int btn_switch = 0x7f070073;

  public static final int buttonPanel = 0x7f070074;

  public static final int camera = 0x7f070075;

  public static final int cancel_action = 0x7f070076;

  public static final int cb_check = 0x7f070077;

  public static final int cb_origin = 0x7f070079;

  public static final int center = 0x7f07007a;

  public static final int center_line = 0x7f07007c;

  public static final int chain = 0x7f07007e;

  /**
   * checkView comes before checkbox and checked because 'V' (0x56) is below 'b' (0x62) and 'e'
   * (0x65); uppercase letters inside a name rank below any lowercase letter.
   */
  public static final int checkView = 0x7f070080;

  public static final int checkbox = 0x7f070081;

  public static final int checked = 0x7f070082;

  public static final int chronometer = 0x7f070083;

  public static final int circle = 0x7f070084;

  public static final int cl_download_container = 0x7f070089;

  public static final int cl_update_info_container = 0x7f070094;

  public static final int cloudVideoView = 0x7f070099;

  public static final int collapseActionView = 0x7f07009a;

  public static final int column = 0x7f07009b;

  public static final int column_reverse = 0x7f07009c;

  public static final int common_mix = 0x7f07009d;

  public static final int content = 0x7f07009e;

  public static final int contentPanel = 0x7f07009f;

  public static final int controlView = 0x7f0700a0;

  public static final int cos = 0x7f0700a1;

  public static final int cube = 0x7f0700a8;

  public static final int custom = 0x7f0700a9;

  public static final int customPanel = 0x7f0700aa;

  public static final int cv_crop_image = 0x7f0700ab;

  public static final int decelerate = 0x7f0700ac;

  public static final int decelerateAndComplete = 0x7f0700ad;

  public static final int decode = 0x7f0700ae;

  public static final int decode_failed = 0x7f0700af;

  public static final int decode_succeeded = 0x7f0700b0;

  public static final int decor_content_parent = 0x7f0700b1;

  public static final int defaultEffect = 0x7f0700b2;

  public static final int default_activity_button = 0x7f0700b3;

  public static final int deltaRelative = 0x7f0700b4;

  public static final int depth = 0x7f0700b5;

  public static final int dialog_button = 0x7f0700b6;

  public static final int dialog_share2_layout = 0x7f0700b7;

  public static final int disableHome = 0x7f0700ba;

  public static final int dragDown = 0x7f0700be;

  public static final int dragEnd = 0x7f0700bf;

  public static final int dragLeft = 0x7f0700c0;

  public static final int dragRight = 0x7f0700c1;

  public static final int dragStart = 0x7f0700c2;

  public static final int dragUp = 0x7f0700c3;

  public static final int easeIn = 0x7f0700c4;

  public static final int easeInOut = 0x7f0700c5;

  public static final int easeOut = 0x7f0700c6;

  public static final int edit_query = 0x7f0700c7;

  public static final int empty_img = 0x7f0700c8;

  public static final int empty_reload_btn = 0x7f0700c9;

  public static final int empty_text = 0x7f0700ca;

  public static final int empty_title = 0x7f0700cb;

  public static final int encode_failed = 0x7f0700cc;

  public static final int encode_succeeded = 0x7f0700cd;

  public static final int end = 0x7f0700ce;

  public static final int end_padder = 0x7f0700cf;

  public static final int error_img = 0x7f0700d0;

  public static final int error_reload_btn = 0x7f0700d1;

  public static final int error_text = 0x7f0700d2;

  public static final int error_title = 0x7f0700d3;

  public static final int et_content = 0x7f0700d5;

  public static final int expand_activities_button = 0x7f0700e1;

  public static final int expanded_menu = 0x7f0700e2;

  public static final int fade = 0x7f0700e3;

  public static final int fill = 0x7f0700e4;

  public static final int fixation = 0x7f0700e7;

  public static final int fl_zxing_container = 0x7f0700ec;

  public static final int flex_end = 0x7f0700ed;

  public static final int flex_start = 0x7f0700ee;

  public static final int flip = 0x7f0700ef;

  public static final int footer_bar = 0x7f0700f0;

  public static final int forever = 0x7f0700f1;

  public static final int gesture_progress = 0x7f0700f3;

  public static final int glide_custom_view_target_tag = 0x7f0700f4;

  public static final int gone = 0x7f0700f5;

  public static final int group_divider = 0x7f0700f8;

  public static final int height = 0x7f0700fb;

  public static final int home = 0x7f0700fc;

  public static final int homeAsUp = 0x7f0700fd;

  public static final int honorRequest = 0x7f0700fe;

  public static final int icon = 0x7f0700ff;

  public static final int icon_group = 0x7f070100;

  public static final int id_tag_autolayout_margin = 0x7f070101;

  public static final int id_tag_autolayout_padding = 0x7f070102;

  public static final int id_tag_autolayout_size = 0x7f070103;

  public static final int ifRoom = 0x7f070104;

  public static final int ignore = 0x7f070105;

  public static final int ignoreRequest = 0x7f070106;

  public static final int image = 0x7f070107;

  public static final int info = 0x7f07010b;

  public static final int interactVideoView = 0x7f07010c;

  public static final int invisible = 0x7f07010d;

  public static final int italic = 0x7f07010e;

  public static final int item_touch_helper_previous_elevation = 0x7f07010f;

  /**
   * The ivCall names and the other ivX names come before iv_anim at 0x7f07011e because every
   * uppercase letter ranks below '_' at the third character.
   */
  public static final int ivCallAnswer = 0x7f070110;

  public static final int ivCallHangUp = 0x7f070111;

  public static final int ivCallLeft = 0x7f070112;

  public static final int ivCallPhone = 0x7f070113;

  public static final int ivCallRight = 0x7f070114;

  public static final int ivCenter = 0x7f070115;

  public static final int ivHangUp = 0x7f070116;

  public static final int ivIcon = 0x7f070117;

  public static final int ivLoad = 0x7f070118;

  public static final int ivMacMute = 0x7f070119;

  public static final int ivNoticeClose = 0x7f07011a;

  public static final int ivResolutionClose = 0x7f07011b;

  public static final int ivVideoCover = 0x7f07011c;

  public static final int iv_anim = 0x7f07011e;

  public static final int iv_arrow = 0x7f07011f;

  public static final int iv_cover = 0x7f070125;

  public static final int iv_download_img = 0x7f070127;

  public static final int iv_folder_check = 0x7f070128;

  public static final int iv_icon = 0x7f07012c;

  public static final int iv_image = 0x7f07012d;

  public static final int iv_qr_code = 0x7f070145;

  public static final int iv_share = 0x7f070148;

  public static final int iv_tab_icon = 0x7f07014a;

  public static final int iv_thumb = 0x7f07014b;

  public static final int iv_top = 0x7f07014c;

  public static final int jumpToEnd = 0x7f070151;

  public static final int jumpToStart = 0x7f070152;

  public static final int launch_product_query = 0x7f070153;

  public static final int layout = 0x7f070154;

  public static final int layoutBack = 0x7f070155;

  public static final int layoutCall = 0x7f070156;

  public static final int layoutFlush = 0x7f070157;

  public static final int layoutIcon = 0x7f070158;

  public static final int layoutInfo = 0x7f070159;

  public static final int layoutMac = 0x7f07015a;

  public static final int layoutMacUsing = 0x7f07015b;

  public static final int layoutNotice = 0x7f07015c;

  public static final int layoutOtherOnline = 0x7f07015d;

  public static final int layoutPause = 0x7f07015e;

  public static final int layoutPlayBg = 0x7f07015f;

  public static final int layoutResolution = 0x7f070160;

  public static final int layoutResolutionL = 0x7f070161;

  public static final int layoutResolutionP = 0x7f070162;

  public static final int layoutRoot = 0x7f070163;

  public static final int layoutScreen = 0x7f070164;

  public static final int layout_bottom = 0x7f070165;

  /**
   * Separate from the uppercase LEFT at 0x7f070008; the two names differ only in case, and their
   * values differ as well.
   */
  public static final int left = 0x7f070167;

  public static final int line = 0x7f07016a;

  public static final int line1 = 0x7f07016b;

  public static final int line3 = 0x7f07016c;

  public static final int linear = 0x7f07016d;

  public static final int listMode = 0x7f07016e;

  public static final int listView = 0x7f07016f;

  public static final int list_item = 0x7f070170;

  public static final int ll_dir = 0x7f070174;

  public static final int ll_one_click_sharing = 0x7f070178;

  public static final int ll_share = 0x7f070179;

  public static final int ll_share_type = 0x7f07017a;

  public static final int ll_tap = 0x7f07017c;

  public static final int loading_layout = 0x7f07017d;

  public static final int lvResolutionL = 0x7f07017e;

  public static final int lvResolutionP = 0x7f07017f;

  public static final int margin = 0x7f070180;

  public static final int marginBottom = 0x7f070181;

  public static final int marginLeft = 0x7f070182;

  public static final int marginRight = 0x7f070183;

  public static final int marginTop = 0x7f070184;

  public static final int margin_bottom = 0x7f070185;

  public static final int mask = 0x7f070187;

  public static final int masker = 0x7f070188;

  public static final int match_parent = 0x7f070189;

  public static final int maxHeight = 0x7f07018a;

  public static final int maxWidth = 0x7f07018b;

  public static final int media_actions = 0x7f07018c;

  public static final int message = 0x7f07018d;

  public static final int middle = 0x7f07018e;

  public static final int minHeight = 0x7f07018f;

  public static final int minWidth = 0x7f070190;

  public static final int motion_base = 0x7f070191;

  public static final int multiply = 0x7f070192;

  public static final int never = 0x7f070195;

  public static final int no_network_img = 0x7f070196;

  public static final int no_network_reload_btn = 0x7f070197;

  public static final int no_network_text = 0x7f070198;

  public static final int no_network_title = 0x7f070199;

  /**
   * none (0x7f07019a) and normal (0x7f07019b) are separate constants from NONE (0x7f07000b) and
   * NORMAL (0x7f07000c); a lookup must use the exact case.
   */
  public static final int none = 0x7f07019a;

  public static final int normal = 0x7f07019b;

  public static final int notice_desc = 0x7f07019c;

  public static final int notice_title = 0x7f07019d;

  public static final int notification_background = 0x7f07019e;

  public static final int notification_main_column = 0x7f07019f;

  public static final int notification_main_column_container = 0x7f0701a0;

  public static final int nowrap = 0x7f0701a1;

  public static final int off = 0x7f0701a2;

  public static final int on = 0x7f0701a3;

  public static final int only_weight = 0x7f0701a4;

  public static final int otherVideoLayout = 0x7f0701a5;

  public static final int oval = 0x7f0701a6;

  public static final int packed = 0x7f0701a7;

  public static final int padding = 0x7f0701a8;

  public static final int paddingBottom = 0x7f0701a9;

  public static final int paddingLeft = 0x7f0701aa;

  public static final int paddingRight = 0x7f0701ab;

  public static final int paddingTop = 0x7f0701ac;

  public static final int parent = 0x7f0701ad;

  public static final int parentPanel = 0x7f0701ae;

  public static final int parentRelative = 0x7f0701af;

  public static final int path = 0x7f0701b0;

  public static final int pathRelative = 0x7f0701b1;

  public static final int pb_update = 0x7f0701b2;

  public static final int percent = 0x7f0701b3;

  public static final int position = 0x7f0701b6;

  public static final int postLayout = 0x7f0701b7;

  public static final int preview_view = 0x7f0701b8;

  public static final int progress = 0x7f0701b9;

  public static final int progress_circular = 0x7f0701ba;

  public static final int progress_horizontal = 0x7f0701bb;

  public static final int progress_loading = 0x7f0701bc;

  public static final int quit = 0x7f0701cf;

  public static final int radial = 0x7f0701d0;

  public static final int radio = 0x7f0701d1;

  public static final int rectangle = 0x7f0701d5;

  public static final int rectangles = 0x7f0701d6;

  public static final int recycler = 0x7f0701d7;

  public static final int refresh_Layout = 0x7f0701d8;

  public static final int resolutionCloseL = 0x7f0701d9;

  public static final int restart_preview = 0x7f0701da;

  public static final int return_scan_result = 0x7f0701db;

  public static final int reverseSawtooth = 0x7f0701dc;

  /**
   * Separate from RIGHT (0x7f07000e), as with the other case-only pairs in this class.
   */
  public static final int right = 0x7f0701dd;

  public static final int right_icon = 0x7f0701de;

  public static final int right_side = 0x7f0701df;

  public static final int ring = 0x7f0701e1;

  public static final int rlTop = 0x7f0701e3;

  public static final int rlVideoControl = 0x7f0701e4;

  public static final int rl_item = 0x7f0701e7;

  public static final int rootLayout = 0x7f0701ec;

  public static final int root_view = 0x7f0701ed;

  public static final int rotate = 0x7f0701ee;

  public static final int round_rectangle = 0x7f0701ef;

  public static final int row = 0x7f0701f0;

  public static final int row_reverse = 0x7f0701f1;

  public static final int rtv_msg_tip = 0x7f0701f2;

  public static final int rv_menu = 0x7f0701f9;

  public static final int rv_share = 0x7f0701ff;

  public static final int sawtooth = 0x7f070200;

  public static final int screen = 0x7f070201;

  public static final int scrollIndicatorDown = 0x7f070202;

  public static final int scrollIndicatorUp = 0x7f070203;

  public static final int scrollView = 0x7f070204;

  public static final int search_badge = 0x7f070205;

  public static final int search_bar = 0x7f070206;

  public static final int search_book_contents_failed = 0x7f070207;

  public static final int search_book_contents_succeeded = 0x7f070208;

  public static final int search_button = 0x7f070209;

  public static final int search_close_btn = 0x7f07020a;

  public static final int search_edit_frame = 0x7f07020b;

  public static final int search_go_btn = 0x7f07020c;

  public static final int search_mag_icon = 0x7f07020d;

  public static final int search_plate = 0x7f07020e;

  public static final int search_src_text = 0x7f07020f;

  public static final int search_voice_btn = 0x7f070210;

  public static final int seekBar = 0x7f070211;

  public static final int select_dialog_listview = 0x7f070212;

  public static final int shortcut = 0x7f070213;

  public static final int showCustom = 0x7f070214;

  public static final int showHome = 0x7f070215;

  public static final int showTitle = 0x7f070216;

  public static final int sin = 0x7f070217;

  public static final int space_around = 0x7f070218;

  public static final int space_between = 0x7f070219;

  public static final int space_evenly = 0x7f07021a;

  public static final int spacer = 0x7f07021b;

  public static final int spline = 0x7f07021c;

  public static final int split_action_bar = 0x7f07021d;

  public static final int spread = 0x7f07021e;

  public static final int spread_inside = 0x7f07021f;

  public static final int square = 0x7f070220;

  public static final int src_atop = 0x7f070221;

  public static final int src_in = 0x7f070222;

  public static final int src_over = 0x7f070223;

  public static final int stack = 0x7f070224;

  public static final int standard = 0x7f070225;

  public static final int start = 0x7f070226;

  public static final int startHorizontal = 0x7f070227;

  public static final int startVertical = 0x7f070228;

  public static final int staticLayout = 0x7f070229;

  public static final int staticPostLayout = 0x7f07022a;

  public static final int status_bar = 0x7f07022b;

  public static final int status_bar_latest_event_content = 0x7f07022c;

  public static final int stop = 0x7f07022d;

  public static final int stretch = 0x7f07022e;

  public static final int submenuarrow = 0x7f07022f;

  public static final int submit_area = 0x7f070230;

  public static final int surround = 0x7f070231;

  public static final int surround_h = 0x7f070232;

  public static final int surround_v = 0x7f070233;

  public static final int sweep = 0x7f070234;

  public static final int swipe = 0x7f070235;

  public static final int tabMode = 0x7f070236;

  public static final int tag_accessibility_actions = 0x7f070237;

  public static final int tag_accessibility_clickable_spans = 0x7f070238;

  public static final int tag_accessibility_heading = 0x7f070239;

  public static final int tag_accessibility_pane_title = 0x7f07023a;

  public static final int tag_screen_reader_focusable = 0x7f07023b;

  public static final int tag_transition_group = 0x7f07023c;

  public static final int tag_unhandled_key_event_manager = 0x7f07023d;

  public static final int tag_unhandled_key_listeners = 0x7f07023e;

  public static final int text = 0x7f07023f;

  public static final int text2 = 0x7f070240;

  public static final int textSize = 0x7f070241;

  public static final int textSpacerNoButtons = 0x7f070242;

  public static final int textSpacerNoTitle = 0x7f070243;

  public static final int time = 0x7f070244;

  public static final int title = 0x7f070245;

  public static final int titleDividerNoCustom = 0x7f070246;

  public static final int title_template = 0x7f070247;

  public static final int toolbar = 0x7f070249;

  public static final int toolbar_back_iv = 0x7f07024a;

  public static final int toolbar_left_tv = 0x7f07024b;

  /**
   * The numbered toolbar_right pairs take consecutive values: the iv pair takes 0x7f07024c and
   * 0x7f07024d, then the tv pair takes 0x7f07024e and 0x7f07024f, because "iv" sorts before "tv".
   */
  public static final int toolbar_right_iv_0 = 0x7f07024c;

  public static final int toolbar_right_iv_1 = 0x7f07024d;

  public static final int toolbar_right_tv_0 = 0x7f07024e;

  public static final int toolbar_right_tv_1 = 0x7f07024f;

  public static final int toolbar_title = 0x7f070250;

  /**
   * Separate from TOP (0x7f070016); only the case of the name tells the two apart.
   */
  public static final int top = 0x7f070251;

  /**
   * topLayout, topLeft, topPanel and topRight follow top in character order ('L' < 'P' < 'R', and
   * "La" < "Le"), with top_bar placed after them since '_' is above every uppercase letter.
   */
  public static final int topLayout = 0x7f070252;

  public static final int topLeft = 0x7f070253;

  public static final int topPanel = 0x7f070254;

  public static final int topRight = 0x7f070255;

  public static final int top_bar = 0x7f070257;

  /**
   * Separate from TRIANGLE (0x7f070017), at 0x7f07025b.
   */
  public static final int triangle = 0x7f07025b;

  /**
   * The camel-case tvX names all come before tv_cancel at 0x7f070272 because every uppercase
   * letter ranks below '_'.
   */
  public static final int tvEndTime = 0x7f07025c;

  public static final int tvFlush = 0x7f07025d;

  public static final int tvItemResolution = 0x7f07025e;

  public static final int tvLoadMsg = 0x7f07025f;

  public static final int tvMacUsing = 0x7f070260;

  public static final int tvMessage = 0x7f070261;

  public static final int tvNotice = 0x7f070262;

  public static final int tvOk = 0x7f070263;

  public static final int tvOnlineNum = 0x7f070264;

  public static final int tvPause = 0x7f070265;

  public static final int tvProgressTime = 0x7f070266;

  public static final int tvResolution = 0x7f070267;

  public static final int tvScreen = 0x7f070269;

  public static final int tvStartTime = 0x7f07026a;

  public static final int tvTitle = 0x7f07026b;

  public static final int tvVideoPause = 0x7f07026c;

  public static final int tvVideoTime = 0x7f07026d;

  public static final int tvVideoTitle = 0x7f07026e;

  public static final int tv_cancel = 0x7f070272;

  public static final int tv_cancel_update = 0x7f070273;

  public static final int tv_des = 0x7f07027d;

  public static final int tv_dir = 0x7f07027e;

  public static final int tv_download_desc = 0x7f07027f;

  public static final int tv_download_title = 0x7f070280;

  public static final int tv_download_version_name = 0x7f070281;

  public static final int tv_folder_name = 0x7f070286;

  public static final int tv_image_count = 0x7f07028c;

  public static final int tv_immediately_update = 0x7f07028d;

  public static final int tv_item = 0x7f07028f;

  public static final int tv_left = 0x7f070292;

  public static final int tv_message = 0x7f07029e;

  public static final int tv_msg = 0x7f0702a4;

  public static final int tv_must_fill = 0x7f0702a9;

  public static final int tv_negative = 0x7f0702ab;

  public static final int tv_one_click_sharing = 0x7f0702ae;

  public static final int tv_positive = 0x7f0702af;

  public static final int tv_progress = 0x7f0702b6;

  public static final int tv_right = 0x7f0702b8;

  public static final int tv_share = 0x7f0702bb;

  public static final int tv_share_cancel = 0x7f0702bc;

  public static final int tv_share_card = 0x7f0702bd;

  public static final int tv_share_friend = 0x7f0702be;

  public static final int tv_share_friend_circle = 0x7f0702bf;

  public static final int tv_share_poster = 0x7f0702c0;

  public static final int tv_share_title = 0x7f0702c1;

  public static final int tv_single = 0x7f0702c2;

  public static final int tv_status_desc = 0x7f0702c4;

  public static final int tv_tab_title = 0x7f0702cb;

  public static final int tv_title = 0x7f0702ce;

  public static final int tv_update_info = 0x7f0702d4;

  public static final int tv_update_title = 0x7f0702d5;

  public static final int tv_value = 0x7f0702d6;

  public static final int unchecked = 0x7f0702d9;

  public static final int uniform = 0x7f0702da;

  public static final int up = 0x7f0702db;

  public static final int useLogo = 0x7f0702dc;

  public static final int use_height = 0x7f0702dd;

  public static final int use_padding_top = 0x7f0702de;

  public static final int videoControl = 0x7f0702e0;

  public static final int video_progress = 0x7f0702e1;

  public static final int view_content = 0x7f0702e4;

  public static final int view_line = 0x7f0702e5;

  public static final int view_triangle = 0x7f0702e8;

  public static final int viewfinder_view = 0x7f0702ea;

  public static final int viewpager = 0x7f0702eb;

  public static final int visible = 0x7f0702ec;

  public static final int webView = 0x7f0702ed;

  public static final int width = 0x7f0702ef;

  public static final int withText = 0x7f0702f0;

  public static final int wrap = 0x7f0702f1;

  public static final int wrap_content = 0x7f0702f2;

  public static final int wrap_reverse = 0x7f0702f3;

  public static final int zoom = 0x7f0702f5;

  public static final int zoomCenter = 0x7f0702f6;

  public static final int zoomFade = 0x7f0702f7;

  /**
   * The last and highest value: entry 0x02f8, which is 760 in decimal, well inside the 16-bit
   * entry range. Because the top byte 0x7f has its high bit clear, every value in the class is a
   * positive int.
   */
  public static final int zoomStack = 0x7f0702f8;

  /**
   * Private and empty; it exists only so that no instance can be made, since all members are
   * static.
   */
  private R$id() {}
}
