/*
 * Top-level record tagged sdm_kaito that carries four text entries: policy, whitelist, blacklist
 * and linklist. Each starts as null, and each getter returns its field unchanged, so callers must
 * handle null.
 */
package jp.co.cydador.kaito.policy;

@ElementName("sdm_kaito")
public class SdmKaito
{
	@ElementName("policy")
	private String policy = null;

	@ElementName("whitelist")
	private String whitelist = null;

	@ElementName("blacklist")
	private String blacklist = null;

	@ElementName("linklist")
	private String linklist = null;

	public String getBlacklist()
	{
		return blacklist;
	}

	public String getLinklist()
	{
		return linklist;
	}

	public String getPolicy()
	{
		return policy;
	}

	public String getWhitelist()
	{
		return whitelist;
	}
}
