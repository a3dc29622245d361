/*
 * Maps drawable names to fixed integer identifiers, as public static final int fields that other
 * code reads by name instead of writing the numbers out. Most fields get an integer literal in
 * their declaration, which makes them compile-time constants that javac copies into any class that
 * reads them. The last four are declared without initializers and assigned in the static block at
 * the end, so their values are read at run time, and reading one triggers this class's
 * initialization. Nothing here holds mutable state or needs calls in a particular order.
 */
package mozilla.components.browser.toolbar;

/**
 * Holds only static fields and declares no constructor or methods, so the implicit public
 * no-argument constructor yields objects with no state, and final stops subclassing. Because most
 * fields are constant variables, code elsewhere that reads them neither loads nor initializes this
 * class; only a read of one of the four fields assigned in the static block does that.
 */
public final class R$drawable {
    /**
     * Declared first, though its value of 2131231373 falls between rounded_corner at 2131231358
     * and tooltip_frame_dark at 2131231376, so declaration order is not value order for this
     * field. Every field declared after it rises in value in declaration order, so a search that
     * relies on sorted values can start only from the next field.
     */
    public static final int test_level_drawable = 2131231373;
    /**
     * From here down to abc_vector_test the values are consecutive: 2131230842 through 2131230920
     * is 78 steps across 79 fields. Later groups have jumps between them, so no identifier should
     * be computed by adding an offset to another one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230842;
    public static final int abc_action_bar_item_background_material = 2131230843;
    public static final int abc_btn_borderless_material = 2131230844;
    public static final int abc_btn_check_material = 2131230845;
    public static final int abc_btn_check_material_anim = 2131230846;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230847;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230848;
    public static final int abc_btn_colored_material = 2131230849;
    public static final int abc_btn_default_mtrl_shape = 2131230850;
    public static final int abc_btn_radio_material = 2131230851;
    public static final int abc_btn_radio_material_anim = 2131230852;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230853;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230854;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230855;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230856;
    public static final int abc_cab_background_internal_bg = 2131230857;
    public static final int abc_cab_background_top_material = 2131230858;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230859;
    public static final int abc_control_background_material = 2131230860;
    public static final int abc_dialog_material_background = 2131230861;
    public static final int abc_edit_text_material = 2131230862;
    public static final int abc_ic_ab_back_material = 2131230863;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230864;
    public static final int abc_ic_clear_material = 2131230865;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230866;
    public static final int abc_ic_go_search_api_material = 2131230867;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230868;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230869;
    public static final int abc_ic_menu_overflow_material = 2131230870;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230871;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230872;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230873;
    public static final int abc_ic_search_api_material = 2131230874;
    public static final int abc_ic_voice_search_api_material = 2131230875;
    public static final int abc_item_background_holo_dark = 2131230876;
    public static final int abc_item_background_holo_light = 2131230877;
    public static final int abc_list_divider_material = 2131230878;
    public static final int abc_list_divider_mtrl_alpha = 2131230879;
    public static final int abc_list_focused_holo = 2131230880;
    public static final int abc_list_longpressed_holo = 2131230881;
    public static final int abc_list_pressed_holo_dark = 2131230882;
    public static final int abc_list_pressed_holo_light = 2131230883;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230884;
    public static final int abc_list_selector_background_transition_holo_light = 2131230885;
    public static final int abc_list_selector_disabled_holo_dark = 2131230886;
    public static final int abc_list_selector_disabled_holo_light = 2131230887;
    public static final int abc_list_selector_holo_dark = 2131230888;
    public static final int abc_list_selector_holo_light = 2131230889;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230890;
    public static final int abc_popup_background_mtrl_mult = 2131230891;
    public static final int abc_ratingbar_indicator_material = 2131230892;
    public static final int abc_ratingbar_material = 2131230893;
    public static final int abc_ratingbar_small_material = 2131230894;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230895;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230896;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230897;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230898;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230899;
    public static final int abc_seekbar_thumb_material = 2131230900;
    public static final int abc_seekbar_tick_mark_material = 2131230901;
    public static final int abc_seekbar_track_material = 2131230902;
    public static final int abc_spinner_mtrl_am_alpha = 2131230903;
    public static final int abc_spinner_textfield_background_material = 2131230904;
    public static final int abc_star_black_48dp = 2131230905;
    public static final int abc_star_half_black_48dp = 2131230906;
    public static final int abc_switch_thumb_material = 2131230907;
    public static final int abc_switch_track_mtrl_alpha = 2131230908;
    public static final int abc_tab_indicator_material = 2131230909;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230910;
    public static final int abc_text_cursor_material = 2131230911;
    public static final int abc_text_select_handle_left_mtrl = 2131230912;
    public static final int abc_text_select_handle_middle_mtrl = 2131230913;
    public static final int abc_text_select_handle_right_mtrl = 2131230914;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230915;
    public static final int abc_textfield_default_mtrl_alpha = 2131230916;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230917;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230918;
    public static final int abc_textfield_search_material = 2131230919;
    public static final int abc_vector_test = 2131230920;
    /**
     * Fields declared like this one are constant expressions, so they can serve as case labels in
     * a switch. The four fields assigned in the static block cannot, and code that compares
     * against those needs if statements or a similar test.
     */
    public static final int avd_hide_password = 2131230924;
    public static final int avd_show_password = 2131230925;
    public static final int btn_checkbox_checked_mtrl = 2131230927;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230928;
    public static final int btn_checkbox_unchecked_mtrl = 2131230929;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230930;
    public static final int btn_radio_off_mtrl = 2131230931;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230932;
    public static final int btn_radio_on_mtrl = 2131230933;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230934;
    public static final int design_fab_background = 2131230961;
    public static final int design_ic_visibility = 2131230962;
    public static final int design_ic_visibility_off = 2131230963;
    public static final int design_password_eye = 2131230964;
    public static final int design_snackbar_background = 2131230965;
    /**
     * The value jumps here from 2131230965 to 2131230989, and it jumped from 2131230920 to
     * 2131230924 at avd_hide_password. Neighbouring fields often differ by one, but there is no
     * fixed stride between groups, so the count of fields says nothing about the range of values.
     */
    public static final int ic_arrow_back_black_24 = 2131230989;
    public static final int ic_call_answer = 2131231002;
    public static final int ic_call_answer_low = 2131231003;
    public static final int ic_call_answer_video = 2131231004;
    public static final int ic_call_answer_video_low = 2131231005;
    public static final int ic_call_decline = 2131231006;
    public static final int ic_call_decline_low = 2131231007;
    public static final int ic_cc_logo_amex = 2131231011;
    public static final int ic_cc_logo_diners = 2131231012;
    public static final int ic_cc_logo_discover = 2131231013;
    public static final int ic_cc_logo_jcb = 2131231014;
    public static final int ic_cc_logo_mastercard = 2131231015;
    public static final int ic_cc_logo_mir = 2131231016;
    public static final int ic_cc_logo_unionpay = 2131231017;
    public static final int ic_cc_logo_visa = 2131231018;
    public static final int ic_clear_black_24 = 2131231024;
    public static final int ic_clock_black_24dp = 2131231025;
    public static final int ic_icon_credit_card_generic = 2131231052;
    public static final int ic_keyboard_black_24dp = 2131231060;
    public static final int ic_m3_chip_check = 2131231074;
    public static final int ic_m3_chip_checked_circle = 2131231075;
    public static final int ic_m3_chip_close = 2131231076;
    public static final int ic_mtrl_checked_circle = 2131231082;
    public static final int ic_mtrl_chip_checked_black = 2131231083;
    public static final int ic_mtrl_chip_checked_circle = 2131231084;
    public static final int ic_mtrl_chip_close_circle = 2131231085;
    public static final int ic_search_black_24 = 2131231111;
    public static final int m3_appbar_background = 2131231148;
    public static final int m3_avd_hide_password = 2131231149;
    public static final int m3_avd_show_password = 2131231150;
    public static final int m3_password_eye = 2131231151;
    public static final int m3_popupmenu_background_overlay = 2131231152;
    public static final int m3_radiobutton_ripple = 2131231153;
    public static final int m3_selection_control_ripple = 2131231154;
    public static final int m3_tabs_background = 2131231155;
    public static final int m3_tabs_line_indicator = 2131231156;
    public static final int m3_tabs_rounded_line_indicator = 2131231157;
    public static final int m3_tabs_transparent_background = 2131231158;
    public static final int material_cursor_drawable = 2131231159;
    public static final int material_ic_calendar_black_24dp = 2131231160;
    public static final int material_ic_clear_black_24dp = 2131231161;
    public static final int material_ic_edit_black_24dp = 2131231162;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231163;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231164;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231165;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231166;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231167;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231168;
    /**
     * Changing a literal such as this one does not reach classes already compiled against the old
     * value, because javac copied the number into them. Those classes must be recompiled together
     * with this file so that both sides agree on each identifier.
     */
    public static final int mozac_browser_menu2_indicator = 2131231172;
    public static final int mozac_browser_menu2_notification = 2131231173;
    public static final int mozac_browser_menu2_notification_icon = 2131231174;
    public static final int mozac_browser_menu_notification_icon = 2131231175;
    /**
     * The next value declared inline after this field's 2131231176 is 2131231192 at
     * mozac_ic_add_to_home_screen_24. The static block assigns mozac_dot_notification 2131231177,
     * a number inside that span. Anyone checking whether a number is already taken must read the
     * static block as well as the declarations.
     */
    public static final int mozac_browser_toolbar_icons_vertical_separator = 2131231176;
    public static final int mozac_ic_add_to_home_screen_24 = 2131231192;
    public static final int mozac_ic_append_up_24 = 2131231193;
    public static final int mozac_ic_arrow_clockwise_24 = 2131231194;
    public static final int mozac_ic_autoplay_slash_24 = 2131231195;
    public static final int mozac_ic_back_24 = 2131231196;
    public static final int mozac_ic_briefcase = 2131231197;
    public static final int mozac_ic_broken_lock = 2131231198;
    public static final int mozac_ic_camera_24 = 2131231199;
    public static final int mozac_ic_cart = 2131231200;
    public static final int mozac_ic_checkmark_24 = 2131231201;
    public static final int mozac_ic_chevron_down_20 = 2131231202;
    public static final int mozac_ic_chevron_down_24 = 2131231203;
    public static final int mozac_ic_chevron_right_24 = 2131231204;
    public static final int mozac_ic_chevron_up_20 = 2131231205;
    public static final int mozac_ic_chevron_up_24 = 2131231206;
    public static final int mozac_ic_chill = 2131231207;
    public static final int mozac_ic_circle = 2131231208;
    public static final int mozac_ic_cookies_24 = 2131231209;
    public static final int mozac_ic_cross_20 = 2131231210;
    public static final int mozac_ic_cross_24 = 2131231211;
    public static final int mozac_ic_cross_circle_24 = 2131231212;
    public static final int mozac_ic_cross_circle_fill_24 = 2131231213;
    public static final int mozac_ic_delete_24 = 2131231214;
    public static final int mozac_ic_device_desktop_24 = 2131231215;
    public static final int mozac_ic_device_mobile_24 = 2131231216;
    public static final int mozac_ic_dollar = 2131231217;
    public static final int mozac_ic_download_24 = 2131231218;
    public static final int mozac_ic_ellipsis_vertical_24 = 2131231219;
    public static final int mozac_ic_extension_24 = 2131231220;
    /**
     * The value steps from 2131231220 to 2131231222 here, passing over one number. This is another
     * spot where neighbouring declarations are not consecutive.
     */
    public static final int mozac_ic_eye_24 = 2131231222;
    public static final int mozac_ic_eye_slash_24 = 2131231223;
    public static final int mozac_ic_fence = 2131231224;
    public static final int mozac_ic_fingerprinter_24 = 2131231225;
    public static final int mozac_ic_font = 2131231226;
    public static final int mozac_ic_food = 2131231227;
    public static final int mozac_ic_forward_24 = 2131231228;
    public static final int mozac_ic_fruit = 2131231229;
    public static final int mozac_ic_gift = 2131231230;
    public static final int mozac_ic_globe_24 = 2131231231;
    public static final int mozac_ic_grid = 2131231232;
    public static final int mozac_ic_help_circle_24 = 2131231233;
    public static final int mozac_ic_home_24 = 2131231234;
    public static final int mozac_ic_information_24 = 2131231235;
    public static final int mozac_ic_information_fill_24 = 2131231236;
    public static final int mozac_ic_link_24 = 2131231237;
    public static final int mozac_ic_location_24 = 2131231238;
    public static final int mozac_ic_lock_24 = 2131231239;
    public static final int mozac_ic_login_24 = 2131231240;
    public static final int mozac_ic_microphone_24 = 2131231241;
    public static final int mozac_ic_mozilla = 2131231242;
    public static final int mozac_ic_notification_24 = 2131231243;
    public static final int mozac_ic_open_in = 2131231244;
    public static final int mozac_ic_pet = 2131231246;
    public static final int mozac_ic_pin_24 = 2131231247;
    public static final int mozac_ic_pin_fill_24 = 2131231248;
    public static final int mozac_ic_pin_filled = 2131231249;
    public static final int mozac_ic_pin_slash_24 = 2131231250;
    public static final int mozac_ic_plus_24 = 2131231251;
    public static final int mozac_ic_preferences = 2131231252;
    public static final int mozac_ic_private_mode_24 = 2131231253;
    public static final int mozac_ic_reader_view_24 = 2131231254;
    public static final int mozac_ic_reorder = 2131231255;
    public static final int mozac_ic_rocket = 2131231256;
    public static final int mozac_ic_rocket_filled = 2131231257;
    public static final int mozac_ic_search_24 = 2131231258;
    public static final int mozac_ic_select_all = 2131231259;
    public static final int mozac_ic_settings_24 = 2131231260;
    public static final int mozac_ic_share_android_24 = 2131231261;
    public static final int mozac_ic_shield_24 = 2131231262;
    public static final int mozac_ic_shield_slash_24 = 2131231263;
    public static final int mozac_ic_site_security = 2131231264;
    public static final int mozac_ic_stop = 2131231265;
    public static final int mozac_ic_storage_24 = 2131231266;
    public static final int mozac_ic_sync_24 = 2131231267;
    public static final int mozac_ic_tab = 2131231268;
    public static final int mozac_ic_tab_new = 2131231269;
    public static final int mozac_ic_tree = 2131231273;
    public static final int mozac_ic_vacation = 2131231274;
    public static final int mozac_ic_warning_fill_24 = 2131231275;
    public static final int mozac_ic_web_extension_default_icon = 2131231277;
    public static final int mozac_menu_indicator = 2131231279;
    public static final int mozac_menu_notification = 2131231280;
    /**
     * The step from mozac_menu_notification at 2131231280 to this field's 2131231286 is 6. From
     * here the values run in unbroken steps of one down to notify_panel_notification_icon_bg at
     * 2131231335.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231286;
    public static final int mtrl_checkbox_button = 2131231287;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231288;
    public static final int mtrl_checkbox_button_icon = 2131231289;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231290;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231291;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231292;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231293;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231294;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231295;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231296;
    public static final int mtrl_dialog_background = 2131231297;
    public static final int mtrl_dropdown_arrow = 2131231298;
    public static final int mtrl_ic_arrow_drop_down = 2131231299;
    public static final int mtrl_ic_arrow_drop_up = 2131231300;
    public static final int mtrl_ic_cancel = 2131231301;
    public static final int mtrl_ic_check_mark = 2131231302;
    public static final int mtrl_ic_checkbox_checked = 2131231303;
    public static final int mtrl_ic_checkbox_unchecked = 2131231304;
    public static final int mtrl_ic_error = 2131231305;
    public static final int mtrl_ic_indeterminate = 2131231306;
    public static final int mtrl_navigation_bar_item_background = 2131231307;
    public static final int mtrl_popupmenu_background = 2131231308;
    public static final int mtrl_popupmenu_background_overlay = 2131231309;
    public static final int mtrl_switch_thumb = 2131231310;
    public static final int mtrl_switch_thumb_checked = 2131231311;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231312;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231313;
    public static final int mtrl_switch_thumb_pressed = 2131231314;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231315;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231316;
    public static final int mtrl_switch_thumb_unchecked = 2131231317;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231318;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231319;
    public static final int mtrl_switch_track = 2131231320;
    public static final int mtrl_switch_track_decoration = 2131231321;
    public static final int mtrl_tabs_default_indicator = 2131231322;
    public static final int navigation_empty_icon = 2131231323;
    public static final int notification_action_background = 2131231324;
    public static final int notification_bg = 2131231325;
    public static final int notification_bg_low = 2131231326;
    public static final int notification_bg_low_normal = 2131231327;
    public static final int notification_bg_low_pressed = 2131231328;
    public static final int notification_bg_normal = 2131231329;
    public static final int notification_bg_normal_pressed = 2131231330;
    public static final int notification_icon_background = 2131231331;
    public static final int notification_template_icon_bg = 2131231332;
    public static final int notification_template_icon_low_bg = 2131231333;
    public static final int notification_tile_bg = 2131231334;
    public static final int notify_panel_notification_icon_bg = 2131231335;
    /**
     * The value jumps from 2131231335 to 2131231358 here. test_level_drawable, declared at the top
     * of the class, takes 2131231373, which lies in the stretch between this field and
     * tooltip_frame_dark.
     */
    public static final int rounded_corner = 2131231358;
    public static final int tooltip_frame_dark = 2131231376;
    /**
     * Holds the largest value in the class, 2131231377. A new field with a larger literal placed
     * after it keeps the declarations after test_level_drawable in ascending order.
     */
    public static final int tooltip_frame_light = 2131231377;
    /**
     * Declared final with no initializer, so the compiler requires each of these four to be
     * definitely assigned exactly once in the static initializer. They are therefore not constant
     * variables, their values are not copied into other classes, and any read of one of them runs
     * the static block first.
     */
    public static final int mozac_dot_notification;
    public static final int mozac_ic_tracking_protection_off_for_a_site;
    public static final int mozac_ic_tracking_protection_on_no_trackers_blocked;
    public static final int mozac_ic_tracking_protection_on_trackers_blocked;

    static {
        // Runs once, when the class is initialized. The four assignments are independent literals,
        // so their order does not matter, but deleting one would stop the class from compiling,
        // because a blank final static field has to be definitely assigned here.
        mozac_dot_notification = 2131231177;
        // This value and the two below, 2131231270, 2131231271 and 2131231272, are consecutive.
        // They sit strictly between mozac_ic_tab_new at 2131231269 and mozac_ic_tree at
        // 2131231273, so together with the inline declarations they form one unbroken run from
        // 2131231268 to 2131231275.
        mozac_ic_tracking_protection_off_for_a_site = 2131231270;
        mozac_ic_tracking_protection_on_no_trackers_blocked = 2131231271;
        // If any of these values were moved into its field's declaration as a literal, that field
        // would become a compile-time constant like the rest. Classes compiled afterwards would
        // then carry their own copy of the number instead of reading it from this class at run
        // time.
        mozac_ic_tracking_protection_on_trackers_blocked = 2131231272;
    }
}
