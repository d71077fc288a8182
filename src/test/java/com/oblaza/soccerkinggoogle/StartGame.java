/*
 * Manual run of the startup path, printing what it sees instead of asserting. It launches the
 * activity, lists the content views with their size and visibility, and presses Agree as a player
 * would. It then makes the GL-thread calls by hand, because Robolectric does not run that thread:
 * surface created, surface changed to the view's laid-out size, then frames for about one second.
 */
package com.oblaza.soccerkinggoogle;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.oblaza.common.HQGameRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game (`mvn -q test -Dtest=StartGame`): launches the activity, agrees as the player
 * would, then does the GL thread's part, which Robolectric does not run: the surface and about a
 * second of frames.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        WinnerSoccer2014 activity = Robolectric.buildActivity(WinnerSoccer2014.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            System.out.println("screen: " + view.getClass().getSimpleName() + " " + view.getWidth() + "x"
                    + view.getHeight() + (view.getVisibility() == View.VISIBLE ? " shown" : " hidden"));
        }
        // The agreement dialog is the latest one, since onCreate shows it during setup().
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + shadowOf(dialog).getMessage());
        Button agree = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        System.out.println("pressing: " + agree.getText());
        agree.performClick();
        // Idling the main looper runs the work the click posted, so the printed isShowing reflects
        // the dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("dialog showing: " + dialog.isShowing());

        HQGameRenderer renderer = activity.mGameView.mRenderer;
        // The GL10 and EGLConfig arguments are null because no GL context exists here.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, activity.mGameView.getWidth(), activity.mGameView.getHeight());
        // Frames are limited by wall-clock time, not by count, so the number drawn depends on how
        // fast each frame returns.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            renderer.onDrawFrame(null);
        }
    }
}
