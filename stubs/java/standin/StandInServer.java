// Stand-in for the servers that can't be had, on this machine (loopback, ports chosen at run time). The CAB server
// answers the "applicationProperties" POST (jp.co.elbevik.cloudappbase.util.server.ServerAction) over HTTPS, with a
// CA and a leaf certificate that the JDK's keytool makes for the run. Over HTTP: the licence server, which refuses
// every activation, the definition server, which serves the files of a folder, and a proxy in front of both.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
	/** Password of the run's key and trust stores */
	public static final String PASSWORD = "standin";
	private static final String[] ORDER_FIELDS = { "object1", "object2", "from", "to", "span", "freq" };

	/**
	 * cab.serverName, cab.caName: the CNs of the leaf and of the CA; any other name: the value of the key that
	 * a request asks for; order.1, order.2 ...: the orders sent, each "object1,object2,from,to,span,freq";
	 * proxy.user, proxy.pass: the login that the proxy asks for (none without them).
	 */
	public final Properties settings;
	/** The run's CA in a PKCS12 trust store (password PASSWORD): the platform's trust setting points at it */
	public File trustStore;
	public HttpsServer cab;
	/** The licence server (/activation), the definition server (/def/) and the proxy */
	public HttpServer http;
	/** The licence server's requests and the definition server's download.php reports: their URIs, absolute where they came through the proxy */
	public final List<String> activations = Collections.synchronizedList(new ArrayList<>());
	public final List<String> reports = Collections.synchronizedList(new ArrayList<>());
	private final InetAddress loopback = InetAddress.getLoopbackAddress();
	private File dir;

	public StandInServer(final Properties settings) {
		this.settings = settings;
	}

	/** Makes the run's certificates and starts the CAB server; returns its URL */
	public String startCab() throws Exception {
		dir = Files.createTempDirectory("standin").toFile();
		keytool("-genkeypair", "-keyalg", "EC", "-alias", "ca", "-dname", "CN=" + settings.getProperty("cab.caName"), "-ext", "bc:c", "-keystore", "ca.p12");
		keytool("-genkeypair", "-keyalg", "EC", "-alias", "leaf", "-dname", "CN=" + settings.getProperty("cab.serverName"), "-keystore", "leaf.p12");
		keytool("-certreq", "-alias", "leaf", "-keystore", "leaf.p12", "-file", "leaf.csr");
		keytool("-gencert", "-alias", "ca", "-keystore", "ca.p12", "-infile", "leaf.csr", "-outfile", "leaf.cer", "-ext", "san=dns:" + loopback.getHostName());

		final char[] password = PASSWORD.toCharArray();
		final Certificate caCert = load("ca.p12").getCertificate("ca");
		final KeyStore leaf = load("leaf.p12");
		try(InputStream in = new FileInputStream(new File(dir, "leaf.cer"))) {
			final Certificate leafCert = CertificateFactory.getInstance("X.509").generateCertificate(in);
			leaf.setKeyEntry("leaf", leaf.getKey("leaf", password), password, new Certificate[] { leafCert, caCert });
		}
		final KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(null, null);
		trust.setCertificateEntry("ca", caCert);
		trustStore = new File(dir, "trust.p12");
		try(OutputStream out = new FileOutputStream(trustStore)) {
			trust.store(out, password);
		}

		final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(leaf, password);
		final SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		cab = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
		cab.setHttpsConfigurator(new HttpsConfigurator(ssl));
		cab.createContext("/", this::applicationProperties);
		cab.start();
		return "https://" + loopback.getHostName() + ":" + cab.getAddress().getPort() + "/";
	}

	/**
	 * Starts the licence server, which answers every activation with "result=-1" (refused, also by the licence
	 * library's stand-in), and the definition server, which serves the files of the folder definitions
	 * (kaito.conf.a, TYPE.bin.a) and accepts the download.php reports; points the native stand-ins' settings
	 * kaito.activation.uri and kaito.def.url at them, and returns its URL. A request for an absolute URI is
	 * one made through the proxy, which is the same server.
	 */
	public String startHttp(final File definitions) throws IOException {
		http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
		http.createContext("/activation", exchange -> {
			if(proxyLogin(exchange)) {
				activations.add(exchange.getRequestURI().toString());
				send(exchange, 200, "result=-1".getBytes(UTF_8));
			}
		});
		http.createContext("/def/", exchange -> {
			final String name = exchange.getRequestURI().getPath().substring("/def/".length());
			final File file = new File(definitions, name);
			if(!proxyLogin(exchange)) return;
			if("download.php".equals(name)) {
				reports.add(exchange.getRequestURI().toString());
				send(exchange, 200, "OK".getBytes(UTF_8));
			} else if(file.isFile()) {
				send(exchange, 200, Files.readAllBytes(file.toPath()));
			} else {
				send(exchange, 404, new byte[0]);
			}
		});
		http.start();
		final String url = "http://" + loopback.getHostName() + ":" + http.getAddress().getPort() + "/";
		System.setProperty("kaito.activation.uri", url + "activation");
		System.setProperty("kaito.def.url", url + "def/");
		return url;
	}

	/** The proxy's login, where the settings give one: false (after a 407) for a request through it without that login */
	private boolean proxyLogin(final HttpExchange exchange) throws IOException {
		final String user = settings.getProperty("proxy.user");
		if(user == null || !exchange.getRequestURI().isAbsolute()) return true;
		final String login = user + ":" + settings.getProperty("proxy.pass");
		if(("Basic " + Base64.getEncoder().encodeToString(login.getBytes(UTF_8))).equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) return true;
		exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"standin\"");
		send(exchange, 407, new byte[0]);
		return false;
	}

	/** <data><ret>ok</ret><key>value</key>...<order><command>...</command></order></data>; ng for another sc */
	private void applicationProperties(final HttpExchange exchange) throws IOException {
		final Properties form = new Properties();
		final List<String> keys = new ArrayList<>();
		for(final String pair: new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			final String[] nameValue = pair.split("=", 2);
			final String value = URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", UTF_8);
			if("key[]".equals(nameValue[0])) keys.add(value); else form.setProperty(nameValue[0], value);
		}
		final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>");
		if("applicationProperties".equals(form.getProperty("sc"))) {
			xml.append("<ret>ok</ret>");
			for(final String key: keys) {
				if(settings.containsKey(key)) element(xml, key, settings.getProperty(key));
			}
			xml.append("<order>");
			for(int i = 1; settings.containsKey("order." + i); i++) {
				final String[] order = settings.getProperty("order." + i).split(",", -1);
				xml.append("<command>");
				for(int f = 0; f < ORDER_FIELDS.length; f++) element(xml, ORDER_FIELDS[f], f < order.length ? order[f] : "");
				xml.append("</command>");
			}
			xml.append("</order>");
		} else {
			xml.append("<ret>ng</ret>");
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		send(exchange, 200, xml.append("</data>").toString().getBytes(UTF_8));
	}

	private static void send(final HttpExchange exchange, final int status, final byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try(OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		if(cab != null) cab.stop(0);
		if(http != null) http.stop(0);
	}

	private static void element(final StringBuilder xml, final String name, final String text) {
		xml.append('<').append(name).append('>').append(text.replace("&", "&amp;").replace("<", "&lt;")).append("</").append(name).append('>');
	}

	private KeyStore load(final String name) throws Exception {
		final KeyStore store = KeyStore.getInstance("PKCS12");
		try(InputStream in = new FileInputStream(new File(dir, name))) {
			store.load(in, PASSWORD.toCharArray());
		}
		return store;
	}

	private void keytool(final String... args) throws Exception {
		final List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool", "-storepass", PASSWORD));
		command.addAll(List.of(args));
		final Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		final String output = new String(process.getInputStream().readAllBytes(), UTF_8);
		if(process.waitFor() != 0) throw new IOException("keytool " + args[0] + ": " + output);
	}
}
