/*
 * Holds one settings record whose fields are each tagged with @ElementName and start from the
 * defaults in their initializers. The int getters range-check their field and return a fixed
 * fallback when the value is outside the accepted set, so callers only see listed codes. Most
 * accept 0 or 1; cache, cookie, history, download and back termination also accept 2, and
 * clipboard accepts up to 3. Application cache and local storage start at -1 and are resolved on
 * first read from the cache and cookie settings, and the result is stored. Nested settings objects
 * and collections are handed out as the same instances the record holds.
 */
package jp.co.cydador.kaito.policy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Policy
{
	@ElementName("OS")
	private String OS = "Android";

	@ElementName("Version")
	private String version = "";

	@ElementName("Clipboard")
	private int clipboard = 1;

	@ElementName("Hardcopy")
	private int hardcopy = 1;

	@ElementName("History")
	private int history = 1;

	@ElementName("Cache")
	private int cache = 1;

	@ElementName("JavaScript")
	private int javaScript = 1;

	@ElementName("Cookie")
	private int cookie = 1;

	@ElementName("AutoReset")
	private int autoReset = 0;

	@ElementName("StartPage")
	private String startPage = "about:blank";

	@ElementName("StartPageEditable")
	private int startPageEditable = 1;

	@ElementName("MultiStartPage")
	private int multiStartPage = 1;

	@ElementName("ID")
	private String id = "";

	@ElementName("proxy")
	private Proxy proxy = new Proxy();

	@ElementName("ProxyEditable")
	private int proxyEditable = 1;

	@ElementName("Download")
	private int download = 1;

	@ElementName("Upload")
	private int upload = 0;

	@ElementName("Certificate")
	private int certificate = 1;

	@ElementName("Background")
	private int background = 1;

	@ElementName("BackTermination")
	private int backTermination = 0;

	@ElementName("USBDebugMode")
	private int USBDebugMode = 1;

	@ElementName("Geo")
	private int geo = 1;

	@ElementName("OpenWindow")
	private int openNewWindow = 1;

	@ElementName("UserAgent")
	private String userAgent = "";

	@ElementName("UserAgentSpecify")
	private int userAgentSpecify = 0;

	@ElementName("UseWhitelist")
	private int useWhitelist = 1;

	@ElementName("ReferPolicy")
	private int referPolicy = 1;

	@ElementName("ReferWhitelist")
	private int referWhitelist = 1;

	@ElementName("Tracking")
	private int tracking = 1;

	@ElementName("MasterPass")
	private MasterPass masterPass = new MasterPass();

	@ElementName("RememberPass")
	private int rememberPass = 1;

	@ElementName("SaveAsPDF")
	private int saveAsPDF = 1;

	@ElementName("SharePage")
	private int sharePage = 1;

	@ElementName("Bookmark")
	private int bookmark = 0;

	@ElementName("SearchEngine")
	private String searchEngine = "";

	@ElementName("TrialPeriod")
	private String trialPeriod = "";

	@ElementName("CertificateSave")
	private CertificateSave certificateSave = new CertificateSave();

	@ElementName("License")
	private String license = "";

	@ElementName("Edition")
	private int edition = 1;

	@ElementName("UseBlacklist")
	private int useBlacklist = 0;

	@ElementName("ReferBlacklist")
	private int referBlacklist = 1;

	/**
	 * -1 is outside the accepted 0..2 range, so the first getApplicationCache call replaces it
	 * with the cache value.
	 */
	@ElementName("ApplicationCache")
	private int applicationCache = -1;

	/**
	 * -1 is outside the accepted 0..2 range, so the first getLocalStorage call replaces it with
	 * the cookie value.
	 */
	@ElementName("LocalStorage")
	private int localStorage = -1;

	@ElementName("LinkViewer")
	private int linkViewer = 0;

	@ElementName("Debug")
	private int debug = 1;

	@ElementName("ManagedBookmark")
	private int managedBookmark = 0;

	@ElementName("NetStar")
	private NetStar netStar = new NetStar();

	@ElementName("InterSafe")
	private InterSafe interSafe = new InterSafe();

	@ElementName("ChangeAgent")
	private int changeAgent = 0;

	@ElementName("RootPkgList")
	private RootPkgList rootPkgList = new RootPkgList();

	@ElementName("Jailbreak")
	private int jailbreak = 0;

	@ElementName("ViewerList")
	private ViewerList viewerList = new ViewerList();

	@ElementName("SafeBrowsing")
	private int safeBrowsing = 0;

	@ElementName("PrivateMode")
	private int privateMode = 0;

	@ElementName("RemoteDebug")
	private int remoteDebug = 1;

	@ElementName("PasswordManager")
	private int passwordManager = 1;

	@ElementName("AboutConfigs")
	private List<AboutConfig> aboutConfigs = new ArrayList<AboutConfig>();

	/**
	 * LinkedHashMap keeps entries in insertion order when iterated.
	 */
	@ElementName("Custom")
	private Map<String, String> custom = new LinkedHashMap<String, String>();

	@ElementName("EnablePrint")
	private int enablePrint = 1;

	/**
	 * Returns the held list itself, so anything a caller adds or removes changes this policy.
	 */
	public List<AboutConfig> getAboutConfigs()
	{
		return aboutConfigs;
	}

	/**
	 * Example: applicationCache -1 and cache 5 gives getCache() = 1 (5 is invalid), so this
	 * returns 1 and stores 1.
	 */
	public int getApplicationCache()
	{
		int res = applicationCache;
		if (res != 0
			&& res != 1
			&& res != 2) {
			// unset or invalid: follow the cache setting
			res = getCache();
			// The stored value makes later calls return it directly, so a later change to cache no
			// longer affects this setting.
			applicationCache = res;
		}
		return res;
	}

	/**
	 * No range check: the stored value is returned as is.
	 */
	public int getAutoReset()
	{
		return autoReset;
	}

	/**
	 * Accepts 0, 1 or 2; anything else reads as 0.
	 */
	public int getBackTermination()
	{
		int res = backTermination;
		if (res != 0
			&& res != 1
			&& res != 2)
		{
			res = 0;
		}
		return res;
	}

	public int getBackground()
	{
		int res = background;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	/**
	 * Invalid values read as 1, even though the field starts at 0.
	 */
	public int getBookmark()
	{
		int res = bookmark;
		if (res != 0
			&& res != 1)
		{
			res = 1;
		}
		return res;
	}

	/**
	 * Accepts 0, 1 or 2, otherwise 1; getApplicationCache also takes its fallback from here.
	 */
	public int getCache()
	{
		int res = cache;
		if (res != 0
			&& res != 1
			&& res != 2) {
			res = 1;
		}
		return res;
	}

	public int getCertificate()
	{
		int res = certificate;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public CertificateSave getCertificateSave()
	{
		return certificateSave;
	}

	public int getChangeAgent()
	{
		int res = changeAgent;
		if(res != 0
			&& res != 1){
			res = 0;
		}
		return res;
	}

	/**
	 * The only setting accepting four codes, 0 through 3; anything else reads as 1.
	 */
	public int getClipboard()
	{
		int res = clipboard;
		if (res != 0
			&& res != 1
			&& res != 2
			&& res != 3) {
			res = 1;
		}
		return res;
	}

	/**
	 * Accepts 0, 1 or 2, otherwise 1; getLocalStorage also takes its fallback from here.
	 */
	public int getCookie()
	{
		int res = cookie;
		if (res != 0
			&& res != 1
			&& res != 2) {
			res = 1;
		}
		return res;
	}

	/**
	 * Returns the held map itself, not a copy.
	 */
	public Map<String, String> getCustom()
	{
		return custom;
	}

	public int getDebug()
	{
		int res = debug;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getDownload()
	{
		int res = download;
		if (res != 0
			&& res != 1
			&& res != 2) {
			res = 1;
		}
		return res;
	}

	/**
	 * Reads the jailbreak field; values other than 0 or 1 read as 1.
	 */
	public int getDummy()
	{
		int res = jailbreak;
		if (res != 0
			&& res != 1)
		{
			res = 1;
		}
		return res;
	}

	/**
	 * No range check: the stored value is returned as is.
	 */
	public int getEdition()
	{
		return edition;
	}

	public int getEnablePrint()
	{
		int res = enablePrint;
		if (res != 0
			&& res != 1)
		{
			res = 1;
		}
		return res;
	}

	public int getGeo()
	{
		int res = geo;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getHardcopy()
	{
		int res = hardcopy;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getHistory()
	{
		int res = history;
		if (res != 0
			&& res != 1
			&& res != 2) {
			res = 1;
		}
		return res;
	}

	@KeyName("id")
	public String getID()
	{
		return id;
	}

	public InterSafe getInterSafe()
	{
		return interSafe;
	}

	public int getJavaScript()
	{
		int res = javaScript;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public String getLicense()
	{
		return license;
	}

	/**
	 * Invalid values read as 0 here, unlike most flags.
	 */
	public int getLinkViewer()
	{
		int res = linkViewer;
		if (res != 0
			&& res != 1) {
			res = 0;
		}
		return res;
	}

	/**
	 * Example: localStorage -1 and cookie 2 returns 2 and stores 2 in localStorage.
	 */
	public int getLocalStorage()
	{
		int res = localStorage;
		if (res != 0
			&& res != 1
			&& res != 2) {
			// unset or invalid: follow the cookie setting
			res = getCookie();
			localStorage = res;
		}
		return res;
	}

	public int getManagedBookmark()
	{
		int res = managedBookmark;
		if (res != 0
			&& res != 1) {
			res = 0;
		}
		return res;
	}

	public MasterPass getMasterPass()
	{
		return masterPass;
	}

	/**
	 * No range check: the stored value is returned as is.
	 */
	public int getMultiStartPage()
	{
		return multiStartPage;
	}

	public NetStar getNetStar()
	{
		return netStar;
	}

	@KeyName("os")
	public String getOS()
	{
		return OS;
	}

	public int getOpenWindow()
	{
		int res = openNewWindow;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getPasswordManager()
	{
		int res = passwordManager;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getPrivateMode()
	{
		int res = privateMode;
		if (res != 0
			&& res != 1)
		{
			res = 0;
		}
		return res;
	}

	public Proxy getProxy()
	{
		return proxy;
	}

	public int getProxyEditable()
	{
		int res = proxyEditable;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getReferBlacklist()
	{
		int res = referBlacklist;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getReferPolicy()
	{
		int res = referPolicy;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getReferWhitelist()
	{
		int res = referWhitelist;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getRememberPass()
	{
		int res = rememberPass;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getRemoteDebug()
	{
		int res = remoteDebug;
		if (res != 0
			&& res != 1)
		{
			res = 1;
		}
		return res;
	}

	public RootPkgList getRootPkgList()
	{
		return rootPkgList;
	}

	public int getSafeBrowsing()
	{
		int res = safeBrowsing;
		if (res != 0
			&& res != 1)
		{
			res = 1;
		}
		return res;
	}

	public int getSaveAsPDF()
	{
		int res = saveAsPDF;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	/**
	 * Splits the comma-separated text into names and returns a new array on each call; null or
	 * empty text yields an empty array.
	 */
	public String[] getSearchEngine()
	{
		String[] res = null;
		if (searchEngine != null) {
			// A limit of 0 drops trailing empty strings: "a,b," gives ["a","b"], while "" gives
			// [""].
			res = searchEngine.split(",", 0);
		}
		// Only the first element is checked: [""] from empty text becomes an empty array, and so
		// does ",a", whose first element is empty.
		if (res == null || res.length == 0 || res[0].length() == 0) {
			res = new String[0];
		}
		return res;
	}

	public int getSharePage()
	{
		int res = sharePage;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	/**
	 * Only when the start page is editable (flag 1) is a null or empty value replaced; with flag 0
	 * a null or empty value is returned unchanged.
	 */
	public String getStartPage()
	{
		if (getStartPageEditable() == 1
			&& (startPage == null || startPage.equals(""))) {
			// Stores the replacement, so later calls return it without re-checking.
			startPage = "about:blank";
		}
		return startPage;
	}

	public int getStartPageEditable()
	{
		int res = startPageEditable;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getTracking()
	{
		int res = tracking;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public String getTrialPeriod()
	{
		return trialPeriod;
	}

	public int getUSBDebugMode()
	{
		int res = USBDebugMode;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	/**
	 * Invalid values read as 0, matching the field's default.
	 */
	public int getUpload()
	{
		int res = upload;
		if (res != 0
			&& res != 1) {
			res = 0;
		}
		return res;
	}

	/**
	 * Invalid values read as 1, even though the field starts at 0.
	 */
	public int getUseBlacklist()
	{
		int res = useBlacklist;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public int getUseWhitelist()
	{
		int res = useWhitelist;
		if (res != 0
			&& res != 1) {
			res = 1;
		}
		return res;
	}

	public String getUserAgent()
	{
		return userAgent;
	}

	public int getUserAgentSpecify()
	{
		int res = userAgentSpecify;
		if (res != 0
			&& res != 1)
		{
			res = 0;
		}
		return res;
	}

	public String getVersion()
	{
		return version;
	}

	public ViewerList getViewerList()
	{
		return viewerList;
	}
}
