/*
 * Builds the path of an "httpCache" folder in the app cache directory once, when the class first
 * loads.
 */
package com.gh.esp.commonsdk.http;

import com.calvatra.arms.base.BaseApplication;

import java.io.File;

public final class HttpCache {
    public static final String cachePath = BaseApplication.getInstance().getCacheDir() + File.separator + "httpCache";
}
