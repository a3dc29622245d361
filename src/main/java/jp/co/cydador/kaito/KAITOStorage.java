/*
 * Stores strings in two ways: the private SharedPreferences file "KAITO" for plain values, and one
 * file per key in the settings directory holding the KAITOLoader.encrypt output of the UTF-8
 * value. The preference methods and the file methods are independent, so the same key in each
 * refers to different data. setData and getData are synchronized on the class, so a read through
 * getData never overlaps a write through setData.
 */
package jp.co.cydador.kaito;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class KAITOStorage {
    private final static String TAG = "KAITOStorage";
    public static KAITOStorage storage;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static KAITOStorage getInstance() {
        KAITOLogger.Companion.d(TAG, "getInstance() start");
        if (storage == null) {
            storage = new KAITOStorage();
        }

        return storage;
    }

    @SuppressWarnings("unused")
    public KAITOStorage() {
        HashMap<String, String> data = new HashMap<>();
    }

    /**
     * Preferenceに値を保存する
     *
     * @param key  キー
     * @param data データ
     */
    public static void setPref(String key, String data) {
        // Only makes sure the shared instance exists; the preference access itself goes through
        // KAITOSystem.context.
        getInstance();

        KAITOLogger.Companion.d(TAG, "setPref() start");

        // Mode 0 is Context.MODE_PRIVATE, so the file is visible only to this app.
        SharedPreferences pref = KAITOSystem.context.getSharedPreferences("KAITO", 0);

        SharedPreferences.Editor editor = pref.edit();

        editor.putString(key, data);
        // commit writes synchronously, so the value is stored when setPref returns; its success
        // flag is not checked.
        editor.commit();
    }

    /**
     * Preferenceから値を取得する
     *
     * @param key キー
     * @return データ
     */
    public static String getPref(String key) {
        getInstance();

        KAITOLogger.Companion.d(TAG, "getPref() start");

        SharedPreferences pref = KAITOSystem.context.getSharedPreferences("KAITO", 0);

        // A missing key yields an empty string, unlike getData, which returns null.
        return pref.getString(key, "");
    }

    /**
     * Preferenceから値を削除する
     *
     * @param key キー
     */
    public static void removePref(String key) {
        getInstance();

        KAITOLogger.Companion.d(TAG, "removePref() start");

        SharedPreferences pref = KAITOSystem.context.getSharedPreferences("KAITO", 0);

        SharedPreferences.Editor editor = pref.edit();

        editor.remove(key);
        editor.commit();
    }

    /**
     * データを保存する
     *
     * @param key   キー
     * @param value 値
     */
    public static synchronized void setData(String key, String value) {
        KAITOLogger.Companion.d(TAG, "setData() Start");

        // The key is used directly as the file name, so each key maps to one file that every call
        // overwrites.
        File file = new File(KAITOLoader.getSettingsDir(), key + ".bin");
        FileOutputStream fos = null;
        try {
            // Encryption runs before the file is opened, so if it throws, the previous file is
            // left untouched. Errors are only logged, and the caller cannot tell that the write
            // failed.
            byte[] bytes = KAITOLoader.encrypt(value.getBytes("UTF-8"));
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } catch (Exception e) {
            KAITOLogger.Companion.e(TAG, "setData() error.", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            KAITOLogger.Companion.d(TAG, "setData() End");
        }
    }

    /**
     * データを取得
     *
     * @param key キー
     * @return 値
     */
    public static synchronized String getData(String key) {
        KAITOLogger.Companion.d(TAG, "getData() Start");

        File file = new File(KAITOLoader.getSettingsDir(), key + ".bin");
        // A key that was never written returns null without calling the decryptor.
        if (!file.exists()) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffWk = new byte[4096];
            int sizeWk;
            // The whole file is read into memory first, since decrypt takes the complete byte
            // array.
            while ((sizeWk = fis.read(buffWk)) != -1) {
                baos.write(buffWk, 0, sizeWk);
            }
            buffWk = KAITOLoader.decrypt(baos.toByteArray());
            return new String(buffWk, "UTF-8");
        } catch (Exception e) {
            KAITOLogger.Companion.e(TAG, "setData() error.", e);
        } finally {
            KAITOLogger.Companion.d(TAG, "getData() End");
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            try {
                baos.close();
            } catch (IOException ignored) {
            }
        }
        // Reached only when reading or decrypting threw, so callers see the same null as for a
        // missing key.
        return null;
    }
}
