/*
 * Stand-in for JsBridge's callback (com.github.lzyzsd.jsbridge, X5 variant; not served): the
 * function through which an answer travels. A native handler answers the page through it (the
 * answer goes back to the page's callback), and the page's answer to BridgeWebView.callHandler
 * comes back to native code through it.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
