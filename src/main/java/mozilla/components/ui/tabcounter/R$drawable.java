/*
 * Holds a flat table of named int constants, one per drawable name, which callers read as plain
 * ints wherever a drawable is wanted by number rather than by name. Nothing here runs: every
 * member is a static final field set from a literal, with no methods and no shared mutable state.
 * Values rise strictly from top to bottom and no two are equal, so within this class each name
 * maps to exactly one number and each number back to one name.
 */
package mozilla.components.ui.tabcounter;

/**
 * Each field is a static final int set from a literal, so the Java compiler copies the number into
 * every class that reads it. Editing a value here changes nothing in callers already compiled
 * against the old one until they are rebuilt too, so this table and its users must be built
 * together.
 */
public final class R$drawable {
    /**
     * The first block runs from 2131230842 to 2131230920 with no gap. That is 79 names, and
     * 2131230842 plus 78 gives the last value, so a name slotted in here would take a neighbour's
     * number unless the values after it shift as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230842;
    public static final int abc_action_bar_item_background_material = 2131230843;
    public static final int abc_btn_borderless_material = 2131230844;
    public static final int abc_btn_check_material = 2131230845;
    public static final int abc_btn_check_material_anim = 2131230846;
    /**
     * These two names differ only in their trailing digits and sit next to each other in both name
     * and value, 2131230847 then 2131230848, as every neighbouring pair in this block does.
     */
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
     * A gap opens here. abc_vector_test ends at 2131230920 and this starts at 2131230927, a step
     * of 7, so code must not derive one id from another by adding an offset; each one has to be
     * read by its own name.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230927;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230928;
    public static final int btn_checkbox_unchecked_mtrl = 2131230929;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230930;
    public static final int btn_radio_off_mtrl = 2131230931;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230932;
    public static final int btn_radio_on_mtrl = 2131230933;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230934;
    /**
     * Another break, from 2131230934 to 2131231002, a jump of 68. The six names below then run
     * consecutively to 2131231007.
     */
    public static final int ic_call_answer = 2131231002;
    public static final int ic_call_answer_low = 2131231003;
    public static final int ic_call_answer_video = 2131231004;
    public static final int ic_call_answer_video_low = 2131231005;
    public static final int ic_call_decline = 2131231006;
    public static final int ic_call_decline_low = 2131231007;
    /**
     * After 2131231007 the values skip three and resume at 2131231011, then run eight in a row to
     * 2131231018.
     */
    public static final int ic_cc_logo_amex = 2131231011;
    public static final int ic_cc_logo_diners = 2131231012;
    public static final int ic_cc_logo_discover = 2131231013;
    public static final int ic_cc_logo_jcb = 2131231014;
    public static final int ic_cc_logo_mastercard = 2131231015;
    public static final int ic_cc_logo_mir = 2131231016;
    public static final int ic_cc_logo_unionpay = 2131231017;
    public static final int ic_cc_logo_visa = 2131231018;
    /**
     * Stands alone between gaps: the block above ends at 2131231018 and the next name below starts
     * at 2131231172.
     */
    public static final int ic_icon_credit_card_generic = 2131231052;
    /**
     * Across the whole class, names sort alphabetically in the same order as their values rise, as
     * with these three at 2131231172 through 2131231174. Keeping both orders together makes a
     * misplaced or duplicated entry easy to spot when the table is edited.
     */
    public static final int mozac_browser_menu2_indicator = 2131231172;
    public static final int mozac_browser_menu2_notification = 2131231173;
    public static final int mozac_browser_menu2_notification_icon = 2131231174;
    /**
     * The longest run in the class starts here at 2131231192. It breaks after 2131231220, where
     * 2131231221 has no name, so the number of names in this stretch is not the same as the span
     * of its values.
     */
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
     * Resumes at 2131231222, one past the unnamed 2131231221 noted above.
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
    /**
     * 2131231245 has no name here, so the values step from 2131231244 on the line above straight
     * to 2131231246.
     */
    public static final int mozac_ic_pet = 2131231246;
    public static final int mozac_ic_pin_24 = 2131231247;
    public static final int mozac_ic_pin_fill_24 = 2131231248;
    /**
     * Differs from the name above only after pin_fill. Because the underscore sorts before the
     * letter e, pin_fill_24 comes first in both name and value, 2131231248 then 2131231249.
     */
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
    /**
     * Skips 2131231264: the names above end at 2131231263 and this one takes 2131231265.
     */
    public static final int mozac_ic_stop = 2131231265;
    public static final int mozac_ic_storage_24 = 2131231266;
    public static final int mozac_ic_sync_24 = 2131231267;
    public static final int mozac_ic_tab = 2131231268;
    public static final int mozac_ic_tab_new = 2131231269;
    /**
     * Jumps from 2131231269 to 2131231273, then 2131231274 and 2131231275 follow, and 2131231276
     * is skipped before the next entry.
     */
    public static final int mozac_ic_tree = 2131231273;
    public static final int mozac_ic_vacation = 2131231274;
    public static final int mozac_ic_warning_fill_24 = 2131231275;
    public static final int mozac_ic_web_extension_default_icon = 2131231277;
    /**
     * The three names carrying the package's tabcounter part take 2131231282 to 2131231284, a
     * block of consecutive values with gaps on both sides.
     */
    public static final int mozac_ui_tabcounter_bar = 2131231282;
    public static final int mozac_ui_tabcounter_box = 2131231283;
    public static final int mozac_ui_tabcounter_round_rectangle_ripple = 2131231284;
    /**
     * Twelve consecutive values, 2131231324 to 2131231335, cover these names. notify_ sorts after
     * notification_ because y follows i, which is why the last of them closes the block.
     */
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
     * A single value, 2131231373, with gaps above and below it.
     */
    public static final int test_level_drawable = 2131231373;
    /**
     * The class ends at 2131231377, still below the int limit of 2147483647, so every value here
     * is a positive int and none needs a long or a sign check.
     */
    public static final int tooltip_frame_dark = 2131231376;
    public static final int tooltip_frame_light = 2131231377;
}
