/*
 * Maps drawable resource names to the integer IDs that Android's resource lookup expects. Code
 * passes a field such as mozac_ic_back_24 to a call like ContextCompat.getDrawable or
 * ImageView.setImageResource, and the image is then read from the packaged resources. There is no
 * logic or state: every field is a constant, the names run in alphabetical order and their values
 * rise in the same order.
 */
package mozilla.components.ui.icons;

/**
 * Every ID is a public static final int with a literal value, so it is a compile-time constant
 * that javac copies into each class that reads it. A changed value reaches a caller only once that
 * caller is recompiled. The class declares no constructor beyond the implicit one and holds no
 * instance data.
 */
public final class R$drawable {
/**
 * This is the lowest value here, and each later field's value is larger than the one before it. So
 * no two drawables in this class share an ID, and looking up a value resolves to exactly one name
 * in this class.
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
/**
 * Variants of one name, such as chevron_down_20 and chevron_down_24, are separate fields with
 * different IDs (2131231202 and 2131231203). Choosing one in code never selects the other, so a
 * caller must name the variant it means.
 */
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
/**
 * pin_fill_24 here and pin_filled on the next line are two fields with different IDs (2131231248
 * and 2131231249). Swapping one name for the other in a caller changes which resource ID is
 * requested.
 */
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
public static final int mozac_ic_stop = 2131231265;
public static final int mozac_ic_storage_24 = 2131231266;
public static final int mozac_ic_sync_24 = 2131231267;
public static final int mozac_ic_tab = 2131231268;
public static final int mozac_ic_tab_new = 2131231269;
public static final int mozac_ic_tree = 2131231273;
public static final int mozac_ic_vacation = 2131231274;
public static final int mozac_ic_warning_fill_24 = 2131231275;
/**
 * This is the last and highest value in the class, 2131231277. As with every field here, the
 * integer is only a key; the image it names is read from the app's resources when code resolves
 * the ID at run time.
 */
public static final int mozac_ic_web_extension_default_icon = 2131231277;
}
