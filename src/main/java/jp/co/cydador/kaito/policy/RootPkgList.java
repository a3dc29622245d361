/*
 * Holds two text settings, a package name and a command name, each defaulting to an empty string.
 */
package jp.co.cydador.kaito.policy;

public class RootPkgList
{
	/**
	 * Rootアプリ一覧
	 */
	@ElementName("RootPkgName")
	private String rootPkgName = "";
	@ElementName("RootCmdName")
	private String rootCmdName = "";

	public String getRootCmdName()
	{
		return rootCmdName;
	}

	public String getRootPkgName()
	{
		return rootPkgName;
	}
}
