/*
 * Holds animation resource identifiers as public static final int keys, which are looked up
 * through the Android resource system rather than holding animation data themselves. Each field is
 * a compile-time constant, so javac copies its value into every class that reads it. Changing a
 * value here therefore reaches already compiled callers only after they are rebuilt.
 */
package com.cytelor.esp.mine;

public final class R$anim {

    /**
     * Adjacent ids here differ by one (abc_fade_in 2130771968, abc_fade_out 2130771969), but that
     * spacing is no rule for deriving one id from another.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * The sequence jumps from 2130771979 to 2130771984 at this entry, so the ids are not
     * contiguous; refer to each one by name instead of adding offsets.
     */
    public static final int anim_loading_progress = 2130771984;

    public static final int anim_null = 2130771985;

    public static final int bottom_close = 2130771990;

    public static final int bottom_open = 2130771991;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771992;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771993;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771994;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771995;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771996;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771997;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771998;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771999;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772000;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772001;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772002;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772003;

    public static final int fade_in = 2130772004;

    public static final int fade_out = 2130772005;

    public static final int hide_to_bottom = 2130772006;

    public static final int show_from_bottom = 2130772007;

    public static final int top_in = 2130772008;

    public static final int top_out = 2130772009;

    public static final int translate_center_to_left = 2130772010;

    public static final int translate_center_to_right = 2130772011;

    public static final int translate_left_to_center = 2130772012;

    public static final int translate_right_to_center = 2130772013;

    public static final int wechat_bottom_close = 2130772015;

    public static final int wechat_bottom_open = 2130772016;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * read.
     */
    private R$anim() {
    }
}
