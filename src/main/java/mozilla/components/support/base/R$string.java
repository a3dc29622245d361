/*
 * Holds int string resource identifiers, one public static final field per name, for Android
 * resource lookups such as Context.getString(int). The class has no methods or state, so callers
 * just read a field. Values only go up down the list, so the order shown is also numeric order.
 */
package mozilla.components.support.base;

public final class R$string {
    /**
     * Each initializer is a compile-time constant, so javac copies the number into any class that
     * reads it. Editing a value here does not change callers that were already compiled.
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
     * The run jumps here from 2131951648 to 2131952658, a gap of 1010, and the identifiers in that
     * gap have no field in this class.
     */
    public static final int mozac_support_base_locale_preference_key_locale = 2131952658;
    public static final int mozac_support_base_permissions_needed_negative_button = 2131952659;
    public static final int mozac_support_base_permissions_needed_positive_button = 2131952660;
    /**
     * Another jump here, 926 up from 2131952660. The next field sits 56 higher, at 2131953642.
     */
    public static final int search_menu_title = 2131953586;
    public static final int status_bar_notification_info_overflow = 2131953642;
}
