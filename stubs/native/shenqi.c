/*
 * Stand-in for the game's native library "shenqi" (cocos2d-x + Lua, a host part, not rebuilt).
 * It exports the five natives that com.talvaren.shenqi.ShenQi declares; each call is handed, as
 * text such as "EndGame(0)", to the engine stand-in org.cocos2dx.lib.Cocos2dxActivity.received,
 * which prints it and keeps it, so that a run shows what the game received and a test can read it.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void record(JNIEnv *env, const char *name, jstring *args, int n, const char *plain)
{
    char text[4096];
    size_t len = (size_t)snprintf(text, sizeof text, "%s(", name);
    for (int i = 0; i < n && len < sizeof text; i++) {
        const char *s = args[i] ? (*env)->GetStringUTFChars(env, args[i], NULL) : NULL;
        len += (size_t)snprintf(text + len, sizeof text - len, "%s%s", i ? "," : "", s ? s : "null");
        if (s) (*env)->ReleaseStringUTFChars(env, args[i], s);
    }
    if (plain && len < sizeof text) len += (size_t)snprintf(text + len, sizeof text - len, "%s", plain);
    if (len < sizeof text) snprintf(text + len, sizeof text - len, ")");
    jclass engine = (*env)->FindClass(env, "org/cocos2dx/lib/Cocos2dxActivity");
    if (!engine) return;
    jmethodID received = (*env)->GetStaticMethodID(env, engine, "received", "(Ljava/lang/String;)V");
    if (received) (*env)->CallStaticVoidMethod(env, engine, received, (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_talvaren_shenqi_ShenQi_LoginResult(JNIEnv *env, jclass c,
        jstring a, jstring b, jstring d, jstring e, jstring f, jstring g, jstring h)
{
    jstring args[] = {a, b, d, e, f, g, h};
    record(env, "LoginResult", args, 7, NULL);
}

JNIEXPORT void JNICALL Java_com_talvaren_shenqi_ShenQi_EndGame(JNIEnv *env, jclass c, jint result)
{
    char n[16];
    snprintf(n, sizeof n, "%d", (int)result);
    record(env, "EndGame", NULL, 0, n);
}

JNIEXPORT void JNICALL Java_com_talvaren_shenqi_ShenQi_CancelLoginResultToLua(JNIEnv *env, jclass c)
{
    record(env, "CancelLoginResultToLua", NULL, 0, NULL);
}

JNIEXPORT void JNICALL Java_com_talvaren_shenqi_ShenQi_MessageBoxCallback(JNIEnv *env, jclass c, jstring r)
{
    jstring args[] = {r};
    record(env, "MessageBoxCallback", args, 1, NULL);
}

JNIEXPORT void JNICALL Java_com_talvaren_shenqi_ShenQi_ChargeResult(JNIEnv *env, jclass c,
        jstring a, jstring b, jstring d, jstring e, jstring f, jstring g, jstring h, jstring i, jstring j)
{
    jstring args[] = {a, b, d, e, f, g, h, i, j};
    record(env, "ChargeResult", args, 9, NULL);
}
