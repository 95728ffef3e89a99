/*
 * Downloads one file per start request, each on its own thread. startDownload packs the name and
 * url into an Intent, onStartCommand checks them and starts the worker, download streams the body
 * to a file, and a finished apk goes to the system installer. Every step reports through
 * notifyStatus, which keeps the last status so that a Handler attached later still receives it.
 * Downloads running at the same time share that handler and that last status.
 */
package com.gh.esp.commonsdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * 文件下载服务：用 OkHttp 把文件下载到应用目录（files/download），下载 apk 完成后打开安装。
 * <p>
 * 绑定的一方通过 {@link DownloadBinder#getService()} 设置 Handler，收到的消息：
 * 1 等待下载，2 下载进度（obj 为 0~100 的 Integer），8 下载完成（obj 为文件路径），16 下载失败。
 */
public class DownloadFileService extends Service {

    private static final String TAG = "DownloadFileService";

    public static final String FILE_NAME_KEY = "fileNameKey";
    public static final String URL_KEY = "urlKey";

    /**
     * Sent as Message.what. Only RUNNING carries a progress value in obj, and only SUCCESSFUL
     * carries a path.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    private final DownloadBinder binder = new DownloadBinder();
    private final OkHttpClient client = new OkHttpClient();

    private Handler handler;
    /**
     * 最近一次状态，Handler 晚于下载开始设置时补发
     */
    private int lastWhat;
    private Object lastObj;

    /**
     * 开始下载
     *
     * @param name 保存的文件名
     * @param url  下载地址
     */
    public static void startDownload(Context context, String name, String url) {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.putExtra(FILE_NAME_KEY, name);
        intent.putExtra(URL_KEY, url);
        context.startService(intent);
    }

    public class DownloadBinder extends Binder {
        public DownloadFileService getService() {
            return DownloadFileService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public synchronized void setHandler(Handler handler) {
        this.handler = handler;
        // A lastWhat of 0 means no status yet. Otherwise only the latest status is replayed, and
        // earlier progress steps are not resent.
        if (handler != null && lastWhat != 0) {
            handler.obtainMessage(lastWhat, lastObj).sendToTarget();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives no url and so ends as a failure below.
        String fileName = intent == null ? null : intent.getStringExtra(FILE_NAME_KEY);
        String url = intent == null ? null : intent.getStringExtra(URL_KEY);
        if (TextUtils.isEmpty(url)) {
            notifyStatus(STATUS_FAILED, null);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (TextUtils.isEmpty(fileName)) {
            // With no name given, the last segment of the url's path is used, so a path ending in
            // /app.apk saves app.apk and later triggers the install.
            fileName = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "download_" + System.currentTimeMillis();
        }
        notifyStatus(STATUS_PENDING, null);
        final String name = fileName;
        // Network and file work stay off the main thread, where onStartCommand runs; each start
        // gets its own thread.
        new Thread(() -> {
            File file = download(url, name);
            if (file != null) {
                notifyStatus(STATUS_SUCCESSFUL, file.getAbsolutePath());
                if (file.getName().endsWith(".apk")) {
                    installApk(file);
                }
            } else {
                notifyStatus(STATUS_FAILED, null);
            }
            // stopSelf(startId) stops the service only if this is the most recent start request.
            stopSelf(startId);
        }, TAG).start();
        return START_NOT_STICKY;
    }

    /**
     * 下载到 files/download 目录，失败时返回 null 并删除未下载完的文件
     */
    private File download(String url, String fileName) {
        File dir = new File(getFilesDir(), "download");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Timber.tag(TAG).e("download failed: %s %s", response.code(), url);
                return null;
            }
            // contentLength is -1 when the server sends no length. In that case no progress is
            // reported, only the final status.
            long total = body.contentLength();
            long read = 0;
            int progress = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    read += count;
                    if (total > 0) {
                        // Multiplying in long keeps large files from overflowing: 3 MB read of 12
                        // MB gives 25. A status is sent only when the whole percent changes, so
                        // there are at most 100 progress messages.
                        int current = (int) (read * 100 / total);
                        if (current != progress) {
                            progress = current;
                            notifyStatus(STATUS_RUNNING, progress);
                        }
                    }
                }
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            Timber.tag(TAG).e(e, "download failed: %s", url);
            file.delete();
            return null;
        }
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            startActivity(intent);
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "install failed");
        }
    }

    /**
     * Called from worker threads and, for PENDING and early FAILED, from the main thread. The
     * status is stored even with no handler, so a later setHandler can replay it.
     */
    private synchronized void notifyStatus(int what, Object obj) {
        lastWhat = what;
        lastObj = obj;
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
