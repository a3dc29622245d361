/*
 * Builds view intents for URIs and launches outside apps for them, sending certificate files to an
 * import event instead. getOpenURIIntent turns a URI string and an optional MIME type into an
 * intent, moving sms-style query parameters into extras. openUriExternal calls it, then checks the
 * scheme and looks for certificate files. It then picks a viewer component, may rewrite file URIs
 * to a content provider, and starts the activity from the shared activity that the system class
 * holds. True means the request was handled here, even when an error dialog was shown or an import
 * was blocked; false means no intent was built or no app took it.
 */
package org.mozilla.gecko;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Method;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.KAITODialog;
import jp.co.cydador.kaito.KAITODistribution;
import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOSystem;
import jp.co.cydador.kaito.activation.KAITOURIChecker;
import jp.co.cydador.kaito.policy.CustomPolicy;

import org.mozilla.gecko.util.GeckoBundle;
import org.mozilla.gecko.util.IntentUtils;

/**
 * Holds only static helpers and keeps no state; the current activity and the policy are read from
 * other classes on each call.
 */
public final class IntentHelper {

    /**
     * Creates an intent to open the specified URI.
     */
    public static Intent getOpenURIIntent(final String targetURI, final String mimeType) {

        // uri is not final because the sms branch may replace it; targetURI stays the raw string
        // that the safety and extension checks use.
        Uri uri = IntentUtils.normalizeUri(targetURI);
        Intent intent = null;

        // When a MIME type is given, the URI is used with that type directly, and the scheme check
        // and scheme-specific handling below are skipped.
        if (!TextUtils.isEmpty(mimeType)) {
            if (TextUtils.isEmpty(Intent.ACTION_VIEW)) {
                intent = new Intent(Intent.ACTION_VIEW);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
            }
            intent.setDataAndType(uri, mimeType);
        } else {
            // Default to ACTION_VIEW action.
            if (!IntentUtils.isUriSafeForScheme(targetURI)) {
                // A null intent makes openUriExternal return false.
                return null;
            }

            final String scheme = uri.getScheme();
            if ("intent".equals(scheme) ||
                    "android-app".equals(scheme)) {
                // intent: and android-app: URIs describe a whole intent, so the helper builds the
                // intent from the URI instead of wrapping it in a view action.
                intent = IntentUtils.getSafeIntent(uri);
            } else {
                // Start with the original URI. If we end up modifying it,
                // we'll overwrite.
                if (TextUtils.isEmpty(Intent.ACTION_VIEW)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                }
                intent.setData(uri);

                if ("file".equals(scheme)) {
                    final String fileExtension = MimeTypeMap.getFileExtensionFromUrl(targetURI);
                    final String mimeType2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                    intent.setDataAndType(uri, mimeType2);

                } else if ("sms".equals(scheme) ||
                           "smsto".equals(scheme) ||
                           "mms".equals(scheme)   ||
                           "mmsto".equals(scheme)) {
                    // Move the body, subject and cc query parameters into
                    // intent extras and the address; other parameters stay
                    // in the query.

                    final String query = uri.getEncodedQuery();
                    // With no query nothing is rewritten, so sms:123 passes through unchanged.
                    if (!TextUtils.isEmpty(query)) {
                        final String uri2 = uri.toString();
                        final String schemePrefix = scheme + "://";
                        if (!uri2.contains(schemePrefix)) {
                            uri = Uri.parse(uri2.replaceFirst(scheme + ":", schemePrefix));
                        }

                        boolean converted = false;
                        StringBuilder builder = new StringBuilder();
                        // Each &-separated parameter is either moved out or kept; for example,
                        // body=hi&x=1 puts hi into sms_body and keeps x=1 in builder.
                        for (final String param : query.split("&")) {
                            if (param.startsWith("body=")) {
                                // The numbers 5, 8 and 3 are the lengths of the body=, subject=
                                // and cc= prefixes, so only the decoded value is stored.
                                intent.putExtra("sms_body", Uri.decode(param.substring(5)));
                                converted = true;
                            } else if (param.startsWith("subject=")) {
                                intent.putExtra("subject", Uri.decode(param.substring(8)));
                                converted = true;
                            } else if (param.startsWith("cc=")) {
                                String cc = Uri.decode(param.substring(3));
                                String originalSsp = uri.getAuthority();

                                if (originalSsp != null) {
                                    // The cc value is joined to the authority with a semicolon, so
                                    // authority 123 and cc=456 give 123;456. With no authority the
                                    // value is dropped but still counts as converted.
                                    uri = uri.buildUpon().encodedAuthority(originalSsp + ";" + cc).build();
                                }
                                converted = true;
                            } else {
                                if (builder.length() > 0) {
                                    builder.append("&");
                                }
                                builder.append(param);
                            }
                        }

                        // When no parameter was moved, the intent keeps the URI set above, even if
                        // uri was rewritten to the double-slash form.
                        if (converted) {
                            // Leftover parameters are joined with & and prefixed with ?, giving
                            // ?x=1 in the example; with none left the query is an empty string.
                            String newQuery = builder.length() > 0 ? "?"+ builder.toString() : "";
                            intent.setData(uri.buildUpon().encodedQuery(newQuery).build());
                        }
                    }
                }
            }
        }

        if (intent != null) {
            // Every non-null intent gets the browser application-id extra, set to this app's
            // package id.
            intent.putExtra("com.android.browser.application_id", "jp.co.cydador.full.KAITO");
        }

        return intent;
    }

    /**
     * 外部アプリを呼び出す
     *
     * @param aUrl    URL
     * @return true:呼び出した場合 false:呼び出さなかった場合
     */
    public static boolean openUriExternal(String aUrl, String aMimeType, String aPackageName, String aClassName) {
        // Steps run in a fixed order: build the intent, check the scheme, route certificates,
        // choose a viewer, rewrite for the provider, handle package installs, then launch. Each
        // early return skips every step after it.
        KAITOLogger.d("GeckoIntentHelper", "openUriExternal() Start");
        /** Contextの取得 */
        Activity activity = KAITOSystem.context;
        /** Intentの組み立て */
        Intent intent = getOpenURIIntent(aUrl, aMimeType);
        /** IntentがnullならGecko側へ委譲する */
        if (intent == null) {
            // Returning false lets the caller handle the URI itself.
            return false;
        }

        /** 起動するActivityの指定があれば追加する */
        if (!TextUtils.isEmpty(aClassName)) {
            if (!TextUtils.isEmpty(aPackageName)) {
                intent.setClassName(aPackageName, aClassName);
            } else {
                // A class name with no package is resolved inside this app's own package through
                // the activity context.
                intent.setClassName(activity, aClassName);
            }
        }

        /** URIのパースを行う */
        Uri uri = Uri.parse(aUrl);
        /** スキームのチェックを行う */
        int iRet = KAITOURIChecker.checkScheme(uri.getScheme());
        // A non-zero result is used as a string resource id for the dialog text. The request still
        // counts as handled, so true is returned.
        if (iRet != 0) {
            KAITOLogger.d("GeckoIntentHelper", "openUriExternal checkScheme error :" + uri.getScheme());
            KAITODialog.alert(activity, activity.getString(R.string.kaito_title_error), activity.getString(iRet));
            return true;
        }

        /** FILEパスの取得 */
        String filePath = uri.getPath();

        KAITOLogger.i("GeckoIntentHelper", "openUriExternal action = " + intent.getAction());
        KAITOLogger.i("GeckoIntentHelper", "openUriExternal path = " + filePath);
        KAITOLogger.i("GeckoIntentHelper", "openUriExternal aMimeType = " + aMimeType);
        KAITOLogger.i("GeckoIntentHelper", "openUriExternal aClassName = " + aClassName);

        /** CertInstall判定 */
        boolean isCertInstall = false;
        String fileName = null;
        fileName = uri.getLastPathSegment();
        // A file is marked for import when it has a PKCS#12 MIME type, a .pfx or .p12 name, or an
        // extension from the distribution's PKCS12 list. For example, cert.p12 with a null type is
        // routed to import.
        if (fileName != null) {
            String[] p12MimeType = {"application/x-pkcs12"};
            boolean isp12Mime = false;
            if (aMimeType != null && p12MimeType[0].equalsIgnoreCase(aMimeType)) {
                isp12Mime = true;
            }
            if (isp12Mime) {
                isCertInstall = true;
            } else if (KAITOURIChecker.matchExtension(fileName, ".pfx", ".p12")) {
                isCertInstall = true;
            } else if (KAITOURIChecker.matchExtension(fileName, KAITODistribution.PKCS12_EXTENSIONS)) {
                isCertInstall = true;
            }
        }
        if (isCertInstall || KAITOURIChecker.isX509ClientCertFile(fileName, aMimeType)) {
            // X.509 certificates reached through a file URI are refused and reported as handled;
            // PKCS#12 files from file URIs still go on to import.
            if (uri.getScheme().equals("file") && KAITOURIChecker.isX509ClientCertFile(fileName, aMimeType)) {
                /** PKCS12以外はfileスキームの場合には使用禁止 */
                KAITOLogger.i("GeckoIntentHelper", "disable import for X509 Certificate with local file.");
                return true;
            }

            KAITOLogger.i("GeckoIntentHelper", "CertInstall start");
            try {
                GeckoBundle data = new GeckoBundle();
                data.putString("path", filePath);
                data.putString("mimeType", aMimeType);
                int successType, failedType;
                // Files under the temp directory set both success and failed to 1; other files
                // take both values from the certificate-save policy.
                if (filePath.startsWith(KAITOLoader.getKaitoTmpDir())) {
                    // ダウンロードファイルの証明書インストール指示
                    failedType = successType = 1;
                } else {
                    // 証明書保存指示
                    successType = KAITOLoader.instance.policy.getCertificateSave().getSuccess();
                    failedType = KAITOLoader.instance.policy.getCertificateSave().getFailed();
                }
                data.putInt("success", successType);
                data.putInt("failed", failedType);
                // Whatever listens for the certificate-install event does the import. Any
                // exception while building or sending the event is only logged, and true is still
                // returned.
                EventDispatcher.getInstance().dispatch("KAITO:CertInstall", data);
            } catch (Exception e) {
                KAITOLogger.e("GeckoIntentHelper", "Send CertInstall event error.", e);
            }

            return true;
        }
        KAITOLogger.i("GeckoIntentHelper", "Viewer start");

        /** 表示アプリのタイプを受け取る変数 */
        String viewerType = null;

        /** タイムアウト対象アプリ起動時のみ true セット */
        boolean isTimeout = false;

        /** 表示を行うアプリを調べる */
        if (fileName != null) {
            // getViewerClassName returns type, package and class in slots 0 to 2. Type 1 targets
            // that component directly. Type 3 also moves the file onto the document provider with
            // a timeout query and marks the launch to be started for a result.
            String[] viewerInfo = KAITOURIChecker.getViewerClassName(aMimeType, fileName);
            viewerType    = viewerInfo[0];
            String packageName = viewerInfo[1];
            String className   = viewerInfo[2];
            KAITOLogger.i("GeckoIntentHelper", "viewerConnectType = " + viewerType);
            KAITOLogger.i("GeckoIntentHelper", "viewerPackageName = " + packageName);
            KAITOLogger.i("GeckoIntentHelper", "viewerClassName = " + className);

            /** viewerType = 1 : Androidのアプリ（連携方式：Intent） */
            if (viewerType.equals("1")) {
                intent.setClassName(packageName, className);

            /** viewerType = 3 : Androidのアプリ（連携方式：CDProv） */
            } else if (viewerType.equals("3")) {
                intent.setClassName(packageName, className);
                // タイムアウトパラメーターを付与する
                String urlQuery = "?timeout=" + Integer.toString(KAITOLoader.instance.policy.getAutoReset());
                intent.setData(Uri.parse(intent.getDataString().replace("file://", "content://jp.co.cydador.full.KAITO.kaito.KaitoDocProvider") + urlQuery));
                isTimeout = true;
            }
        }

        // ContentProvider 経由にするか判定
        if (CustomPolicy.KAITO_DISABLE_CONTENT_PROVIDER.isEnabled() || filePath == null || !filePath.startsWith(KAITOLoader.getKaitoTmpDir())) {
            // ContentProvider 経由にしない場合は、仕様通りの処理を実施する。
            try {
                /** FILEパスが指定されている場合 */
                if (viewerType != null && !viewerType.equals("3") && filePath != null) {
                    /** FILEパスが「/」以外の場合 */
                    if (!filePath.equals("/")) {
                        /** フォルダに読み取り権限を付与する */
                        try {
                            // The provider route is skipped when the policy disables it, the path
                            // is null, or the file lies outside the temp directory. In that case a
                            // file for a viewer whose type is not 3 is made world-readable. This
                            // is done first through File and then through the platform's
                            // setPermissions with mode 0644, meaning owner read-write and others
                            // read. Each failure is only logged.
                            java.io.File file = new java.io.File(filePath);
                            file.setReadable(true, false);
                        } catch (Throwable t) {
                            KAITOLogger.d("GeckoIntentHelper", "openUriExternal setReadable", t);
                        }
                        /** ReflectionでsetPermissionsの実行 */
                        try {
                            // Reflection is needed because android.os.FileUtils is not in the
                            // public SDK; if it fails, the File call above is the only permission
                            // change.
                            Class<?> fileUtilsClass = Class.forName("android.os.FileUtils");
                            Class<?>[] parameterTypes = new Class<?>[] { String.class, int.class, int.class, int.class };
                            Method meth = fileUtilsClass.getMethod("setPermissions", parameterTypes);
                            Object param[] = new Object[] { filePath,  0644, -1, -1 };
                            meth.invoke(null, param);
                        } catch (Throwable t) {
                            KAITOLogger.d("GeckoIntentHelper", "openUriExternal setPermissions", t);
                        }
                    }
                }
            } catch (Exception e) {
                KAITOLogger.e("GeckoIntentHelper", "startActivityForResult Exception1 => " + e.toString());
                // Any error here shows the no-viewer toast and returns false before launch.
                Toast.makeText(activity, activity.getString(R.string.kaito_noviewer_error), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // ContentProvider 経由にする場合
            String dataString = intent.getDataString();
            // For temp-directory files, a file URI is rewritten to the document provider. Its type
            // comes from aMimeType or, when that is empty, from the extension, so a.docx with no
            // type gets the docx MIME type.
            if (dataString != null && dataString.startsWith("file://")) {
                String intentType = aMimeType;

                if (intentType == null || intentType.isEmpty()) {
                    // MIMEタイプ未指定の場合は拡張子から判定する
                    final String fileExtension = MimeTypeMap.getFileExtensionFromUrl(dataString);
                    if (fileExtension != null) {
                        intentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                    }
                }
                dataString = dataString.replace("file://", "content://jp.co.cydador.full.KAITO.kaito.KaitoDocProvider");
                intent.setDataAndType(Uri.parse(dataString), intentType);
            }

            KAITOLogger.d("GeckoIntentHelper", "openUriExternal() forceDocProvider. (" + dataString + ")");
        }

        /** Android7以上の端末の場合 */
        if ("application/vnd.android.package-archive".equals(intent.getType())) {
            // An APK outside the settings directory, opened through a file URI on Android 7 or
            // later, switches to ACTION_INSTALL_PACKAGE with a FileProvider content URI. From
            // Android 7 on, file URIs passed to other apps raise FileUriExposedException.
            if (filePath != null && !filePath.startsWith(KAITOLoader.getSettingsDir())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (uri.getScheme().equals("file")) {
                        String authority = activity.getPackageName() + ".feature.downloads.fileprovider";
                        Uri contentFileUri = FileProvider.getUriForFile(
                                activity,
                                authority,
                                new File(filePath));
                        intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
                        intent.setDataAndType(contentFileUri, intent.getType());
                    }
                }
            }
        }
        // 起動先アプリに読み取り権限を付与する
        intent.setFlags(intent.getFlags() | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The viewer-start hook receives the file name before launch; the name is null when the
        // URI had no last path segment.
        KAITOSystem.onViewerStart(fileName);

        /** viewerType = 3(CDProv)の場合、startActivityForResult() で起動する */
        int flag = 0;
        try {
            // Only type-3 viewers are started for a result, with request code 0, so the result
            // returns to this activity. The read-URI flag set above lets the target open content
            // URIs.
            if (isTimeout) {
                if (activity instanceof Activity) {
                    activity.startActivityForResult(intent, flag);
                } else {
                    activity.startActivity(intent);
                }
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // A missing target app shows the no-viewer toast and returns false; other launch
            // exceptions are not caught here.
            KAITOLogger.e("GeckoIntentHelper", "startActivity ActivityNotFoundException => " + e.toString());
            Toast.makeText(activity, activity.getString(R.string.kaito_noviewer_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        KAITOLogger.d("GeckoIntentHelper", "openUriExternal() End");
        return true;
    }
}
