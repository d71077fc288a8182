/*
 * Robolectric tests for the activity and its renderer. They cover the launch layout, the rule that
 * queued callbacks wait for the player's agreement and are all delivered by the first frame after
 * it, and the release of the renderer's static context on destroy. The frame and surface calls are
 * made by hand, because no GL thread runs here.
 */
package com.oblaza.soccerkinggoogle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.oblaza.common.HQAdView;
import com.oblaza.common.HQGameRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WinnerSoccer2014Test {
    private ActivityController<WinnerSoccer2014> mController;
    private WinnerSoccer2014 mActivity;

    @Before
    public void launch() {
        // The activity and renderer flags are static and would otherwise leak between tests. Each
        // test starts from the state of a fresh launch.
        WinnerSoccer2014.mHadStartGame = false;
        WinnerSoccer2014.bIsAgreePersonal = false;
        HQGameRenderer.mNeedCallBack_AgreePersonal = false;
        HQGameRenderer.mNeedCallBack_TextEditFinished = false;
        HQGameRenderer.mNeedCallBack_PayOrderDirect_PurchaseFinished = false;
        HQGameRenderer.mNeedCallBack_Adv_HasPopup = false;
        HQGameRenderer.mNeedCallBack_Gamepad_Connected = false;
        mController = Robolectric.buildActivity(WinnerSoccer2014.class).setup();
        mActivity = mController.get();
    }

    @Test
    public void launchShowsGameViewHiddenBannerAndAgreementDialog() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // setContentView puts the game view first, and the banner must come after it at index 1,
        // so it is drawn on top.
        assertSame(mActivity.mGameView, content.getChildAt(0));
        assertSame(HQAdView.mAdView, content.getChildAt(1));
        assertEquals(View.GONE, HQAdView.mAdView.getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void framesWaitForAgreementThenDeliverQueuedCallbacks() {
        HQGameRenderer renderer = mActivity.mGameView.mRenderer;
        // Queue four callbacks before the surface exists, each with a distinct argument (7, 3,
        // true), to check they are held rather than lost.
        renderer.SetNeedCallBack_TextEditFinished(7);
        renderer.SetNeedCallBack_PayOrderDirect_PurchaseFinished(3);
        renderer.SetNeedCallBack_Adv_HasPopup();
        renderer.SetNeedCallBack_Gamepad_Connected(true);
        // Creating the surface is expected to call the activity's onCreate(width, height), which
        // sets mHadStartGame.
        renderer.onSurfaceCreated(null, null);
        assertTrue(WinnerSoccer2014.mHadStartGame);
        // A frame drawn before agreement must leave the queued callbacks pending. Two of the flags
        // are checked as a sample.
        renderer.onDrawFrame(null);
        assertTrue(HQGameRenderer.mNeedCallBack_TextEditFinished);
        assertTrue(HQGameRenderer.mNeedCallBack_Gamepad_Connected);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Idling the looper after the click lets the dialog's dismissal take effect before
        // isShowing is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(WinnerSoccer2014.bIsAgreePersonal);
        assertTrue(HQGameRenderer.mNeedCallBack_AgreePersonal);

        // The first frame after agreement must deliver the agreement and all four earlier
        // callbacks, clearing every flag in that one frame.
        renderer.onDrawFrame(null);
        assertFalse(HQGameRenderer.mNeedCallBack_AgreePersonal);
        assertFalse(HQGameRenderer.mNeedCallBack_TextEditFinished);
        assertFalse(HQGameRenderer.mNeedCallBack_PayOrderDirect_PurchaseFinished);
        assertFalse(HQGameRenderer.mNeedCallBack_Adv_HasPopup);
        assertFalse(HQGameRenderer.mNeedCallBack_Gamepad_Connected);
    }

    @Test
    public void destroyClearsRendererContext() {
        // The renderer keeps the activity in a static field. Destroying the activity must null it,
        // or the static would keep the destroyed activity reachable.
        assertSame(mActivity, HQGameRenderer.mContext);
        mController.pause().stop().destroy();
        assertNull(HQGameRenderer.mContext);
    }
}
