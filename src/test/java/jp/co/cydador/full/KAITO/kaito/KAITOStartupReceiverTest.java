package jp.co.cydador.full.KAITO.kaito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KAITOStartupReceiverTest {

    @Test
    public void bootEmptiesKaitoTmpAndKeepsOtherFolders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File profile = new File(context.getFilesDir(), "profile");
        File tmp = new File(profile, "kaitoTmp");
        File nested = new File(tmp, "viewer");
        nested.mkdirs();
        assertTrue(new File(tmp, "a.pdf").createNewFile());
        assertTrue(new File(nested, "b.doc").createNewFile());
        File kept = new File(profile, "prefs.js");
        assertTrue(kept.createNewFile());

        // The receiver runs on the main looper, which has to be idled before the checks.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // Everything inside kaitoTmp goes, nested folders too, but the folder itself stays and
        // files beside it in profile are kept.
        assertTrue(tmp.isDirectory());
        assertEquals(0, tmp.list().length);
        assertFalse(nested.exists());
        assertTrue(kept.exists());
    }
}
