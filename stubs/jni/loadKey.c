/* Stand-in for the native library libloadKey.so: the AES keys of the definition files and of KAITOStorage, for
 * org.mozilla.gecko.kaito.KAITOLoader. Settings: kaito.key and kaito.key.sdm (16, 24 or 32 characters). */
#include "setting.h"

JNIEXPORT jstring JNICALL Java_org_mozilla_gecko_kaito_KAITOLoader_getKey(JNIEnv *env, jclass cls) {
    return setting(env, "kaito.key", "stand-in-key-001");
}

JNIEXPORT jstring JNICALL Java_org_mozilla_gecko_kaito_KAITOLoader_getKeySdm(JNIEnv *env, jclass cls) {
    return setting(env, "kaito.key.sdm", "stand-in-sdm-001");
}
