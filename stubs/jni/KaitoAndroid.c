/* Stand-in for the native library libKaitoAndroid.so (jp.co.cydador.kaito.DefManager): the definition server and the
 * zip passwords come from settings (kaito.def.url, kaito.def.id, kaito.def.pass, kaito.code1, kaito.code2); the
 * update interval (hours) and the definition-server data from the activation are kept in files in the conf dir given. */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "setting.h"

static char error[1100] = "";
static char agent[64] = "";

/* The update state in DIR/kaito_def_state: interval (hours), time of the last check, starts made since it was due. */
struct state { long interval, checked, starts; };

static FILE *open_in(JNIEnv *env, jstring dir, const char *name, const char *mode) {
    const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
    char path[1024];
    snprintf(path, sizeof path, "%s/%s", d, name);
    (*env)->ReleaseStringUTFChars(env, dir, d);
    FILE *f = fopen(path, mode);
    if (!f && *mode == 'w') snprintf(error, sizeof error, "cannot write %s", path);
    return f;
}

static struct state load(JNIEnv *env, jstring dir) {
    struct state s = {0, 0, 0};
    FILE *f = open_in(env, dir, "kaito_def_state", "r");
    if (f) {
        if (fscanf(f, "%ld %ld %ld", &s.interval, &s.checked, &s.starts) != 3) s.checked = 0;
        fclose(f);
    }
    return s;
}

static jint save(JNIEnv *env, jstring dir, struct state s) {
    FILE *f = open_in(env, dir, "kaito_def_state", "w");
    if (!f) return -1;
    fprintf(f, "%ld %ld %ld\n", s.interval, s.checked, s.starts);
    fclose(f);
    return 0;
}

/* Due when never checked, or when the interval has passed since the last check. */
static int due(struct state s) {
    return s.checked == 0 || (s.interval > 0 && time(NULL) >= s.checked + s.interval * 3600);
}

JNIEXPORT jint JNICALL Java_jp_co_cydador_kaito_DefManager_JNIUpdateCheckDefInterval(JNIEnv *env, jobject self,
        jstring dir, jstring interval) {
    const char *text = (*env)->GetStringUTFChars(env, interval, NULL);
    struct state s = {atol(text), (long) time(NULL), 0};
    (*env)->ReleaseStringUTFChars(env, interval, text);
    return save(env, dir, s);
}

JNIEXPORT jint JNICALL Java_jp_co_cydador_kaito_DefManager_JNIIsDefDownLoad(JNIEnv *env, jobject self, jstring dir) {
    return due(load(env, dir));
}

/* A start with overdue definitions: counted, and the count returned (0 while they are up to date). */
JNIEXPORT jint JNICALL Java_jp_co_cydador_kaito_DefManager_JNICheckOldDefStart(JNIEnv *env, jobject self, jstring dir) {
    struct state s = load(env, dir);
    if (!due(s)) return 0;
    s.starts++;
    return save(env, dir, s) == 0 ? s.starts : -1;
}

JNIEXPORT jint JNICALL Java_jp_co_cydador_kaito_DefManager_JNIClearStartCheckInf(JNIEnv *env, jobject self, jstring dir) {
    struct state s = load(env, dir);
    s.starts = 0;
    return save(env, dir, s);
}

/* The definition-server data from the activation's answer, one line each, in DIR/kaito_def_manage. */
JNIEXPORT jint JNICALL Java_jp_co_cydador_kaito_DefManager_JNICreateDefManageFile(JNIEnv *env, jobject self,
        jstring dir, jstring a, jstring b, jstring c, jstring d) {
    FILE *f = open_in(env, dir, "kaito_def_manage", "w");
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

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetCode(JNIEnv *env, jobject self, jint type) {
    if (type == 1) return setting(env, "kaito.code1", "stand-in-code-1");
    if (type == 2) return setting(env, "kaito.code2", "stand-in-code-2");
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetUrl(JNIEnv *env, jobject self) {
    return setting(env, "kaito.def.url", "http://localhost:8080/def/");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetId(JNIEnv *env, jobject self) {
    return setting(env, "kaito.def.id", "kaito");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetPass(JNIEnv *env, jobject self) {
    return setting(env, "kaito.def.pass", "kaito");
}

JNIEXPORT jstring JNICALL Java_jp_co_cydador_kaito_DefManager_JNIGetErrorString(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, error);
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

JNIEXPORT void JNICALL Java_jp_co_cydador_kaito_DefManager_JNISetAgentName(JNIEnv *env, jobject self, jstring name) {
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    snprintf(agent, sizeof agent, "%s", n);
    (*env)->ReleaseStringUTFChars(env, name, n);
}
