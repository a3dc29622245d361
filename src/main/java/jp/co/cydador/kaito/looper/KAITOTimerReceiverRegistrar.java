/*
 * Registers a receiver on the application context with RECEIVER_NOT_EXPORTED, so only this app and
 * the system can deliver broadcasts to it.
 */
package jp.co.cydador.kaito.looper;

import android.content.Context;
import android.content.IntentFilter;

import org.mozilla.fenix.FenixApplication;

public final class KAITOTimerReceiverRegistrar {
    public static void register(FenixApplication context, KAITOTimerReceiver receiver,
                                IntentFilter intentFilter) {
        context.registerReceiver(receiver,intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
