package jp.co.cydador.kaito.activation;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOStorage;
import jp.co.cydador.kaito.policy.CustomPolicy;
import jp.co.cydador.kaito.policy.OfficeViewer;
import jp.co.cydador.kaito.policy.OtherViewer;
import jp.co.cydador.kaito.policy.PdfViewer;
import jp.co.cydador.kaito.policy.Policy;
import jp.co.cydador.kaito.policy.ViewerList;

public final class KAITOURIChecker {
	public static final String[][] CONTENT_TABLES = {
			{"linkcollect", "chrome://kaito/content/property/view_bookmark.html"}};
	
    /**
     * checkScheme accepts these before it consults either policy list; the last entry reduces the
     * kaito prefix to the text before its first colon.
     */
    public static final String[] NOCHECK_SCHEMES = {
    	"http",
    	"https",
    	"file",
    	"chrome",
    	"about",
    	"resource",
    	"kaito://".replaceAll("^(.*?):.*$", "$1") //"kaito";
    };

	public boolean isKAITOScheme = false;
	public int uriType = 1;
	public String url;
	public int vendorType = 1;
	public final HashMap<String, String> paramMap = new HashMap<String, String>();

	public KAITOURIChecker(String uri) {
		if (uri == null || uri.length() == 0 ||
		    !uri.toLowerCase().startsWith("kaito://")) {
			return;
		} else {
			isKAITOScheme = true;
		}
		int vendor = 1;
		Pattern p = Pattern.compile("^kaito\\:\\/\\/(import|start|start_enc)\\?((.+))", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(uri);
		if (!m.find()) {
			return;
		}
		String prefix = m.group(1);
		if (prefix.equals("import")) {
			uriType = 2;
		} else if (prefix.equals("start")) {
			uriType = 3;
		} else if (prefix.equals("start_enc")) {
			uriType = 3;
		}
		// Pairs without '=' are skipped, and a repeated key keeps its last value. Values are
		// lower-cased except uri, pin, key and content, which stay as given, and filter, which is
		// URL-decoded instead.
		for (String nv: m.group(2).split("&")) {
			String[] pair = nv.split("=", 2);
			if (pair.length == 1) {
				continue;
			}
			String key = pair[0].toLowerCase();
			// pin_enc is decoded into "pin" and is then also stored raw under its own key by the
			// final else branch. A plain pin later in the query overwrites the decoded one.
			if (key.equals("pin_enc")) {
				String value = URLDecoder.decode(pair[1]);
				paramMap.put("pin", value);
			}
			if (key.equals("filter")) {
				String value = URLDecoder.decode(pair[1]);
				paramMap.put(key, value);
			} else if (key.equals("uri") || key.equals("pin") ||
					key.equals("key") || key.equals("content")) {
				paramMap.put(pair[0].toLowerCase(), pair[1]);
			} else {
				paramMap.put(pair[0].toLowerCase(), pair[1].toLowerCase());
			}
		}

		// The vendor value is already lower-cased, so these comparisons match any letter case.
		// Three recognised values map to 3, 4 and 2; any other value keeps the default 1.
		if (paramMap.containsKey("vendor")) {
			String type = paramMap.get("vendor");
			if (type.equals("cybertrust")) {
				vendor = 3;
			} else if (type.equals("nttelectro")) {
				vendor = 4;
			} else if (type.equals("vs19960223")) {
				vendor = 2;
			}
		}
		vendorType = vendor;

		// Only uri is decoded here, and the map keeps the encoded form. Tracing "uri=%2Fhome" with
		// start: it decodes to "/home" and is then cleared to "" below.
		url = paramMap.containsKey("uri") && paramMap.get("uri") != null ? URLDecoder.decode(paramMap.get("uri")) : null;
		// startでuriが"/"から始まる場合は空文字にする
		if (uriType == 3 && url != null && url.startsWith("/")) {
			url = "";
		}
		
		// startでuriが空の場合、contentに対応するURLを設定する
		String content = paramMap.get("content");
		if (content != null && uriType == 3 &&
			(url == null || url.isEmpty())) {
			for (String[] table : CONTENT_TABLES) {
				if (table[0].equals(content)) {
					url = table[1];
					break;
				}
			}
		}
	}

	/**
	 * Returns 0 when the scheme may be used, otherwise a string resource id for the error message.
	 * The blacklist is checked first, so a scheme in both lists is rejected as blacklisted. A
	 * whitelist that is set but empty rejects every scheme outside NOCHECK_SCHEMES. Example: the
	 * whitelist "ftp, mailto" passes "MAILTO" and rejects "tel".
	 */
	public static int checkScheme(String scheme) {
		String[] whitelist = null, blacklist = null;
		
		if (scheme == null || scheme.isEmpty()) {
			return 0;
		}

		whitelist = getSchemes(CustomPolicy.KAITO_SCHEME_WHITELIST.getValue());
		blacklist = getSchemes(CustomPolicy.KAITO_SCHEME_BLACKLIST.getValue());
		if (whitelist == null && blacklist == null) {
			return 0;
		}
    	for (String s: NOCHECK_SCHEMES) {
    		if (scheme.equalsIgnoreCase(s)) {
    			return 0;
    		}
    	}

		// blacklist
		if (blacklist != null && blacklist.length > 0) {
			for (String s: blacklist) {
				if (scheme.equalsIgnoreCase(s)) {
					return R.string.kaito_scheme_blacklist_error;
				}
			}
		}
		
		// whitelist
		if (whitelist != null) {
			if (whitelist.length > 0) {
				for (String s: whitelist) {
					if (scheme.equalsIgnoreCase(s)) {
						return 0;
					}
				}
			}
			return R.string.kaito_scheme_whitelist_error;
		} else {
			return 0;
		}
	}

	/**
	 * When the start-page-editable flag is not 1, the user preference is used, and an empty value
	 * becomes "about:". Otherwise the policy's own start page is returned.
	 */
	public static String getDefaultUrl() {
		String url = null;
		Policy policy = KAITOLoader.instance.policy;
		if (policy.getStartPageEditable() != 1) {
			url = KAITOStorage.getPref("browser.startup.homepage");
			if ("".equals(url)) {
				url = "about:";
			}
		} else {
			url = policy.getStartPage();
		}
		return url;
	}

	/**
	 * null means the policy is unset and stays distinct from an empty array, which checkScheme
	 * treats as a whitelist allowing nothing extra. Example: " FTP:, Mailto " becomes "ftp,
	 * mailto" and splits into ["ftp", "mailto"].
	 */
	public static String[] getSchemes(String s) {
		if (s == null) {
			return null;
		}
    	s = s.trim().replaceAll(":","").toLowerCase(Locale.US);
    	if (s.isEmpty()) {
    		return new String[0];
    	}
    	return s.split("\\s*,\\s*");
	}

	/**
	 * A matching MIME type decides alone. Otherwise the lower-cased path's extension is tried, so
	 * a null type still lets "key.PEM" match.
	 */
	public static boolean isX509ClientCertFile(final String filePath, final String type) {
		if (filePath == null) {
			return false;
		}
		
		final String[] mimeTypes = {
				"x-x509-user-cert"
		};
	
		final String[] extensions = {
				".crt",
				".cert",
				".cer",
				".pem",
				".der"
		};
	
		boolean found = false;
		
		if (type != null) {
			for (String s: mimeTypes) {
				if (s.equalsIgnoreCase(type)) {
					found = true;
					break;
				}
			}
		}
	
		if (!found) {
			found = matchExtension(filePath, extensions);
		}
		return found;
	}

	/**
	 * The policy's viewer of the file: {connect type, package name, class name}, chosen by the
	 * extension (Word, Excel, PowerPoint, PDF) or else by the MIME type (other viewers);
	 * {"0", "", ""} where the policy names none.
	 */
	public static String[] getViewerClassName(String mimeType, String fileName) {
		ViewerList viewers = KAITOLoader.instance.policy.getViewerList();
		// Office extensions are tested before the PDF and MIME checks, so a ".docx" file gets the
		// Word viewer whatever its MIME type. Both ".doc" and ".docx" are listed because endsWith
		// does not match one against the other.
		OfficeViewer office = matchExtension(fileName, ".doc", ".docx") ? viewers.getWordViewer()
				: matchExtension(fileName, ".xls", ".xlsx") ? viewers.getExcelViewer()
				: matchExtension(fileName, ".ppt", ".pptx") ? viewers.getPptViewer() : null;
		if (office != null) {
			return new String[] {String.valueOf(office.getConnectType()), office.getPackageName(), office.getClassName()};
		}
		if (matchExtension(fileName, ".pdf") || "application/pdf".equalsIgnoreCase(mimeType)) {
			PdfViewer pdf = viewers.getPdfViewer();
			return new String[] {String.valueOf(pdf.getConnectType()), pdf.getPackageName(), pdf.getClassName()};
		}
		// Matches by MIME type ignoring case, and the first match wins; a null mimeType matches
		// none.
		for (OtherViewer other : viewers.getOtherViewer()) {
			if (other.getMimeType().equalsIgnoreCase(mimeType)) {
				return new String[] {String.valueOf(other.getConnectType()), other.getPackageName(), other.getClassName()};
			}
		}
		return new String[] {"0", "", ""};
	}

	/**
	 * Only the path is lower-cased, so extensions must be passed in lower case to match.
	 */
	public static boolean matchExtension(final String filePath, final String... extensions) {
		if (filePath == null) {
			return false;
		}
		String s = filePath.toLowerCase();
		for (String ext: extensions) {
			if (s.endsWith(ext)) {
				return true;
			}
		}
		return false;
	}

}
