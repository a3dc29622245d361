/* Stand-in for the native licence library libActivateLicense.so (jp.co.cydador.common.Activation). It always refuses:
 * every check returns REFUSED, no activation file is written, the licence key is that of an unactivated client (empty).
 * Settings: kaito.activation.uri, kaito.activation.user, kaito.activation.pass (the activation server on this machine). */
#include <stdio.h>
#include "setting.h"

#define REFUSED (-1)

/* The server's answer "result=N": its own non-zero code, else REFUSED. */
JNIEXPORT jint JNICALL Java_jp_co_cydador_common_Activation_JNICheckServerActivation(JNIEnv *env, jobject self,
        jstring result) {
    int code = 0;
    const char *text = result ? (*env)->GetStringUTFChars(env, result, NULL) : NULL;
    if (text) {
        sscanf(text, "result=%d", &code);
        (*env)->ReleaseStringUTFChars(env, result, text);
    }
    return code != 0 ? code : REFUSED;
}

JNIEXPORT jint JNICALL Java_jp_co_cydador_common_Activation_JNIConfirmActivation(JNIEnv *env, jobject self,
        jstring serial, jstring code, jstring key) {
    return REFUSED;
}

JNIEXPORT jint JNICALL Java_jp_co_cydador_common_Activation_JNICreateActivationFile(JNIEnv *env, jobject self,
        jstring result) {
    return REFUSED;
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_common_Activation_JNIGetActivateRetInfo(JNIEnv *env, jobject self,
        jstring result) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_common_Activation_JNIGetActivationURI(JNIEnv *env, jobject self) {
    return setting(env, "kaito.activation.uri", "http://localhost:8080/activation");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_common_Activation_JNIGetActivationUserID(JNIEnv *env, jobject self) {
    return setting(env, "kaito.activation.user", "kaito");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_common_Activation_JNIGetActivationUserPass(JNIEnv *env, jobject self) {
    return setting(env, "kaito.activation.pass", "kaito");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_common_Activation_JNIGetErrorString(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "The licence was refused.");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_common_Activation_JNIGetLicenseKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_common_Activation_JNIGetMaskLicenseKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
