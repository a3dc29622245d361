/*
 * Holds Android id resource values as public static final int fields, one per name, with no
 * methods or mutable state. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it, and a changed value here reaches that code only after it is
 * recompiled. Names run in ASCII order and values rise strictly down the list, from 2131296285 to
 * 2131297822.
 */
package mozilla.components.browser.tabstray;

/**
 * Since every member is a constant variable, any field here can be an int switch case label, and
 * reading one from another class does not trigger initialization of this class.
 */
public final class R$id {
    public static final int accessibility_action_clickable_span = 2131296285;
    /**
     * accessibility_custom_action_0 through _31 take the 32 consecutive values 2131296286 to
     * 2131296317, but they are ordered by the text of their names, not by the number each name
     * ends in.
     */
    public static final int accessibility_custom_action_0 = 2131296286;
    public static final int accessibility_custom_action_1 = 2131296287;
    /**
     * _10 sorts straight after _1 because a shorter name sorts before any name it prefixes, so _10
     * is 2131296288 while _2 is 2131296298; subtracting the _0 value gives 12 for _2, not 2, so an
     * index cannot be derived from the value.
     */
    public static final int accessibility_custom_action_10 = 2131296288;
    public static final int accessibility_custom_action_11 = 2131296289;
    public static final int accessibility_custom_action_12 = 2131296290;
    public static final int accessibility_custom_action_13 = 2131296291;
    public static final int accessibility_custom_action_14 = 2131296292;
    public static final int accessibility_custom_action_15 = 2131296293;
    public static final int accessibility_custom_action_16 = 2131296294;
    public static final int accessibility_custom_action_17 = 2131296295;
    public static final int accessibility_custom_action_18 = 2131296296;
    public static final int accessibility_custom_action_19 = 2131296297;
    public static final int accessibility_custom_action_2 = 2131296298;
    public static final int accessibility_custom_action_20 = 2131296299;
    public static final int accessibility_custom_action_21 = 2131296300;
    public static final int accessibility_custom_action_22 = 2131296301;
    public static final int accessibility_custom_action_23 = 2131296302;
    public static final int accessibility_custom_action_24 = 2131296303;
    public static final int accessibility_custom_action_25 = 2131296304;
    public static final int accessibility_custom_action_26 = 2131296305;
    public static final int accessibility_custom_action_27 = 2131296306;
    public static final int accessibility_custom_action_28 = 2131296307;
    public static final int accessibility_custom_action_29 = 2131296308;
    public static final int accessibility_custom_action_3 = 2131296309;
    public static final int accessibility_custom_action_30 = 2131296310;
    public static final int accessibility_custom_action_31 = 2131296311;
    public static final int accessibility_custom_action_4 = 2131296312;
    public static final int accessibility_custom_action_5 = 2131296313;
    public static final int accessibility_custom_action_6 = 2131296314;
    public static final int accessibility_custom_action_7 = 2131296315;
    public static final int accessibility_custom_action_8 = 2131296316;
    /**
     * _9 closes the run at 2131296317, after _31 and _4 to _8, because 9 is the highest leading
     * digit; the whole block spans 31 above 2131296286.
     */
    public static final int accessibility_custom_action_9 = 2131296317;
    /**
     * action_bar and the six action_bar_* fields after it hold the consecutive values 2131296340
     * to 2131296346, with the bare name first because it is a prefix of the others.
     */
    public static final int action_bar = 2131296340;
    public static final int action_bar_activity_content = 2131296341;
    public static final int action_bar_container = 2131296342;
    public static final int action_bar_root = 2131296343;
    public static final int action_bar_spinner = 2131296344;
    public static final int action_bar_subtitle = 2131296345;
    public static final int action_bar_title = 2131296346;
    public static final int action_container = 2131296361;
    public static final int action_context_bar = 2131296362;
    public static final int action_divider = 2131296366;
    public static final int action_image = 2131296411;
    public static final int action_menu_divider = 2131296418;
    public static final int action_menu_presenter = 2131296419;
    public static final int action_mode_bar = 2131296420;
    public static final int action_mode_bar_stub = 2131296421;
    public static final int action_mode_close_button = 2131296422;
    public static final int action_text = 2131296472;
    public static final int actions = 2131296476;
    public static final int activity_chooser_view_content = 2131296477;
    public static final int add = 2131296478;
    public static final int alertTitle = 2131296528;
    public static final int androidx_compose_ui_view_composition_context = 2131296538;
    public static final int async = 2131296557;
    public static final int blocking = 2131296586;
    public static final int browser_actions_header_text = 2131296625;
    public static final int browser_actions_menu_item_icon = 2131296626;
    public static final int browser_actions_menu_item_text = 2131296627;
    public static final int browser_actions_menu_items = 2131296628;
    public static final int browser_actions_menu_view = 2131296629;
    public static final int buttonPanel = 2131296634;
    /**
     * checkbox (2131296673) precedes checked (2131296675) because the names first differ at 'b'
     * versus 'e'.
     */
    public static final int checkbox = 2131296673;
    public static final int checked = 2131296675;
    public static final int chronometer = 2131296677;
    public static final int compose_view_saveable_id_tag = 2131296714;
    public static final int consume_window_insets_tag = 2131296723;
    public static final int content = 2131296726;
    public static final int contentPanel = 2131296727;
    public static final int custom = 2131296772;
    public static final int customPanel = 2131296773;
    public static final int decor_content_parent = 2131296794;
    public static final int default_activity_button = 2131296796;
    public static final int dialog_button = 2131296831;
    public static final int edit_query = 2131296885;
    public static final int expand_activities_button = 2131296921;
    public static final int expanded_menu = 2131296922;
    public static final int forever = 2131296968;
    public static final int fragment_container_view_tag = 2131296970;
    public static final int group_divider = 2131296980;
    public static final int hide_in_inspector_tag = 2131296986;
    public static final int home = 2131297003;
    public static final int icon = 2131297031;
    public static final int icon_group = 2131297033;
    public static final int image = 2131297038;
    public static final int info = 2131297043;
    public static final int inspection_slot_table_set = 2131297052;
    public static final int italic = 2131297057;
    public static final int item_touch_helper_previous_elevation = 2131297059;
    /**
     * line1 and line3 hold adjacent values 2131297082 and 2131297083, since values follow list
     * position rather than any digit in the name.
     */
    public static final int line1 = 2131297082;
    public static final int line3 = 2131297083;
    /**
     * listMode sorts before list_item because uppercase 'M' (77) is below '_' (95) in ASCII, which
     * gives them 2131297090 and 2131297091.
     */
    public static final int listMode = 2131297090;
    public static final int list_item = 2131297091;
    public static final int message = 2131297148;
    /**
     * The five mozac_browser_tabstray_* fields lie between 2131297173 and 2131297178; close and
     * icon differ by 2, while icon, thumbnail, title and url are consecutive.
     */
    public static final int mozac_browser_tabstray_close = 2131297173;
    public static final int mozac_browser_tabstray_icon = 2131297175;
    public static final int mozac_browser_tabstray_thumbnail = 2131297176;
    public static final int mozac_browser_tabstray_title = 2131297177;
    public static final int mozac_browser_tabstray_url = 2131297178;
    public static final int multiply = 2131297249;
    public static final int none = 2131297291;
    public static final int normal = 2131297292;
    public static final int notification_background = 2131297299;
    public static final int notification_main_column = 2131297301;
    public static final int notification_main_column_container = 2131297302;
    /**
     * off and on also exist in R$string with other values, 2131952758 and 2131952759, so code that
     * uses both classes must qualify the name to get the intended one.
     */
    public static final int off = 2131297303;
    public static final int on = 2131297304;
    public static final int parentPanel = 2131297327;
    public static final int payload_dont_highlight_selected_item = 2131297340;
    public static final int payload_highlight_selected_item = 2131297341;
    public static final int progress_circular = 2131297379;
    public static final int progress_horizontal = 2131297380;
    public static final int radio = 2131297390;
    public static final int report_drawn = 2131297422;
    public static final int right_icon = 2131297433;
    public static final int right_side = 2131297434;
    public static final int screen = 2131297467;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView take 2131297470 to 2131297472; 'I'
     * (73) sorts before 'V' (86), so both indicator fields come first.
     */
    public static final int scrollIndicatorDown = 2131297470;
    public static final int scrollIndicatorUp = 2131297471;
    public static final int scrollView = 2131297472;
    public static final int search_badge = 2131297480;
    public static final int search_bar = 2131297481;
    public static final int search_button = 2131297483;
    public static final int search_close_btn = 2131297484;
    public static final int search_edit_frame = 2131297485;
    public static final int search_go_btn = 2131297492;
    public static final int search_mag_icon = 2131297494;
    public static final int search_plate = 2131297495;
    public static final int search_src_text = 2131297498;
    public static final int search_voice_btn = 2131297514;
    public static final int select_dialog_listview = 2131297530;
    public static final int shortcut = 2131297555;
    public static final int spacer = 2131297596;
    public static final int special_effects_controller_view_tag = 2131297597;
    public static final int split_action_bar = 2131297602;
    public static final int src_atop = 2131297608;
    public static final int src_in = 2131297609;
    public static final int src_over = 2131297610;
    public static final int submenuarrow = 2131297633;
    public static final int submit_area = 2131297634;
    public static final int tabMode = 2131297652;
    /**
     * The thirteen tag_* fields run without a break from 2131297670 to 2131297682, and text
     * continues the count at 2131297683.
     */
    public static final int tag_accessibility_actions = 2131297670;
    public static final int tag_accessibility_clickable_spans = 2131297671;
    public static final int tag_accessibility_heading = 2131297672;
    public static final int tag_accessibility_pane_title = 2131297673;
    public static final int tag_on_apply_window_listener = 2131297674;
    public static final int tag_on_receive_content_listener = 2131297675;
    public static final int tag_on_receive_content_mime_types = 2131297676;
    public static final int tag_screen_reader_focusable = 2131297677;
    public static final int tag_state_description = 2131297678;
    public static final int tag_transition_group = 2131297679;
    public static final int tag_unhandled_key_event_manager = 2131297680;
    public static final int tag_unhandled_key_listeners = 2131297681;
    public static final int tag_window_insets_animation_callback = 2131297682;
    /**
     * text2 (2131297684) directly follows text, and textSpacerNoButtons sorts after text2 because
     * the digit '2' is below 'S'.
     */
    public static final int text = 2131297683;
    public static final int text2 = 2131297684;
    public static final int textSpacerNoButtons = 2131297691;
    public static final int textSpacerNoTitle = 2131297692;
    public static final int time = 2131297716;
    /**
     * titleDividerNoCustom (2131297718) precedes title_template (2131297722) since 'D' (68) is
     * below '_' (95), the same rule that puts listMode before list_item.
     */
    public static final int title = 2131297717;
    public static final int titleDividerNoCustom = 2131297718;
    public static final int title_template = 2131297722;
    public static final int topPanel = 2131297733;
    public static final int unchecked = 2131297765;
    public static final int uniform = 2131297766;
    public static final int up = 2131297770;
    /**
     * The four view_tree_* fields are consecutive, 2131297791 to 2131297794, ordered by the word
     * after view_tree_.
     */
    public static final int view_tree_lifecycle_owner = 2131297791;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297792;
    public static final int view_tree_saved_state_registry_owner = 2131297793;
    public static final int view_tree_view_model_store_owner = 2131297794;
    public static final int visible_removing_fragment_view_tag = 2131297796;
    public static final int wrap_content = 2131297820;
    /**
     * wrapped_composition_tag holds the largest value here, 2131297822, which is still below the
     * smallest R$string value, 2131951622, so no value is shared between the two classes.
     */
    public static final int wrapped_composition_tag = 2131297822;
}
