/*
 * Stand-in for the app's native strings library "other-texts" (loaded by
 * com.zenlavio.console.secKeys.SecNat). It hides nothing and decodes nothing: each getter
 * returns a setting of this machine, a Java system property with a loopback or locally made
 * default, Base64-encoded because SecNat decodes Base64.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, fallback));
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    static const char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    size_t n = strlen(text), o = 0;
    char *out = malloc(4 * (n / 3 + 1) + 1);
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) text[i] << 16;
        if (i + 1 < n) v |= (unsigned char) text[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) text[i + 2];
        out[o++] = alphabet[(v >> 18) & 63];
        out[o++] = alphabet[(v >> 12) & 63];
        out[o++] = i + 1 < n ? alphabet[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < n ? alphabet[v & 63] : '=';
    }
    out[o] = 0;
    (*env)->ReleaseStringUTFChars(env, value, text);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

#define GETTER(N, NAME, FALLBACK) \
    JNIEXPORT jstring JNICALL Java_com_zenlavio_console_secKeys_SecNat_getMyText##N(JNIEnv *env, jclass c) { \
        return setting(env, NAME, FALLBACK); \
    }

GETTER(1, "console.baseUrl", "http://127.0.0.1:8181/")
GETTER(2, "console.serverKey", "local-server-key")
GETTER(6, "console.iv", "local-iv-0000000")
GETTER(7, "console.apiKey", "local-api-key")
GETTER(9, "console.secret", "local-secret-key")
