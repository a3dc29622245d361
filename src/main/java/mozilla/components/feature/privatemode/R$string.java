/*
 * Maps string resource names to fixed integer identifiers so code in this package can refer to
 * strings by constant name instead of by number. Each field is a public static final int. All but
 * one take a literal value, and the remaining one gets its value in the static initializer at the
 * end of the class. Names are in alphabetical order and the values rise with them, but the
 * numbering has gaps, so no value can be worked out from its neighbour.
 */
package mozilla.components.feature.privatemode;

/**
 * Has no instance state and no methods, so it is only read through its static fields; being final
 * it cannot be subclassed.
 */
public final class R$string {
    /**
     * Fields with a literal initializer are compile-time constants, so the Java compiler copies
     * their values into every class that reads them; changing a number here does not reach callers
     * that are already compiled until they are rebuilt too. The abc_ names run without a gap from
     * 2131951622 here to 2131951648, twenty-seven values for twenty-seven fields.
     */
    public static final int abc_action_bar_home_description = 2131951622;
    public static final int abc_action_bar_up_description = 2131951623;
    public static final int abc_action_menu_overflow_description = 2131951624;
    public static final int abc_action_mode_done = 2131951625;
    public static final int abc_activity_chooser_view_see_all = 2131951626;
    public static final int abc_activitychooserview_choose_application = 2131951627;
    /**
     * Names next to each other in one group get consecutive values: abc_capital_off is 2131951628
     * and abc_capital_on is one more, 2131951629.
     */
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
     * The value jumps here from 2131951648 on the line above to 2131951717, a gap of 69, so the
     * identifiers are not packed densely in this class.
     */
    public static final int androidx_startup = 2131951717;
    /**
     * The seven call_notification names take the consecutive values 2131951803 through 2131951809.
     */
    public static final int call_notification_answer_action = 2131951803;
    public static final int call_notification_answer_video_action = 2131951804;
    public static final int call_notification_decline_action = 2131951805;
    public static final int call_notification_hang_up_action = 2131951806;
    public static final int call_notification_incoming_text = 2131951807;
    public static final int call_notification_ongoing_text = 2131951808;
    public static final int call_notification_screening_text = 2131951809;
    public static final int close_drawer = 2131951833;
    public static final int close_sheet = 2131951834;
    public static final int copy_toast_msg = 2131951883;
    public static final int default_error_message = 2131951942;
    public static final int default_popup_window_title = 2131951945;
    public static final int dropdown_menu = 2131951981;
    public static final int fallback_menu_item_copy_link = 2131952025;
    public static final int fallback_menu_item_open_in_browser = 2131952026;
    public static final int fallback_menu_item_share_link = 2131952027;
    public static final int in_progress = 2131952078;
    public static final int indeterminate = 2131952088;
    /**
     * The mozac_browser_errorpages names mostly come in message and title pairs for one kind of
     * error, and each pair differs by one. Which member of a pair comes first follows the
     * alphabetical order of the names, so message always precedes title, and an _alternative name
     * sits directly after its base name.
     */
    public static final int mozac_browser_errorpages_connection_failure_message = 2131952237;
    public static final int mozac_browser_errorpages_connection_failure_title = 2131952238;
    public static final int mozac_browser_errorpages_content_crashed_message = 2131952239;
    public static final int mozac_browser_errorpages_content_crashed_title = 2131952240;
    public static final int mozac_browser_errorpages_corrupted_content_message = 2131952241;
    public static final int mozac_browser_errorpages_corrupted_content_title = 2131952242;
    public static final int mozac_browser_errorpages_file_access_denied_message = 2131952243;
    public static final int mozac_browser_errorpages_file_access_denied_title = 2131952244;
    public static final int mozac_browser_errorpages_file_not_found_message = 2131952245;
    public static final int mozac_browser_errorpages_file_not_found_title = 2131952246;
    public static final int mozac_browser_errorpages_generic_message = 2131952247;
    public static final int mozac_browser_errorpages_generic_title = 2131952248;
    public static final int mozac_browser_errorpages_httpsonly_button = 2131952249;
    public static final int mozac_browser_errorpages_httpsonly_message = 2131952250;
    public static final int mozac_browser_errorpages_httpsonly_title = 2131952251;
    public static final int mozac_browser_errorpages_invalid_content_encoding_message = 2131952252;
    public static final int mozac_browser_errorpages_invalid_content_encoding_title = 2131952253;
    public static final int mozac_browser_errorpages_malformed_uri_message = 2131952254;
    public static final int mozac_browser_errorpages_malformed_uri_message_alternative = 2131952255;
    public static final int mozac_browser_errorpages_malformed_uri_title = 2131952256;
    public static final int mozac_browser_errorpages_malformed_uri_title_alternative = 2131952257;
    public static final int mozac_browser_errorpages_net_interrupt_message = 2131952258;
    public static final int mozac_browser_errorpages_net_interrupt_title = 2131952259;
    public static final int mozac_browser_errorpages_net_reset_message = 2131952260;
    public static final int mozac_browser_errorpages_net_reset_title = 2131952261;
    public static final int mozac_browser_errorpages_net_timeout_message = 2131952262;
    public static final int mozac_browser_errorpages_net_timeout_title = 2131952263;
    public static final int mozac_browser_errorpages_no_internet_message = 2131952264;
    public static final int mozac_browser_errorpages_no_internet_refresh_button = 2131952265;
    public static final int mozac_browser_errorpages_no_internet_title = 2131952266;
    public static final int mozac_browser_errorpages_offline_message = 2131952267;
    public static final int mozac_browser_errorpages_offline_title = 2131952268;
    /**
     * The run skips 2131952269 before this line and 2131952271 after it, so adjacent names need
     * not hold adjacent values.
     */
    public static final int mozac_browser_errorpages_page_refresh = 2131952270;
    public static final int mozac_browser_errorpages_port_blocked_message = 2131952272;
    public static final int mozac_browser_errorpages_port_blocked_title = 2131952273;
    public static final int mozac_browser_errorpages_proxy_connection_refused_message = 2131952274;
    public static final int mozac_browser_errorpages_proxy_connection_refused_title = 2131952275;
    public static final int mozac_browser_errorpages_redirect_loop_message = 2131952276;
    public static final int mozac_browser_errorpages_redirect_loop_title = 2131952277;
    public static final int mozac_browser_errorpages_safe_browsing_malware_uri_message = 2131952278;
    public static final int mozac_browser_errorpages_safe_browsing_malware_uri_title = 2131952279;
    public static final int mozac_browser_errorpages_safe_browsing_unwanted_uri_message = 2131952280;
    public static final int mozac_browser_errorpages_safe_browsing_unwanted_uri_title = 2131952281;
    public static final int mozac_browser_errorpages_safe_harmful_uri_message = 2131952282;
    public static final int mozac_browser_errorpages_safe_harmful_uri_title = 2131952283;
    public static final int mozac_browser_errorpages_safe_phishing_uri_message = 2131952284;
    public static final int mozac_browser_errorpages_safe_phishing_uri_title = 2131952285;
    public static final int mozac_browser_errorpages_security_bad_cert_accept_temporary = 2131952286;
    public static final int mozac_browser_errorpages_security_bad_cert_advanced = 2131952287;
    public static final int mozac_browser_errorpages_security_bad_cert_back = 2131952288;
    public static final int mozac_browser_errorpages_security_bad_cert_message = 2131952289;
    public static final int mozac_browser_errorpages_security_bad_cert_techInfo = 2131952290;
    public static final int mozac_browser_errorpages_security_bad_cert_title = 2131952291;
    public static final int mozac_browser_errorpages_security_bad_hsts_cert_advanced = 2131952292;
    public static final int mozac_browser_errorpages_security_bad_hsts_cert_back = 2131952293;
    public static final int mozac_browser_errorpages_security_bad_hsts_cert_message = 2131952294;
    /**
     * No field in this class holds 2131952295, the value between the message on the line above and
     * this techInfo2 entry.
     */
    public static final int mozac_browser_errorpages_security_bad_hsts_cert_techInfo2 = 2131952296;
    public static final int mozac_browser_errorpages_security_bad_hsts_cert_title = 2131952297;
    public static final int mozac_browser_errorpages_security_ssl_message = 2131952298;
    public static final int mozac_browser_errorpages_security_ssl_title = 2131952299;
    public static final int mozac_browser_errorpages_unknown_host_message = 2131952300;
    public static final int mozac_browser_errorpages_unknown_host_title = 2131952301;
    public static final int mozac_browser_errorpages_unknown_protocol_message = 2131952302;
    public static final int mozac_browser_errorpages_unknown_protocol_title = 2131952303;
    public static final int mozac_browser_errorpages_unknown_proxy_host_message = 2131952304;
    public static final int mozac_browser_errorpages_unknown_proxy_host_title = 2131952305;
    public static final int mozac_browser_errorpages_unknown_socket_type_message = 2131952306;
    public static final int mozac_browser_errorpages_unknown_socket_type_title = 2131952307;
    public static final int mozac_browser_errorpages_unsafe_content_type_message = 2131952308;
    public static final int mozac_browser_errorpages_unsafe_content_type_title = 2131952309;
    /**
     * The eleven mozac_error names take the consecutive values 2131952330 through 2131952340.
     */
    public static final int mozac_error_asleep = 2131952330;
    public static final int mozac_error_confused = 2131952331;
    public static final int mozac_error_eye_roll = 2131952332;
    public static final int mozac_error_hourglass = 2131952333;
    public static final int mozac_error_inspect = 2131952334;
    public static final int mozac_error_lock = 2131952335;
    public static final int mozac_error_no_internet = 2131952336;
    public static final int mozac_error_question_file = 2131952337;
    public static final int mozac_error_shred_file = 2131952338;
    public static final int mozac_error_surprised = 2131952339;
    public static final int mozac_error_unplugged = 2131952340;
    /**
     * Declared without an initializer, so this is a blank final and not a compile-time constant.
     * Other classes read it from this class at run time instead of having the number copied into
     * them when they are compiled.
     */
    public static final int mozac_feature_privatemode_notification_channel_name;
    /**
     * The seven mozac_support names that follow take the consecutive values 2131952658 through
     * 2131952664.
     */
    public static final int mozac_support_base_locale_preference_key_locale = 2131952658;
    public static final int mozac_support_base_permissions_needed_negative_button = 2131952659;
    public static final int mozac_support_base_permissions_needed_positive_button = 2131952660;
    public static final int mozac_support_ktx_menu_call_with = 2131952661;
    public static final int mozac_support_ktx_menu_email_with = 2131952662;
    public static final int mozac_support_ktx_menu_share_with = 2131952663;
    public static final int mozac_support_ktx_share_dialog_title = 2131952664;
    public static final int navigation_menu = 2131952734;
    public static final int not_selected = 2131952745;
    public static final int off = 2131952758;
    public static final int on = 2131952759;
    public static final int range_end = 2131953411;
    public static final int range_start = 2131953412;
    public static final int search_menu_title = 2131953586;
    public static final int selected = 2131953602;
    public static final int status_bar_notification_info_overflow = 2131953642;
    public static final int switch_role = 2131953654;
    public static final int tab = 2131953688;
    /**
     * template_percent holds the largest value in the class, 2131953733; the smallest is
     * abc_action_bar_home_description at 2131951622.
     */
    public static final int template_percent = 2131953733;

    static {
        // This is the single assignment Java requires for a blank static final, and it runs once
        // in the static initializer when the class is first initialized. The value 2131952525 lies
        // between mozac_error_unplugged at 2131952340 and the next field at 2131952658, so the
        // ascending order of values still holds.
        mozac_feature_privatemode_notification_channel_name = 2131952525;
    }
}
