/*
 * Holds named int constants for drawable images, one public static final int per drawable name,
 * with no methods to call. Every value shares the leading 0x7f08 and is larger than the one
 * declared above it, so no two fields hold the same number. Most fields are compile-time constants
 * set where they are declared. Four download icon fields are blank finals that get their values in
 * the static initializer at the end, so they are filled in only when the class is initialized.
 * Callers read the fields directly, and no field depends on another.
 */
package mozilla.components.feature.downloads;

/**
 * The class is final, so it can't be subclassed. The compiler supplies a public no-argument
 * constructor, but every member is static, so an instance adds nothing. Renaming a field breaks
 * any code that names it. A changed value of a field initialized at its declaration reaches other
 * classes only when they are recompiled, because Java copies constant values into the code that
 * reads them. The four fields assigned in the static block are the exception: other classes read
 * those at run time.
 */
public final class R$drawable {
    /**
     * The abc_ fields start at 0x7f08007a and climb by exactly one per field through
     * abc_vector_test at 0x7f0800c8. This run of 79 fields has no gap: 0xc8 - 0x7a = 78, plus one
     * for the first value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08007a;
    public static final int abc_action_bar_item_background_material = 0x7f08007b;
    public static final int abc_btn_borderless_material = 0x7f08007c;
    public static final int abc_btn_check_material = 0x7f08007d;
    public static final int abc_btn_check_material_anim = 0x7f08007e;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007f;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080080;
    public static final int abc_btn_colored_material = 0x7f080081;
    public static final int abc_btn_default_mtrl_shape = 0x7f080082;
    public static final int abc_btn_radio_material = 0x7f080083;
    public static final int abc_btn_radio_material_anim = 0x7f080084;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080085;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080086;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080087;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080088;
    public static final int abc_cab_background_internal_bg = 0x7f080089;
    public static final int abc_cab_background_top_material = 0x7f08008a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08008b;
    public static final int abc_control_background_material = 0x7f08008c;
    public static final int abc_dialog_material_background = 0x7f08008d;
    public static final int abc_edit_text_material = 0x7f08008e;
    public static final int abc_ic_ab_back_material = 0x7f08008f;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080090;
    public static final int abc_ic_clear_material = 0x7f080091;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080092;
    public static final int abc_ic_go_search_api_material = 0x7f080093;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080094;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080095;
    public static final int abc_ic_menu_overflow_material = 0x7f080096;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080097;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080098;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080099;
    public static final int abc_ic_search_api_material = 0x7f08009a;
    public static final int abc_ic_voice_search_api_material = 0x7f08009b;
    public static final int abc_item_background_holo_dark = 0x7f08009c;
    public static final int abc_item_background_holo_light = 0x7f08009d;
    public static final int abc_list_divider_material = 0x7f08009e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08009f;
    public static final int abc_list_focused_holo = 0x7f0800a0;
    public static final int abc_list_longpressed_holo = 0x7f0800a1;
    public static final int abc_list_pressed_holo_dark = 0x7f0800a2;
    public static final int abc_list_pressed_holo_light = 0x7f0800a3;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a4;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a5;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a6;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800a7;
    public static final int abc_list_selector_holo_dark = 0x7f0800a8;
    public static final int abc_list_selector_holo_light = 0x7f0800a9;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800aa;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800ab;
    public static final int abc_ratingbar_indicator_material = 0x7f0800ac;
    public static final int abc_ratingbar_material = 0x7f0800ad;
    public static final int abc_ratingbar_small_material = 0x7f0800ae;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800af;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b0;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b1;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b2;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b3;
    public static final int abc_seekbar_thumb_material = 0x7f0800b4;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800b5;
    public static final int abc_seekbar_track_material = 0x7f0800b6;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b7;
    public static final int abc_spinner_textfield_background_material = 0x7f0800b8;
    public static final int abc_star_black_48dp = 0x7f0800b9;
    public static final int abc_star_half_black_48dp = 0x7f0800ba;
    public static final int abc_switch_thumb_material = 0x7f0800bb;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800bc;
    public static final int abc_tab_indicator_material = 0x7f0800bd;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800be;
    public static final int abc_text_cursor_material = 0x7f0800bf;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0800c0;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0800c1;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0800c2;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c3;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c4;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c5;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c6;
    public static final int abc_textfield_search_material = 0x7f0800c7;
    public static final int abc_vector_test = 0x7f0800c8;
    /**
     * The run breaks here: abc_vector_test is 0x7f0800c8 and avd_hide_password is 0x7f0800cc, so
     * three values in between have no field in this class. Look a value up by its field name
     * rather than counting from a neighbour.
     */
    public static final int avd_hide_password = 0x7f0800cc;
    public static final int avd_show_password = 0x7f0800cd;
    /**
     * The eight btn_ fields fill 0x7f0800cf through 0x7f0800d6 without a gap. The value
     * 0x7f0800ce, between avd_show_password and this run, is skipped.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800cf;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d0;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d1;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d2;
    public static final int btn_radio_off_mtrl = 0x7f0800d3;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d4;
    public static final int btn_radio_on_mtrl = 0x7f0800d5;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d6;
    /**
     * The design_ fields jump to 0x7f0800f1, which is 27 past the last btn_ value 0x7f0800d6, and
     * then run without a gap to 0x7f0800f5.
     */
    public static final int design_fab_background = 0x7f0800f1;
    public static final int design_ic_visibility = 0x7f0800f2;
    public static final int design_ic_visibility_off = 0x7f0800f3;
    public static final int design_password_eye = 0x7f0800f4;
    public static final int design_snackbar_background = 0x7f0800f5;
    /**
     * The ic_ fields are the sparsest stretch. ic_arrow_back_black_24 is 0x7f08010d and
     * ic_search_black_24 is 0x7f080187, so the two are 122 apart, yet only 27 fields lie between
     * them inclusive. Only the ascending order can be relied on, not the spacing.
     */
    public static final int ic_arrow_back_black_24 = 0x7f08010d;
    public static final int ic_call_answer = 0x7f08011a;
    public static final int ic_call_answer_low = 0x7f08011b;
    public static final int ic_call_answer_video = 0x7f08011c;
    public static final int ic_call_answer_video_low = 0x7f08011d;
    public static final int ic_call_decline = 0x7f08011e;
    public static final int ic_call_decline_low = 0x7f08011f;
    /**
     * The eight ic_cc_logo_ fields are consecutive, running 0x7f080123 through 0x7f08012a in the
     * alphabetical order of their suffixes.
     */
    public static final int ic_cc_logo_amex = 0x7f080123;
    public static final int ic_cc_logo_diners = 0x7f080124;
    public static final int ic_cc_logo_discover = 0x7f080125;
    public static final int ic_cc_logo_jcb = 0x7f080126;
    public static final int ic_cc_logo_mastercard = 0x7f080127;
    public static final int ic_cc_logo_mir = 0x7f080128;
    public static final int ic_cc_logo_unionpay = 0x7f080129;
    public static final int ic_cc_logo_visa = 0x7f08012a;
    public static final int ic_clear_black_24 = 0x7f080130;
    public static final int ic_clock_black_24dp = 0x7f080131;
    public static final int ic_icon_credit_card_generic = 0x7f08014c;
    public static final int ic_keyboard_black_24dp = 0x7f080154;
    /**
     * The ic_m3_ fields at 0x7f080162 to 0x7f080164 come before the ic_mtrl_ fields at 0x7f08016a
     * to 0x7f08016d, matching name order, since '3' has a lower character code than 't'.
     */
    public static final int ic_m3_chip_check = 0x7f080162;
    public static final int ic_m3_chip_checked_circle = 0x7f080163;
    public static final int ic_m3_chip_close = 0x7f080164;
    public static final int ic_mtrl_checked_circle = 0x7f08016a;
    public static final int ic_mtrl_chip_checked_black = 0x7f08016b;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08016c;
    public static final int ic_mtrl_chip_close_circle = 0x7f08016d;
    public static final int ic_search_black_24 = 0x7f080187;
    /**
     * m3_appbar_background falls between ic_search_black_24 and material_cursor_drawable both by
     * name and by value, because 'm3' sorts before 'ma'. The m3_ run from 0x7f0801ac to 0x7f0801b6
     * has no gaps, and neither does the material_ run from 0x7f0801b7 to 0x7f0801c0 that follows
     * it.
     */
    public static final int m3_appbar_background = 0x7f0801ac;
    public static final int m3_avd_hide_password = 0x7f0801ad;
    public static final int m3_avd_show_password = 0x7f0801ae;
    public static final int m3_password_eye = 0x7f0801af;
    public static final int m3_popupmenu_background_overlay = 0x7f0801b0;
    public static final int m3_radiobutton_ripple = 0x7f0801b1;
    public static final int m3_selection_control_ripple = 0x7f0801b2;
    public static final int m3_tabs_background = 0x7f0801b3;
    public static final int m3_tabs_line_indicator = 0x7f0801b4;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0801b5;
    public static final int m3_tabs_transparent_background = 0x7f0801b6;
    public static final int material_cursor_drawable = 0x7f0801b7;
    public static final int material_ic_calendar_black_24dp = 0x7f0801b8;
    public static final int material_ic_clear_black_24dp = 0x7f0801b9;
    public static final int material_ic_edit_black_24dp = 0x7f0801ba;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801bb;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801bc;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801bd;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801be;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801bf;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801c0;
    /**
     * This field is declared without a value, so, unlike its neighbours, it is not a compile-time
     * constant. It cannot serve as a switch case label or an annotation value, and other classes
     * read it from this class when they run. Java requires it to be assigned exactly once in the
     * static initializer below. There it gets 0x7f0801ca, one below anim0 at 0x7f0801cb, which
     * keeps the declared order ascending.
     */
    public static final int mozac_feature_download_ic_download;
    /**
     * The six anim fields are consecutive, from 0x7f0801cb to 0x7f0801d0. For these values, anim0
     * + n equals animN for n from 0 to 5; for example, 0x7f0801cb + 5 = 0x7f0801d0. Nothing in
     * this class enforces that, so arithmetic on anim0 depends on the numbers exactly as written.
     */
    public static final int mozac_feature_download_ic_download_anim0 = 0x7f0801cb;
    public static final int mozac_feature_download_ic_download_anim1 = 0x7f0801cc;
    public static final int mozac_feature_download_ic_download_anim2 = 0x7f0801cd;
    public static final int mozac_feature_download_ic_download_anim3 = 0x7f0801ce;
    public static final int mozac_feature_download_ic_download_anim4 = 0x7f0801cf;
    public static final int mozac_feature_download_ic_download_anim5 = 0x7f0801d0;
    /**
     * Like ic_download, these three blank finals get their values in the static block: 0x7f0801d1,
     * 0x7f0801d2 and 0x7f0801d3, continuing straight on from anim5 at 0x7f0801d0.
     */
    public static final int mozac_feature_download_ic_download_complete;
    public static final int mozac_feature_download_ic_download_failed;
    public static final int mozac_feature_download_ic_ongoing_download;
    /**
     * The mozac_ic_ run resumes at 0x7f0801d8, five past the last download icon at 0x7f0801d3. It
     * skips single values in places: 0x7f0801f5 between extension_24 and eye_24, 0x7f08020d
     * between open_in and pet, 0x7f080220 between shield_slash_24 and stop, and 0x7f08022c before
     * web_extension_default_icon.
     */
    public static final int mozac_ic_add_to_home_screen_24 = 0x7f0801d8;
    public static final int mozac_ic_append_up_24 = 0x7f0801d9;
    public static final int mozac_ic_arrow_clockwise_24 = 0x7f0801da;
    public static final int mozac_ic_autoplay_slash_24 = 0x7f0801db;
    public static final int mozac_ic_back_24 = 0x7f0801dc;
    public static final int mozac_ic_briefcase = 0x7f0801dd;
    public static final int mozac_ic_broken_lock = 0x7f0801de;
    public static final int mozac_ic_camera_24 = 0x7f0801df;
    public static final int mozac_ic_cart = 0x7f0801e0;
    public static final int mozac_ic_checkmark_24 = 0x7f0801e1;
    public static final int mozac_ic_chevron_down_20 = 0x7f0801e2;
    public static final int mozac_ic_chevron_down_24 = 0x7f0801e3;
    public static final int mozac_ic_chevron_right_24 = 0x7f0801e4;
    public static final int mozac_ic_chevron_up_20 = 0x7f0801e5;
    public static final int mozac_ic_chevron_up_24 = 0x7f0801e6;
    public static final int mozac_ic_chill = 0x7f0801e7;
    public static final int mozac_ic_circle = 0x7f0801e8;
    public static final int mozac_ic_cookies_24 = 0x7f0801e9;
    public static final int mozac_ic_cross_20 = 0x7f0801ea;
    public static final int mozac_ic_cross_24 = 0x7f0801eb;
    public static final int mozac_ic_cross_circle_24 = 0x7f0801ec;
    public static final int mozac_ic_cross_circle_fill_24 = 0x7f0801ed;
    public static final int mozac_ic_delete_24 = 0x7f0801ee;
    public static final int mozac_ic_device_desktop_24 = 0x7f0801ef;
    public static final int mozac_ic_device_mobile_24 = 0x7f0801f0;
    public static final int mozac_ic_dollar = 0x7f0801f1;
    public static final int mozac_ic_download_24 = 0x7f0801f2;
    public static final int mozac_ic_ellipsis_vertical_24 = 0x7f0801f3;
    public static final int mozac_ic_extension_24 = 0x7f0801f4;
    public static final int mozac_ic_eye_24 = 0x7f0801f6;
    public static final int mozac_ic_eye_slash_24 = 0x7f0801f7;
    public static final int mozac_ic_fence = 0x7f0801f8;
    public static final int mozac_ic_fingerprinter_24 = 0x7f0801f9;
    public static final int mozac_ic_font = 0x7f0801fa;
    public static final int mozac_ic_food = 0x7f0801fb;
    public static final int mozac_ic_forward_24 = 0x7f0801fc;
    public static final int mozac_ic_fruit = 0x7f0801fd;
    public static final int mozac_ic_gift = 0x7f0801fe;
    public static final int mozac_ic_globe_24 = 0x7f0801ff;
    public static final int mozac_ic_grid = 0x7f080200;
    public static final int mozac_ic_help_circle_24 = 0x7f080201;
    public static final int mozac_ic_home_24 = 0x7f080202;
    public static final int mozac_ic_information_24 = 0x7f080203;
    public static final int mozac_ic_information_fill_24 = 0x7f080204;
    public static final int mozac_ic_link_24 = 0x7f080205;
    public static final int mozac_ic_location_24 = 0x7f080206;
    public static final int mozac_ic_lock_24 = 0x7f080207;
    public static final int mozac_ic_login_24 = 0x7f080208;
    public static final int mozac_ic_microphone_24 = 0x7f080209;
    public static final int mozac_ic_mozilla = 0x7f08020a;
    public static final int mozac_ic_notification_24 = 0x7f08020b;
    public static final int mozac_ic_open_in = 0x7f08020c;
    public static final int mozac_ic_pet = 0x7f08020e;
    public static final int mozac_ic_pin_24 = 0x7f08020f;
    /**
     * pin_fill_24 at 0x7f080210 sorts ahead of pin_filled at 0x7f080211, because '_' has a lower
     * character code than 'e', and the values follow the same order.
     */
    public static final int mozac_ic_pin_fill_24 = 0x7f080210;
    public static final int mozac_ic_pin_filled = 0x7f080211;
    public static final int mozac_ic_pin_slash_24 = 0x7f080212;
    public static final int mozac_ic_plus_24 = 0x7f080213;
    public static final int mozac_ic_preferences = 0x7f080214;
    public static final int mozac_ic_private_mode_24 = 0x7f080215;
    public static final int mozac_ic_reader_view_24 = 0x7f080216;
    public static final int mozac_ic_reorder = 0x7f080217;
    public static final int mozac_ic_rocket = 0x7f080218;
    public static final int mozac_ic_rocket_filled = 0x7f080219;
    public static final int mozac_ic_search_24 = 0x7f08021a;
    public static final int mozac_ic_select_all = 0x7f08021b;
    public static final int mozac_ic_settings_24 = 0x7f08021c;
    public static final int mozac_ic_share_android_24 = 0x7f08021d;
    public static final int mozac_ic_shield_24 = 0x7f08021e;
    public static final int mozac_ic_shield_slash_24 = 0x7f08021f;
    public static final int mozac_ic_stop = 0x7f080221;
    public static final int mozac_ic_storage_24 = 0x7f080222;
    public static final int mozac_ic_sync_24 = 0x7f080223;
    public static final int mozac_ic_tab = 0x7f080224;
    public static final int mozac_ic_tab_new = 0x7f080225;
    /**
     * Three values, 0x7f080226 to 0x7f080228, are skipped between tab_new and tree.
     */
    public static final int mozac_ic_tree = 0x7f080229;
    public static final int mozac_ic_vacation = 0x7f08022a;
    public static final int mozac_ic_warning_fill_24 = 0x7f08022b;
    public static final int mozac_ic_web_extension_default_icon = 0x7f08022d;
    /**
     * The seven values from 0x7f08022e to 0x7f080234 have no field here, so this field sits eight
     * above web_extension_default_icon at 0x7f08022d.
     */
    public static final int mozac_widget_favicon_background = 0x7f080235;
    /**
     * The mtrl_ fields run without a gap from 0x7f080236 to 0x7f08025a: 0x25a - 0x236 + 1 = 37
     * values for 37 fields.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080236;
    public static final int mtrl_checkbox_button = 0x7f080237;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080238;
    public static final int mtrl_checkbox_button_icon = 0x7f080239;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08023a;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08023b;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08023c;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08023d;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08023e;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08023f;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080240;
    public static final int mtrl_dialog_background = 0x7f080241;
    public static final int mtrl_dropdown_arrow = 0x7f080242;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080243;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080244;
    public static final int mtrl_ic_cancel = 0x7f080245;
    public static final int mtrl_ic_check_mark = 0x7f080246;
    public static final int mtrl_ic_checkbox_checked = 0x7f080247;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f080248;
    public static final int mtrl_ic_error = 0x7f080249;
    public static final int mtrl_ic_indeterminate = 0x7f08024a;
    public static final int mtrl_navigation_bar_item_background = 0x7f08024b;
    public static final int mtrl_popupmenu_background = 0x7f08024c;
    public static final int mtrl_popupmenu_background_overlay = 0x7f08024d;
    public static final int mtrl_switch_thumb = 0x7f08024e;
    public static final int mtrl_switch_thumb_checked = 0x7f08024f;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080250;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080251;
    public static final int mtrl_switch_thumb_pressed = 0x7f080252;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080253;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080254;
    public static final int mtrl_switch_thumb_unchecked = 0x7f080255;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080256;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080257;
    public static final int mtrl_switch_track = 0x7f080258;
    public static final int mtrl_switch_track_decoration = 0x7f080259;
    public static final int mtrl_tabs_default_indicator = 0x7f08025a;
    /**
     * navigation_empty_icon takes 0x7f08025b, the next value after the mtrl_ run. The twelve
     * notification fields that follow fill 0x7f08025c through 0x7f080267 with no gap.
     */
    public static final int navigation_empty_icon = 0x7f08025b;
    public static final int notification_action_background = 0x7f08025c;
    public static final int notification_bg = 0x7f08025d;
    public static final int notification_bg_low = 0x7f08025e;
    public static final int notification_bg_low_normal = 0x7f08025f;
    public static final int notification_bg_low_pressed = 0x7f080260;
    public static final int notification_bg_normal = 0x7f080261;
    public static final int notification_bg_normal_pressed = 0x7f080262;
    public static final int notification_icon_background = 0x7f080263;
    public static final int notification_template_icon_bg = 0x7f080264;
    public static final int notification_template_icon_low_bg = 0x7f080265;
    public static final int notification_tile_bg = 0x7f080266;
    public static final int notify_panel_notification_icon_bg = 0x7f080267;
    /**
     * After notify_panel_notification_icon_bg the values jump by 22, from 0x7f080267 to
     * 0x7f08027d. They then jump by 16 to test_level_drawable at 0x7f08028d.
     */
    public static final int rounded_button_background = 0x7f08027d;
    public static final int test_level_drawable = 0x7f08028d;
    /**
     * The two tooltip_frame_ fields, at 0x7f080290 and 0x7f080291, hold the largest values in the
     * class.
     */
    public static final int tooltip_frame_dark = 0x7f080290;
    public static final int tooltip_frame_light = 0x7f080291;

    static {
        // This block runs once, when the class is initialized, and is the only place the four
        // blank-final download icon fields get their values. Each field needs exactly one
        // assignment here. Deleting a line, or also giving the field a value where it is declared,
        // fails to compile. A read of these fields from another class first triggers
        // initialization, so such readers see the assigned values rather than zero.
        mozac_feature_download_ic_download = 0x7f0801ca;
        // The values here step by one from 0x7f0801d1 to 0x7f0801d3, picking up right after anim5
        // at 0x7f0801d0.
        mozac_feature_download_ic_download_complete = 0x7f0801d1;
        mozac_feature_download_ic_download_failed = 0x7f0801d2;
        // 0x7f0801d3 is the last download icon value. The next field by value,
        // mozac_ic_add_to_home_screen_24, is 0x7f0801d8.
        mozac_feature_download_ic_ongoing_download = 0x7f0801d3;
    }
}
