/*
 * Stand-in for the Tencent LiteAV SDK's video view (com.tencent.rtmp.ui.TXCloudVideoView; the SDK can't
 * run here). A plain FrameLayout the players and TRTCCloud are given as their render target; it
 * draws nothing of its own.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page is going away: drops whatever was put into the view. */
    public void onDestroy() {
        removeAllViews();
    }
}
