/*
 * Maps string resource names to int identifiers, as public static final int constants with no
 * methods or mutable state; code uses these numbers where Android expects a string resource ID.
 * The values are listed in ascending order and all differ, so no number names two strings here.
 */
package mozilla.components.lib.crash;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant that
 * javac copies into the code reading it; changing a value here does not reach already compiled
 * callers until they are rebuilt.
 */
public final class R$string {
    /**
     * The 27 abc_ entries run without gaps from 2131951622 to 2131951648 (2131951648 − 2131951622
     * + 1 = 27), so each name in this block maps to exactly one number in that range.
     */
    public static final int abc_action_bar_home_description = 2131951622;
    public static final int abc_action_bar_up_description = 2131951623;
    public static final int abc_action_menu_overflow_description = 2131951624;
    public static final int abc_action_mode_done = 2131951625;
    public static final int abc_activity_chooser_view_see_all = 2131951626;
    public static final int abc_activitychooserview_choose_application = 2131951627;
    public static final int abc_capital_off = 2131951628;
    public static final int abc_capital_on = 2131951629;
    public static final int abc_menu_alt_shortcut_label = 2131951630;
    public static final int abc_menu_ctrl_shortcut_label = 2131951631;
    public static final int abc_menu_delete_shortcut_label = 2131951632;
    public static final int abc_menu_enter_shortcut_label = 2131951633;
    public static final int abc_menu_function_shortcut_label = 2131951634;
    public static final int abc_menu_meta_shortcut_label = 2131951635;
    public static final int abc_menu_shift_shortcut_label = 2131951636;
    public static final int abc_menu_space_shortcut_label = 2131951637;
    public static final int abc_menu_sym_shortcut_label = 2131951638;
    public static final int abc_prepend_shortcut_label = 2131951639;
    public static final int abc_search_hint = 2131951640;
    public static final int abc_searchview_description_clear = 2131951641;
    public static final int abc_searchview_description_query = 2131951642;
    public static final int abc_searchview_description_search = 2131951643;
    public static final int abc_searchview_description_submit = 2131951644;
    public static final int abc_searchview_description_voice = 2131951645;
    public static final int abc_shareactionprovider_share_with = 2131951646;
    public static final int abc_shareactionprovider_share_with_application = 2131951647;
    public static final int abc_toolbar_collapse_description = 2131951648;
    /**
     * Values jump between prefix groups, here from 2131951648 to 2131951717, so neighbouring
     * constants must not be assumed to differ by one.
     */
    public static final int androidx_startup = 2131951717;
    /**
     * The seven call_notification_ entries take the consecutive values 2131951803 through
     * 2131951809.
     */
    public static final int call_notification_answer_action = 2131951803;
    public static final int call_notification_answer_video_action = 2131951804;
    public static final int call_notification_decline_action = 2131951805;
    public static final int call_notification_hang_up_action = 2131951806;
    public static final int call_notification_incoming_text = 2131951807;
    public static final int call_notification_ongoing_text = 2131951808;
    public static final int call_notification_screening_text = 2131951809;
    public static final int jna_library_appname = 2131952090;
    /**
     * The 13 mozac_lib_ entries, named for this library, occupy 2131952637 through 2131952649 with
     * no gaps.
     */
    public static final int mozac_lib_crash_activity_title = 2131952637;
    public static final int mozac_lib_crash_background_process_notification_title = 2131952638;
    public static final int mozac_lib_crash_channel = 2131952639;
    public static final int mozac_lib_crash_dialog_button_close = 2131952640;
    public static final int mozac_lib_crash_dialog_button_restart = 2131952641;
    public static final int mozac_lib_crash_dialog_checkbox = 2131952642;
    public static final int mozac_lib_crash_dialog_title = 2131952643;
    public static final int mozac_lib_crash_no_crashes = 2131952644;
    public static final int mozac_lib_crash_notification_action_report = 2131952645;
    public static final int mozac_lib_crash_share = 2131952646;
    public static final int mozac_lib_gathering_crash_data_in_progress = 2131952647;
    public static final int mozac_lib_gathering_crash_telemetry_in_progress = 2131952648;
    public static final int mozac_lib_send_crash_report_in_progress = 2131952649;
    /**
     * After a gap of nine from 2131952649, the seven mozac_support_ entries take 2131952658
     * through 2131952664 consecutively.
     */
    public static final int mozac_support_base_locale_preference_key_locale = 2131952658;
    public static final int mozac_support_base_permissions_needed_negative_button = 2131952659;
    public static final int mozac_support_base_permissions_needed_positive_button = 2131952660;
    public static final int mozac_support_ktx_menu_call_with = 2131952661;
    public static final int mozac_support_ktx_menu_email_with = 2131952662;
    public static final int mozac_support_ktx_menu_share_with = 2131952663;
    public static final int mozac_support_ktx_share_dialog_title = 2131952664;
    /**
     * The last two values, 2131953586 and 2131953642, are far above the earlier groups but keep
     * the ascending order through to the end.
     */
    public static final int search_menu_title = 2131953586;
    public static final int status_bar_notification_info_overflow = 2131953642;
}
