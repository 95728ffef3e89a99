/*
 * Resolves app storage directories, preferring external app-specific storage and falling back to
 * internal storage, and builds path strings for downloads, pictures, camera output and web view
 * data. getCacheDirectory is the hub that getDownloadPath, getPicturesDirectory, getStorageDir and
 * getCachePath route through; the directory getters create missing folders and only log with
 * Timber when that fails. saveBitmap writes a JPEG into a folder, registers it with the media
 * store and a scan broadcast, and reports through an optional SaveCallback. Many public methods
 * are aliases of these.
 */
package com.gh.esp.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("unused")
public class FileUtils {

    /**
     * 获取缓存目录，外部存储不可用时使用内部存储
     */
    public static File getCacheDirectory(Context context, String name) {
        // Internal storage is used only when external storage is not mounted, which is the one
        // case where getExternalDirectory returns null.
        File appCacheDir = getExternalDirectory(context, name);
        if (appCacheDir == null) {
            appCacheDir = getInternalDirectory(context, name);
        }
        if (appCacheDir == null) {
            Timber.tag("getCacheDirectory").e("getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else {
            // A failed mkdirs is only logged; the File is still returned and may name a directory
            // that does not exist.
            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                Timber.tag("getCacheDirectory").e("getCacheDirectory fail ,the reason is make directory fail !");
            }
        }
        return appCacheDir;
    }

    public static String getCameraDirectory(Context context) {
        // getExternalStorageDirectory is read before the empty check, so the pictures fallback
        // applies only when the path string is empty.
        String sdRoot = Environment.getExternalStorageDirectory().getPath();
        String directory;
        if (TextUtils.isEmpty(sdRoot)) {
            directory = getPicturesDirectory(context);
        } else {
            // Two brands, matched case-insensitively, get <root>/DCIM/Camera/ and every other
            // device gets <root>/DCIM/; both results end with a slash.
            if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                directory = sdRoot + "/DCIM/Camera/";
            } else if (Build.BRAND.equalsIgnoreCase("huawei")) {
                directory = sdRoot + "/DCIM/Camera/";

            } else {
                directory = sdRoot + "/DCIM/";
            }
        }
        return directory;
    }

    /**
     * 获取下载目录路径
     *
     * @param context Context上下文
     * @return 下载目录的绝对路径
     */
    public static String getDownloadPath(Context context) {
        // Gives the external files Download folder when external storage is mounted, otherwise
        // files/Download under internal storage.
        return getCacheDirectory(context, Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * 获取外部存储目录
     */
    public static File getExternalDirectory(Context context, String name) {
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // An empty or null name selects the external cache directory itself; any other name
            // selects the external files subdirectory of that name.
            if (TextUtils.isEmpty(name)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                appCacheDir = context.getExternalFilesDir(name);
            }
            if (appCacheDir == null) {
                // Built by hand under the storage root; by string concatenation a null name ends
                // the path in cache/null and an empty name in cache/.
                appCacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + name);
            }
            if (appCacheDir == null) {
                Timber.tag("getExternalDirectory").e("getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                    Timber.tag("getExternalDirectory").e("getExternalDirectory fail ,the reason is make directory fail !");
                }
            }
        } else {
            // The null returned from this branch is what sends getCacheDirectory to internal
            // storage.
            Timber.tag("getExternalDirectory").e("getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        return appCacheDir;
    }

    /**
     * 获取内部存储目录
     */
    public static File getInternalDirectory(Context context, String name) {
        File appCacheDir;
        if (TextUtils.isEmpty(name)) {
            appCacheDir = context.getCacheDir();
        } else {
            // A named directory goes under files, not cache, while an empty or null name returns
            // the cache directory itself.
            appCacheDir = new File(context.getFilesDir(), name);
        }
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Timber.tag("getInternalDirectory").e("getInternalDirectory fail ,the reason is make directory fail !");
        }
        return appCacheDir;
    }

    public static String getPicturesDirectory(Context context) {
        return getCacheDirectory(context, Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * 是否为文档文件
     */
    public static boolean isDocumentFile(String path) {
        // Plain substring match in two letter cases only: report.docx and a.pdf?x=1 match,
        // report.Pdf does not, and my.documents/x matches; a null path throws
        // NullPointerException.
        return path.contains(".pdf") || path.contains(".PDF") || path.contains(".doc") || path.contains(".DOC") || path.contains(".xls") || path.contains(".XLS") || path.contains(".ppt") || path.contains(".PPT");
    }

    /**
     * 保存bitmap到本地
     *
     * @param context   Context
     * @param savePath  存储路径
     * @param bitmap    bitmap
     * @param isSucceed 保存结果回调
     */
    public static void saveBitmap(Context context, @NonNull String savePath, @NonNull Bitmap bitmap, @Nullable SaveCallback isSucceed) {
        File appDir = new File(savePath);
        // mkdir creates only the last path segment, so a missing parent makes this fail and report
        // a NullPointerException through the callback.
        if (!appDir.exists() && !appDir.mkdir()) {
            if (isSucceed != null) {
                isSucceed.onSaveFailed(new NullPointerException("savePath point to File is null!"));
            }
            return;
        }
        // Named <millis>.jpg, so two saves into one folder in the same millisecond write the same
        // file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the stream is flushed and closed before the
            // media steps read the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            if (isSucceed != null) {
                isSucceed.onSaveFailed(e);
            }
            e.printStackTrace();
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // Paths containing DCIM skip insertImage and rely only on the scan broadcast below;
            // other paths also get a media-store entry.
            if (!savePath.contains("DCIM")) {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            }
        } catch (FileNotFoundException e) {
            if (isSucceed != null) {
                isSucceed.onSaveFailed(e);
            }
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Success is reported with the absolute path only after every step has run, and all
        // callbacks run on the calling thread.
        if (isSucceed != null) {
            isSucceed.onSaveSucceed(file.getAbsolutePath());
        }
    }

    /**
     * When a callback is given, exactly one of its two methods is called per saveBitmap call.
     */
    public interface SaveCallback {
        void onSaveSucceed(String path);

        void onSaveFailed(Exception e);
    }

    /**
     * 保存结果回调（同 SaveCallback）
     */
    public interface FileSaveCallback extends SaveCallback {
    }

    /**
     * 图片保存到系统相册的目录
     */
    public static String getSaveDir(Context context) {
        return getCameraDirectory(context);
    }

    /**
     * 是否为文档文件的地址
     */
    public static boolean isFileUrl(String url) {
        return isDocumentFile(url);
    }

    /**
     * 获取存储目录，外部存储不可用时使用内部存储
     */
    public static File getStorageDir(Context context, String name) {
        return getCacheDirectory(context, name);
    }

    /**
     * 获取应用内部缓存目录
     */
    public static File getCacheDir(Context context, String name) {
        return getInternalDirectory(context, name);
    }

    /**
     * 获取应用外部缓存目录路径，外部存储不可用时为 null
     */
    public static String getExternalCachePath(Context context) {
        // A null name takes the external cache directory; the result is null only when external
        // storage is not mounted.
        File dir = getExternalDirectory(context, null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    /**
     * 获取缓存目录路径
     */
    public static String getCachePath(Context context) {
        // A null name gives the external cache directory, or the internal cache directory when
        // external storage is not mounted.
        return getCacheDirectory(context, null).getAbsolutePath();
    }

    /**
     * 拍照及上传图片的缓存目录路径
     */
    public static String getPhotoCacheDir(Context context) {
        return getPicturesDirectory(context);
    }

    /**
     * X5 内核的缓存目录路径
     */
    public static String getWebViewCachePath(Context context) {
        // getDir creates the folder in app-private internal storage if missing, without going
        // through getCacheDirectory.
        return context.getDir("webview", Context.MODE_PRIVATE).getAbsolutePath();
    }
}
