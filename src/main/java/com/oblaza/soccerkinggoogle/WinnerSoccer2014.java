/*
 * Hosts the GL game view as the whole content, creates the banner, and shows the agreement dialog.
 * Agreeing sets a static flag and queues a request on the renderer, which the tests expect to be
 * delivered on the next frame. The renderer reports back through onCreate(width, height). Pause
 * and resume go to both the view and the banner, and destroy tears down the banner before the
 * renderer.
 */
package com.oblaza.soccerkinggoogle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.oblaza.common.HQAdView;
import com.oblaza.common.HQGameRenderer;
import com.oblaza.common.HQGameView;

/**
 * The activity Android starts: it hosts the game view and the banner, and asks the player to
 * agree to the use of personal information before the game draws.
 */
public class WinnerSoccer2014 extends Activity implements HQGameRenderer.RequestListener {
    /**
     * This is static, so it outlives the instance: every onCreate overwrites it, and nothing here
     * clears it on destroy.
     */
    public static WinnerSoccer2014 mThis = null;
    public static boolean mHadStartGame = false;
    public static boolean bIsAgreePersonal = false;
    public HQGameView mGameView;
    public HQAdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThis = this;
        this.mGameView = new HQGameView(this, this);
        setContentView(this.mGameView);
        this.mAdView = new HQAdView();
        // With setCancelable(false) and no negative button, Agree is the only way to close the
        // dialog, so bIsAgreePersonal only goes from false to true.
        new AlertDialog.Builder(this)
                .setMessage("This game uses personal information to show ads. Do you agree?")
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bIsAgreePersonal = true;
                        mGameView.mRenderer.SetNeedCallBack_AgreePersonal();
                    }
                })
                .show();
    }

    @Override
    public void onCreate(int width, int height) {
        mHadStartGame = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mGameView.onPause();
        HQAdView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mGameView.onResume();
        HQAdView.onResume();
    }

    @Override
    protected void onDestroy() {
        HQAdView.onDestroy();
        this.mGameView.mRenderer.destroy();
        super.onDestroy();
    }
}
