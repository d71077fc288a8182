/*
 * Robolectric tests for the banner wrapper, run inside a real launch of the game activity. They
 * check how display mode and enable calls set the banner's visibility and gravity, and how its
 * size is taken from the measured view. They also check that Destroy detaches the banner and that
 * later calls and lifecycle steps still run.
 */
package com.oblaza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.oblaza.soccerkinggoogle.WinnerSoccer2014;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HQAdViewTest {
    private ActivityController<WinnerSoccer2014> mController;
    private HQAdView mBanner;

    @Before
    public void launch() {
        // The banner's state lives in static fields that would otherwise carry over from an
        // earlier test. The sizes are preset to 480 by 75 so the test can tell stored values apart
        // from measured ones.
        HQAdView.bIsReady = false;
        HQAdView.mWidth = 480;
        HQAdView.mHeight = 75;
        HQAdView.mMode = 0;
        mController = Robolectric.buildActivity(WinnerSoccer2014.class).setup();
        mBanner = mController.get().mAdView;
    }

    /**
     * The gravity numbers are Android Gravity sums: 49 is TOP (48) plus CENTER_HORIZONTAL (1), and
     * 81 is BOTTOM (80) plus CENTER_HORIZONTAL.
     */
    private static void assertShown(int visibility, int gravity) {
        assertEquals(visibility, HQAdView.mAdView.getVisibility());
        assertEquals(gravity, ((FrameLayout.LayoutParams) HQAdView.mAdView.getLayoutParams()).gravity);
    }

    @Test
    public void bannerShowsHidesAndFollowsModes() {
        assertTrue(mBanner.IsReady());
        mBanner.EnableAdv(true, 1);
        // Mode 1 keeps the banner hidden even when it is enabled, while mode 2 shows it at the
        // top. Disabling hides it but keeps the mode, which is still 2 afterwards.
        assertShown(View.GONE, 49);
        mBanner.EnableAdv(true, 2);
        assertShown(View.VISIBLE, 49);
        mBanner.EnableAdv(false, 2);
        assertShown(View.GONE, 49);
        assertEquals(2, HQAdView.mMode);

        // DisplayAdv moves the banner to the bottom and shows it, but leaves the stored 480 by 75
        // as they were.
        mBanner.DisplayAdv();
        assertEquals(480, HQAdView.mWidth);
        assertEquals(75, HQAdView.mHeight);
        assertShown(View.VISIBLE, 81);
        // Running the main looper lets the pending layout pass measure the banner. After that the
        // getters report the stub's 320 by 50 dp scaled by density, which is 320 by 50 at density
        // 1.0.
        shadowOf(Looper.getMainLooper()).idle();
        float density = HQAdView.mAdView.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(320 * density), mBanner.GetWidth());
        assertEquals(Math.round(50 * density), mBanner.GetHeight());
        mBanner.CloseAdv();
        assertShown(View.GONE, 81);
    }

    @Test
    public void destroyHidesAndDropsBanner() {
        mBanner.DisplayAdv();
        AdView adView = HQAdView.mAdView;
        mBanner.Destroy();
        assertEquals(View.GONE, adView.getVisibility());
        assertNull(HQAdView.mAdView);
        assertNull(adView.getParent());
        // With no banner view left, GetWidth falls back to the stored mWidth, still the preset
        // 480.
        assertEquals(480, mBanner.GetWidth());

        // After Destroy, EnableAdv still records the mode but no longer touches the detached view.
        mBanner.EnableAdv(true, 2);
        assertEquals(2, HQAdView.mMode);
        assertEquals(View.GONE, adView.getVisibility());
        // The static lifecycle hooks must survive running with mAdView already null.
        mController.pause().resume().pause().stop().destroy();
    }
}
