/*
 * Holds the int identifiers for the app's colour resources as compile-time constants in a final
 * class that cannot be instantiated. Code passes one of these numbers wherever a colour resource
 * ID is expected, and the colour itself is resolved from the app's resources at run time rather
 * than from these fields. Because the values are inlined into every reader, a changed number needs
 * those readers recompiled. Declaration order does not follow numeric order, so an ID cannot be
 * derived by offset from a neighbour.
 */
package com.cytelor.esp.home;

/** Application resources and dependencies**/
public final class R$color {
    /**
     * The abc_ block rises by one in declaration order, from 2130968576 here to 2130968600 at
     * abc_tint_switch_track.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2130968576;
    public static final int abc_background_cache_hint_selector_material_light = 2130968577;
    public static final int abc_btn_colored_borderless_text_material = 2130968578;
    public static final int abc_btn_colored_text_material = 2130968579;
    public static final int abc_color_highlight_material = 2130968580;
    public static final int abc_decor_view_status_guard = 2130968581;
    public static final int abc_decor_view_status_guard_light = 2130968582;
    public static final int abc_hint_foreground_material_dark = 2130968583;
    public static final int abc_hint_foreground_material_light = 2130968584;
    public static final int abc_primary_text_disable_only_material_dark = 2130968585;
    public static final int abc_primary_text_disable_only_material_light = 2130968586;
    public static final int abc_primary_text_material_dark = 2130968587;
    public static final int abc_primary_text_material_light = 2130968588;
    public static final int abc_search_url_text = 2130968589;
    public static final int abc_search_url_text_normal = 2130968590;
    public static final int abc_search_url_text_pressed = 2130968591;
    public static final int abc_search_url_text_selected = 2130968592;
    public static final int abc_secondary_text_material_dark = 2130968593;
    public static final int abc_secondary_text_material_light = 2130968594;
    public static final int abc_tint_btn_checkable = 2130968595;
    public static final int abc_tint_default = 2130968596;
    public static final int abc_tint_edittext = 2130968597;
    public static final int abc_tint_seek_thumb = 2130968598;
    public static final int abc_tint_spinner = 2130968599;
    public static final int abc_tint_switch_track = 2130968600;
    /**
     * From accent_material_dark (2130968601) to colorBlack (2130968630) each constant is still one
     * above the line before, so up to that point declared order and numeric order agree.
     */
    public static final int accent_material_dark = 2130968601;
    public static final int accent_material_light = 2130968602;
    public static final int androidx_core_ripple_material_light = 2130968603;
    public static final int androidx_core_secondary_text_default_material_light = 2130968604;
    public static final int background_floating_material_dark = 2130968605;
    public static final int background_floating_material_light = 2130968606;
    public static final int background_material_dark = 2130968607;
    public static final int background_material_light = 2130968608;
    public static final int base_loading_background = 2130968609;
    public static final int base_text_color_light = 2130968610;
    // 背景
    public static final int bg_color = 2130968611;
    /**
     * black (2130968612) and colorBlack (2130968630) are separate identifiers, so switching a
     * reference from one to the other changes which resource is looked up, even though the names
     * look alike.
     */
    public static final int black = 2130968612;
    public static final int bright_foreground_disabled_material_dark = 2130968613;
    public static final int bright_foreground_disabled_material_light = 2130968614;
    public static final int bright_foreground_inverse_material_dark = 2130968615;
    public static final int bright_foreground_inverse_material_light = 2130968616;
    public static final int bright_foreground_material_dark = 2130968617;
    public static final int bright_foreground_material_light = 2130968618;
    public static final int button_material_dark = 2130968619;
    public static final int button_material_light = 2130968620;
    public static final int cardview_dark_background = 2130968621;
    public static final int cardview_light_background = 2130968622;
    public static final int cardview_shadow_end_color = 2130968623;
    public static final int cardview_shadow_start_color = 2130968624;
    public static final int cc = 2130968625;
    public static final int color2bGreen = 2130968626;
    public static final int color32Green = 2130968627;
    public static final int color3bBlue = 2130968628;
    public static final int colorAccent = 2130968629;
    public static final int colorBlack = 2130968630;
    // 黑
    public static final int color_141414 = 2130968634;
    /**
     * color_162641 (2130968635) and color_ff162641 (2130968681) further down are distinct
     * resources despite sharing digits in their names.
     */
    public static final int color_162641 = 2130968635;
    /**
     * Numeric order breaks here: colorPrimary is 2130968631, four below color_162641 just above,
     * so the order of declarations says nothing about the order of values.
     */
    public static final int colorPrimary = 2130968631;
    public static final int colorPrimaryDark = 2130968632;
    public static final int colorWhite = 2130968633;
    /**
     * color_Primary (2130968656) and colorPrimary (2130968631) differ only by an underscore and
     * case, yet point at different resources; the same holds for color_PrimaryDark (2130968657)
     * against colorPrimaryDark (2130968632).
     */
    public static final int color_Primary = 2130968656;
    public static final int color_PrimaryDark = 2130968657;
    // 亮蓝
    public static final int color_3481FA = 2130968639;
    // 白
    public static final int color_F7F7F7 = 2130968655;
    /**
     * Java names are case-sensitive, so color_bec2cc (2130968661) and color_BEC2CC (2130968652) on
     * the next line are two separate constants with different values, and writing the wrong case
     * silently selects the other resource.
     */
    public static final int color_bec2cc = 2130968661;
    public static final int color_BEC2CC = 2130968652;
    public static final int color_D1D2D2 = 2130968653;
    public static final int color_D5D5D5 = 2130968654;
    public static final int color_2d74f3 = 2130968637;
    public static final int color_5BAADB = 2130968644;
    public static final int color_727D8B = 2130968647;
    /**
     * color_60_727D8B (2130968645) is its own ID, not computed from color_727D8B (2130968647)
     * above it.
     */
    public static final int color_60_727D8B = 2130968645;
    /**
     * color_Accent (2130968651) and colorAccent (2130968629) are likewise distinct identifiers.
     */
    public static final int color_Accent = 2130968651;
    /**
     * colord1Blue sits among the color_ names but uses the other naming style, and its value
     * 2130968687 lies next to colorb4Brown and colorecRed rather than near its neighbours here.
     */
    public static final int colord1Blue = 2130968687;
    public static final int color_888888 = 2130968649;
    public static final int color_cccccc = 2130968663;
    public static final int color_dadada = 2130968665;
    public static final int color_dddddd = 2130968666;
    public static final int color_e6e6e6 = 2130968670;
    public static final int color_333333 = 2130968638;
    public static final int color_444444 = 2130968640;
    public static final int color_bebebe = 2130968660;
    public static final int color_999999 = 2130968650;
    // 白色
    public static final int color_f0f0f0 = 2130968673;
    public static final int color_f5f5f5 = 2130968676;
    public static final int color_f4f4f4 = 2130968675;
    public static final int color_f6a250 = 2130968677;
    public static final int color_f6f7f8 = 2130968678;
    public static final int color_f78d28 = 2130968679;
    public static final int color_f7f6f8 = 2130968680;
    public static final int color_efefef = 2130968672;
    public static final int color_e4e4e4 = 2130968669;
    public static final int color_e2e2e2 = 2130968668;
    public static final int color_dedede = 2130968667;
    public static final int color_4fc6b3 = 2130968642;
    public static final int color_4dc3af = 2130968641;
    public static final int color_565457 = 2130968643;
    public static final int color_666666 = 2130968646;
    public static final int color_752E1B = 2130968648;
    // 蓝
    public static final int color_2F62BA = 2130968636;
    public static final int color_a17c3f = 2130968658;
    public static final int color_ad946a = 2130968659;
    public static final int color_ebebeb = 2130968671;
    public static final int color_cdcdcd = 2130968664;
    /**
     * color_black_10 (2130968662) is not tied to black or colorBlack; each of the three is looked
     * up on its own.
     */
    public static final int color_black_10 = 2130968662;
    public static final int color_f17026 = 2130968674;
    public static final int color_ff162641 = 2130968681;
    /**
     * Three red-named constants exist, color_red 2130968682, colorecRed 2130968688 and colorffRed
     * 2130968689, and each names a different resource.
     */
    public static final int color_red = 2130968682;
    /**
     * color_skeleton and color_skeleton_content are consecutive, 2130968683 and 2130968684.
     */
    public static final int color_skeleton = 2130968683;
    public static final int color_skeleton_content = 2130968684;
    public static final int colorffRed = 2130968689;
    public static final int colorecRed = 2130968688;
    public static final int colorb3Gray = 2130968685;
    public static final int colorb4Brown = 2130968686;
    /**
     * From contents_text (2130968690) through light_transparent (2130968720) each value is again
     * one above the one before.
     */
    public static final int contents_text = 2130968690;
    /**
     * dark_transparent and light_transparent (2130968720) are separate from transparent
     * (2130968782).
     */
    public static final int dark_transparent = 2130968691;
    public static final int default_text_color = 2130968692;
    public static final int default_text_title = 2130968693;
    public static final int dim_foreground_disabled_material_dark = 2130968694;
    public static final int dim_foreground_disabled_material_light = 2130968695;
    public static final int dim_foreground_material_dark = 2130968696;
    public static final int dim_foreground_material_light = 2130968697;
    public static final int divider = 2130968698;
    public static final int encode_view = 2130968699;
    public static final int error_color_material_dark = 2130968700;
    public static final int error_color_material_light = 2130968701;
    public static final int foreground_material_dark = 2130968702;
    public static final int foreground_material_light = 2130968703;
    public static final int grgray = 2130968704;
    public static final int header = 2130968705;
    public static final int help_button_view = 2130968706;
    public static final int help_view = 2130968707;
    public static final int highlighted_text_material_dark = 2130968708;
    public static final int highlighted_text_material_light = 2130968709;
    public static final int ic_back_press = 2130968710;
    public static final int ic_launcher_background = 2130968711;
    /**
     * The ip_ entries form one consecutive run, from 2130968712 here to 2130968719 at
     * ip_text_secondary_inverted.
     */
    public static final int ip_camera_pre = 2130968712;
    public static final int ip_color_accent = 2130968713;
    public static final int ip_color_press = 2130968714;
    public static final int ip_color_primary = 2130968715;
    public static final int ip_color_primary_dark = 2130968716;
    public static final int ip_color_primary_trans = 2130968717;
    public static final int ip_text_primary_inverted = 2130968718;
    public static final int ip_text_secondary_inverted = 2130968719;
    public static final int light_transparent = 2130968720;
    /**
     * The value jumps by five from light_transparent (2130968720) to material_blue_grey_800
     * (2130968725), another reason never to compute an ID from its neighbour.
     */
    public static final int material_blue_grey_800 = 2130968725;
    public static final int material_blue_grey_900 = 2130968726;
    public static final int material_blue_grey_950 = 2130968727;
    public static final int material_deep_teal_200 = 2130968728;
    public static final int material_deep_teal_500 = 2130968729;
    public static final int material_grey_100 = 2130968730;
    public static final int material_grey_300 = 2130968731;
    public static final int material_grey_50 = 2130968732;
    public static final int material_grey_600 = 2130968733;
    public static final int material_grey_800 = 2130968734;
    public static final int material_grey_850 = 2130968735;
    public static final int material_grey_900 = 2130968736;
    /**
     * The sequence jumps again, from material_grey_900 at 2130968736 to
     * notification_action_color_filter at 2130968739.
     */
    public static final int notification_action_color_filter = 2130968739;
    public static final int notification_icon_bg_color = 2130968740;
    public static final int notification_material_background_media_default_color = 2130968741;
    /**
     * possible_result_points (2130968742) and result_points (2130968754) are distinct entries.
     */
    public static final int possible_result_points = 2130968742;
    public static final int primary_dark_material_dark = 2130968743;
    public static final int primary_dark_material_light = 2130968744;
    public static final int primary_material_dark = 2130968745;
    public static final int primary_material_light = 2130968746;
    public static final int primary_text_default_material_dark = 2130968747;
    public static final int primary_text_default_material_light = 2130968748;
    public static final int primary_text_disabled_material_dark = 2130968749;
    public static final int primary_text_disabled_material_light = 2130968750;
    /**
     * Values run one apart from reload_btn_text_color (2130968751) down through
     * tooltip_background_light (2130968781).
     */
    public static final int reload_btn_text_color = 2130968751;
    public static final int result_image_border = 2130968752;
    public static final int result_minor_text = 2130968753;
    public static final int result_points = 2130968754;
    public static final int result_text = 2130968755;
    public static final int result_view = 2130968756;
    public static final int ripple_material_dark = 2130968757;
    public static final int ripple_material_light = 2130968758;
    /**
     * The sbc_ entries are consecutive, 2130968759 to 2130968764.
     */
    public static final int sbc_header_text = 2130968759;
    public static final int sbc_header_view = 2130968760;
    public static final int sbc_layout_view = 2130968761;
    public static final int sbc_list_item = 2130968762;
    public static final int sbc_page_number_text = 2130968763;
    public static final int sbc_snippet_text = 2130968764;
    public static final int secondary_text_default_material_dark = 2130968765;
    public static final int secondary_text_default_material_light = 2130968766;
    public static final int secondary_text_disabled_material_dark = 2130968767;
    public static final int secondary_text_disabled_material_light = 2130968768;
    public static final int share_text = 2130968769;
    public static final int share_view = 2130968770;
    /**
     * shimmer_color (2130968771) is separate from the two skeleton colours.
     */
    public static final int shimmer_color = 2130968771;
    public static final int status_text = 2130968772;
    public static final int status_view = 2130968773;
    public static final int switch_thumb_disabled_material_dark = 2130968774;
    public static final int switch_thumb_disabled_material_light = 2130968775;
    public static final int switch_thumb_material_dark = 2130968776;
    public static final int switch_thumb_material_light = 2130968777;
    public static final int switch_thumb_normal_material_dark = 2130968778;
    public static final int switch_thumb_normal_material_light = 2130968779;
    /**
     * tooltip_background_dark and tooltip_background_light are 2130968780 and 2130968781, dark
     * first, as with the other _dark/_light pairs here.
     */
    public static final int tooltip_background_dark = 2130968780;
    public static final int tooltip_background_light = 2130968781;
    // 透明
    public static final int transparent = 2130968782;
    /**
     * viewfinder_frame, viewfinder_laser and viewfinder_mask are consecutive, 2130968789 to
     * 2130968791, seven above transparent.
     */
    public static final int viewfinder_frame = 2130968789;
    public static final int viewfinder_laser = 2130968790;
    public static final int viewfinder_mask = 2130968791;
    /**
     * white (2130968792) and colorWhite (2130968633) are different identifiers, and
     * window_background (2130968793) holds the largest value here.
     */
    public static final int white = 2130968792;
    public static final int window_background = 2130968793;

    /**
     * The private constructor blocks instantiation; with final on the class, the constants are
     * reached only as static fields.
     */
    private R$color() {
    }
}
