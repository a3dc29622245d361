/*
 * Holds proxy settings by element name; the port is kept as text and turned into a number only
 * when getPort is called.
 */
package jp.co.cydador.kaito.policy;

public class Proxy
{
	@ElementName("ProxyType")
	private int proxyType = 0;

	@ElementName("host")
	private String host = "";

	@ElementName("port")
	private String port = "";

	@ElementName("NoProxiesOn")
	private String noProxiesOn = "";

	@ElementName("AutoConfigUrl")
	private String autoConfigUrl = "";

	public String getAutoConfigUrl()
	{
		return autoConfigUrl;
	}

	public String getHost()
	{
		return host;
	}

	public String getNoProxiesOn()
	{
		return noProxiesOn;
	}

	/**
	 * Returns -1 when the text is not a plain decimal int: the empty default, null, " 8080" with a
	 * space, or an overflowing value like "99999999999".
	 */
	public int getPort()
	{
		int res = -1;
		try {
			res = Integer.parseInt(port);
		}
		catch (NumberFormatException e) {
			// not a number: -1
		}
		return res;
	}

	public int getProxyType()
	{
		return proxyType;
	}
}
