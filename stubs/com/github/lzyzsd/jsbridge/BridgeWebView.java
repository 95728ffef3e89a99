/*
 * Stand-in for JsBridge's web view (com.github.lzyzsd.jsbridge, X5 variant; not served), built on
 * the Tencent X5 WebView (which falls back to the system WebView where the X5 core can't load).
 *
 * Page -> native: the page's script posts each message as JSON text to the JS interface object
 * "WebViewJavascriptBridgeNative" (postMessage), which hands it to handleMessageFromPage:
 *   {"handlerName": name, "data": data, "callbackId": id}   a call of the handler registered
 *                                                             under name (else the default handler)
 *   {"responseId": id, "responseData": data}                  the page's answer to callHandler
 * Native -> page: messages of the same two shapes go to the page through evaluateJavascript
 * (WebViewJavascriptBridge._handleMessageFromNative). The bridge script put into each page on page
 * finish defines window.WebViewJavascriptBridge with callHandler(name, data, callback) and
 * registerHandler(name, function(data, responseCallback)), and fires the document event
 * "WebViewJavascriptBridgeReady". Calls from native code (callHandler) made while the page is still
 * loading wait until it finishes; answers to the page's calls go at once.
 * Data that is not a string (an object sent by the page) reaches handlers as its JSON text.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the library's BridgeWebView, there is no send method aimed at the page's default handler;
 * native code reaches the page only through callHandler.
 */
public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";

    /** Name of the JS interface object the page's bridge script posts its messages to. */
    public static final String JS_INTERFACE_NAME = "WebViewJavascriptBridgeNative";

    /**
     * The library's page script also offers init, which sets a default handler, and send; this one
     * has neither, so page calls to a name the page did not register are dropped without an
     * answer.
     */
    private static final String BRIDGE_SCRIPT = "(function() {"
            + "if (window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._native) { return; }"
            + "var nativeBridge = window." + JS_INTERFACE_NAME + ";"
            + "var handlers = {};"
            + "var callbacks = {};"
            + "var uniqueId = 1;"
            + "function post(message) { nativeBridge.postMessage(JSON.stringify(message)); }"
            + "function callHandler(handlerName, data, callback) {"
            + "  if (typeof data === 'function') { callback = data; data = null; }"
            + "  var message = { handlerName: handlerName, data: data };"
            + "  if (callback) {"
            + "    var id = 'cb_' + (uniqueId++) + '_' + new Date().getTime();"
            + "    callbacks[id] = callback;"
            + "    message.callbackId = id;"
            + "  }"
            + "  post(message);"
            + "}"
            + "function registerHandler(handlerName, handler) { handlers[handlerName] = handler; }"
            + "function handleMessageFromNative(message) {"
            + "  if (message.responseId) {"
            + "    var callback = callbacks[message.responseId];"
            + "    if (callback) { delete callbacks[message.responseId]; callback(message.responseData); }"
            + "    return;"
            + "  }"
            + "  var responseCallback = function() {};"
            + "  if (message.callbackId) {"
            + "    var callbackId = message.callbackId;"
            + "    responseCallback = function(responseData) {"
            + "      post({ responseId: callbackId, responseData: responseData });"
            + "    };"
            + "  }"
            + "  var handler = handlers[message.handlerName];"
            + "  if (handler) { handler(message.data, responseCallback); }"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            + "  _native: true,"
            + "  callHandler: callHandler,"
            + "  registerHandler: registerHandler,"
            + "  _handleMessageFromNative: handleMessageFromNative"
            + "};"
            + "var readyEvent = document.createEvent('Events');"
            + "readyEvent.initEvent('WebViewJavascriptBridgeReady');"
            + "readyEvent.bridge = window.WebViewJavascriptBridge;"
            + "document.dispatchEvent(readyEvent);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until set, whereas the library starts with a DefaultHandler; with none, a page call to
     * an unregistered name is only logged and its callback never answered.
     */
    private BridgeHandler defaultHandler;
    /** Messages for the page, kept while the page is loading; null once the bridge is in the page. */
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        initWebSettings(settings);
        // The library carries page messages through a URL scheme the client catches and a queue
        // fetched with loadUrl; here the page posts them straight to this interface object.
        addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
        registerCustomHandlers();
    }

    /** Hook for subclasses to set up the web settings; called once from the constructor. */
    public void initWebSettings(WebSettings settings) {
    }

    /** Hook for subclasses to register their handlers; called once from the constructor. */
    public void registerCustomHandlers() {
    }

    /** Registers the handler the page's messages named handlerName go to. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Sets the handler for page messages whose name has no handler registered. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Calls the handler the page registered under handlerName with data; the page's answer goes
     * to callBack (when not null).
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "native_cb_" + nextId() + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.w(TAG, "callHandler " + handlerName, e);
            return;
        }
        queueMessage(message.toString());
    }

    /**
     * Takes one message from the page, as the page's bridge script sends it (JSON text: a call
     * {handlerName, data, callbackId} or an answer {responseId, responseData}). Runs on the main
     * thread: called from another thread (the JS interface's), it is posted there.
     */
    public void handleMessageFromPage(String messageJson) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> handleMessageFromPage(messageJson));
            return;
        }
        JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "bad message from page: " + messageJson);
            return;
        }
        String responseId = valueOf(message, "responseId");
        if (responseId != null && responseId.length() > 0) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(valueOf(message, "responseData"));
            }
            return;
        }
        final String callbackId = valueOf(message, "callbackId");
        CallBackFunction function;
        if (callbackId != null && callbackId.length() > 0) {
            function = data -> sendResponse(callbackId, data);
        } else {
            function = data -> {
            };
        }
        String handlerName = valueOf(message, "handlerName");
        BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : null;
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(valueOf(message, "data"), function);
        } else {
            Log.w(TAG, "no handler for " + handlerName);
        }
    }

    /** A new page is loading: messages for the page wait until it has the bridge script. */
    void onBridgePageStarted() {
        if (startupMessages == null) {
            startupMessages = new ArrayList<>();
        }
    }

    /** The page has loaded: puts the bridge script into it and sends the waiting messages. */
    void onBridgePageFinished() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
        List<String> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (String message : waiting) {
                dispatchMessage(message);
            }
        }
    }

    private synchronized long nextId() {
        return ++uniqueId;
    }

    private void sendResponse(String callbackId, String data) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", data);
        } catch (JSONException e) {
            Log.w(TAG, "response " + callbackId, e);
            return;
        }
        // the page that sent the call has the bridge script already: its answer needs no waiting
        String response = message.toString();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dispatchMessage(response));
        } else {
            dispatchMessage(response);
        }
    }

    private void queueMessage(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> queueMessage(message));
            return;
        }
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(String message) {
        // JSON text is a script expression; the two line separators are escaped for older engines
        String literal = message.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        // The message goes in as an object literal run by evaluateJavascript, where the library
        // passes a quoted JSON string through loadUrl for the page script to parse.
        evaluateJavascript("window.WebViewJavascriptBridge && "
                + "window.WebViewJavascriptBridge._handleMessageFromNative(" + literal + ");", null);
    }

    private static String valueOf(JSONObject message, String key) {
        Object value = message.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return value instanceof String ? (String) value : value.toString();
    }

    /** The object the page's bridge script posts its messages to. */
    public class JsInterface {
        @JavascriptInterface
        public void postMessage(String messageJson) {
            handleMessageFromPage(messageJson);
        }
    }
}
