/*
 * Builds the renderer with this view and the caller's listener, keeps it in a public field for the
 * activity and tests, and installs it so GLSurfaceView calls it on its GL thread.
 */
package com.oblaza.common;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The game's GL view: its renderer drives the native engine on the GL thread.
 */
public class HQGameView extends GLSurfaceView {
    public HQGameRenderer mRenderer;

    public HQGameView(Context context, HQGameRenderer.RequestListener listener) {
        super(context);
        this.mRenderer = new HQGameRenderer(context, this, listener);
        setRenderer(this.mRenderer);
    }
}
