/*
 * Checks KAITOLogger's file output. Entries are appended with tab-separated level and tag, the log
 * moves to logOldFile once it passes 1 MiB, and a default Policy writes nothing.
 */
package jp.co.cydador.kaito;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import jp.co.cydador.kaito.policy.Policy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KAITOLoggerTest {
    @Test
    public void appendsRotatesPast1MiBAndIsSilentWithDebug1() throws Exception {
        KAITOSystem.init(Robolectric.buildActivity(Activity.class).create().get());
        // Debug 0 in the bound policy turns logging on for the calls below.
        KAITOLoader.instance.policy = (Policy) KAITOLoader.bind(Policy.class, "<Policy><Debug>0</Debug></Policy>");
        File log = KAITOLogger.logFile;
        log.getParentFile().mkdirs();
        // Both files are deleted first, so the checks see only this test's output.
        log.delete();
        KAITOLogger.logOldFile.delete();

        KAITOLogger.i("Tag", "first");
        KAITOLogger.e("Tag", "second");
        String text = new String(Files.readAllBytes(log.toPath()));
        assertTrue(text.contains("\tINFO\t") && text.contains("Tag\t") && text.indexOf("first") < text.indexOf("second"));

        char[] big = new char[1024 * 1024];
        Arrays.fill(big, 'x');
        // A message of 1 MiB pushes the file past the limit, so it is rotated into logOldFile and
        // no current log remains.
        KAITOLogger.d("Tag", new String(big));
        assertFalse(log.exists());
        assertTrue(KAITOLogger.logOldFile.length() > 1024 * 1024);

        KAITOLoader.instance.policy = new Policy();
        KAITOLogger.e("Tag", "off");
        assertFalse(log.exists());
    }
}
