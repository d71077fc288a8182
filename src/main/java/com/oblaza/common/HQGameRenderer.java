/*
 * Runs on the GL thread and hands Java-side events to native game code through HQRenderLib. Other
 * threads call the SetNeedCallBack methods to store a value and raise a static flag. Each drawn
 * frame clears the raised flags and forwards the stored values before drawing, so native calls
 * come from the render thread. Frames are drawn only once WinnerSoccer2014 reports the game
 * started and personal agreement given, and each is padded to about FRAME_TIME. Surface creation
 * loads the native library, initialises it, reports the view size to the listener, then notifies
 * native code.
 */
package com.oblaza.common;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.oblaza.soccerkinggoogle.WinnerSoccer2014;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HQGameRenderer implements GLSurfaceView.Renderer {
    public HQGameView mView;
    public RequestListener mListener;
    /**
     * Static, so it holds the last renderer's context until destroy clears it.
     */
    public static Context mContext = null;
    /**
     * Each flag below is paired with a value field; a setter writes the value, then the flag.
     */
    public static boolean mNeedCallBack_TextEditFinished = false;
    public static boolean mNeedCallBack_PayOrderDirect_PurchaseFinished = false;
    public static boolean mNeedCallBack_Adv_HasPopup = false;
    public static boolean mNeedCallBackReturn_Gamepad_Connected = false;
    public static int mNeedCallBackReturn_PayOrderDirect_PurchaseFinished = 0;
    public static int mNeedCallBackReturn_TextEditFinished = 0;
    public static boolean mNeedCallBack_AgreePersonal = false;
    public static boolean mNeedCallBack_Gamepad_Connected = false;
    public static final int FPS = 30;
    /**
     * About 1000 ms divided by FPS, the per-frame budget in milliseconds.
     */
    public static final int FRAME_TIME = 33;
    public static final boolean LIMIT_FPS = true;

    private native void RendererInit();

    public interface RequestListener {
        void onCreate(int width, int height);
    }

    public HQGameRenderer(Context context, HQGameView view, RequestListener listener) {
        mContext = context;
        this.mView = view;
        this.mListener = listener;
    }

    public void destroy() {
        mContext = null;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Until both conditions hold nothing is drawn and raised flags stay pending.
        if (WinnerSoccer2014.mHadStartGame && WinnerSoccer2014.bIsAgreePersonal) {
            if (mNeedCallBack_AgreePersonal) {
                mNeedCallBack_AgreePersonal = false;
            }
            // Taken before the callbacks, so their time counts against the frame budget.
            long timeStart = System.currentTimeMillis();
            if (mNeedCallBack_TextEditFinished) {
                mNeedCallBack_TextEditFinished = false;
                HQRenderLib.onTextEditFinished(mNeedCallBackReturn_TextEditFinished);
            }
            if (mNeedCallBack_PayOrderDirect_PurchaseFinished) {
                mNeedCallBack_PayOrderDirect_PurchaseFinished = false;
                int returnId2 = mNeedCallBackReturn_PayOrderDirect_PurchaseFinished;
                HQRenderLib.onPayOrderDirectPurchaseFinished(returnId2);
            }
            if (mNeedCallBack_Adv_HasPopup) {
                mNeedCallBack_Adv_HasPopup = false;
                HQRenderLib.onAdvHasPopup();
            }
            if (mNeedCallBack_Gamepad_Connected) {
                mNeedCallBack_Gamepad_Connected = false;
                HQRenderLib.onGamepadConnected(mNeedCallBackReturn_Gamepad_Connected);
            }
            HQRenderLib.onDrawFrame();
            // Sleep out the rest of the frame to cap the rate at about 30 fps
            long leftTime = FRAME_TIME - (System.currentTimeMillis() - timeStart);
            // For example a 20 ms frame sleeps 33 - 20 = 13 ms, while a 40 ms frame gives -7 and
            // returns at once. An interrupted sleep just ends early.
            if (leftTime <= 0) {
                return;
            }
            try {
                Thread.sleep(leftTime);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        HQRenderLib.onSurfaceChanged(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Uses the view's current size, or 800 by 480 when there is no view.
        int width;
        int height;
        if (this.mView != null) {
            width = this.mView.getWidth();
            height = this.mView.getHeight();
        } else {
            width = 800;
            height = 480;
        }
        // The library is loaded before RendererInit because that native method needs it, with a
        // 200 ms pause between.
        HQRenderLib.LoadStaticLib();
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        RendererInit();
        // The listener sees the size before native code is told the surface exists.
        if (this.mListener != null) {
            this.mListener.onCreate(width, height);
        }
        HQRenderLib.onSurfaceCreated();
    }

    /**
     * Several calls before the next drawn frame collapse into one callback carrying the last
     * returnId.
     */
    public void SetNeedCallBack_TextEditFinished(int returnId) {
        mNeedCallBackReturn_TextEditFinished = returnId;
        mNeedCallBack_TextEditFinished = true;
    }

    public void SetNeedCallBack_PayOrderDirect_PurchaseFinished(int returnId) {
        mNeedCallBackReturn_PayOrderDirect_PurchaseFinished = returnId;
        mNeedCallBack_PayOrderDirect_PurchaseFinished = true;
    }

    public void SetNeedCallBack_Adv_HasPopup() {
        mNeedCallBack_Adv_HasPopup = true;
    }

    public void SetNeedCallBack_Gamepad_Connected(boolean isEnabled) {
        mNeedCallBackReturn_Gamepad_Connected = isEnabled;
        mNeedCallBack_Gamepad_Connected = true;
    }

    public void SetNeedCallBack_AgreePersonal() {
        mNeedCallBack_AgreePersonal = true;
    }
}
