/*
 * Holds one proxy endpoint from a PAC answer, with optional credentials and a system-proxy flag.
 */
package jp.co.cydador.kaito.activation;

public final class KAITOProxy {
	public final String host;
	public final int port;
	public String authUser;
	public String authPassword;
	public boolean isSystemProxy;

	public KAITOProxy(String host, int port) {
		this.host = host;
		this.port = port;
		authUser = null;
		authPassword = null;
	}

	public final int getPort() {
		// A port of zero or below is reported as 0xFFFF.
		return this.port <= 0 ? 0xFFFF : this.port;
	}
}
