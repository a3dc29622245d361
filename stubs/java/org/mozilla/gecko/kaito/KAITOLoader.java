// Stand-in for the engine's key class: the keys come from the native library loadKey (stubs/jni/loadKey.c), which jp.co.cydador.kaito.KAITOLoader loads.
package org.mozilla.gecko.kaito;

public final class KAITOLoader {
    public static native String getKey();

    public static native String getKeySdm();
}
