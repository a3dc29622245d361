package jp.co.cydador.kaito;

import android.app.Activity;
import android.content.Context;

import java.io.File;

/**
 * The app's hub: the current activity, the application context and the engine's profile dir.
 * The app's start calls init() first: KAITOLogger reads the application context on its first line.
 * No anonymous classes here: the separate class KAITOSystem$9 holds that name.
 */
public final class KAITOSystem {
    /** The current activity */
    public static Activity context;
    public static Context applicationContext;

    public static void init(Activity activity) {
        context = activity;
        applicationContext = activity.getApplicationContext();
        KAITONotifyUtil.createNotificationChannel(applicationContext);
    }

    /** The engine's profile dir (its name is the app name, a dot and the profile name), made on first use. */
    public static File getProfileDir() {
        final File dir = new File(applicationContext.getFilesDir(), "mozilla/KAITO.default");
        dir.mkdirs();
        return dir;
    }
}
