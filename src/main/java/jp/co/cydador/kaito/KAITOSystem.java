package jp.co.cydador.kaito;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.cydador.full.KAITO.kaito.KAITOStartupReceiver;
import jp.co.cydador.kaito.activation.KAITOActivationManager;
import jp.co.cydador.kaito.looper.KAITOEvent;
import jp.co.cydador.kaito.looper.KAITOEventDispatcher;
import jp.co.cydador.kaito.looper.KAITOTimer;
import jp.co.cydador.kaito.looper.KAITOTimerReceiver;
import jp.co.cydador.kaito.looper.KAITOTimerReceiverRegistrar;
import jp.co.cydador.kaito.looper.KAITOViewerWatcher;
import jp.co.cydador.kaito.policy.CustomPolicy;
import jp.co.cydador.kaito.policy.Policy;

import org.mozilla.fenix.FenixApplication;
import org.mozilla.fenix.components.Components;
import org.mozilla.gecko.GeckoAppShell;

/**
 * The app's hub: the current activity, the application context and the engine's profile dir.
 * The app's start calls init() first: KAITOLogger reads the application context on its first line.
 * Its anonymous classes are numbered $1, $2...: a ninth would clash with the separate class KAITOSystem$9.
 */
public final class KAITOSystem {
    /** The current activity */
    public static Activity context;
    /**
     * The cast in start() and terminate() needs this to be the FenixApplication itself.
     * getProfileDir(), checkRooted() and getCurrentActivity() also read it, so init() must run
     * before any of them.
     */
    public static Context applicationContext;
    /** The engine has answered "ready"; "restart" asks the next "exit" to start the app again. */
    public static boolean kaitoReady;
    public static boolean restarting;
    public static String startupError = "";
    /** The filtering id: the one text the clipboard blocker lets out. */
    public static String BBID;
    /** The dispatcher's viewer status (1 no viewer: the app blocks the clipboard; 2 viewer started; 3 viewer known). */
    public static int status;
    /** Per section: its start time while it runs, then its length in ms. */
    public static final Map<String, Long> elapseMap = new LinkedHashMap<>();
    /** The instance whose handler takes work to the UI thread from any thread (a proxy's login dialog). */
    public static KAITOSystem system;
    /**
     * This handler is bound to the main looper when the instance is built, so whatever it runs
     * goes to the UI thread, whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The background parts run (from start() to terminate()). */
    public static boolean started;
    /** The keep-alive socket of the companion apps. */
    public static KAITOSocket socket;
    /** The application whose activities the dispatcher is told about. */
    private static Application lifecycleOwner;

    /**
     * This runs on every launch. The activity and the total timer are replaced each time, and the
     * lifecycle callbacks are only added for a new Application.
     */
    public static void init(Activity activity) {
        context = activity;
        applicationContext = activity.getApplicationContext();
        elapseStart("elapse.total");
        KAITONotifyUtil.createNotificationChannel(applicationContext);
        // The cast holds only while the app's Application class is FenixApplication.
        final Components components = ((FenixApplication) activity.getApplication()).getComponents();
        KAITOKotlinBridge.Companion.setCore(components.getCore());
        KAITOKotlinBridge.Companion.setUseCases(components.getUseCases());
        // Registering only when the Application changes means a second launch in the same process
        // does not add a second Lifecycle. A second one would queue every start, stop and resume
        // event twice.
        if (lifecycleOwner != activity.getApplication()) {
            lifecycleOwner = activity.getApplication();
            lifecycleOwner.registerActivityLifecycleCallbacks(new Lifecycle());
        }
    }

    /**
     * Starts the background parts once the definitions are loaded: the event dispatcher, the auto-reset
     * timer (the policy's AutoReset, in minutes) and the cookie timer (KAITO_COOKIE_TIMEOUT_MINUTE) with
     * the receiver that restarts their count, the keep-alive socket and the clipboard's protection.
     * Once: a second call does nothing until terminate().
     */
    public static synchronized void start() {
        // The flag is checked and set under the class lock, so two concurrent calls start only one
        // set of threads.
        if (started) {
            return;
        }
        started = true;
        // An existing dispatcher is reused. terminate() clears this field, so a start after
        // terminate() builds a new one.
        if (KAITOEventDispatcher.dispatcher == null) {
            KAITOEventDispatcher.dispatcher = new KAITOEventDispatcher();
        }
        final KAITOEventDispatcher dispatcher = KAITOEventDispatcher.dispatcher;
        dispatcher.looper = background(dispatcher.new Looper(), "KAITOEventDispatcher");
        // The long literal keeps the product from overflowing int, e.g. an AutoReset of 30 gives
        // 1,800,000 ms. The policy must already be loaded here. A cookie timeout that is not set
        // reads as 0, which leaves that timer off.
        startTimers(KAITOLoader.instance.policy.getAutoReset() * 60000L,
                CustomPolicy.KAITO_COOKIE_TIMEOUT_MINUTE.getInt(0) * 60000L);
        KAITOTimerReceiver.instance = new KAITOTimerReceiver();
        KAITOTimerReceiverRegistrar.register((FenixApplication) applicationContext, KAITOTimerReceiver.instance,
                new IntentFilter(Intent.ACTION_USER_PRESENT));
        socket = new KAITOSocket();
        KAITOClipboardBlocker.protectClipboard();
    }

    /** The auto-reset timer (TIMER_OVER after so many ms without activity) and the cookie timer; 0 leaves one off. */
    public static void startTimers(long autoReset, long cookieTimeout) {
        // Each positive value gets its own thread. A value of 0 or less leaves that timer's field
        // as it was.
        final KAITOTimer timer = KAITOTimer.getInstance();
        if (autoReset > 0) {
            timer.looper = timer.new Looper(autoReset);
            background(timer.looper, "KAITOTimer");
        }
        if (cookieTimeout > 0) {
            timer.cookieTimer = timer.new CookieTimer(cookieTimeout);
            background(timer.cookieTimer, "KAITOCookieTimer");
        }
    }

    /**
     * The thread is started before it is returned. The name identifies it in thread dumps.
     */
    private static Thread background(Runnable part, String name) {
        final Thread thread = new Thread(part, name);
        thread.start();
        return thread;
    }

    /**
     * Tells the dispatcher when the app comes to the front (ON_START), when it leaves it (ON_STOP, with
     * the package now in front) and when one of its activities resumes (ON_RESUME).
     */
    static final class Lifecycle implements Application.ActivityLifecycleCallbacks {
        /**
         * This holds the app's activities that are started and not yet stopped. Empty means none
         * of them is on screen.
         */
        private final Set<Activity> shown = new HashSet<>();

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the first visible activity reports ON_START. Moving between the app's own
            // activities starts the new one before the old one stops, so nothing is sent.
            if (shown.isEmpty()) {
                KAITOEventDispatcher.queue(new KAITOEvent(3));
            }
            shown.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            KAITOEventDispatcher.queue(new KAITOEvent(6));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            shown.remove(activity);
            // A rotation stops and recreates the activity. Skipping changing configurations keeps
            // a rotation from reporting that the app left the front.
            if (shown.isEmpty() && !activity.isChangingConfigurations()) {
                final KAITOEvent event = new KAITOEvent(4);
                event.viewer = getCurrentActivity();
                KAITOEventDispatcher.queue(event);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** The engine's profile dir (its name is the app name, a dot and the profile name), made on first use. */
    public static File getProfileDir() {
        // The path is getFilesDir()/mozilla/KAITO.default.
        final File dir = new File(applicationContext.getFilesDir(), "mozilla/KAITO.default");
        // mkdirs() returns false when the dir already exists. Its result is ignored, so later
        // calls simply return the same dir.
        dir.mkdirs();
        return dir;
    }

    /**
     * A repeated start restarts the section. The LinkedHashMap keeps its first insertion order.
     */
    public static synchronized void elapseStart(String section) {
        elapseMap.put(section, System.currentTimeMillis());
    }

    /**
     * A section that was never started is ignored. For example, a start at 1,000,000 and an end at
     * 1,002,500 store 2500.
     */
    public static synchronized void elapseEnd(String section) {
        final Long start = elapseMap.get(section);
        if (start != null) {
            elapseMap.put(section, System.currentTimeMillis() - start);
        }
    }

    public static void setBBID(String id) {
        BBID = id;
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Stops what the app's start has started. */
    public static synchronized void terminate() {
        KAITOTimerReceiver.unregisterReceiver((FenixApplication) applicationContext);
        final KAITOTimer timer = KAITOTimer.getInstance();
        // notifyAll() must hold the timer's monitor. It wakes loops waiting on the timer, so they
        // see the cleared fields at once.
        synchronized (timer) {
            // a timer's loop ends once it is no longer the timer's own
            timer.looper = null;
            timer.cookieTimer = null;
            timer.notifyAll();
        }
        final KAITOEventDispatcher dispatcher = KAITOEventDispatcher.dispatcher;
        // The field is cleared first so the next start() builds a fresh dispatcher. The stop event
        // goes straight to the old instance's queue.
        KAITOEventDispatcher.dispatcher = null;
        if (dispatcher != null) {
            dispatcher.queue.add(new KAITOEvent(0)); // wakes its loop, which then ends
        }
        // the watcher's loop waits for a viewer that nothing names any more
        KAITOViewerWatcher.handler = null;
        if (socket != null && socket.mLocalServerSocket != null) {
            try {
                socket.mLocalServerSocket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        status = 0;
        // This is cleared last, so start() can run again.
        started = false;
    }

    /**
     * Takes the licence off this device (the PIN forgotten or tried too often): the activation and
     * definition files, the profile and the stored settings go, so that the next start asks for a
     * licence key again.
     */
    public static void deactivate(Context ctx) {
        // Deleting the files leaves the in-memory manager as it was, so the checked flag is reset
        // here as well.
        KAITOActivationManager.manager.activateChecked = false;
        deleteAllFiles(ctx.getFilesDir());
        // commit() writes synchronously, so the settings are gone before this returns. Mode 0 is
        // MODE_PRIVATE.
        ctx.getSharedPreferences("KAITO", 0).edit().clear().commit();
    }

    /** The user's files: what was downloaded or opened in the temporary folder. */
    public static void deleteUserDataFiles() {
        deleteAllFiles(new File(KAITOLoader.getKaitoTmpDir()));
    }

    /** Deletes what the folder holds, the folder staying. */
    public static void deleteAllFiles(File dir) {
        KAITOStartupReceiver.deleteAllFiles(dir);
    }

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.SERIAL == null ? "" : Build.SERIAL;
        }
    }

    /** The policy's user agent where it names one, else the system's. */
    public static String getUserAgent() {
        final Policy policy = KAITOLoader.instance.policy;
        // The policy's agent applies only when UserAgentSpecify is 1 and the agent is not empty.
        if (policy != null && policy.getUserAgentSpecify() == 1 && !policy.getUserAgent().isEmpty()) {
            return policy.getUserAgent();
        }
        // This is the runtime's default HTTP agent. It is "" when the property is unset, so the
        // result is never null.
        final String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static Map<String, String> getUserAgentMap() {
        final Map<String, String> map = new HashMap<>();
        map.put("default", getUserAgent());
        return map;
    }

    /** The kind of agent the browser presents: the desktop one where the policy changes it, else the device's. */
    public static String getAgentType() {
        if (KAITOLoader.instance.policy.getChangeAgent() == 1) {
            return "pc";
        }
        return GeckoAppShell.isTablet() ? "tablet" : "mobile";
    }

    /** A root tool in the path, or one of the root apps the policy names, is installed. */
    public static boolean checkRooted() {
        // "su" is always looked for. The split trims spaces around commas, e.g. "su,busybox ,
        // magisk" gives su, busybox and magisk. An empty entry, as in "su," when the policy names
        // none, is skipped below.
        final String commands = "su," + KAITOLoader.instance.policy.getRootPkgList().getRootCmdName();
        final String path = System.getenv("PATH") == null ? "/system/bin:/system/xbin" : System.getenv("PATH");
        for (String command : commands.split("\\s*,\\s*")) {
            for (String dir : path.split(":")) {
                if (!command.isEmpty() && new File(dir, command).exists()) {
                    return true;
                }
            }
        }
        for (String pkg : KAITOLoader.instance.policy.getRootPkgList().getRootPkgName().split("\\s*,\\s*")) {
            try {
                // getPackageInfo() throws for a package that is not installed. The catch turns
                // that into "not found".
                if (!pkg.isEmpty() && applicationContext.getPackageManager().getPackageInfo(pkg, 0) != null) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /** The package of the app in front ("" if unknown). */
    public static String getCurrentActivity() {
        final ActivityManager manager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        // A null list, or no foreground process with packages, gives "".
        final List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null && process.pkgList.length > 0) {
                    return process.pkgList[0];
                }
            }
        }
        return "";
    }

    /** A viewer app is being started for the file: the dispatcher watches it (VIEWER_START) with the watcher. */
    public static synchronized void onViewerStart(String fileName) {
        final KAITOViewerWatcher watcher = KAITOViewerWatcher.getInstance();
        // The watcher thread is started once and then kept while its field is set.
        if (watcher.looper == null) {
            watcher.looper = background(watcher.new Looper(), "KAITOViewerWatcher");
        }
        final KAITOEvent event = new KAITOEvent(1);
        event.fileName = fileName;
        KAITOEventDispatcher.queue(event);
    }
}
