/*
 * Checks how KAITOLoader finds, decrypts and binds its definitions. It covers the bundled defaults
 * on first start, encrypted files dropped into the download folder on reload, Custom overrides
 * inside the policy, a definitions file in the sdm folder, and KAITOStorage's encrypted values.
 * All test data is made with KAITOLoader.encrypt, so each test reads back only what the loader
 * itself can decrypt. Since the loader is a static instance, setUp resets its state before every
 * test.
 */
package jp.co.cydador.kaito;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Base64;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import jp.co.cydador.kaito.policy.CustomPolicy;
import jp.co.cydador.kaito.policy.Policy;
import mas.sdm.appcontroller.contents.FileProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KAITOLoaderTest {
    /**
     * The static instance is shared by every test, hence the resets in setUp.
     */
    private final KAITOLoader loader = KAITOLoader.instance;
    private File download;

    @Before
    public void setUp() {
        KAITOSystem.init(Robolectric.buildActivity(Activity.class).create().get());
        // load() asks the SDM provider first; Robolectric answers an unregistered one with a stream that throws
        Robolectric.setupContentProvider(FileProvider.class, "mas.sdm.appcontroller.contents.FileProvider");
        // loaded and policy are cleared so that load starts from nothing. sdmMode is switched off
        // because it changes what encrypt produces (see the SDM test).
        loader.loaded = false;
        loader.policy = null;
        KAITOLoader.sdmMode = false;
        download = KAITOLoader.getDownloadDir();
        download.mkdirs();
    }

    private static File write(File file, byte[] data) throws Exception {
        Files.write(file.toPath(), data);
        return file;
    }

    /**
     * Encrypts UTF-8 XML in the form the loader decrypts, so tests build definition files without
     * fixtures.
     */
    private static byte[] encrypted(String xml) throws Exception {
        return KAITOLoader.encrypt(xml.getBytes(StandardCharsets.UTF_8));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) KAITOSystem.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Text of the notification posted under the given id, read from the notification manager's
     * shadow.
     */
    private static String notified(int id) {
        return shadowOf(notifications()).getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void firstStartBindsTheFourDefinitionsOfTheBundle() {
        // On a first start load(false) binds the bundled definitions, and each of the four reports
        // version 1.
        assertTrue(KAITOLoader.load(false));
        assertEquals("1", loader.policy.getVersion());
        assertEquals("about:blank", loader.policy.getStartPage());
        assertEquals("1", loader.whitelist.getVersion());
        assertEquals("1", loader.blacklist.getVersion());
        assertEquals("1", loader.bookmarklist.getVersion());
    }

    @Test
    public void reloadImportsAPolicyFromDownloadAndKeepsThePreviousOneWhenItDoesNotDecrypt() throws Exception {
        File external = write(new File(download, "policy.bin"), encrypted("<Policy><Version>2</Version></Policy>"));
        File conf = write(new File(download, "kaito.conf"), "policy=1".getBytes());

        // load(true) moves policy.bin and kaito.conf from download into the settings folder and
        // binds version 2.
        assertTrue(KAITOLoader.load(true));
        assertEquals("2", loader.policy.getVersion());
        assertFalse(external.exists());
        assertTrue(new File(KAITOLoader.getSettingsDir(), "policy.bin").exists());
        assertFalse(conf.exists());
        assertTrue(new File(KAITOLoader.getSettingsDir(), "kaito.conf").exists());
        // The outcome is posted under notification 241, and the kaito_notification channel exists
        // once it has been posted.
        assertEquals("Policy was imported.", notified(241));
        assertNotNull(notifications().getNotificationChannel("kaito_notification"));

        // Bytes that don't decrypt are refused: the failure text replaces the success one, version
        // 2 stays bound, and the bad file is still removed from download.
        write(external, "not a definition".getBytes());
        assertTrue(KAITOLoader.load(true));
        assertEquals("Policy could not be imported.", notified(241));
        assertEquals("2", loader.policy.getVersion());
        assertFalse(external.exists());

        // XML that decrypts but is not closed also fails to bind and is reported like a decryption
        // failure.
        write(external, encrypted("<Policy><Version>3</Version>"));
        assertTrue(KAITOLoader.load(true));
        assertEquals("Policy could not be imported.", notified(241));
        assertEquals("2", loader.policy.getVersion());
    }

    @Test
    public void customEntriesOverrideThePolicyAndThePdfViewerIsDefaulted() throws Exception {
        // Custom overrides fields of the same policy: StartPage, and AutoReset 30 over the
        // top-level 5; Cache "none" binds as 1.
        write(new File(KAITOLoader.getSettingsDir(), "policy.bin"), encrypted("<Policy><AutoReset>5</AutoReset>"
                + "<ViewerList><PdfViewer><ConnectType>3</ConnectType></PdfViewer></ViewerList>"
                + "<Custom><StartPage>https://intra.example/</StartPage><AutoReset>30</AutoReset><Cache>none</Cache>"
                + "<NO_PROXY_ON_POLICY_DOWNLOAD>1</NO_PROXY_ON_POLICY_DOWNLOAD></Custom></Policy>"));

        assertTrue(KAITOLoader.load(false));
        Policy policy = loader.policy;
        assertEquals("https://intra.example/", policy.getStartPage());
        assertEquals(30, policy.getAutoReset());
        assertEquals(1, policy.getCache());
        // A PdfViewer given without a PackageName gets a default package.
        assertEquals("jp.co.cydador.pdfviewer.kaito", policy.getViewerList().getPdfViewer().getPackageName());
        // A Custom key that names a CustomPolicy entry goes into that entry and is left out of the
        // policy's custom map.
        assertEquals("1", CustomPolicy.KAITO_NO_PROXY_ON_POLICY_DOWNLOAD.getValue());
        assertFalse(policy.getCustom().containsKey("NO_PROXY_ON_POLICY_DOWNLOAD"));
    }

    @Test
    public void sdmFileIsWrittenAsTheFourDefinitionsAndImportedWithTheSdmKey() throws Exception {
        // sdmMode is on only while encrypting, so these payloads use the SDM key; the later
        // load(true) shows the loader decrypts them with it.
        KAITOLoader.sdmMode = true;
        byte[] policy = encrypted("<Policy><Version>3</Version></Policy>");
        byte[] list = encrypted("<WhiteList><Version>3</Version></WhiteList>");
        KAITOLoader.sdmMode = false;
        String part = Base64.encodeToString(list, Base64.NO_WRAP);
        File sdm = new File(KAITOSystem.context.getFilesDir(), "sdm");
        sdm.mkdirs();
        // Each definition is Base64 inside the SDM XML, and one list payload serves as whitelist,
        // blacklist and linklist.
        write(new File(sdm, "0648c33e-c979-4d44-b8da-036eaad60e1f.xml"), ("<sdm_kaito><policy>"
                + Base64.encodeToString(policy, Base64.NO_WRAP) + "</policy><whitelist>" + part + "</whitelist><blacklist>"
                + part + "</blacklist><linklist>" + part + "</linklist></sdm_kaito>").getBytes());

        assertTrue(KAITOLoader.load(false));
        // load(false) writes the decoded payloads into download; the linklist entry is written as
        // linkcollect.bin.
        assertArrayEquals(policy, Files.readAllBytes(new File(download, "policy.bin").toPath()));
        for (String type : new String[] {"whitelist", "blacklist", "linkcollect"}) {
            assertArrayEquals(list, Files.readAllBytes(new File(download, type + ".bin").toPath()));
        }

        // load(true) then imports those files and binds version 3 for both the policy and the
        // whitelist.
        assertTrue(KAITOLoader.load(true));
        assertEquals("3", loader.policy.getVersion());
        assertEquals("3", loader.whitelist.getVersion());
        // the digests are unchanged: the imported files are not written again
        assertTrue(KAITOLoader.load(false));
        assertFalse(new File(download, "policy.bin").exists());
    }

    @Test
    public void storedDataRoundTripsEncrypted() throws Exception {
        String value = "{\"user\":\"taro\"}";
        KAITOStorage.setData("login", value);

        assertEquals(value, KAITOStorage.getData("login"));
        // Decoding the raw file as ISO-8859-1 maps each byte to one char, so the search for the
        // user name runs over the stored bytes exactly.
        byte[] stored = Files.readAllBytes(new File(KAITOLoader.getSettingsDir(), "login.bin").toPath());
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("taro"));
        assertNull(KAITOStorage.getData("missing"));
    }
}
