/*
 * Stand-in for the native client library AvMMClientJNI, which (with the media server behind it)
 * can't be had here. It exports only the one native method that MMClient declares,
 * nGetVersion, and answers with this stand-in's own version string. It talks to no server.
 * Built as libAvMMClientJNI.so by the Maven build (see pom.xml).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_dratetro_omm_MMClient_nGetVersion(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "AvMMClientJNI stand-in 1.0");
}
