/*
 * Static native entry points for surface setup, frames and event results. The hqengine library
 * must be loaded, as LoadStaticLib does, before any of them is called, or the call throws
 * UnsatisfiedLinkError.
 */
package com.oblaza.common;

/**
 * The JNI bridge into the native game engine.
 */
public class HQRenderLib {
    public static void LoadStaticLib() {
        System.loadLibrary("hqengine");
    }

    public static native void onSurfaceCreated();

    public static native void onSurfaceChanged(int width, int height);

    public static native void onDrawFrame();

    public static native void onTextEditFinished(int returnId);

    public static native void onPayOrderDirectPurchaseFinished(int returnId);

    public static native void onAdvHasPopup();

    public static native void onGamepadConnected(boolean isEnabled);
}
