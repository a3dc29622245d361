/*
 * Funnels events from any thread into one blocking queue, which a Looper thread drains and handles
 * one event at a time. queue creates the shared dispatcher on first use, and the Looper keeps
 * running only while that static field still refers to its own enclosing instance. The handler
 * tracks a viewer status of 1, 2 or 3 and copies it into KAITOSystem.status before each wait.
 * Depending on the event, it asks KAITOViewerWatcher to watch, delete files or identify a viewer,
 * or it calls quit. Download and background modes are read once when run starts, so later policy
 * changes go unseen.
 */
package jp.co.cydador.kaito.looper;

import java.util.concurrent.LinkedBlockingQueue;

import jp.co.cydador.kaito.KAITOKotlinBridge;
import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOSystem;

public final class KAITOEventDispatcher {
    /**
     * Shared instance; created by queue on its first call and compared against by the Looper's
     * loop condition.
     */
    public static KAITOEventDispatcher dispatcher = null;

    /**
     * Holds KAITOEvent objects with the default capacity, so add does not wait; take blocks until
     * an event arrives.
     */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public Thread looper = null;

    /**
     * When false, an ON_STOP with status 1 and a foreground other than the one hard-coded package
     * no longer calls quit.
     */
    public static boolean ENABLE_BACKGROUND_TERMINATION = true;

    /**
     * Returns at once; the event is handled later on the Looper thread, in the order events were
     * added.
     */
    public static void queue(KAITOEvent event) {
        KAITOLogger.Companion.d("KAITOEventDispatcher", "queue start");
        KAITOLogger.Companion.d("KAITOEventDispatcher", "getInstance start");
        if (KAITOEventDispatcher.dispatcher == null) {
            KAITOEventDispatcher.dispatcher = new KAITOEventDispatcher();
        }

        KAITOEventDispatcher dispatcher = KAITOEventDispatcher.dispatcher;

        KAITOLogger.Companion.d("KAITOEventDispatcher",
                "queueEvent() start (event:" + KAITOEventTypeNames.nameOf(event.type) + ")");

        dispatcher.queue.add(event);
    }

    /**
     * viewer_status goes from 1 to 2 on VIEWER_START and from 1 or 2 to 3 on ON_STOP. It goes back
     * to 1 on VIEWER_END or ON_START, or on ON_RESUME while it is 2.
     */
    public final class Looper implements Runnable {
        // 1: no viewer, 2: viewer started, 3: viewer app identified
        public int viewer_status = 1;

        public void run() {
            KAITOLogger.Companion.d("KAITOEventDispatcher", "run() start");

            KAITOLoader loader = KAITOLoader.instance;
            // Captured once here; the switch below tests the two modes only against 0 and 1.
            int downloadMode = loader.policy.getDownload();
            int backgroundMode = loader.policy.getBackground();
            KAITOEvent event = null;

            // Ends once terminate() has let this dispatcher go.
            while (KAITOEventDispatcher.dispatcher == KAITOEventDispatcher.this) {
                try {
                    // Published before blocking, so while waiting, KAITOSystem.status reflects the
                    // state left by the previous event.
                    KAITOSystem.status = this.viewer_status;
                    // Blocks; an interrupt here goes to the InterruptedException handler, which
                    // exits the process.
                    event = (KAITOEvent) queue.take();

                    switch (event.type) {
                        case 1: // VIEWER_START
                            KAITOLogger.Companion.d("KAITOEventDispatcher", "handle VIEWER_START.");
                            this.viewer_status = 2;

                            // Download mode 0 or 1, or background mode 1, enables watching; with
                            // download mode 2 and background mode 0, for example, the file name is
                            // dropped.
                            if (downloadMode == 0 ||
                                    downloadMode == 1 ||
                                    backgroundMode == 1) {
                                // addWatchEntry ignores a null or empty name.
                                KAITOViewerWatcher.addWatchEntry(event.fileName);
                            }
                            break;
                        case 2: // VIEWER_END
                            KAITOLogger.Companion.d("KAITOEventDispatcher", "handle VIEWER_END.");

                            // Clears the temp directory whatever the modes are.
                            KAITOViewerWatcher.deleteFiles();

                            this.viewer_status = 1;

                            if (backgroundMode == 1) {
                                String currentActivity = KAITOSystem.getCurrentActivity();
                                String packageName = KAITOSystem.context.getPackageName();
                                KAITOLogger.Companion.d("KAITOEventDispatcher",
                                        "currentActivity: " + currentActivity);
                                // When getCurrentActivity's value differs from this app's package
                                // name, quit is called; if this app is in front, nothing more
                                // happens.
                                if (!currentActivity.equals(packageName)) {
                                    KAITOKotlinBridge.Companion.quit();
                                }
                            }
                            break;
                        case 3: // ON_START
                            this.viewer_status = 1;
                            KAITOLogger.Companion.d("KAITOEventDispatcher", "handle ON_START.");
                            break;
                        case 4: // ON_STOP
                            KAITOLogger.Companion.d("KAITOEventDispatcher", "handle ON_STOP.");

                            if (downloadMode == 0 ||
                                    downloadMode == 1 ||
                                    backgroundMode == 1) {
                                // Status 1 means no viewer launch was seen, so the foreground is
                                // checked against one hard-coded package. Status 2 takes the
                                // viewer named in the event. Status 3 changes nothing.
                                switch (this.viewer_status) {
                                    case 1:
                                        String currentActivity = KAITOSystem.getCurrentActivity();
                                        if (currentActivity.equals(
                                                "jp.kingsoft.officekdrive")) { //KINGSOFT_OFFICE
                                            // setCurrentViewer releases the watcher's semaphore,
                                            // which starts a watch pass that ends by queueing
                                            // VIEWER_END.
                                            KAITOViewerWatcher.setCurrentViewer("jp.kingsoft.officekdrive");
                                            this.viewer_status = 3;
                                        } else {
                                            if (ENABLE_BACKGROUND_TERMINATION && backgroundMode == 1) {
                                                KAITOKotlinBridge.Companion.quit();
                                            }
                                        }
                                        break;
                                    case 2:
                                        KAITOViewerWatcher.setCurrentViewer(event.viewer);
                                        this.viewer_status = 3;
                                        break;
                                }
                            }
                            break;
                        case 5: // TIMER_OVER
                            KAITOLogger.Companion.d("KAITOEventDispatcher", "handle TIME_OVER.");
                            // Queued by KAITOTimer's idle Looper; it always calls quit, whatever
                            // the modes are.
                            KAITOKotlinBridge.Companion.quit();
                            break;

                        case 6: // ON_RESUME
                            // Only a resume at status 2 (started but not identified) resets the
                            // status and clears files; status 3 is left for the watcher.
                            if (this.viewer_status == 2) {
                                this.viewer_status = 1;
                                KAITOViewerWatcher.deleteFiles();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (InterruptedException exception) {
                    // Any interrupt or other exception ends the whole process, not just this
                    // thread.
                    KAITOLogger.Companion.e("KAITOEventDispatcher", "InterruptedException.", exception);
                    System.exit(0);
                } catch (Exception exception) {
                    KAITOLogger.Companion.e("KAITOEventDispatcher", "Exception.", exception);
                    System.exit(0);
                }
            }
        }
    }
}
