/*
 * Maps event type codes 1 to 6 to their names for log output; any other code yields the
 * four-letter string "null", not a null reference.
 */
package jp.co.cydador.kaito.looper;

public final class KAITOEventTypeNames {
    public static String nameOf(int type) {
        if(type == 1) {
            return "VIEWER_START";
        } else if(type == 2) {
            return "VIEWER_END";
        } else if(type == 3) {
            return "ON_START";
        } else if(type == 4) {
            return "ON_STOP";
        } else if(type == 5) {
            return "TIMER_OVER";
        } else if(type == 6) {
            return "ON_RESUME";
        } else {
            return "null";
        }
    }
}
