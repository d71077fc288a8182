/*
 * Stand-in for the ad service's banner view (the ad SDK is not served here): it fetches no ad,
 * shows as one solid block at the size its AdSize gives, and tells its listener at once that an
 * ad has loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize mAdSize;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * This stub calls onAdLoaded at once on the caller's thread, fetching nothing. The real AdView
     * loads asynchronously and may report a failure instead.
     */
    public void loadAd(AdRequest adRequest) {
        mAdListener.onAdLoaded();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(mAdSize.mWidthDp * density), Math.round(mAdSize.mHeightDp * density));
    }
}
