/*
 * Holds integer identifiers for drawable resources as static constants, so code in this package
 * can name a drawable by field instead of by raw number. The class has no behaviour: every member
 * is a static final int. Most are set inline as compile-time constants, and two of them, ic_close
 * and ic_open, are set once in the static initializer at the bottom. Field names run in
 * alphabetical order and their values rise in that same order, with gaps where a value has no
 * field here.
 */
package com.yzq.zxinglibrary;

/**
 * Declared final with only static members, so it cannot be subclassed and callers read its fields
 * through the class name. Each field initialized inline is a compile-time constant, which Java
 * copies into every class that reads it; after a value here changes, those classes must be
 * recompiled or they keep the old number.
 */
public final class R$drawable {
    /**
     * Values advance by exactly one per field from here to abc_vector_test: 0x7f070024 to
     * 0x7f070072 spans 79 values, matching the 79 fields in that run, so it has no gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070024;
    public static final int abc_action_bar_item_background_material = 0x7f070025;
    public static final int abc_btn_borderless_material = 0x7f070026;
    public static final int abc_btn_check_material = 0x7f070027;
    public static final int abc_btn_check_material_anim = 0x7f070028;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070029;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002a;
    public static final int abc_btn_colored_material = 0x7f07002b;
    public static final int abc_btn_default_mtrl_shape = 0x7f07002c;
    public static final int abc_btn_radio_material = 0x7f07002d;
    public static final int abc_btn_radio_material_anim = 0x7f07002e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07002f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070030;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070031;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070032;
    public static final int abc_cab_background_internal_bg = 0x7f070033;
    public static final int abc_cab_background_top_material = 0x7f070034;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070035;
    public static final int abc_control_background_material = 0x7f070036;
    public static final int abc_dialog_material_background = 0x7f070037;
    public static final int abc_edit_text_material = 0x7f070038;
    public static final int abc_ic_ab_back_material = 0x7f070039;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003a;
    public static final int abc_ic_clear_material = 0x7f07003b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07003c;
    public static final int abc_ic_go_search_api_material = 0x7f07003d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07003e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07003f;
    public static final int abc_ic_menu_overflow_material = 0x7f070040;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070041;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070042;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070043;
    public static final int abc_ic_search_api_material = 0x7f070044;
    public static final int abc_ic_voice_search_api_material = 0x7f070045;
    public static final int abc_item_background_holo_dark = 0x7f070046;
    public static final int abc_item_background_holo_light = 0x7f070047;
    public static final int abc_list_divider_material = 0x7f070048;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070049;
    public static final int abc_list_focused_holo = 0x7f07004a;
    public static final int abc_list_longpressed_holo = 0x7f07004b;
    public static final int abc_list_pressed_holo_dark = 0x7f07004c;
    public static final int abc_list_pressed_holo_light = 0x7f07004d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07004e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07004f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070050;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070051;
    public static final int abc_list_selector_holo_dark = 0x7f070052;
    public static final int abc_list_selector_holo_light = 0x7f070053;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070054;
    public static final int abc_popup_background_mtrl_mult = 0x7f070055;
    public static final int abc_ratingbar_indicator_material = 0x7f070056;
    public static final int abc_ratingbar_material = 0x7f070057;
    public static final int abc_ratingbar_small_material = 0x7f070058;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070059;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07005c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07005d;
    public static final int abc_seekbar_thumb_material = 0x7f07005e;
    public static final int abc_seekbar_tick_mark_material = 0x7f07005f;
    public static final int abc_seekbar_track_material = 0x7f070060;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070061;
    public static final int abc_spinner_textfield_background_material = 0x7f070062;
    public static final int abc_star_black_48dp = 0x7f070063;
    public static final int abc_star_half_black_48dp = 0x7f070064;
    public static final int abc_switch_thumb_material = 0x7f070065;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070066;
    public static final int abc_tab_indicator_material = 0x7f070067;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070068;
    public static final int abc_text_cursor_material = 0x7f070069;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07006a;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07006b;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07006c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07006d;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07006e;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07006f;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070070;
    public static final int abc_textfield_search_material = 0x7f070071;
    public static final int abc_vector_test = 0x7f070072;
    /**
     * The run breaks here. abc_vector_test ends at 0x7f070072 and this field starts at 0x7f070077,
     * so 0x7f070073 through 0x7f070076 have no field in this class.
     */
    public static final int avd_hide_password = 0x7f070077;
    public static final int avd_show_password = 0x7f070078;
    /**
     * A larger gap comes before this group, with 0x7f070079 through 0x7f070090 skipped. Inside the
     * group, 0x7f070095 is skipped between the checkbox and radio fields.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070091;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070092;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070093;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070094;
    public static final int btn_radio_off_mtrl = 0x7f070096;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070097;
    public static final int btn_radio_on_mtrl = 0x7f070098;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070099;
    public static final int design_fab_background = 0x7f07009f;
    public static final int design_ic_visibility = 0x7f0700a0;
    public static final int design_ic_visibility_off = 0x7f0700a1;
    public static final int design_password_eye = 0x7f0700a2;
    public static final int design_snackbar_background = 0x7f0700a3;
    /**
     * ic_back at 0x7f0700b2 is followed by ic_clock_black_24dp at 0x7f0700b6. ic_close takes
     * 0x7f0700b7 right after it, so the rising order holds even though that value is assigned in
     * the static block.
     */
    public static final int ic_back = 0x7f0700b2;
    public static final int ic_clock_black_24dp = 0x7f0700b6;
    /**
     * Blank final with no initializer, so the language requires exactly one assignment, which the
     * static block makes. Because the field is not a compile-time constant, other classes read it
     * at run time after this class is initialized instead of copying the number into their own
     * code.
     */
    public static final int ic_close;
    public static final int ic_keyboard_black_24dp = 0x7f0700d3;
    public static final int ic_mtrl_checked_circle = 0x7f0700ef;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700f0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700f1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700f2;
    /**
     * Follows the same pattern as ic_close. Its value 0x7f0700f6 falls between
     * ic_mtrl_chip_close_circle at 0x7f0700f2 and ic_photo at 0x7f070106, keeping the rising
     * order.
     */
    public static final int ic_open;
    public static final int ic_photo = 0x7f070106;
    /**
     * The material_ fields run without gaps from 0x7f07013d to 0x7f070146, giving ten fields for
     * ten values.
     */
    public static final int material_cursor_drawable = 0x7f07013d;
    public static final int material_ic_calendar_black_24dp = 0x7f07013e;
    public static final int material_ic_clear_black_24dp = 0x7f07013f;
    public static final int material_ic_edit_black_24dp = 0x7f070140;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070141;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070142;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070143;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070144;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070145;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070146;
    /**
     * The mtrl_ values are consecutive only from 0x7f070152 to 0x7f070156. After that they jump to
     * 0x7f07015a, then 0x7f07015d, then 0x7f07016b.
     */
    public static final int mtrl_dialog_background = 0x7f070152;
    public static final int mtrl_dropdown_arrow = 0x7f070153;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070154;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070155;
    public static final int mtrl_ic_cancel = 0x7f070156;
    public static final int mtrl_ic_error = 0x7f07015a;
    public static final int mtrl_popupmenu_background = 0x7f07015d;
    public static final int mtrl_tabs_default_indicator = 0x7f07016b;
    /**
     * From this field through notify_panel_notification_icon_bg the values are consecutive.
     * 0x7f07016c to 0x7f070178 is 13 values for 13 fields.
     */
    public static final int navigation_empty_icon = 0x7f07016c;
    public static final int notification_action_background = 0x7f07016d;
    public static final int notification_bg = 0x7f07016e;
    public static final int notification_bg_low = 0x7f07016f;
    public static final int notification_bg_low_normal = 0x7f070170;
    public static final int notification_bg_low_pressed = 0x7f070171;
    public static final int notification_bg_normal = 0x7f070172;
    public static final int notification_bg_normal_pressed = 0x7f070173;
    public static final int notification_icon_background = 0x7f070174;
    public static final int notification_template_icon_bg = 0x7f070175;
    public static final int notification_template_icon_low_bg = 0x7f070176;
    public static final int notification_tile_bg = 0x7f070177;
    public static final int notify_panel_notification_icon_bg = 0x7f070178;
    /**
     * This is the widest stretch without fields, since scan_light at 0x7f0701cb is followed by
     * 0x7f07020e. The final field's 0x7f07020f is the highest value in the class.
     */
    public static final int scan_light = 0x7f0701cb;
    public static final int tooltip_frame_dark = 0x7f07020e;
    public static final int tooltip_frame_light = 0x7f07020f;

    static {
        // Runs once, when the class is initialized, which happens before another class can read
        // ic_close or ic_open. The two assignments are independent of each other, so their order
        // does not matter. Removing either one would stop compilation, because a blank static
        // final must be definitely assigned.
        ic_close = 0x7f0700b7;
        ic_open = 0x7f0700f6;
    }

    /**
     * The private empty constructor blocks instantiation from outside, so the class serves only as
     * a holder of static values.
     */
    private R$drawable() {
    }
}
