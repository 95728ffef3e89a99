/*
 * Stand-in for JsBridge's default handler (com.github.lzyzsd.jsbridge, X5 variant; not served): set
 * with BridgeWebView.setDefaultHandler, it takes the page's messages for names no handler is
 * registered under. It logs the message and answers the page with an empty string, so the page's
 * callback is not left waiting.
 */
package com.github.lzyzsd.jsbridge;

import android.util.Log;

public class DefaultHandler implements BridgeHandler {
    private static final String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.w(TAG, "no handler for page message, data=" + data);
        if (function != null) {
            // The library's DefaultHandler answers with a fixed non-empty text; this stub answers
            // with an empty string.
            function.onCallBack("");
        }
    }
}
