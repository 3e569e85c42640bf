/* Stand-in for the app's missing native library libnative-lib.so (NativeLib): a() and b() give the URL templates
 * of the video page and of the form request, read at call time from the Java system properties
 * "videodownloader.videoPageTemplate" and "videodownloader.formTemplate" ("" when unset); c() accepts the package
 * name. */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_telrania_videodownloader_NativeLib_a(JNIEnv *env, jobject self) {
    return property(env, "videodownloader.videoPageTemplate");
}

JNIEXPORT jstring JNICALL Java_com_telrania_videodownloader_NativeLib_b(JNIEnv *env, jobject self) {
    return property(env, "videodownloader.formTemplate");
}

JNIEXPORT void JNICALL Java_com_telrania_videodownloader_NativeLib_c(JNIEnv *env, jobject self, jstring packageName) {
}
