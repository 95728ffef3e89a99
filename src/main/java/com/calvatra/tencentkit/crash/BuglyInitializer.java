/*
 * Sets up Bugly crash reporting for the app. A crash callback attaches the X5 WebView crash
 * message as a key-value entry and adds a fixed extra byte payload. Uploading is switched on only
 * in the main process, which is found by comparing the name read from /proc with the package name.
 * CrashReport is then started with that strategy, and the user id is set only if one is given.
 */
package com.calvatra.tencentkit.crash;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class BuglyInitializer {

    // 读取 /proc/<pid>/cmdline 获取进程名，失败时返回 null
    private static String getProcessName(int pid) {
        BufferedReader reader = null;

        String processName;
        try {
            // Each process exposes its command line at this path, and the first entry is the
            // process name.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = reader.readLine();
            // A null or empty read is returned as is. Otherwise trim() removes leading and
            // trailing characters at or below space, including the NUL bytes that end each cmdline
            // entry.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable e) {
            // Any failure, such as a missing /proc entry, gives null. The caller treats null as
            // the main process.
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return processName;
    }

    /**
     * 初始化 Bugly 崩溃上报
     */
    public static void initCrashReport(final Context context, final String buglyId, final String userId) {
        Timber.tag("BuglyUtil").d("buglyId=%s|userId=%s", buglyId, userId);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Runs when Bugly handles a crash. Both results are attached to that crash report.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                          String errorMessage, String errorStack) {
                // Only one key is put, and its value may be null if the X5 WebView kernel has no
                // crash message.
                LinkedHashMap map = new LinkedHashMap();
                String x5CrashInfo = WebView.getCrashExtraMessage(context);
                map.put("x5crashInfo", x5CrashInfo);
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                           String errorMessage, String errorStack) {
                try {
                    return "Extra data.".getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    return null;
                }
            }
        });

        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        // Example: with package "com.example", the process "com.example" uploads,
        // "com.example:push" does not, and an unreadable name (null) does.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // The strategy must be fully configured before this call, because it is handed to Bugly
        // here.
        CrashReport.initCrashReport(context, buglyId, false, strategy);
        // A null or empty userId leaves the Bugly user id unset.
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(userId);
        }

    }
}
