/*
 * Thin Java front end to the native KaitoAndroid library. Each public method forwards its
 * arguments to one private native method, and most pass the native result straight back. Several
 * take a configuration file path, while the getters take nothing and read state held on the native
 * side.
 */
package jp.co.cydador.kaito;

public class DefManager {
    static {
        System.loadLibrary("KaitoAndroid");
    }

    /**
     * The native int result is dropped here, and also in clearStartCheckInf.
     */
    public final void checkUpdateDefInterval(String strConfFilePath, String strCheckUrl) {
        JNIUpdateCheckDefInterval(strConfFilePath, strCheckUrl);
    }

    public final void clearStartCheckInf(String strConfFilePath) {
        JNIClearStartCheckInf(strConfFilePath);
    }

    public final int checkOldDefStart(String strConfFilePath) {
        return JNICheckOldDefStart(strConfFilePath);
    }

    public final int isDefDownload(String strConfFilePath) {
        return JNIIsDefDownLoad(strConfFilePath);
    }

    public final int createDefManageFile(String strConfFilePath, String strInfo) {
        // Field 0 of the comma-separated string is skipped and fields 1 to 4 are passed on, so
        // "x,a,b,c,d" sends a, b, c, d. Fewer than five fields throws
        // ArrayIndexOutOfBoundsException.
        String[] strInfos = strInfo.split(",");
        return JNICreateDefManageFile(strConfFilePath, strInfos[1], strInfos[2], strInfos[3], strInfos[4]);
    }

    public final String getCode(int iType) {
        return JNIGetCode(iType);
    }

    public final String getUrl() {
        return JNIGetUrl();
    }

    public final String getErrorString() {
        return JNIGetErrorString();
    }

    public final String getId() {
        return JNIGetId();
    }

    public final String getPass() {
        return JNIGetPass();
    }

    public final String getLicensekeyFromVendor(String fileName) {
        return JNIGetLicensekeyFromVendor(fileName);
    }

    public final void setAgentName() {
        // Always sends the fixed agent name "KAITO".
        JNISetAgentName("KAITO");
    }

    private native int JNICheckOldDefStart(String str);

    private native int JNIClearStartCheckInf(String str);

    private native int JNICreateDefManageFile(String str, String str2, String str3, String str4, String str5);

    private native String JNIGetCode(int i);

    private native String JNIGetErrorString();

    private native String JNIGetId();

    private native String JNIGetLicensekeyFromVendor(String str);

    private native String JNIGetPass();

    private native String JNIGetUrl();

    private native int JNIIsDefDownLoad(String str);

    private native void JNISetAgentName(String str);

    private native int JNIUpdateCheckDefInterval(String str, String str2);
}
