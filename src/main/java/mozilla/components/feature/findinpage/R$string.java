/*
 * Maps string resource names to int identifiers, one public static final field per name, so code
 * in this package can refer to a string by a named constant instead of a bare number. Fields are
 * sorted by name, and their values rise strictly in that same order, so no two fields share a
 * value. Most fields are compile-time constants set where they are declared. The two find-in-page
 * result fields are blank finals filled once in the static initializer at the end.
 */
package mozilla.components.feature.findinpage;

/**
 * Holds only static constants and no methods; being final, it cannot be subclassed, and nothing in
 * it needs an instance.
 */
public final class R$string {
  /**
   * Each initialized field here is a constant variable, so any class compiled against it copies
   * the value in. Editing a value here does not reach callers that were already compiled until
   * they are rebuilt. The abc_ entries run without a break from 0x7f130006 up to 0x7f130020 for
   * abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 0x7f130006;
  public static final int abc_action_bar_up_description = 0x7f130007;
  public static final int abc_action_menu_overflow_description = 0x7f130008;
  public static final int abc_action_mode_done = 0x7f130009;
  public static final int abc_activity_chooser_view_see_all = 0x7f13000a;
  public static final int abc_activitychooserview_choose_application = 0x7f13000b;
  public static final int abc_capital_off = 0x7f13000c;
  public static final int abc_capital_on = 0x7f13000d;
  public static final int abc_menu_alt_shortcut_label = 0x7f13000e;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000f;
  public static final int abc_menu_delete_shortcut_label = 0x7f130010;
  public static final int abc_menu_enter_shortcut_label = 0x7f130011;
  public static final int abc_menu_function_shortcut_label = 0x7f130012;
  public static final int abc_menu_meta_shortcut_label = 0x7f130013;
  public static final int abc_menu_shift_shortcut_label = 0x7f130014;
  public static final int abc_menu_space_shortcut_label = 0x7f130015;
  public static final int abc_menu_sym_shortcut_label = 0x7f130016;
  public static final int abc_prepend_shortcut_label = 0x7f130017;
  public static final int abc_search_hint = 0x7f130018;
  public static final int abc_searchview_description_clear = 0x7f130019;
  public static final int abc_searchview_description_query = 0x7f13001a;
  public static final int abc_searchview_description_search = 0x7f13001b;
  public static final int abc_searchview_description_submit = 0x7f13001c;
  public static final int abc_searchview_description_voice = 0x7f13001d;
  public static final int abc_shareactionprovider_share_with = 0x7f13001e;
  public static final int abc_shareactionprovider_share_with_application = 0x7f13001f;
  public static final int abc_toolbar_collapse_description = 0x7f130020;
  /**
   * After the abc_ run the values jump from 0x7f130020 to 0x7f130065, so the ascending order holds
   * across prefixes even where neighbours are not consecutive.
   */
  public static final int androidx_startup = 0x7f130065;
  /**
   * The call_notification_ entries are consecutive, 0x7f1300bb through 0x7f1300c1, one value for
   * each of the seven names.
   */
  public static final int call_notification_answer_action = 0x7f1300bb;
  public static final int call_notification_answer_video_action = 0x7f1300bc;
  public static final int call_notification_decline_action = 0x7f1300bd;
  public static final int call_notification_hang_up_action = 0x7f1300be;
  public static final int call_notification_incoming_text = 0x7f1300bf;
  public static final int call_notification_ongoing_text = 0x7f1300c0;
  public static final int call_notification_screening_text = 0x7f1300c1;
  /**
   * No value can be computed from another: the step from close_sheet at 0x7f1300da to
   * copy_toast_msg at 0x7f13010b is uneven, so ids are only meaningful compared for equality.
   */
  public static final int close_drawer = 0x7f1300d9;
  public static final int close_sheet = 0x7f1300da;
  public static final int copy_toast_msg = 0x7f13010b;
  public static final int default_error_message = 0x7f130146;
  public static final int default_popup_window_title = 0x7f130149;
  public static final int dropdown_menu = 0x7f13016d;
  public static final int fallback_menu_item_copy_link = 0x7f130199;
  public static final int fallback_menu_item_open_in_browser = 0x7f13019a;
  public static final int fallback_menu_item_share_link = 0x7f13019b;
  public static final int in_progress = 0x7f1301ce;
  public static final int indeterminate = 0x7f1301d8;
  /**
   * The mozac_browser_errorpages_ names mostly come as _message and _title pairs sorted by name,
   * so a message id sits next to its title id, as 0x7f13026d and 0x7f13026e for
   * connection_failure.
   */
  public static final int mozac_browser_errorpages_connection_failure_message = 0x7f13026d;
  public static final int mozac_browser_errorpages_connection_failure_title = 0x7f13026e;
  public static final int mozac_browser_errorpages_content_crashed_message = 0x7f13026f;
  public static final int mozac_browser_errorpages_content_crashed_title = 0x7f130270;
  public static final int mozac_browser_errorpages_corrupted_content_message = 0x7f130271;
  public static final int mozac_browser_errorpages_corrupted_content_title = 0x7f130272;
  public static final int mozac_browser_errorpages_file_access_denied_message = 0x7f130273;
  public static final int mozac_browser_errorpages_file_access_denied_title = 0x7f130274;
  public static final int mozac_browser_errorpages_file_not_found_message = 0x7f130275;
  public static final int mozac_browser_errorpages_file_not_found_title = 0x7f130276;
  public static final int mozac_browser_errorpages_generic_message = 0x7f130277;
  public static final int mozac_browser_errorpages_generic_title = 0x7f130278;
  public static final int mozac_browser_errorpages_httpsonly_button = 0x7f130279;
  public static final int mozac_browser_errorpages_httpsonly_message = 0x7f13027a;
  public static final int mozac_browser_errorpages_httpsonly_title = 0x7f13027b;
  public static final int mozac_browser_errorpages_invalid_content_encoding_message = 0x7f13027c;
  public static final int mozac_browser_errorpages_invalid_content_encoding_title = 0x7f13027d;
  public static final int mozac_browser_errorpages_malformed_uri_message = 0x7f13027e;
  public static final int mozac_browser_errorpages_malformed_uri_message_alternative = 0x7f13027f;
  public static final int mozac_browser_errorpages_malformed_uri_title = 0x7f130280;
  public static final int mozac_browser_errorpages_malformed_uri_title_alternative = 0x7f130281;
  public static final int mozac_browser_errorpages_net_interrupt_message = 0x7f130282;
  public static final int mozac_browser_errorpages_net_interrupt_title = 0x7f130283;
  public static final int mozac_browser_errorpages_net_reset_message = 0x7f130284;
  public static final int mozac_browser_errorpages_net_reset_title = 0x7f130285;
  public static final int mozac_browser_errorpages_net_timeout_message = 0x7f130286;
  public static final int mozac_browser_errorpages_net_timeout_title = 0x7f130287;
  public static final int mozac_browser_errorpages_no_internet_message = 0x7f130288;
  public static final int mozac_browser_errorpages_no_internet_refresh_button = 0x7f130289;
  public static final int mozac_browser_errorpages_no_internet_title = 0x7f13028a;
  public static final int mozac_browser_errorpages_offline_message = 0x7f13028b;
  public static final int mozac_browser_errorpages_offline_title = 0x7f13028c;
  /**
   * The step from 0x7f13028c to 0x7f13028e here, and from 0x7f1302a6 to 0x7f1302a8 further down,
   * shows that adjacent names need not have adjacent values.
   */
  public static final int mozac_browser_errorpages_page_refresh = 0x7f13028e;
  public static final int mozac_browser_errorpages_port_blocked_message = 0x7f130290;
  public static final int mozac_browser_errorpages_port_blocked_title = 0x7f130291;
  public static final int mozac_browser_errorpages_proxy_connection_refused_message = 0x7f130292;
  public static final int mozac_browser_errorpages_proxy_connection_refused_title = 0x7f130293;
  public static final int mozac_browser_errorpages_redirect_loop_message = 0x7f130294;
  public static final int mozac_browser_errorpages_redirect_loop_title = 0x7f130295;
  public static final int mozac_browser_errorpages_safe_browsing_malware_uri_message = 0x7f130296;
  public static final int mozac_browser_errorpages_safe_browsing_malware_uri_title = 0x7f130297;
  public static final int mozac_browser_errorpages_safe_browsing_unwanted_uri_message = 0x7f130298;
  public static final int mozac_browser_errorpages_safe_browsing_unwanted_uri_title = 0x7f130299;
  public static final int mozac_browser_errorpages_safe_harmful_uri_message = 0x7f13029a;
  public static final int mozac_browser_errorpages_safe_harmful_uri_title = 0x7f13029b;
  public static final int mozac_browser_errorpages_safe_phishing_uri_message = 0x7f13029c;
  public static final int mozac_browser_errorpages_safe_phishing_uri_title = 0x7f13029d;
  /**
   * The security_bad_cert entries add _accept_temporary, _advanced, _back and _techInfo names
   * beside the message and title, and each still keeps its own distinct, ascending id.
   */
  public static final int mozac_browser_errorpages_security_bad_cert_accept_temporary = 0x7f13029e;
  public static final int mozac_browser_errorpages_security_bad_cert_advanced = 0x7f13029f;
  public static final int mozac_browser_errorpages_security_bad_cert_back = 0x7f1302a0;
  public static final int mozac_browser_errorpages_security_bad_cert_message = 0x7f1302a1;
  public static final int mozac_browser_errorpages_security_bad_cert_techInfo = 0x7f1302a2;
  public static final int mozac_browser_errorpages_security_bad_cert_title = 0x7f1302a3;
  public static final int mozac_browser_errorpages_security_bad_hsts_cert_advanced = 0x7f1302a4;
  public static final int mozac_browser_errorpages_security_bad_hsts_cert_back = 0x7f1302a5;
  public static final int mozac_browser_errorpages_security_bad_hsts_cert_message = 0x7f1302a6;
  public static final int mozac_browser_errorpages_security_bad_hsts_cert_techInfo2 = 0x7f1302a8;
  public static final int mozac_browser_errorpages_security_bad_hsts_cert_title = 0x7f1302a9;
  public static final int mozac_browser_errorpages_security_ssl_message = 0x7f1302aa;
  public static final int mozac_browser_errorpages_security_ssl_title = 0x7f1302ab;
  public static final int mozac_browser_errorpages_unknown_host_message = 0x7f1302ac;
  public static final int mozac_browser_errorpages_unknown_host_title = 0x7f1302ad;
  public static final int mozac_browser_errorpages_unknown_protocol_message = 0x7f1302ae;
  public static final int mozac_browser_errorpages_unknown_protocol_title = 0x7f1302af;
  public static final int mozac_browser_errorpages_unknown_proxy_host_message = 0x7f1302b0;
  public static final int mozac_browser_errorpages_unknown_proxy_host_title = 0x7f1302b1;
  public static final int mozac_browser_errorpages_unknown_socket_type_message = 0x7f1302b2;
  public static final int mozac_browser_errorpages_unknown_socket_type_title = 0x7f1302b3;
  public static final int mozac_browser_errorpages_unsafe_content_type_message = 0x7f1302b4;
  public static final int mozac_browser_errorpages_unsafe_content_type_title = 0x7f1302b5;
  /**
   * The mozac_error_ ids, 0x7f1302ca to 0x7f1302d4, form an unbroken run of eleven values for
   * eleven names.
   */
  public static final int mozac_error_asleep = 0x7f1302ca;
  public static final int mozac_error_confused = 0x7f1302cb;
  public static final int mozac_error_eye_roll = 0x7f1302cc;
  public static final int mozac_error_hourglass = 0x7f1302cd;
  public static final int mozac_error_inspect = 0x7f1302ce;
  public static final int mozac_error_lock = 0x7f1302cf;
  public static final int mozac_error_no_internet = 0x7f1302d0;
  public static final int mozac_error_question_file = 0x7f1302d1;
  public static final int mozac_error_shred_file = 0x7f1302d2;
  public static final int mozac_error_surprised = 0x7f1302d3;
  public static final int mozac_error_unplugged = 0x7f1302d4;
  /**
   * Blank final with no initializer: Java requires it to be assigned exactly once in a static
   * initializer, which happens below. It is therefore not a constant variable, so callers read it
   * through the field at run time instead of inlining it. For the same reason it cannot appear as
   * a switch case label or an annotation value.
   */
  public static final int mozac_feature_findindpage_accessibility_result;
  /**
   * The initialized find-in-page constants run from 0x7f130380 to 0x7f130383. The two blank finals
   * take the slots on either side, 0x7f13037f before and 0x7f130384 after, which keeps the
   * ascending order.
   */
  public static final int mozac_feature_findindpage_dismiss = 0x7f130380;
  public static final int mozac_feature_findindpage_input = 0x7f130381;
  public static final int mozac_feature_findindpage_next_result = 0x7f130382;
  public static final int mozac_feature_findindpage_previous_result = 0x7f130383;
  /**
   * Like the accessibility result field, this gets its value only in the static initializer.
   * Reading it from another class therefore first triggers initialization of this class.
   */
  public static final int mozac_feature_findindpage_result;
  /**
   * The mozac_support_ entries are consecutive from 0x7f130412 to 0x7f130418, seven names in a row
   * with no gaps.
   */
  public static final int mozac_support_base_locale_preference_key_locale = 0x7f130412;
  public static final int mozac_support_base_permissions_needed_negative_button = 0x7f130413;
  public static final int mozac_support_base_permissions_needed_positive_button = 0x7f130414;
  public static final int mozac_support_ktx_menu_call_with = 0x7f130415;
  public static final int mozac_support_ktx_menu_email_with = 0x7f130416;
  public static final int mozac_support_ktx_menu_share_with = 0x7f130417;
  public static final int mozac_support_ktx_share_dialog_title = 0x7f130418;
  /**
   * From here the names drop the mozac_ prefix, and their values keep climbing, from 0x7f13045e
   * for navigation_menu up to 0x7f130845 for template_percent.
   */
  public static final int navigation_menu = 0x7f13045e;
  public static final int not_selected = 0x7f130469;
  public static final int off = 0x7f130476;
  public static final int on = 0x7f130477;
  /**
   * range_end sorts before range_start by spelling, so it takes the lower value, 0x7f130703
   * against 0x7f130704. In the same way, off at 0x7f130476 precedes on at 0x7f130477.
   */
  public static final int range_end = 0x7f130703;
  public static final int range_start = 0x7f130704;
  public static final int search_menu_title = 0x7f1307b2;
  public static final int selected = 0x7f1307c2;
  public static final int status_bar_notification_info_overflow = 0x7f1307ea;
  public static final int switch_role = 0x7f1307f6;
  public static final int tab = 0x7f130818;
  /**
   * Last and highest value in the class, 0x7f130845, closing the ascending sequence that starts at
   * 0x7f130006.
   */
  public static final int template_percent = 0x7f130845;

  static {
    // Runs once when the class is initialized, before any other code can read the field. Without
    // this assignment compilation fails, because a blank static final must be definitely assigned.
    // Its value, 0x7f13037f, sorts just below mozac_feature_findindpage_dismiss.
    mozac_feature_findindpage_accessibility_result = 0x7f13037f;
    // Assigns the other blank final. Its value, 0x7f130384, follows
    // mozac_feature_findindpage_previous_result at 0x7f130383, and no other field in the class has
    // this value.
    mozac_feature_findindpage_result = 0x7f130384;
  }
}
