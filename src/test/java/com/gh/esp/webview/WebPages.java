/*
 * Lets the web tests act the part of the web engine under Robolectric, where the platform WebView
 * records what it is asked to load but fetches nothing. webViewOf finds a page's EbizWebView by
 * reflection, and system unwraps it to the android.webkit.WebView whose shadow holds the last URL
 * and the clients. finishLoading reads that URL over HTTP and feeds progress, title and
 * page-finished to those clients, then runs the main looper.
 */
package com.gh.esp.webview;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the web engine would do for a page under Robolectric, whose WebView loads nothing: fetches
 * the page the web view was asked for from the stand-in server and reports its progress and title
 * to the page's clients, as a loaded page does.
 */
final class WebPages {

    private WebPages() {
    }

    static android.webkit.WebView system(EbizWebView webView) {
        // getView must return a platform android.webkit.WebView here, or the cast throws
        // ClassCastException.
        return (android.webkit.WebView) webView.getView();
    }

    /** The page's web view (its mWebView), also while a skeleton screen stands in its place. */
    static EbizWebView webViewOf(Object page) throws Exception {
        // Walks up the class chain until getSuperclass gives null, because getDeclaredField only
        // sees fields declared by that one class.
        for (Class<?> c = page.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField("mWebView");
                field.setAccessible(true);
                return (EbizWebView) field.get(page);
            } catch (NoSuchFieldException ignored) {
                // declared higher up
            }
        }
        throw new AssertionError("no mWebView in " + page);
    }

    static String lastLoadedUrl(EbizWebView webView) {
        return shadowOf(system(webView)).getLastLoadedUrl();
    }

    /** Loads the last requested URL from the server and hands its title to the chrome client. */
    static void finishLoading(EbizWebView webView) throws Exception {
        String html;
        try (InputStream in = new URL(lastLoadedUrl(webView)).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The title is the text between the first <title> and </title>; adding 7 skips the seven
        // characters of <title>. A page missing either tag makes indexOf give -1, and substring
        // then throws.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        android.webkit.WebView view = system(webView);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
        shadowOf(view).getWebViewClient().onPageFinished(view, lastLoadedUrl(webView));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
