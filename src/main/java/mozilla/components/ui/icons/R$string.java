/*
 * Holds integer IDs for string resources named mozac_error_*, with values rising by one from
 * 2131952330 to 2131952340 in alphabetical order. Code passes one to Android's getString to read
 * the text.
 */
package mozilla.components.ui.icons;

public final class R$string {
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
}
