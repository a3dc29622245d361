/*
 * Holds int string resource identifiers for Android resource lookups, each in a public static
 * final field. Names it shares with the base package string class carry the same numbers; for
 * example, abc_action_bar_home_description is 2131951622 in both. Most fields get a constant
 * initializer. The four mozac_support_ktx fields are left blank and are assigned once in the
 * static block when the class is initialized.
 */
package mozilla.components.support.ktx;

public final class R$string {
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
     * The call_notification run starts 155 above abc_toolbar_collapse_description, going from
     * 2131951648 to 2131951803, then climbs by one up to 2131951809.
     */
    public static final int call_notification_answer_action = 2131951803;
    public static final int call_notification_answer_video_action = 2131951804;
    public static final int call_notification_decline_action = 2131951805;
    public static final int call_notification_hang_up_action = 2131951806;
    public static final int call_notification_incoming_text = 2131951807;
    public static final int call_notification_ongoing_text = 2131951808;
    public static final int call_notification_screening_text = 2131951809;
    public static final int mozac_support_base_locale_preference_key_locale = 2131952658;
    public static final int mozac_support_base_permissions_needed_negative_button = 2131952659;
    public static final int mozac_support_base_permissions_needed_positive_button = 2131952660;
    /**
     * This field has no initializer, so it is a blank final, and Java requires exactly one
     * assignment to it in the static initializer. It is not a constant variable, so readers load
     * it at run time instead of having the number copied in. It also cannot be used as a switch
     * case label.
     */
    public static final int mozac_support_ktx_menu_call_with;
    public static final int mozac_support_ktx_menu_email_with;
    public static final int mozac_support_ktx_menu_share_with;
    public static final int mozac_support_ktx_share_dialog_title;
    public static final int search_menu_title = 2131953586;
    public static final int status_bar_notification_info_overflow = 2131953642;

    static {
        // These values continue the mozac run by one from 2131952660, giving 2131952661 through
        // 2131952664 in declaration order. Dropping any assignment here is a compile error,
        // because each blank final must be assigned.
        mozac_support_ktx_menu_call_with = 2131952661;
        mozac_support_ktx_menu_email_with = 2131952662;
        mozac_support_ktx_menu_share_with = 2131952663;
        mozac_support_ktx_share_dialog_title = 2131952664;
    }
}
