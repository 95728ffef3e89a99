/*
 * Stand-in for TalkingData's TCAgent (com.tendcloud.tenddata, not served): an analytics agent that
 * sends nothing. It keeps the latest events in memory (page visits with their duration, custom
 * events, uncaught crashes once asked to report them) and writes each to the log when LOG_ON.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class TCAgent {
    private static final String TAG = "TCAgent";
    private static final int MAX_EVENTS = 200;

    public static boolean LOG_ON = true;

    private static boolean crashHandlerInstalled;
    private static final Map<String, Long> pageStarts = new HashMap<>();
    private static final Deque<String> events = new ArrayDeque<>();

    public static synchronized void init(Context context, String appId, String channelId) {
        record("init app=" + appId + " channel=" + channelId);
    }

    /** Records an uncaught exception as an event, then lets the previous handler deal with it. */
    public static synchronized void setReportUncaughtExceptions(boolean report) {
        if (!report || crashHandlerInstalled) return;
        crashHandlerInstalled = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            record("crash " + e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        pageStarts.put(pageName, SystemClock.elapsedRealtime());
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        Long start = pageStarts.remove(pageName);
        if (start == null) return;
        record("page " + pageName + " " + (SystemClock.elapsedRealtime() - start) + "ms");
    }

    public static synchronized void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        record("event " + eventId + " label=" + label + " params=" + params);
    }

    private static synchronized void record(String event) {
        // At most MAX_EVENTS entries are kept, the oldest dropped first, and nothing leaves the
        // process; TalkingData's own agent uploads its events to TalkingData's servers instead.
        if (events.size() == MAX_EVENTS) events.removeFirst();
        events.addLast(event);
        if (LOG_ON) Log.d(TAG, event);
    }
}
