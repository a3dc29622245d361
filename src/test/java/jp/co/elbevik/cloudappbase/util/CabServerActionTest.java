/*
 * Tests ServerAction's request parameters and XML parsing, ServerHttps's certificate checks and
 * error codes, and CABSystemKit's key lookup. The HTTPS endpoint is a StandInServer that the first
 * url() call starts once for the class; the server, its URL and the trust store system properties
 * are static state shared by every test, and stopCabServer stops the server and clears the
 * properties at the end.
 */
package jp.co.elbevik.cloudappbase.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Properties;
import jp.co.elbevik.cloudappbase.util.server.DataPerser;
import jp.co.elbevik.cloudappbase.util.server.ServerAction;
import jp.co.zalsatro.module.serverAction.ServerHttps;
import jp.co.zalsatro.module.xmlParser.Order;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.CabSystemKitProvider;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CabServerActionTest {
    private static final String SERVER = "cab.standin";
    private static final String CA = "Stand-in CA";
    private static StandInServer server;
    private static String url;

    /** Started in the test, where Robolectric's security providers are already in place */
    private static String url() throws Exception {
        if (server == null) {
            Properties settings = new Properties();
            settings.setProperty("cab.serverName", SERVER);
            settings.setProperty("cab.caName", CA);
            settings.setProperty("proxy_host", "proxy.corp");
            settings.setProperty("proxy_port", "8080");
            // Each order line holds six comma-separated fields that come back as object1, object2,
            // from, to, span and freq; the empty fields of order.2 are parsed to null, as the
            // first test checks for from.
            settings.setProperty("order.1", "lock,screen,0900,1700,60,daily");
            settings.setProperty("order.2", "wipe,cache,,,,");
            server = new StandInServer(settings);
            url = server.startCab();
            platformTrustsTheRunsCa(true);
        }
        return url;
    }

    /**
     * Sets or clears the javax.net.ssl trust store properties that the JVM's default trust manager
     * reads; the second test shows a ServerHttps fixes its trust when constructed, not when it
     * posts.
     */
    private static void platformTrustsTheRunsCa(boolean trust) {
        if (trust) {
            System.setProperty("javax.net.ssl.trustStore", server.trustStore.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.PASSWORD);
        } else {
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
        }
    }

    @AfterClass
    public static void stopCabServer() {
        if (server != null) server.stop();
        platformTrustsTheRunsCa(false);
    }

    @Test
    public void applicationPropertiesOverHttpsGiveValuesAndOrders() throws Exception {
        ServerAction action = new ServerAction(RuntimeEnvironment.getApplication(), "7", "dev1", null, "tok");
        action.args = new String[] {"proxy_host", "proxy_port", "absent"};
        // The null user number becomes an empty usernum value, and each args entry is sent as its
        // own key[] pair, in order.
        assertEquals("sc=applicationProperties&servicenum=7&devicenum=dev1&usernum=&token=tok"
                + "&key[]=proxy_host&key[]=proxy_port&key[]=absent", action.getParams());

        // Accepted because the expected host is SERVER and one of the listed CA names, here the
        // second, matches the issuer; the second test shows that either mismatch is refused.
        ServerHttps https = new ServerHttps(SERVER, new String[] {"Other CA", CA});
        String body = https.doPost(url(), action.getParams());
        assertEquals(200, https.statusCode);
        // org.apache.http all from the real jars, none from android-all's fragments
        assertEquals(DefaultHttpClient.class.getProtectionDomain().getCodeSource().getLocation(),
                SSLSocketFactory.class.getProtectionDomain().getCodeSource().getLocation());

        DataPerser perser = new DataPerser(action.args);
        assertEquals(200, action.xmlparse(body, perser));
        assertEquals("proxy.corp", perser.data.get("proxy_host"));
        assertEquals("8080", perser.data.get("proxy_port"));
        assertEquals(2, perser.data.size());
        List<Order> orders = perser.parser.list;
        assertEquals(2, orders.size());
        Order lock = orders.get(0);
        assertArrayEquals(new String[] {"lock", "screen", "0900", "1700", "60", "daily"},
                new String[] {lock.object1, lock.object2, lock.from, lock.to, lock.span, lock.freq});
        assertEquals("cache", orders.get(1).object2);
        assertNull(orders.get(1).from);
    }

    @Test
    public void certificateNameMismatchAndConnectionErrorsGiveStatusCodes() throws Exception {
        // Each pair breaks one check: a wrong host name with the right CA, then the right host
        // with a CA name that does not match.
        String[][] refused = {{"other.standin", CA}, {SERVER, "Other CA"}};
        for (String[] names : refused) {
            ServerHttps https = new ServerHttps(names[0], new String[] {names[1]});
            assertNull(https.doPost(url(), "sc=applicationProperties"));
            assertEquals(100002, https.statusCode);
        }
        // the platform does not trust the CA: refused before the names are compared
        platformTrustsTheRunsCa(false);
        // Built with the properties cleared and posted after they are restored, it is still
        // refused, so its trust is fixed at construction. The loop above has already called url(),
        // so the url field is set and restoring finds the server that call created.
        ServerHttps untrusted = new ServerHttps(SERVER, new String[] {CA});
        platformTrustsTheRunsCa(true);
        assertNull(untrusted.doPost(url, "sc=applicationProperties"));
        assertEquals(100002, untrusted.statusCode);

        int closedPort;
        // Port 0 picks a free loopback port; closing the socket before the post leaves nothing
        // listening there, so the connection fails and gives 100001 rather than the 100002 seen
        // for the certificate refusals.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ServerHttps https = new ServerHttps(SERVER, new String[] {CA});
        assertNull(https.doPost("https://localhost:" + closedPort + "/", "sc=applicationProperties"));
        assertEquals(100001, https.statusCode);
    }

    @Test
    public void retValuesMapToResultCodes() {
        ServerAction action = new ServerAction(RuntimeEnvironment.getApplication(), "7", null, null, null);
        String[] rets = {"ng", "dup", "illegal_login", "available_user_over", "id_cannot_used", "unheard_of"};
        int[] codes = {2, 4, 5, 13, 15, 12};
        for (int i = 0; i < rets.length; i++) {
            // The ret text is the assertion message, so a failure names the value; an unlisted
            // value such as unheard_of still maps, to 12.
            assertEquals(rets[i], codes[i], action.xmlparse("<data><ret>" + rets[i] + "</ret></data>", new DataPerser(new String[0])));
        }
        // An empty ret and a document whose closing tag does not match its opening tag both give
        // 3.
        assertEquals(3, action.xmlparse("<data><ret></ret></data>", new DataPerser(new String[0])));
        assertEquals(3, action.xmlparse("<data><ret>ok</rat></data>", new DataPerser(new String[0])));
    }

    @Test
    public void cabKeysComeFromTheCabAppsProvider() {
        Context context = RuntimeEnvironment.getApplication();
        // With no provider registered for the authority, getCabKey still returns an array of six
        // nulls.
        assertArrayEquals(new String[6], new CABSystemKit(context).getCabKey());

        // Set before the provider is built and cleared at the end; the six comma-separated values
        // come back as the six keys in order.
        System.setProperty("standin.cabKey", "k1,k2,k3,k4,k5,k6");
        Robolectric.buildContentProvider(CabSystemKitProvider.class).create("jp.co.zalsatro.safetydl.cabsystemkit");
        assertArrayEquals(new String[] {"k1", "k2", "k3", "k4", "k5", "k6"}, new CABSystemKit(context).getCabKey());
        System.clearProperty("standin.cabKey");
    }
}
