/*
 * Stand-in for the Tencent TBS SDK's document reader view (com.tencent.smtt.sdk.TbsReaderView).
 * The served SDK (tbssdk 44286) still ships the class, but its constructor throws "Current SDK not
 * support TbsReaderView": the reader was dropped from that SDK. This class takes its place on the
 * class path with the members the app calls. The reader plugin (part of the X5 core) is never
 * present here, so preOpen answers false for every file type, as the SDK does when the plugin
 * cannot be loaded, and callers fall back to their own preview; openFile then only reports the
 * error to the callback.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        int NOTIFY_ERRORCODE = 19;

        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private ReaderCallback callback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** Whether the reader plugin can open files of this extension: never without the X5 core. */
    public boolean preOpen(String fileExt, boolean downloadPlugin) {
        return false;
    }

    /** Opens bundle's "filePath" (temp files under "tempPath"); with no plugin it reports an error. */
    public void openFile(Bundle bundle) {
        if (callback != null) {
            callback.onCallBackAction(ReaderCallback.NOTIFY_ERRORCODE, bundle.getString("filePath"), null);
        }
    }

    public void onStop() {
        callback = null;
    }
}
