/*
 * Receives broadcasts and resets both KAITOTimer deadlines on each one, whatever its action. A
 * static field keeps the instance that unregisterReceiver removes.
 */
package jp.co.cydador.kaito.looper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.cydador.kaito.KAITOLogger;

import org.mozilla.fenix.FenixApplication;

public final class KAITOTimerReceiver extends BroadcastReceiver {
    public static KAITOTimerReceiver instance = null;

    public synchronized static void unregisterReceiver(FenixApplication context) {
        KAITOLogger.Companion.d("KAITOTimerReceiver", "unregisterReceiver()");

        if (KAITOTimerReceiver.instance != null) {
            context.unregisterReceiver(KAITOTimerReceiver.instance);

            // Cleared so that a second call does nothing instead of unregistering again.
            KAITOTimerReceiver.instance = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KAITOTimer.updateTimer();
    }
}
