/*
 * Caches device identifiers and the activation result, and delegates the actual check to
 * Activation.confirmActivation. The identifier is chosen in order: the telephony device ID, else
 * the Wi-Fi MAC address, else a non-blank serial number, else a UUID kept in preferences. context
 * must be assigned before either identifier method runs, because both query system services
 * through it.
 */
package jp.co.cydador.kaito.activation;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.UUID;

import jp.co.cydador.common.Activation;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOStorage;
import jp.co.cydador.kaito.KAITOSystem;

/**
 * アクティベーションマネージャのラップクラス.
 *
 */
public final class KAITOActivationManager extends Activation {
    private static final String TAG = "KAITOActivationManager";

    public static final KAITOActivationManager manager = new KAITOActivationManager();

    /**
     * Becomes true only when a check returns 0, so a non-zero status is recomputed on every call
     * instead of being cached.
     */
    public boolean activateChecked = false;
    public int activateStatus = 0;

    // パブリック変数定義
    public Context context = null;
    public String macAddress = null;
    public String deviceId = null;
    public String defFileDir;

    /**
     * アクティベーション実行結果取得.
     *
     * @return アクティベーション実行結果のコード
     */
    public final int confirmActivation() {
        if (activateChecked) return activateStatus;

        String defFileDir = this.defFileDir;
        String deviceId = getDeviceID();
        String macAddress;
        // When a device ID exists, the MAC argument is null, so only one identifier is passed to
        // the check.
        if (getDeviceID() != null) {
            macAddress = null;
        } else {
            macAddress = getMacOrAlternativeId();
        }

        if (!activateChecked) {
            activateStatus = super.confirmActivation(defFileDir, deviceId, macAddress);
            if (activateStatus == 0) activateChecked = true;
        }

        return activateStatus;
    }

    /**
     * 端末情報 (IMEI).
     *
     * @return 端末の IMEI
     */
    public final String getDeviceID() {
        if (deviceId == null) {
            try {
                KAITOLogger.d(TAG, "getDeviceID() start");
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A SecurityException leaves deviceId null, so the next call queries again.
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                KAITOLogger.d(TAG, "getDeviceId() Failed.", e);
                deviceId = null;
            }
        }
        return deviceId;
    }

    /**
     * 端末情報 (MAC).
     *
     * @return 端末の MAC アドレス（取得できない場合はシリアル番号または UUID）
     */
    public final String getMacOrAlternativeId() {
        String macAddr = macAddress;

        // MacAddress
        if (macAddr == null) {
            KAITOLogger.d(TAG, "getWifiMACAddress() start");
            try {
                WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInf = wifiMan.getConnectionInfo();

                macAddr = wifiInf.getMacAddress(); // MACアドレスを取得
                macAddress = macAddr;
            } catch (SecurityException e) {
            }
        }

        // The fixed value 02:00:00:00:00:00 is rejected just like null, although it is still
        // cached in macAddress.
        if (macAddr != null && !"02:00:00:00:00:00".equals(macAddr)) {
            return macAddr;
        }

        // SerialNumber
        String serialNum = KAITOSystem.getSerialNumber();
        if (!serialNum.trim().isEmpty()) {
            return serialNum;
        }

        // UUID
        String uuid = KAITOStorage.getPref("KAITO.UUID");
        // A UUID is generated only when the stored value is empty, and it is persisted, so later
        // calls return the same value.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            KAITOStorage.setPref("KAITO.UUID", uuid);
        }

        return uuid;
    }
}
