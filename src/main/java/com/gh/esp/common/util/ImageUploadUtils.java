/*
 * Builds an upload part from an image path. createImagePart defers the work to an Observable on
 * the io scheduler. compress downsamples the image and writes a JPEG file under cacheDir, and that
 * file is wrapped as a multipart form field. Any exception from compress reaches the subscriber as
 * onError.
 */
package com.gh.esp.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片：压缩后生成 multipart 的文件部分
 */
public class ImageUploadUtils {

    /** 压缩后的最长边 */
    private static final int MAX_SIZE = 1280;

    /**
     * 在 io 线程把图片压缩为 JPEG 存入 cacheDir，发出名为 "file" 的上传部分
     */
    public static Observable<MultipartBody.Part> createImagePart(Context context, String filePath, String cacheDir) {
        // fromCallable runs nothing until something subscribes; subscribeOn then moves the
        // decoding and writing onto the io scheduler.
        return Observable.fromCallable(() -> {
            File file = compress(filePath, cacheDir);
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            return MultipartBody.Part.createFormData("file", file.getName(), body);
        }).subscribeOn(Schedulers.io());
    }

    private static File compress(String filePath, String cacheDir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode pass reads only width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits, using integer division: for 4000px,
        // 4000/1 and 4000/2 are too big and 4000/4 = 1000 fits, so sampleSize is 4. For an
        // undecodable file outWidth is -1, the loop stops at 1, and the null check below throws.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new FileNotFoundException("not an image: " + filePath);
        }
        File dir = new File(cacheDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            // Runs in finally so the bitmap's pixels are freed even when writing fails.
            bitmap.recycle();
        }
        return out;
    }
}
