/*
 * Stand-in for JsBridge's handler (com.github.lzyzsd.jsbridge, X5 variant; not served): native code
 * registered under a name with BridgeWebView.registerHandler. It gets the data the page sent and
 * a function whose answer goes back to the page's callback.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
