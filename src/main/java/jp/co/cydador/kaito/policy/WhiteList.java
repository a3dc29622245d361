package jp.co.cydador.kaito.policy;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a URL list together with its OS, version and ID labels; OS starts as Android. getURL
 * returns the live list rather than a copy.
 */
public class WhiteList
{
	@ElementName("OS")
	private String OS = "Android";

	@ElementName("Version")
	private String version = "";

	@ElementName("ID")
	private String id = "";

	@ElementName("URL")
	private List<String> url = new ArrayList<String>();

	public String getID()
	{
		return id;
	}

	public String getOS()
	{
		return OS;
	}

	public List<String> getURL()
	{
		return url;
	}

	public String getVersion()
	{
		return version;
	}
}
