/*
 * Boots the app's launcher activity under Robolectric and dumps what it renders. start() keeps an
 * order: StandInServer's HTTP side and the FileProvider come up before the activity, and the main
 * looper is drained before the decor view is read. print then walks that tree to standard output,
 * and the same view is drawn into a PNG.
 */
package jp.co.cydador.kaito.activation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;
import mas.sdm.appcontroller.contents.FileProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/**
 * The app's start as its host starts it here (README: mvn -B test -Dtest=Start): the stand-in servers up and the
 * settings pointed at them, the SDM app's provider there, the launcher that the manifest names started from the
 * home screen. Prints what the screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StandInServer servers = new StandInServer(new Properties());
        servers.startHttp(Files.createTempDirectory("definitions").toFile());
        // Registers the provider under this authority, so content URIs that name it resolve to
        // this FileProvider once the activity runs.
        Robolectric.setupContentProvider(FileProvider.class, "mas.sdm.appcontroller.contents.FileProvider");
        Context app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the manifest's launcher entry; if none is declared this
        // returns null and the next line fails on getComponent.
        Intent home = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity; setup() then
        // takes it through create, start and resume until it is visible.
        Activity launcher = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        // Runs what startup posted to the main looper; without it those tasks stay queued and the
        // printed tree would miss their changes.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = launcher.getWindow().getDecorView();
        System.out.println("The screen of " + launcher.getLocalClassName() + ":");
        print(screen);
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        servers.stop();
    }

    /**
     * Depth-first walk that prints each visible TextView, subclasses such as Button included,
     * before descending; a view that is not VISIBLE hides its whole subtree. An empty field shows
     * its hint in parentheses, so an empty EditText with hint Name prints "EditText: (Name)" and
     * one with no hint prints "(null)".
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView text) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
