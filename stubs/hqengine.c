/*
 * Stand-in for the game's native engine (the engine itself is not rebuilt here): it implements
 * the JNI calls that HQRenderLib and HQGameRenderer make, and writes one line to stderr for each
 * with what it received.
 */
#include <jni.h>
#include <stdio.h>

static long mFrames = 0;

JNIEXPORT void JNICALL Java_com_oblaza_common_HQGameRenderer_RendererInit(JNIEnv *env, jobject renderer) {
    fprintf(stderr, "engine: RendererInit\n");
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_oblaza_common_HQRenderLib_onSurfaceCreated(JNIEnv *env, jclass cls) {
    fprintf(stderr, "engine: onSurfaceCreated\n");
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_oblaza_common_HQRenderLib_onSurfaceChanged(JNIEnv *env, jclass cls, jint width, jint height) {
    fprintf(stderr, "engine: onSurfaceChanged %d %d\n", (int) width, (int) height);
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_oblaza_common_HQRenderLib_onDrawFrame(JNIEnv *env, jclass cls) {
    fprintf(stderr, "engine: onDrawFrame %ld\n", ++mFrames);
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_oblaza_common_HQRenderLib_onTextEditFinished(JNIEnv *env, jclass cls, jint returnId) {
    fprintf(stderr, "engine: onTextEditFinished %d\n", (int) returnId);
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_oblaza_common_HQRenderLib_onPayOrderDirectPurchaseFinished(JNIEnv *env, jclass cls, jint returnId) {
    fprintf(stderr, "engine: onPayOrderDirectPurchaseFinished %d\n", (int) returnId);
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_oblaza_common_HQRenderLib_onAdvHasPopup(JNIEnv *env, jclass cls) {
    fprintf(stderr, "engine: onAdvHasPopup\n");
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_oblaza_common_HQRenderLib_onGamepadConnected(JNIEnv *env, jclass cls, jboolean isEnabled) {
    fprintf(stderr, "engine: onGamepadConnected %d\n", (int) isEnabled);
    fflush(stderr);
}
