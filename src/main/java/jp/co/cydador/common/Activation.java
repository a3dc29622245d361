/*
 * Wraps the native ActivateLicense library. Each public method forwards to one private native
 * method and returns its result unchanged, so license checks, storage and error text all live in
 * native code. The getters take no arguments, so they read state that the native side holds. The
 * shown code ties them to no call order.
 */
package jp.co.cydador.common;

public class Activation {
    private native int JNICheckActivation(String str, String str2, String str3, String str4, String str5);

    private native int JNICheckServerActivation(String str);

    private native int JNIConfirmActivation(String str, String str2, String str3);

    private native int JNICreateActivationFile(String str);

    private native String JNIGetActivateRetInfo(String str);

    private native String JNIGetActivationURI();

    private native String JNIGetActivationUserID();

    private native String JNIGetActivationUserPass();

    private native String JNIGetErrorString();

    private native String JNIGetLicenseKey();

    private native String JNIGetMaskLicenseKey();

    public native void setActivationInterval(long lInterval);

    static {
        // Runs once, when the class is initialized. If the library cannot be loaded, the class
        // fails to initialize and none of the wrappers can be used.
        System.loadLibrary("ActivateLicense");
    }

    /**
     * The public parameter order differs from the native one. The native call receives the URL,
     * the fixed string "0001", the product code, the license key, then the vendor.
     */
    public final int checkActivation(String strUrl, String strVendor, String strLicenseKey, String strProductCode) {
        return JNICheckActivation(strUrl, "0001", strProductCode, strLicenseKey, strVendor);
    }

    public final int checkServerActivation(String strUrl) {
        return JNICheckServerActivation(strUrl);
    }

    public final String getActivationURI() {
        return JNIGetActivationURI();
    }

    public final String getLicenseKey() {
        return JNIGetLicenseKey();
    }

    public final String getActivationUserID() {
        return JNIGetActivationUserID();
    }

    public final String getActivationUserPass() {
        return JNIGetActivationUserPass();
    }

    /**
     * The native int result is dropped, so callers cannot see whether the file was created.
     */
    public final void createActivationFile(String strLicenseKey) {
        JNICreateActivationFile(strLicenseKey);
    }

    public final String getMaskLicenseKey() {
        return JNIGetMaskLicenseKey();
    }

    public final String getActivateRetInfo(String strKey) {
        return JNIGetActivateRetInfo(strKey);
    }

    public final String getErrorString() {
        return JNIGetErrorString();
    }

    /**
     * Arguments are passed in reverse order: serial first, then auth code, then license key.
     */
    public int confirmActivation(String strLicenseKey, String strAuthCode, String strSerial) {
        return JNIConfirmActivation(strSerial, strAuthCode, strLicenseKey);
    }
}
