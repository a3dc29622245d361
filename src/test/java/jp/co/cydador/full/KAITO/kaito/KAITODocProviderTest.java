package jp.co.cydador.full.KAITO.kaito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;
import android.webkit.MimeTypeMap;

@RunWith(RobolectricTestRunner.class)
public class KAITODocProviderTest {
    private Context context;
    private ContentResolver resolver;
    private File tmp;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        tmp = new File(context.getFilesDir(), "kaitoTmp");
        tmp.mkdirs();
        // Robolectric's MimeTypeMap starts with no extensions, so without this mapping even .pdf
        // would come back as octet-stream.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
    }

    private File write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** The URI that IntentHelper and KAITOEventListener make of a file:// path. */
    private static Uri uriOf(File file, String query) {
        // Keeps the absolute path as the URI path under the provider's authority; the query
        // carries options such as displayName.
        return Uri.parse(("file://" + file.getAbsolutePath())
                .replace("file://", "content://jp.co.cydador.full.KAITO.kaito.KaitoDocProvider") + query);
    }

    @Test
    public void queryGivesDisplayNameAndSize() throws Exception {
        File file = write(new File(tmp, "report.pdf"), "12345");
        // displayName in the query replaces the file name, and SIZE is the byte count: 5 for
        // "12345".
        try (Cursor named = resolver.query(uriOf(file, "?displayName=Quarterly.pdf"), null, null, null, null)) {
            assertTrue(named.moveToFirst());
            assertEquals("Quarterly.pdf", named.getString(named.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(5, named.getLong(named.getColumnIndex(OpenableColumns.SIZE)));
        }
        // With a projection only the asked columns come back, and without displayName the name is
        // the file's own.
        try (Cursor plain = resolver.query(uriOf(file, ""), new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            assertEquals(1, plain.getColumnCount());
            assertTrue(plain.moveToFirst());
            assertEquals("report.pdf", plain.getString(0));
        }
    }

    @Test
    public void typeComesFromTheExtension() throws Exception {
        assertEquals("application/pdf", resolver.getType(uriOf(new File(tmp, "a.pdf"), "")));
        // Both an unknown extension and none at all fall back to octet-stream.
        assertEquals("application/octet-stream", resolver.getType(uriOf(new File(tmp, "a.unknownext"), "")));
        assertEquals("application/octet-stream", resolver.getType(uriOf(new File(tmp, "noextension"), "")));
    }

    @Test
    public void openFileUnderFilesDirIsReadOnceAndDeleted() throws Exception {
        File file = write(new File(tmp, "once.txt"), "secret");
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uriOf(file, ""), "r");
             FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            assertEquals("secret", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // A file under the files dir is deleted once it has been opened and read.
        assertFalse(file.exists());
    }

    @Test
    public void pathOutsideTheAllowedRootsIsRefused() throws Exception {
        File outside = File.createTempFile("outside", ".txt", new File(System.getProperty("java.io.tmpdir")));
        outside.deleteOnExit();
        assertThrows(IllegalArgumentException.class, () -> resolver.openFileDescriptor(uriOf(outside, ""), "r"));
        // The "../" climbs out of the files dir, so the path has to be resolved before the root
        // check; query must refuse it as open does.
        File escape = new File(context.getFilesDir(), "../" + outside.getName());
        assertThrows(IllegalArgumentException.class, () -> resolver.query(uriOf(escape, ""), null, null, null, null));
        // A refused request leaves the outside file in place.
        assertTrue(outside.exists());
    }
}
