/*
 * Creates one banner ad, attaches it to the main activity's content at the bottom, starts loading
 * it and keeps it hidden until asked to show. All state is static, so the most recently built
 * instance's view is the one every method and the static lifecycle hooks act on. The listener sets
 * bIsReady once a load succeeds. EnableAdv picks placement and visibility from a mode and records
 * it, DisplayAdv captures the measured size and then shows the banner, and Destroy hides, releases
 * and detaches it.
 */
package com.oblaza.common;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.oblaza.soccerkinggoogle.WinnerSoccer2014;

public class HQAdView {
    /**
     * Shared across instances; constructing another HQAdView replaces it, and Destroy sets it to
     * null.
     */
    public static AdView mAdView = null;
    /**
     * Set to true only by onAdLoaded here; Destroy does not clear it.
     */
    public static boolean bIsReady = false;
    /**
     * These defaults equal the fallbacks GetWidth and GetHeight return before the view has a
     * measured size.
     */
    public static int mWidth = 480;
    public static int mHeight = 75;
    /**
     * Holds the last mode passed to EnableAdv, updated even when there is no view.
     */
    public static int mMode = 0;

    public HQAdView() {
        mAdView = new AdView(WinnerSoccer2014.mThis);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The listener is attached before loadAd so the loaded callback cannot be missed.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("UrbanChaserAD", "onAdClosed");
            }

            public void onAdFailedToLoad(int errorCode) {
                Log.d("UrbanChaserAD", "onAdFailedToLoad: " + getErrorReason(errorCode));
            }

            public void onAdLeftApplication() {
                Log.d("UrbanChaserAD", "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.d("UrbanChaserAD", "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                Log.d("UrbanChaserAD", "onAdLoaded");
                bIsReady = true;
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WinnerSoccer2014.mThis.addContentView(mAdView, params);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Hides the banner straight away, so a finished load stays invisible until DisplayAdv is
        // called.
        EnableAdv(false, 0);
    }

    /**
     * Codes 0 to 3 get a readable reason for the log; any other code logs no reason text.
     */
    private String getErrorReason(int errorCode) {
        switch (errorCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network Error";
            case 3:
                return "No fill";
            default:
                return "";
        }
    }

    public void CloseAdv() {
        EnableAdv(false, 0);
    }

    public void DisplayAdv() {
        mWidth = GetWidth();
        mHeight = GetHeight();
        EnableAdv(true, 0);
    }

    public void EnableAdv(boolean enable, int mode) {
        if (mAdView != null) {
            // Mode 0 anchors the banner at the bottom, any other mode at the top
            if (mode != 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                mAdView.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                mAdView.setLayoutParams(params);
            }
            // Mode 2 follows enable, mode 1 is always hidden, and mode 0 or any other value
            // follows enable; for example EnableAdv(true, 1) puts the banner at the top but
            // hidden. GONE also frees its layout space.
            if (mode == 2) {
                if (enable) {
                    mAdView.setVisibility(View.VISIBLE);
                } else {
                    mAdView.setVisibility(View.GONE);
                }
            } else if (mode == 1) {
                mAdView.setVisibility(View.GONE);
            } else if (enable) {
                mAdView.setVisibility(View.VISIBLE);
            } else {
                mAdView.setVisibility(View.GONE);
            }
        }
        mMode = mode;
    }

    /**
     * getWidth is 0 until the view has been laid out, so the 480 default is returned in that case.
     */
    public int GetWidth() {
        if (mAdView != null) {
            int width = mAdView.getWidth();
            if (width > 0) {
                return width;
            }
        }
        return 480;
    }

    public int GetHeight() {
        if (mAdView != null) {
            int height = mAdView.getHeight();
            if (height > 0) {
                return height;
            }
        }
        return 75;
    }

    public boolean IsReady() {
        return bIsReady;
    }

    public void RefreshAdv() {
    }

    /**
     * Unlike the static onDestroy, this also detaches the view from its parent and drops the
     * shared reference, which turns the static hooks into no-ops.
     */
    public void Destroy() {
        CloseAdv();
        if (mAdView != null) {
            mAdView.destroy();
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        mAdView = null;
    }

    /**
     * Forwards activity pause and resume to the current banner; nothing happens when none exists.
     */
    public static void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    public static void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    public static void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
