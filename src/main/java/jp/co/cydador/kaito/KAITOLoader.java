/*
 * Loads the app's policy, whitelist, blacklist and bookmark definitions from XML and keeps them in
 * one shared loader instance, along with the AES helpers and file lookups they need. load first
 * asks a content provider for an SDM file and, if one exists, decodes its Base64 parts into .bin
 * files in the Download folder. It then calls loadData for each type. loadData picks the first
 * source it finds: an external file on reload, then the stored copy in the settings directory,
 * then an entry of the bundled asset bundle.zip. Each source is decrypted by readXml and mapped
 * onto a data class by the reflective bind methods. The static flags sdmMode and innerDefRead
 * choose which native key jgetKey returns, so they must be set before any decrypt call.
 */
package jp.co.cydador.kaito;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.policy.AboutConfig;
import jp.co.cydador.kaito.policy.BlackList;
import jp.co.cydador.kaito.policy.BookmarkList;
import jp.co.cydador.kaito.policy.CustomPolicy;
import jp.co.cydador.kaito.policy.ElementName;
import jp.co.cydador.kaito.policy.PdfViewer;
import jp.co.cydador.kaito.policy.Policy;
import jp.co.cydador.kaito.policy.SdmKaito;
import jp.co.cydador.kaito.policy.WhiteList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * KAITO KEY
 */
public final class KAITOLoader {
    static {
        // Loads the native library when the class is first initialized, before any key getter can
        // be called.
        System.loadLibrary("loadKey");
    }

    /** INSTANCE */
    public static final KAITOLoader instance = new KAITOLoader();

    /** load complete flag */
    public boolean loaded = false;

    /** policy */
    public Policy policy = null;
    /** whitelist */
    public WhiteList whitelist = null;
    /** blacklist */
    public BlackList blacklist = null;
    /** bookmarklist */
    public BookmarkList bookmarklist = null;

    /** SDMモード */
    public static boolean sdmMode = false;

    /** INNFER DEF読み込み用フラグ */
    public static boolean innerDefRead = false;

    /**
     * 設定ファイル保存ディレクトリ取得
     *
     * @return 保存ディレクトリ
     */
    public static String getSettingsDir() {
        // Builds the settings path under the profile directory and creates only that last
        // directory level if it is missing.
        KAITOLogger.Companion.d("KAITOLoader", "getSettingsDir start");
        final File dir = new File(KAITOSystem.getProfileDir(), "kaito-settings");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The path is returned whether or not the directory existed before this call.
        return dir.getAbsolutePath();
    }

    /**
     * KAITO一時ディレクトリのパスを返します
     *
     * 外部ストレージが使われている場合は
     * ダウンロードディレクトリ配下のフルパスを返します.
     * 上記以外の場合は設定ディレクトリ配下のフルパスを返します.
     *
     * @return KAITO一時ディレクトリのパス
     */
    public static String getKaitoTmpDir() {
        // On the external-storage path the result is Download plus a hidden folder named after the
        // profile directory. Otherwise the result is kaitoTmp under the settings directory.
        if (useExternalStorageForKaitoTmpDir()) {
            String kaitoTmpDirForExternalStorage = getDownloadDir().getAbsolutePath();
            final File profileDir = KAITOSystem.getProfileDir();
            // Keeps the last path segment up to its last dot and prefixes it with "/.". For
            // example, ".../files/abc.default" becomes "/.abc". If the pattern does not match,
            // replaceAll leaves the whole path unchanged.
            final String appName = profileDir.getAbsolutePath().replaceAll("^.*/(.*)\\..*$", "/.$1");
            kaitoTmpDirForExternalStorage = kaitoTmpDirForExternalStorage + appName;
            KAITOLogger.Companion.d("KAITOLoader", "useExternalStorageForKaitoTmpDir: " + kaitoTmpDirForExternalStorage);
            return kaitoTmpDirForExternalStorage;

        }
        return getSettingsDir() + "/kaitoTmp";
    }

    /**
     * KAITO一時ディレクトリに外部ストレージを使うかどうか
     *
     * @return true=外部ストレージを使う
     */
    public static boolean useExternalStorageForKaitoTmpDir() {
        // All three conditions must hold. The checks short-circuit, but once the first two pass,
        // instance.policy is dereferenced, so load must have set the policy before this is called.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && CustomPolicy.KAITO_DISABLE_CONTENT_PROVIDER.isEnabled()
                && instance.policy.getDownload() != 2;
    }

    /**
     * SDMにより指定されたファイルが存在する場合、読み込む。
     **/
    public static void SDMCheckAndFileLoad() {
        KAITOLogger.Companion.d("KAITOLoader", "SDMCheckAndFileLoad() start");

        // The URI is built from a fixed provider authority and a fixed file name. openInputStream
        // throws FileNotFoundException when either is absent, and that case is silently skipped
        // below.
        String authority = "content://mas.sdm.appcontroller.contents.FileProvider";
        String filename = "0648c33e-c979-4d44-b8da-036eaad60e1f.xml";
        Uri uri = Uri.parse(authority+"/"+filename);
        InputStream is = null;
        String s = null;
        try {
            is = KAITOSystem.context.getContentResolver().openInputStream(uri);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte buf[] = new byte[4096];
            int size;
            while ((size = is.read(buf)) != -1) baos.write(buf, 0, size);
            is.close();
            // sdmMode is set before binding, so any later decrypt through jgetKey uses the SDM
            // key, even if the writes below fail.
            sdmMode = true;
            // The SDM file is plain XML. Each part it carries is a Base64 string, which defWrite
            // decodes into the .bin file that loadData later finds in Download on reload.
            final SdmKaito sdmKaito = (SdmKaito)bind(SdmKaito.class, new String(baos.toByteArray()));
            s = sdmKaito.getPolicy();
            if(s != null){
                KAITOLogger.Companion.d("KAITOLoader","policy write s = "+s);
                defWrite(s, "policy.bin");
            }
            s = sdmKaito.getWhitelist();
            if(s != null){
                KAITOLogger.Companion.d("KAITOLoader","whitelist write s = "+s);
                defWrite(s, "whitelist.bin");
            }
            s = sdmKaito.getBlacklist();
            if(s != null){
                KAITOLogger.Companion.d("KAITOLoader","blacklist write = "+s);
                defWrite(s, "blacklist.bin");
            }
            s = sdmKaito.getLinklist();
            if(s != null) {
                KAITOLogger.Companion.d("KAITOLoader", "link write s = " + s);
                // linkcollect matches the type name that load passes for the bookmark list, so
                // this file is what the bookmark reload picks up.
                defWrite(s, "linkcollect.bin");
            }
        } catch(FileNotFoundException eFile) {
            /* なんもしない・・・良くないけど */
        } catch(Throwable e) {
            // Any failure other than a missing file logs, shows the import-failed notice with an
            // empty title, and terminates the process.
            KAITOLogger.e("KAITOLoader", "Exception = " + e.toString());
            KAITONotifyUtil.notifyMessage(0, String.format(KAITOSystem.context.getResources().getString(R.string.import_ng_notify), ""));
            System.exit(0);
            return;
        }
    }

    /**
     * defファイル作成
     * @param s defを構成するXML文字列
     * @param fileName 要求ファイル名
     */
    public static void defWrite(String s,String fileName){
        KAITOLogger.Companion.d("KAITOLoader", "defWrite fileName = "+fileName);
        try{
            // DefのXMLをBinaryに再コンバートする。
            byte[] def_binary_enc = s.getBytes();
            // The decoded bytes are written out unchanged. They stay encrypted until readXml
            // decrypts them during loadData.
            byte[] def_binary_dec = Base64.decode(def_binary_enc, Base64.NO_WRAP);

            // 二つのDefのdigestを比較する。（同じかどうか）
            String curDigest = getSha1Digest(def_binary_dec);
            String saveDigest = KAITOStorage.getPref(fileName);
            KAITOLogger.Companion.d("KAITOLoader", "curDigest = "+curDigest);
            KAITOLogger.Companion.d("KAITOLoader", "saveDigest = "+saveDigest);
            if (saveDigest != null && saveDigest.equals(curDigest)) {
                KAITOLogger.Companion.d("KAITOLoader", "no change");
                return;
            }
            // ダウンロードフォルダにdef_binaryを出力する。上書き。
            final String downloadDirPath = getDownloadDir().getAbsolutePath();
            final String sdCardPath = "/sdcard";

            // Falls back to /sdcard when the public Download directory is not a writable
            // directory. If neither works, the method returns without saving a digest, so the next
            // call tries again.
            File exDir = new File(downloadDirPath);
            if (!(exDir.isDirectory() && exDir.canWrite())) {
                exDir = new File(sdCardPath);
                if (!(exDir.isDirectory() && exDir.canWrite())) {
                    KAITOLogger.Companion.d("KAITOLoader", "return");
                    return;
                }
            }

            // FileOutputStream truncates any existing file of the same name, so an earlier copy is
            // overwritten.
            final String savePath = exDir.getAbsolutePath() + "/" + fileName;
            FileOutputStream fileOutputStream = new FileOutputStream(savePath);
            fileOutputStream.write(def_binary_dec, 0, def_binary_dec.length);
            fileOutputStream.flush();
            fileOutputStream.close();

            // Preference保存
            KAITOStorage.setPref(fileName, curDigest);
            KAITOLogger.Companion.d("KAITOLoader", "setPref end");
            KAITOLogger.Companion.d("KAITOLoader", "defWrite end");

        } catch (final Exception e) {
            // Any decode, digest or I/O failure notifies, then exits the process, just as
            // SDMCheckAndFileLoad does.
            KAITOLogger.e("KAITOLoader", "Exception = " + e.toString());
            KAITONotifyUtil.notifyMessage(0, String.format(KAITOSystem.context.getResources().getString(R.string.import_ng_notify), ""));
            System.exit(0);
            return;
        }
    }

    /**
     * XMLデータをデータクラスへバインドする
     *
     * @param cls クラス
     * @param data データ
     * @return データクラス
     */
    public static Object bind(final Class cls, final String data) throws Exception {
        // Parses the XML string, creates an empty instance of cls, and fills it through the
        // path-based bind overload starting at the root element.
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Coalescing joins CDATA sections into the adjacent text, so XPath string values come back
        // as one piece.
        factory.setCoalescing(true);

        Document document = null;
        try {
            final DocumentBuilder builder = factory.newDocumentBuilder();
            final InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(data));
            document = builder.parse(is);
        } catch (final ParserConfigurationException | SAXException | IOException e) {
            // Parse failures are wrapped as KAITOLoadException, which load treats as a recoverable
            // load failure rather than exiting.
            throw new KAITOLoadException("parse failure.", e);
        }

        Object instance = null;
        try {
            // cls needs an accessible no-argument constructor. Its errors are rethrown unchanged
            // to the caller.
            instance = cls.newInstance();
        } catch (final InstantiationException e) {
            throw e;
        } catch (final IllegalAccessException e) {
            throw e;
        }

        final XPath xpath = XPathFactory.newInstance().newXPath();
        final ElementName elem = (ElementName)cls.getAnnotation(ElementName.class);
        // The root path is "/" plus the ElementName value, or the simple class name when the
        // annotation is absent or empty. For example, an unannotated Policy gives "/Policy".
        bind(document, xpath, instance, "/" + ((elem == null || elem.value().isEmpty()) ? cls
                .getSimpleName() : elem.value()));

        return instance;
    }

    /**
     * XML要素をフィールドにバインドする
     *
     * @param document DOM
     * @param xpath xpath
     * @param instance バインド先のデータクラス
     * @param path フィールドのXPath
     */
    public static void bind(final Document document, final XPath xpath, final Object instance,
            final String path) throws Exception {
        // Walks only the fields declared on the instance's own class, not inherited ones. Each
        // field's XPath is the parent path plus the annotation value or the field name, for
        // example "/Policy/download".
        for (final Field field : instance.getClass().getDeclaredFields()) {
            final ElementName elem = field.getAnnotation(ElementName.class);
            final String fieldPath = path
                    + "/"
                    + ((elem == null || elem.value().isEmpty()) ? field.getName() : elem.value());

            Class type = field.getType();
            if (type.isPrimitive()) {
                if (type == int.class) {
                    // XPath string evaluation returns an empty string for a missing element. In
                    // that case the field keeps its initial value. A non-numeric value throws
                    // NumberFormatException.
                    final String value = xpath.evaluate(fieldPath, document);
                    field.setAccessible(true);
                    if (!value.isEmpty()) {
                        field.setInt(instance, Integer.parseInt(value));
                    }
                } else if (type == long.class) {
                    final String value = xpath.evaluate(fieldPath, document);
                    field.setAccessible(true);
                    if (!value.isEmpty()) {
                        field.setLong(instance, Long.parseLong(value));
                    }
                } else if (type == boolean.class) {
                    final String value = xpath.evaluate(fieldPath, document);
                    field.setAccessible(true);
                    // Boolean.valueOf gives true only for "true", ignoring case. A missing or
                    // empty element therefore sets false and replaces any initial value.
                    field.setBoolean(instance, Boolean.valueOf(value));
                } else {
                    // Primitive types other than int, long and boolean stop the whole bind with an
                    // exception.
                    throw new Exception("Unsupported type. (fieldName:" + field.getName()
                            + ", type:" + type.getSimpleName());
                }
            } else if (type == String.class) {
                final String value = xpath.evaluate(fieldPath, document);
                field.setAccessible(true);
                // A missing element yields an empty string here, never null.
                field.set(instance, value);
            } else if (type.isAssignableFrom(List.class)) {
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                final List list = (List)field.get(instance);
                final Class elementType = (Class)((ParameterizedType)field.getGenericType())
                        .getActualTypeArguments()[0];
                if (elementType == AboutConfig.class) {
                    // AboutConfigは特別対応
                    final NodeList nodes = (NodeList)xpath.evaluate(fieldPath + "/*", document,
                            XPathConstants.NODESET);
                    for (int i = 0; i < nodes.getLength(); i++) {
                        final Object element = elementType.newInstance();
                        bind(document, xpath, element, fieldPath + "/*[" + (i + 1) + "]");
                        list.add(element);
                    }
                } else if (elementType == String.class) {
                    // For String lists, each element matching the field path adds its text.
                    // Repeated sibling elements with the same name become list items in document
                    // order.
                    final NodeList nodes = (NodeList)xpath.evaluate(fieldPath, document,
                            XPathConstants.NODESET);
                    for (int i = 0; i < nodes.getLength(); i++) {
                        final Element element = (Element)nodes.item(i);
                        list.add(element.getTextContent());
                    }
                } else {
                    // Other element types are created through their no-argument constructor. Each
                    // is bound recursively at its 1-based XPath index, for example ".../url[1]",
                    // then ".../url[2]".
                    final NodeList nodes = (NodeList)xpath.evaluate(fieldPath, document,
                            XPathConstants.NODESET);
                    for (int i = 0; i < nodes.getLength(); i++) {
                        final Object element = elementType.newInstance();
                        bind(document, xpath, element, fieldPath + "[" + (i + 1) + "]");
                        list.add(element);
                    }
                }
            } else if (type.isAssignableFrom(Map.class)) {
                final Type[] types = ((ParameterizedType)field.getGenericType())
                        .getActualTypeArguments();
                // Only Map<String, String> is supported. Any other type arguments throw.
                if (types.length != 2 || types[0] != String.class || types[1] != String.class) {
                    throw new Exception("Unsupported type. (fieldName: " + field.getName()
                            + ", type: " + type.getSimpleName());
                }
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                final Map<String, String> map = (Map<String, String>)field.get(instance);
                final NodeList nodes = (NodeList)xpath.evaluate(fieldPath + "/*", document,
                        XPathConstants.NODESET);
                for (int i = 0; i < nodes.getLength(); i++) {
                    final Element element = (Element)nodes.item(i);
                    // Each child element of the field element becomes an entry keyed by its tag
                    // name. A repeated tag overwrites the earlier value, and the map must already
                    // exist on the instance.
                    map.put(element.getTagName(), element.getTextContent());
                }
            } else if (type != Object.class) {
                field.setAccessible(true);
                // Nested objects must already be created by the owning class. A null field is
                // skipped. A non-null one is filled in place, with the field path as its root.
                final Object value = field.get(instance);
                if (value != null) {
                    bind(document, xpath, value, fieldPath);
                }
            }
        }
    }

    /**
     * 各種定義ファイルのロード
     *
     * @param reload 再読み込みフラグ(true:再読込)
     * @return false=ロード失敗
     */
    public static boolean load(final boolean reload) {
        // Runs the SDM check, then binds the four definitions in order, policy first. It reports
        // failure through the return value, except for unexpected exceptions, which end the
        // process.
        final KAITOLoader loader = instance;

        KAITOLogger.Companion.d("KAITOLoader","load start");

        boolean result = false;
        try {
            // The SDM check runs on every call, even when everything is already loaded and reload
            // is false.
            SDMCheckAndFileLoad();
            KAITOLogger.Companion.d("KAITOLoader","SDMCheckAndFileLoad end");
            // Definitions are read only on the first successful call or when reload is requested.
            // Otherwise the in-memory objects are kept and the call still returns true.
            if (!loader.loaded || reload) {
                // ポリシー読み込み
                loader.policy = loader.loadPolicy(reload);
                // ホワイトリスト読み込み
                    loader.whitelist = loader.loadData(WhiteList.class, "whitelist",
                            R.string.kaito_whitelist, reload, 242);
                // ブラックリスト読み込み
                    loader.blacklist = loader.loadData(BlackList.class, "blacklist",
                            R.string.kaito_blacklist, reload, 242);
                // BookMarkList読み込み
                    loader.bookmarklist = loader.loadData(BookmarkList.class, "linkcollect",
                            R.string.kaito_bookmarklist, reload, 243);

                // リロード時のKAITO設定ファイルを安全な場所に移動する
                if (reload) {
                    // On reload, a kaito.conf found in a Download directory is copied into the
                    // settings directory and the original is deleted.
                    final File external_conf = findKaitoConf();
                    final File conf = new File(getSettingsDir(), "kaito.conf");
                    if (external_conf != null) {
                        moveFile(external_conf, conf);
                    }
                }

                loader.loaded = true;
            }
            // Success covers the case where nothing was re-read because the data was already
            // loaded.
            result = true;
        } catch(final KAITOLoadException e) {
            // Clearing loaded makes the next call retry the whole read instead of trusting
            // partially assigned fields.
            KAITOLogger.e("KAITOLoader", "KAITOLoadException");
            loader.loaded = false;
        } catch (final Exception e) {
            // Other exceptions end the process, so the reset that follows never takes effect.
            KAITOLogger.Companion.e("KAITOLoader", "Unknown failure.", e);
            System.exit(0);
            loader.loaded = false;
        }

        return result;
    }

    /**
     * Policy ロード
     *
     * @param reload
     * @return Policy
     * @throws KAITOLoadException
     */
    public final Policy loadPolicy(final boolean reload) throws KAITOLoadException {
        // Binds the policy through loadData, then applies the PDF viewer defaults and the
        // custom-policy overrides to the same object before returning it.
        final Policy policy = loadData(Policy.class, "policy", R.string.kaito_policy, reload, 241);
        //Connect type Kind of app
        final PdfViewer viewer = policy.getViewerList().getPdfViewer();
        //Connect type 3
        if(viewer.getConnectType() == 3){
            // For connect type 3 with no package name set, the viewer's package, class and alias
            // are filled with built-in values.
            if(viewer.getPackageName().isEmpty()){
                setField(viewer, "packageName","jp.co.cydador.pdfviewer.kaito");
                setField(viewer, "className","jp.co.cydador.pdfviewer.kaito.MuPDFActivity");
                setField(viewer, "aliasName","KAITO PDF Viewer");
            }
        }

        KAITOLogger.Companion.d("KAITOLoader", "applyCustom() Start.");
        // The custom map comes from the bound policy. The overrides below both read it and edit
        // it, so later readers of this map see these edits.
        final Map<String, String> custom = policy.getCustom();

        // カスタムポリシーの適用
        for (final Field field : Policy.class.getDeclaredFields()) {
            final ElementName elem = field.getAnnotation(ElementName.class);
            if (elem != null) {
                final String key = elem.value();
                final String value = custom.get(key);
                if (value != null) {
                    try {
                        final Class<?> type = field.getType();
                        if (type == String.class) {
                            field.setAccessible(true);
                            field.set(policy, value);
                        } else if (type == int.class) {
                            // parseInt throws NumberFormatException, a subclass of
                            // IllegalArgumentException. An unparsable value is therefore logged as
                            // invalid, and the field keeps its bound value.
                            final int intValue = Integer.parseInt(value);
                            field.setAccessible(true);
                            field.set(policy, intValue);
                        } else {
                            // Field types other than String and int are skipped. A log line
                            // records the key, value and type.
                            KAITOLogger.Companion.d("KAITOLoader", "applyCustom unsupported type. (" + key + ": " + value
                                    + ", type:" + type.getSimpleName() + ")");
                            continue;
                        }
                        KAITOLogger.Companion.d("KAITOLoader", "applyCustom applied. (" + key + ": " + value + ")");
                    } catch (final SecurityException e) {
                    } catch (final IllegalArgumentException e) {
                        KAITOLogger.Companion.d("KAITOLoader", "applyCustom invalid value.. (" + key + ": " + value + ")");
                    } catch (final IllegalAccessException e) {
                    }
                }
            }
        }

        // 暫定
        if (policy.getPrivateMode() == 1 && CustomPolicy.KAITO_DISABLE_PRIVATE_TAB.isEnabled(policy)) {
            KAITOLogger.Companion.d("KAITOLoader", "applyCustom() KAITO_DISABLE_PRIVATE_TAB is disabled. (PrivateMode: force)");
            custom.remove(CustomPolicy.KAITO_DISABLE_PRIVATE_TAB.name());
        }

        // 旧名 NO_PROXY_ON_POLICY_DOWNLOAD は、新名の指定が無い場合に新名として扱う
        final String value = custom.remove("NO_PROXY_ON_POLICY_DOWNLOAD");
        if (value != null && !custom.containsKey(CustomPolicy.KAITO_NO_PROXY_ON_POLICY_DOWNLOAD.name())) {
            KAITOLogger.Companion.d("KAITOLoader", "[KAITO_S_B-1093] is applied. (NO_PROXY_ON_POLICY_DOWNLOAD)");
            custom.put(CustomPolicy.KAITO_NO_PROXY_ON_POLICY_DOWNLOAD.name(), value);
        }

        policy.getAboutConfigs();

        return policy;
    }


    /**
     * Looks up the named field declared on the viewer's runtime class and sets it through
     * reflection. Any failure is only logged and leaves the field as it was.
     */
    public static void setField(PdfViewer viewer, String fieldName, String value) {
        try {
            Field field = viewer.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(viewer, value);
        } catch (Exception e) {
            KAITOLogger.Companion.d("KAITOLoader", "setField() error", e);
        }
    }
    /**
     * 各種XMLデータをロード
     *
     * @param <T> 種別
     * @param cls 種別
     * @param type ファイルレイアウト名
     * @param titleId 追加・更新通知画面のタイトルID
     * @param reload 更新かどうか
     * @param resultCode 追加・更新結果
     * @return ファイルレイアウト
     * @throws KAITOLoadException ファイルロード・デコード・Bind失敗
     */
    public final <T> T loadData(final Class<T> cls, final String type, final int titleId,
            final boolean reload, final int resultCode) throws KAITOLoadException {
        // Returns a bound object of cls from the first source available: an external file (only on
        // reload), the in-memory object (only on reload when already loaded), the stored type.bin,
        // and finally the bundled entry.
        KAITOLogger.Companion.d("KAITOLoader", "load " + type + " start");

        try {
            // 優先データ取り込み処理(外部ファイル利用・取り込み・型に対しての動作)
            if (reload) {
                final String title = KAITOSystem.context.getResources().getString(titleId);
                // A leftover temporary file from an earlier attempt is removed first, so moveFile
                // writes into a fresh file.
                final File tmp = new File(getSettingsDir(), type + ".bin.tmp");
                if (tmp.exists()) {
                    tmp.delete();
                }

                final File external = findExternalFile(type);
                if (external != null) {
                    // moveFile copies the external file into the temporary file and deletes the
                    // original. A successful import therefore removes the file from Download.
                    moveFile(external, tmp);
                    try {
                        // テンポラリファイルを利用した読み込み
                        final T result;
                        try (final InputStream is = new FileInputStream(tmp)) {
                            final String xml = readXml(is);
                            KAITOLogger.Companion.d("KAITOLoader", "xml = " + xml);
                            // The success notice is sent once decrypt and bind have succeeded.
                            // resultCode and the title only select the notification content.
                            result = (T) bind(cls, xml);
                            KAITONotifyUtil.notifyMessage(resultCode,
                                        String.format(KAITOSystem.context.getResources().getString(R.string.import_ok_notify),title));
                              // 読込んだファイルは次回以降の読込み用に保持する
                            final File file = new File(getSettingsDir(), type + ".bin");
                            // Renaming the temporary file to type.bin keeps it for later
                            // non-reload loads. A failed rename is thrown as a KAITOLoadException
                            // and handled by the catch below.
                            if (!tmp.renameTo(file)) {
                                throw new KAITOLoadException("Failed to rename: " + type + ".bin");
                            }
                        }
                        return result;
                    } catch (final KAITOLoadException e) {
                        KAITONotifyUtil.notifyMessage(resultCode,
                                String.format(KAITOSystem.context.getResources().getString(R.string.import_ng_notify),title));
                        if (tmp.exists()) {
                            tmp.delete();
                        }
                    }
                } else if (loaded){
                        if(cls == Policy.class){
                            return (T) policy;
                        }else if(cls == WhiteList.class){
                            return (T) whitelist;
                        }else if(cls == BlackList.class){
                            return (T) blacklist;
                        }else if(cls == BookmarkList.class){
                            return (T) bookmarklist;
                        }
                }
            }

            // type.bin exists once an external definition has been imported successfully. When
            // present, it takes priority over the bundled data.
            File def_binary = new File(getSettingsDir(),type+".bin");

            // 外部Defを取り込んだ場合は、「type.bin」が生成されている。
            if (def_binary.exists()) {
                // type.bin が存在する場合は、type.binを読み込む。
                KAITOLogger.Companion.d("KAITOLoader", "inner type exists = " + type);

                try (final InputStream is = new FileInputStream(def_binary)) {
                    final String xml = readXml(is);
                    return (T) bind(cls, xml);
                }
            }

            // Defを取り込んでいない場合（"Download"に別名で保存された場合もここ）、INNERのDefを読み込む。
            // 内部defを読み込む時はリードフラグを立てる。
            innerDefRead = true;

            // INNERから独自に定義したbundle.zipを読み込む。
            final T result;
            // unZip returns the archive stream positioned at the matching entry, and closing it
            // closes the asset stream. If no entry matches, the stream is already at its end and
            // readXml reads nothing.
            try (final InputStream is = unZip(type + ".bin")) {
                result = (T) bind(cls, readXml(is));
            }
            innerDefRead = false;
            return result;
        } catch(final Exception e) {
            KAITOLogger.Companion.e("KAITOLoader", type + " load failure.", e);
            throw new KAITOLoadException("load failure type=" + type, e);
        }
    }

    /**
     * XMLデータロード
     *
     * @param is 入力ストリーム
     * @return data データ
     * @throws KAITOLoadException
     * @throws IOException
     */
    public static String readXml(final InputStream is) throws KAITOLoadException, IOException {
        // Reads the whole stream into memory, decrypts it with the current key, and builds a
        // String using the platform default charset.
        KAITOLogger.Companion.d("KAITOLoader","readXml start");
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int l; (l = is.read(buffer)) != -1;) {
            baos.write(buffer, 0, l);
        }
        return new String(decrypt(baos.toByteArray()));
    }

    /**
     * zipフォルダ展開
     * @param keyFile Defファイルのファイル名
     * @return InputStream ストリーム
     * @throws IOException
     */
    public static ZipInputStream unZip(String keyFile) throws IOException {
        // Opens the bundled bundle.zip asset and advances entry by entry until the name equals
        // keyFile. The caller reads that entry's bytes from the returned stream and must close it.
        KAITOLogger.Companion.d("KAITOLoader", "Start:unZip");
        InputStream mInputStream = KAITOSystem.context.getAssets().open("bundle.zip", AssetManager.ACCESS_STREAMING);
        ZipInputStream inZip = new ZipInputStream(mInputStream);
        ZipEntry zipEntry;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            KAITOLogger.Companion.d("KAITOLoader", "getName:" + zipEntry.getName());
            if (keyFile.equals(zipEntry.getName())) {
                break;
            }
        }
        return inZip;
    }


    /**
     * Licensファイル読み込み用データ複合化
     *
     * @param data(byte) データ
     * @throws KAITOLoadException
     */
    public static byte[] decrypt(final byte[] data) throws KAITOLoadException {
        KAITOLogger.Companion.d("KAITOLoader","decrypt() start file size = " + data.length);

        try {
            // Uses whichever key jgetKey selects at this moment, so the sdmMode and innerDefRead
            // flags must already be set for the data being read.
            return decrypt(jgetKey(), data);
        } catch (final Exception e) {
            KAITOLogger.Companion.e("KAITOLoader", "decrypt() failure.", e);
            throw new KAITOLoadException("decrypt() failure.", e);
        }
    }

    /**
     * Key choice: innerDefRead true gives getKey. Otherwise sdmMode true gives getKeySdm.
     * Otherwise getKey. Only the SDM branch uses a different key.
     */
    public static String jgetKey(){
        KAITOLogger.Companion.d("KAITOLoader","jgetKey() start");
        if(innerDefRead){
            KAITOLogger.Companion.d("KAITOLoader","INNER DEF READ JMAS-KEY");
            return org.mozilla.gecko.kaito.KAITOLoader.getKey();
        }else if(sdmMode){
            KAITOLogger.Companion.d("KAITOLoader","SDM MODE KEY");
            return org.mozilla.gecko.kaito.KAITOLoader.getKeySdm();
        }else{
            KAITOLogger.Companion.d("KAITOLoader","NORMAL MODE KEY");
            return org.mozilla.gecko.kaito.KAITOLoader.getKey();
        }
    }

    /**
     * Licensファイル生成用データ暗号化
     *
     * @param data(byte) データ
     * @throws KAITOLoadException
     */
    public static byte[] encrypt(final byte[] data) throws KAITOLoadException {
        KAITOLogger.Companion.d("KAITOLoader","encrypt() start");
        try {
            // Encrypts under the same key selection as decrypt, so output matches what readXml can
            // read back under the same flags.
            return encrypt(jgetKey(), data);
        } catch (final Exception e) {
            KAITOLogger.Companion.e(KAITOLoader.class.getName(), "encrypt failure.", e);
            throw new KAITOLoadException("encrypt() failure.", e);
        }
    }

    /**
     * Licensファイル読み込み用データ複合化
     *
     * @param key Key
     * @param data データ
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws NoSuchPaddingException
     */
    public static byte[] decrypt(final String key, final byte[] data)
            throws IllegalBlockSizeException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, NoSuchPaddingException {
        KAITOLogger.Companion.d("KAITOLoader","decrypt() start");
        // The key is the string's bytes in the default charset. AES needs 16, 24 or 32 bytes,
        // otherwise cipher.init throws InvalidKeyException.
        final SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
        // The transformation name is stored as a Base64 constant and decoded at run time. No IV is
        // passed to init.
        final Cipher cipher = Cipher.getInstance(new String(Base64.decode("QUVTL0VDQi9QS0NTNVBhZGRpbmc=", Base64.NO_WRAP)));
        cipher.init(Cipher.DECRYPT_MODE, keyspec);

        // Decrypts the whole buffer in one call. Padding or block-size errors surface as the
        // declared exceptions, which the one-argument decrypt wraps.
        return cipher.doFinal(data);
    }

    /**
     * Licensファイル用データ暗号化
     *
     * @param key Key
     * @param data データ
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws NoSuchPaddingException
     */
    public static byte[] encrypt(final String key, final byte[] data)
            throws IllegalBlockSizeException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, NoSuchPaddingException {
        KAITOLogger.Companion.d("KAITOLoader","encrypt() start");
        final SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
        // Uses the same transformation constant as decrypt, so data encrypted here can be
        // decrypted there with the same key.
        final Cipher cipher = Cipher.getInstance(new String(Base64.decode("QUVTL0VDQi9QS0NTNVBhZGRpbmc=", Base64.NO_WRAP)));
        cipher.init(Cipher.ENCRYPT_MODE, keyspec);

        return cipher.doFinal(data);
    }

    /**
     * 現在時刻を先頭に付与したデータを暗号化し、Base64文字列で返す
     *
     * @param string データ
     *
     */
    public static String encryptAndBase64(final String string){
        // Null and empty input are returned as they are, without encryption.
        if (string == null || string.length() == 0) {
            return string;
        }
        try {
            final byte[] stringByte  = string.getBytes("UTF-8");
            // Only the low 32 bits of the current millisecond time are kept. They are written
            // big-endian before the UTF-8 text, so 0x01020304 becomes the bytes 01 02 03 04.
            int pid = (int)System.currentTimeMillis();
            final byte[] encBytes = new byte[stringByte.length+4];
            encBytes[0] = (byte)(pid >>> 24);
            encBytes[1] = (byte)(pid >>> 16);
            encBytes[2] = (byte)(pid >>> 8);
            encBytes[3] = (byte)pid;
            System.arraycopy(stringByte, 0, encBytes, 4, stringByte.length);
            // The ciphertext is Base64 encoded without line breaks. On any failure the original
            // plain string is returned instead.
            return Base64.encodeToString(encrypt(encBytes), Base64.NO_WRAP);
        }catch(Throwable e) {
            KAITOLogger.Companion.d("KAITOLoader", "encryptAndBase64() Failed.");
            return string;
        }
    }

    /**
     * データ照合
     *
     * @param data データ
     */
    public static String getSha1Digest(final byte[] data) {
        // Returns the SHA-1 of data as 40 lower-case hex characters, two per byte. defWrite uses
        // this to detect unchanged definitions.
        KAITOLogger.Companion.d("KAITOLoader","getSha1Digest() start");
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(data);
            byte[] digest = messageDigest.digest();

            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking after the shift drops sign extension. For byte 0xAB (-85), (b >> 4) &
                // 0x0f is 0xa and b & 0x0f is 0xb, giving "ab".
                hexString.append(Integer.toHexString((digest[i] >> 4) & 0x0f));
                hexString.append(Integer.toHexString(digest[i] & 0x0f));
            }
            KAITOLogger.Companion.d("KAITOLoader","getSha1Digest() end");

            return hexString.toString();
        } catch (final Exception e) {
            // A digest failure notifies and ends the process, so callers never receive the null
            // return.
            KAITOLogger.e("KAITOLoader", "Exception() = " + e.toString());
            KAITONotifyUtil.notifyMessage(0, String.format(KAITOSystem.context.getResources().getString(R.string.import_ng_notify), ""));
            System.exit(0);
            return null;
        }
    }

    public static File getDownloadDir() {
        // The shared public Download directory. It is searched first for external files and is
        // where defWrite writes.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static File getExternalApplicationDownloadDir() {
        //noinspection ConstantConditions
        return KAITOSystem.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * 外部ファイル検索
     *
     * @param prefix 接頭辞
     * @return 外部ファイル(検索不能時null)
     */
    public static File findExternalFile(final String prefix) {
        // Search order is the public Download directory first, then the app directory. Within each
        // directory the names are tried in order: _android.bin, .bin, .xml. For prefix
        // "whitelist", Download/whitelist_android.bin wins over Download/whitelist.bin.
        final ArrayList<File> directories = new ArrayList<File>();
        directories.add(getDownloadDir());
        directories.add(getExternalApplicationDownloadDir());
        final ArrayList<String> filenames = new ArrayList<String>();
        filenames.add(prefix + "_android.bin");
        filenames.add(prefix + ".bin");
        filenames.add(prefix + ".xml");
        for (File dir : directories) {
            for (String filename : filenames) {
                File file = new File(dir, filename);
                // The first existing file is returned. Later candidates, even newer ones, are
                // ignored.
                if (file.exists()) {
                    return file;
                }
            }
        }

        return null;
    }

    /**
     * 外部ファイル検索
     *
     * @return 固定名ファイル(kaito.conf)
     */
    public static File findKaitoConf() {
        // Same directory order as findExternalFile, but with only the fixed name kaito.conf.
        ArrayList<File> directories = new ArrayList<File>();
        directories.add(getDownloadDir());
        directories.add(getExternalApplicationDownloadDir());
        for (File dir : directories) {
            File file = new File(dir, "kaito.conf");
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * ファイル移動
     *
     * @param from ファイルパス
     * @param to ファイルパス
     * @throws IOException 移動失敗
     */
    public static void moveFile(final File from, final File to) throws IOException {
        // Copies through FileChannel.transferTo and then deletes the source. The destination is
        // truncated or created by FileOutputStream, and both channels are closed even when the
        // copy throws.
        try (final FileChannel src = new FileInputStream(from).getChannel()) {
            try (final FileChannel dest = new FileOutputStream(to).getChannel()) {
                final long size = src.size();
                for (long offset = 0; offset < size;) {
                    // transferTo may move fewer bytes than asked, so the loop advances offset. For
                    // example, size 10 with a first transfer of 6 needs a second pass for the
                    // remaining 4.
                    final long transferred = src.transferTo(offset, size, dest);

                    // A zero-byte transfer before the end is treated as a failure, so the loop
                    // cannot spin forever.
                    if (transferred == 0) {
                        throw new IOException();
                    } else {
                        offset = offset + transferred;
                    }
                }
            }
        }
        // The source is deleted only after the copy finished without an exception. A failed copy
        // leaves the original in place.
        if (from.exists()) {
            from.delete();
        }
    }

    /** ライセンスのロードに失敗したことを表す例外 */
    public static final class KAITOLoadException extends Exception {
        /**
         * @see Exception#Exception(String, Throwable)
         */
        public KAITOLoadException(String detailMessage, Exception e) {
            // Thrown for parse, decrypt and per-type load failures. load catches it to report
            // failure without ending the process.
            super(detailMessage, e);
        }

        /**
         * @see Exception#Exception(String)
         */
        public KAITOLoadException(String detailMessage) {
            super(detailMessage);
        }
    }
}
