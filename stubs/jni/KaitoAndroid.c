/* Stand-in for the native library libKaitoAndroid.so (jp.co.cydador.kaito.DefManager): the definition server (its URL,
 * id and password) is what the licence server's answer gave (kept in kaito_def_manage in the dir given, one line each),
 * else the settings kaito.def.url, kaito.def.id, kaito.def.pass; the zip passwords are the settings kaito.code1 and
 * kaito.code2; the update interval (hours) is kept in kaito_def_state in the dir given. */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "setting.h"

/* The path of kaito_def_manage, once the licence server's answer has been kept in this run. */
static char manage[1024] = "";

static void path_in(JNIEnv *env, jstring dir, const char *name, char *path, size_t size) {
    const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
    snprintf(path, size, "%s/%s", d, name);
    (*env)->ReleaseStringUTFChars(env, dir, d);
}

/* The update state in DIR/kaito_def_state: the interval (hours) and the time it was set. */
JNIEXPORT jint JNICALL Java_jp_co_cydador_kaito_DefManager_JNIUpdateCheckDefInterval(JNIEnv *env, jobject self,
        jstring dir, jstring interval) {
    char path[1024];
    path_in(env, dir, "kaito_def_state", path, sizeof path);
    FILE *f = fopen(path, "w");
    if (!f) return -1;
    const char *text = (*env)->GetStringUTFChars(env, interval, NULL);
    fprintf(f, "%ld %ld\n", atol(text), (long) time(NULL));
    (*env)->ReleaseStringUTFChars(env, interval, text);
    fclose(f);
    return 0;
}

/* The definition-server data of the licence server's answer, one line each, in DIR/kaito_def_manage. */
JNIEXPORT jint JNICALL Java_jp_co_cydador_kaito_DefManager_JNICreateDefManageFile(JNIEnv *env, jobject self,
        jstring dir, jstring a, jstring b, jstring c, jstring d) {
    path_in(env, dir, "kaito_def_manage", manage, sizeof manage);
    FILE *f = fopen(manage, "w");
    if (!f) return -1;
    jstring values[] = {a, b, c, d};
    for (int i = 0; i < 4; i++) {
        const char *v = (*env)->GetStringUTFChars(env, values[i], NULL);
        fprintf(f, "%s\n", v);
        (*env)->ReleaseStringUTFChars(env, values[i], v);
    }
    fclose(f);
    return 0;
}

/* Line LINE (from 0) of kaito_def_manage where the licence server's answer was kept, else the setting NAME. */
static jstring managed(JNIEnv *env, int line, const char *name, const char *def) {
    char value[1024] = "";
    int read = 0;
    FILE *f = *manage ? fopen(manage, "r") : NULL;
    if (f) {
        while (read <= line && fgets(value, sizeof value, f)) read++;
        fclose(f);
    }
    value[strcspn(value, "\r\n")] = 0;
    return read > line && *value ? (*env)->NewStringUTF(env, value) : setting(env, name, def);
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetCode(JNIEnv *env, jobject self, jint type) {
    if (type == 1) return setting(env, "kaito.code1", "stand-in-code-1");
    if (type == 2) return setting(env, "kaito.code2", "stand-in-code-2");
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetUrl(JNIEnv *env, jobject self) {
    return managed(env, 0, "kaito.def.url", "http://localhost:8080/def/");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetId(JNIEnv *env, jobject self) {
    return managed(env, 1, "kaito.def.id", "kaito");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetPass(JNIEnv *env, jobject self) {
    return managed(env, 2, "kaito.def.pass", "kaito");
}

/* The licence key that a vendor's file holds on its first line ("" without one). */
JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetLicensekeyFromVendor(JNIEnv *env, jobject self,
        jstring file) {
    char line[256] = "";
    const char *path = (*env)->GetStringUTFChars(env, file, NULL);
    FILE *f = fopen(path, "r");
    (*env)->ReleaseStringUTFChars(env, file, path);
    if (f) {
        if (!fgets(line, sizeof line, f)) line[0] = 0;
        fclose(f);
    }
    line[strcspn(line, "\r\n")] = 0;
    return (*env)->NewStringUTF(env, line);
}
