/*
 * Registers a receiver on an Activity with RECEIVER_NOT_EXPORTED; the viewer watcher calls it only
 * on API 33 or later.
 */
package jp.co.cydador.kaito.looper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class KAITOViewerWatcherLooperRegistrar {
    public static void register(Activity activity, BroadcastReceiver receiver,
                                IntentFilter intentFilter) {
        activity.registerReceiver(receiver,intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
