/*
 * Maps drawable resource names to int identifiers, with one public static final constant per name,
 * for Android APIs that take a drawable resource id. The class keeps no state beyond these
 * constants and has no methods, so no call order applies. Fields appear in alphabetical order of
 * their names, and their values rise strictly in that same order, so no two names share an id.
 */
package com.valrevan.smallestwidth;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static. Each
 * field is a static final int with a constant initializer, so javac copies the value into every
 * class that reads it. Changing a number here only reaches those callers once they are recompiled
 * too.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class. Every id here shares the high half 0x7f08 and differs
     * only in the low 16 bits, which run from 0x0008 on this field to 0x0a60 on the last one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
    public static final int abc_action_bar_item_background_material = 0x7f080009;
    public static final int abc_btn_borderless_material = 0x7f08000a;
    public static final int abc_btn_check_material = 0x7f08000b;
    public static final int abc_btn_check_material_anim = 0x7f08000c;
    /**
     * These two entries differ only in their numeric suffix and take the consecutive ids
     * 0x7f08000d and 0x7f08000e. The suffix is part of the name, so code must spell it exactly as
     * written.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;
    public static final int abc_btn_colored_material = 0x7f08000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080010;
    public static final int abc_btn_radio_material = 0x7f080011;
    public static final int abc_btn_radio_material_anim = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;
    public static final int abc_cab_background_internal_bg = 0x7f080017;
    public static final int abc_cab_background_top_material = 0x7f080018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;
    public static final int abc_control_background_material = 0x7f08001a;
    public static final int abc_dialog_material_background = 0x7f08001b;
    public static final int abc_edit_text_material = 0x7f08001c;
    public static final int abc_ic_ab_back_material = 0x7f08001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;
    public static final int abc_ic_clear_material = 0x7f08001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_go_search_api_material = 0x7f080021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_overflow_material = 0x7f080024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_search_api_material = 0x7f080028;
    public static final int abc_ic_voice_search_api_material = 0x7f080029;
    public static final int abc_item_background_holo_dark = 0x7f08002a;
    public static final int abc_item_background_holo_light = 0x7f08002b;
    public static final int abc_list_divider_material = 0x7f08002c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002d;
    public static final int abc_list_focused_holo = 0x7f08002e;
    public static final int abc_list_longpressed_holo = 0x7f08002f;
    public static final int abc_list_pressed_holo_dark = 0x7f080030;
    public static final int abc_list_pressed_holo_light = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080032;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080034;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080035;
    public static final int abc_list_selector_holo_dark = 0x7f080036;
    public static final int abc_list_selector_holo_light = 0x7f080037;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080038;
    public static final int abc_popup_background_mtrl_mult = 0x7f080039;
    public static final int abc_ratingbar_indicator_material = 0x7f08003a;
    public static final int abc_ratingbar_material = 0x7f08003b;
    public static final int abc_ratingbar_small_material = 0x7f08003c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080041;
    public static final int abc_seekbar_thumb_material = 0x7f080042;
    public static final int abc_seekbar_tick_mark_material = 0x7f080043;
    public static final int abc_seekbar_track_material = 0x7f080044;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080045;
    public static final int abc_spinner_textfield_background_material = 0x7f080046;
    public static final int abc_star_black_48dp = 0x7f080047;
    public static final int abc_star_half_black_48dp = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004f;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080050;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_material = 0x7f080055;
    public static final int abc_vector_test = 0x7f080056;
    /**
     * The ids jump here from 0x7f080056 to 0x7f080077, a step of 0x21. That leaves the 32 values
     * 0x7f080057 through 0x7f080076 with no constant in this class, so code must not assume ids
     * are contiguous or derive one id from another by adding an offset.
     */
    public static final int avd_hide_password = 0x7f080077;
    public static final int avd_show_password = 0x7f080078;
    /**
     * The eight btn_ entries hold the contiguous ids 0x7f080133 through 0x7f08013a, each one above
     * the previous.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080133;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080134;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080135;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080136;
    public static final int btn_radio_off_mtrl = 0x7f080137;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080138;
    public static final int btn_radio_on_mtrl = 0x7f080139;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08013a;
    /**
     * After the btn_ run the values jump from 0x7f08013a to 0x7f080171, a gap of 0x37, or 55.
     */
    public static final int design_fab_background = 0x7f080171;
    public static final int design_ic_visibility = 0x7f080172;
    public static final int design_ic_visibility_off = 0x7f080173;
    public static final int design_password_eye = 0x7f080174;
    public static final int design_snackbar_background = 0x7f080175;
    /**
     * These names are adjacent, yet their values are far apart: ic_clock_black_24dp is 0x7f080281
     * and ic_keyboard_black_24dp is 0x7f08033f, a difference of 0xbe, or 190. Neighbouring names
     * give no hint of how close their ids are.
     */
    public static final int ic_clock_black_24dp = 0x7f080281;
    public static final int ic_keyboard_black_24dp = 0x7f08033f;
    public static final int ic_mtrl_checked_circle = 0x7f080398;
    public static final int ic_mtrl_chip_checked_black = 0x7f080399;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08039a;
    public static final int ic_mtrl_chip_close_circle = 0x7f08039b;
    /**
     * The ten entries from here through material_ic_menu_arrow_up_black_24dp hold the contiguous
     * ids 0x7f0807fe to 0x7f080807.
     */
    public static final int material_cursor_drawable = 0x7f0807fe;
    public static final int material_ic_calendar_black_24dp = 0x7f0807ff;
    public static final int material_ic_clear_black_24dp = 0x7f080800;
    public static final int material_ic_edit_black_24dp = 0x7f080801;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080802;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080803;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080804;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080805;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080806;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080807;
    public static final int mtrl_dialog_background = 0x7f08080d;
    public static final int mtrl_dropdown_arrow = 0x7f08080e;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08080f;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080810;
    public static final int mtrl_ic_cancel = 0x7f080811;
    public static final int mtrl_ic_error = 0x7f080812;
    public static final int mtrl_navigation_bar_item_background = 0x7f080813;
    public static final int mtrl_popupmenu_background = 0x7f080814;
    /**
     * No constant here has the value 0x7f080815. mtrl_popupmenu_background ends at 0x7f080814 and
     * this entry starts at 0x7f080816, so consecutive fields are not always consecutive ids.
     */
    public static final int mtrl_tabs_default_indicator = 0x7f080816;
    public static final int navigation_empty_icon = 0x7f080817;
    /**
     * The twelve entries from here through notify_panel_notification_icon_bg hold the contiguous
     * ids 0x7f080818 to 0x7f080823.
     */
    public static final int notification_action_background = 0x7f080818;
    public static final int notification_bg = 0x7f080819;
    public static final int notification_bg_low = 0x7f08081a;
    public static final int notification_bg_low_normal = 0x7f08081b;
    public static final int notification_bg_low_pressed = 0x7f08081c;
    public static final int notification_bg_normal = 0x7f08081d;
    public static final int notification_bg_normal_pressed = 0x7f08081e;
    public static final int notification_icon_background = 0x7f08081f;
    public static final int notification_template_icon_bg = 0x7f080820;
    public static final int notification_template_icon_low_bg = 0x7f080821;
    public static final int notification_tile_bg = 0x7f080822;
    public static final int notify_panel_notification_icon_bg = 0x7f080823;
    /**
     * This value, 0x7f080a58, follows 0x7f080823, a jump of 0x235, or 565.
     */
    public static final int test_custom_background = 0x7f080a58;
    /**
     * This value sits seven above test_custom_background, which leaves 0x7f080a59 through
     * 0x7f080a5e with no constant in this class.
     */
    public static final int tooltip_frame_dark = 0x7f080a5f;
    /**
     * This is the last and highest id, 0x7f080a60. Every value in the class lies between
     * 0x7f080008 and this number, but not every value in that range is defined here.
     */
    public static final int tooltip_frame_light = 0x7f080a60;
}
