/*
 * Watches an external viewer app between the dispatcher's VIEWER_START and VIEWER_END events.
 * setCurrentViewer records the viewer's package and releases a semaphore. For each release, the
 * Looper thread polls the foreground every 500 ms until this app returns, another app takes over,
 * home is pressed or the screen turns off, then queues VIEWER_END. While polling, it listens for
 * system dialog close and screen off broadcasts. deleteFiles empties the temp directory unless
 * bypassDeleteWatchFiles is set.
 */
package jp.co.cydador.kaito.looper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOSystem;

public final class KAITOViewerWatcher {
    public static KAITOViewerWatcher handler = null;

    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    /**
     * Starts with no permits, so the Looper blocks until setCurrentViewer; each release allows one
     * watch pass, and extra releases queue up as more passes.
     */
    public final Semaphore semaphore = new Semaphore(0);

    public Thread looper = null;
    /**
     * Package name the Looper compares the foreground against.
     */
    public String currentViewer = null;

    /**
     * When true, deleteFiles only logs and keeps the files.
     */
    public static boolean bypassDeleteWatchFiles = false;

    public synchronized static void addWatchEntry(String file) {
        KAITOLogger.Companion.d("KAITOViewerWatcher", "addWatchEntry start file = " + file);

        // Null and empty names are dropped, so nothing is queued for them.
        if (file == null || file.equals("")) {
            return;
        }

        KAITOViewerWatcher.getInstance().queue.add(file);
    }

    public synchronized static void deleteFiles() {
        KAITOLogger.Companion.d("KAITOViewerWatcher", "deleteWatchFiles() Start");

        String kaitoTmpDir = KAITOLoader.getKaitoTmpDir();

        File tmpDir = new File(kaitoTmpDir);

        // Deletes only direct children; File.delete fails on a non-empty subdirectory, which then
        // stays.
        if (!bypassDeleteWatchFiles && tmpDir.exists()) {
            File[] files = tmpDir.listFiles();

            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.exists()) {
                    KAITOLogger.Companion.d("KAITOViewerWatcher", "deleteWatchFiles. (file:" + file.getName() + ")");

                    file.delete();
                }
            }

            // The directory itself goes only when its path lies under external storage; anywhere
            // else it stays, emptied.
            String externalStorageDir = Environment.getExternalStorageDirectory().getPath();

            // ついでに親ディレクトリも削除。
            if (kaitoTmpDir.startsWith(externalStorageDir)) {
                tmpDir.delete();
            }
        }

        KAITOLogger.Companion.d("KAITOViewerWatcher", "deleteWatchFiles() End");
    }

    public static KAITOViewerWatcher getInstance() {
        if (KAITOViewerWatcher.handler == null) {
            KAITOViewerWatcher.handler = new KAITOViewerWatcher();
        }

        return KAITOViewerWatcher.handler;
    }

    /**
     * The viewer is written before release, so the Looper sees it once its acquire returns.
     */
    public synchronized static void setCurrentViewer(String viewer) {
        KAITOLogger.Companion.d("KAITOViewerWatcher", "setCurrentViewer start viewer = " + viewer);

        KAITOViewerWatcher.getInstance().currentViewer = viewer;
        KAITOViewerWatcher.getInstance().semaphore.release();
    }

    public final class Looper extends BroadcastReceiver implements Runnable {
        /**
         * Set by onReceive on the home key or screen off; cleared each time a watch pass registers
         * the receiver.
         */
        public boolean homeButtonPressed;

        public void run() {
            KAITOViewerWatcher watcher = KAITOViewerWatcher.this;

            KAITOLogger.Companion.d("KAITOViewerWatcher", "run start");

            String kaitoPackage = KAITOSystem.context.getPackageName();

            // Never exits normally; each iteration is one watch pass for one semaphore permit.
            while (true) {
                try {
                    watcher.semaphore.acquire();
                    KAITOLogger.Companion.d("KAITOViewerWatcher", "Looper#run() semaphore.acquired");

                    // Registered for each pass, so broadcasts count only while a viewer is
                    // watched.
                    this.startHomeButtonReceiver();

                    while (true) {
                        String currentActivity = KAITOSystem.getCurrentActivity();

                        KAITOLogger.Companion.d("KAITOViewerWatcher", "currentActivity: " + currentActivity);

                        // The pass ends when this app is in front, home or screen off was seen, or
                        // any other package is in front. The viewer itself, system UI, the store
                        // package and an empty name keep polling. For example, with viewer X,
                        // systemui in front keeps waiting, and package Y in front ends the pass.
                        if (currentActivity.equals(kaitoPackage) ||
                                this.homeButtonPressed ||
                                (!currentActivity.equals(watcher.currentViewer) &&
                                        !currentActivity.equals("com.android.systemui") &&
                                        !currentActivity.isEmpty() &&
                                        !currentActivity.equals("com.android.vending"))) {
                            break;
                        }

                        Thread.sleep(500);
                    }

                    // The dispatcher then deletes files and resets its status to 1.
                    KAITOEventDispatcher.queue(new KAITOEvent(2));
                } catch (InterruptedException exception) {
                    KAITOLogger.Companion.e("KAITOViewerWatcher", "InterruptedException.", exception);
                    System.exit(0);
                } catch (Exception exception) {
                    KAITOLogger.Companion.e("KAITOViewerWatcher", "Exception.", exception);
                    System.exit(0);
                } finally {
                    this.endHomeButtonReceiver();
                }
            }
        }

        public void startHomeButtonReceiver() {
            KAITOLogger.Companion.d("KAITOViewerWatcher", "startHomeButtonReceiver()");

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");

            // API 33 and later take the three-argument form with RECEIVER_NOT_EXPORTED; older
            // releases use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                KAITOViewerWatcherLooperRegistrar.register(
                        KAITOSystem.context, this, intentFilter
                );
            } else {
                KAITOSystem.context.registerReceiver(
                        this, intentFilter
                );
            }

            this.homeButtonPressed = false;
        }

        public void endHomeButtonReceiver() {
            KAITOLogger.Companion.d("KAITOViewerWatcher", "endHomeButtonReceiver()");

            try {
                // Catching Throwable keeps the IllegalArgumentException for a receiver that is not
                // registered from escaping the finally block.
                KAITOSystem.context.unregisterReceiver(this);
            } catch (Throwable throwable) {
                KAITOLogger.Companion.e("KAITOViewerWatcher", "endHomeButtonReceiver()", throwable);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String reason = intent.getStringExtra("reason");

            KAITOLogger.Companion.d("KAITOViewerWatcher",
                    "homeButtonReceiver#onReceive(): action:" + action + ", reason:" + reason);

            // The "homekey" reason arrives with CLOSE_SYSTEM_DIALOGS; other reasons leave the flag
            // as it is.
            if ("homekey".equals(reason)) {
                this.homeButtonPressed = true;
            }

            // Screen off ends the pass just like the home key does, at the next poll within about
            // 500 ms.
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                this.homeButtonPressed = true;
            }
        }
    }
}
