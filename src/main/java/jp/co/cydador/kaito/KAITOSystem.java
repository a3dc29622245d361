package jp.co.cydador.kaito;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.cydador.full.KAITO.kaito.KAITOStartupReceiver;
import jp.co.cydador.kaito.looper.KAITOEvent;
import jp.co.cydador.kaito.looper.KAITOEventDispatcher;
import jp.co.cydador.kaito.looper.KAITOTimerReceiver;
import jp.co.cydador.kaito.policy.Policy;

import org.mozilla.fenix.FenixApplication;
import org.mozilla.fenix.components.Components;
import org.mozilla.gecko.GeckoAppShell;

/**
 * The app's hub: the current activity, the application context and the engine's profile dir.
 * The app's start calls init() first: KAITOLogger reads the application context on its first line.
 * No anonymous classes here: the separate class KAITOSystem$9 holds that name.
 */
public final class KAITOSystem {
    /** The current activity */
    public static Activity context;
    public static Context applicationContext;
    /** The engine has answered "ready"; "restart" asks the next "exit" to start the app again. */
    public static boolean kaitoReady;
    public static boolean restarting;
    public static String startupError = "";
    /** The filtering id: the one text the clipboard blocker lets out. */
    public static String BBID;
    /** 1 while the app blocks the clipboard. */
    public static int status;
    /** Per section: its start time while it runs, then its length in ms. */
    public static final Map<String, Long> elapseMap = new LinkedHashMap<>();
    /** The instance whose handler takes work to the UI thread from any thread (a proxy's login dialog). */
    public static KAITOSystem system;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Activity activity) {
        context = activity;
        applicationContext = activity.getApplicationContext();
        elapseStart("elapse.total");
        KAITONotifyUtil.createNotificationChannel(applicationContext);
        final Components components = ((FenixApplication) activity.getApplication()).getComponents();
        KAITOKotlinBridge.Companion.setCore(components.getCore());
        KAITOKotlinBridge.Companion.setUseCases(components.getUseCases());
    }

    /** The engine's profile dir (its name is the app name, a dot and the profile name), made on first use. */
    public static File getProfileDir() {
        final File dir = new File(applicationContext.getFilesDir(), "mozilla/KAITO.default");
        dir.mkdirs();
        return dir;
    }

    public static synchronized void elapseStart(String section) {
        elapseMap.put(section, System.currentTimeMillis());
    }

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
    public static void terminate() {
        KAITOTimerReceiver.unregisterReceiver((FenixApplication) applicationContext);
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
        if (policy != null && policy.getUserAgentSpecify() == 1 && !policy.getUserAgent().isEmpty()) {
            return policy.getUserAgent();
        }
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

    /** A viewer app is being started for the file: the dispatcher watches it (VIEWER_START). */
    public static void onViewerStart(String fileName) {
        final KAITOEvent event = new KAITOEvent(1);
        event.fileName = fileName;
        KAITOEventDispatcher.queue(event);
    }
}
