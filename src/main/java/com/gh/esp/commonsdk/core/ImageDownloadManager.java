/*
 * Downloads a list of images one after another, saves each into the app's save directory, and
 * signals once when the list is done. startDownload posts a task for the first URL to a Handler.
 * Each download's completion callback advances currentIndex and posts either the next task or a
 * finish message, so only one download runs at a time. Handler messages use arg1 0 for a download
 * task and 1 for the end of the list, which calls the callback given to the constructor. Failed
 * downloads also advance the index, so one error does not stop the rest.
 */
package com.gh.esp.commonsdk.core;

import timber.log.Timber;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.commonsdk.http.CommonApi;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public final class ImageDownloadManager {

    /**
     * Index into urls of the current download, shared by the whole chain of callbacks.
     */
    private int currentIndex = 0;
    private List<String> urls = new ArrayList<>();
    private DownloadCallback callback;
    private Context context;

    /**
     * The Handler is bound to the Looper of the thread that constructs the manager, so that thread
     * must have one. Downloads finish on io threads and hand the next step back through this
     * Handler.
     */
    private DownloadHandler handler = new DownloadHandler(this);

    private final String savePath;

    public ImageDownloadManager(DownloadCallback callback) {
        this.callback = callback;
        context = BaseApplication.getContext();
        savePath = FileUtils.getSaveDir(context);
    }

    /**
     * 下载单张图片
     */
    private void downloadImage(String url, final String savePath, final DownloadCallback callback) {

        AppComponent appComponent = ActivityUtil.obtainAppComponent(context);
        appComponent
                .repositoryManager()
                .obtainRetrofitService(CommonApi.class)
                .downloadFile(url)
                .compose(upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(appComponent.rxErrorHandler()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callback != null){
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (TextUtils.isEmpty(savePath)) {
                            return;
                        }

                        // The body stream is decoded into a Bitmap and written into savePath with
                        // FileUtils.saveBitmap.
                        Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                        FileUtils.saveBitmap(context, savePath, bitmap, null);
                        if(callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    public void startDownload(List<String> urls) {
        // A null or empty list returns at once, and no callback is called.
        if(urls == null || urls.size() == 0) {
            return;
        }
        this.urls = urls;
        String url = urls.get(currentIndex);
        Message message = new Message();
        message.arg1 = 0;
        message.obj = new DownloadTask(url, savePath, createNextCallback());
        handler.sendMessage(message);
    }

    private DownloadCallback createNextCallback() {
        // Each callback reads the next index from the shared state. Example: for three URLs, the
        // completions move currentIndex to 1 and then 2, each posting a task. The third completion
        // moves it to 3, which equals the size, so the finish message is posted.
        return () -> {
            currentIndex++;
            Timber.tag("ImgDownloadManger").d("nextUrlIndex =%s",currentIndex);
            if (currentIndex == urls.size()) {
                Message message = new Message();
                message.arg1 = 1;
                handler.sendMessage(message);
            } else {
                String url = urls.get(currentIndex);
                Message message = new Message();
                message.arg1 = 0;
                message.obj = new DownloadTask(url, savePath,createNextCallback());
                handler.sendMessage(message);
            }
        };
    }

    public interface DownloadCallback {
        void onComplete();
    }

    private static class DownloadTask{
        String url;
        String savePath;
        DownloadCallback callback;

        public DownloadTask(String url, String savePath, DownloadCallback callback){
            this.url = url;
            this.savePath = savePath;
            this.callback = callback;
        }
    }

    private static class DownloadHandler extends Handler{

        /**
         * A weak reference keeps a pending message from holding the manager alive. Once the
         * manager is collected, queued messages are dropped.
         */
        WeakReference<ImageDownloadManager> managerRef;

        public DownloadHandler(ImageDownloadManager manager){
            managerRef = new WeakReference<ImageDownloadManager>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg == null) {
                return;
            }

            if (managerRef == null || managerRef.get() == null) {
                return;
            }

            switch (msg.arg1) {
                case 0:
                    DownloadTask task = (DownloadTask)msg.obj;
                    managerRef.get().downloadImage(task.url, task.savePath, task.callback);
                    break;

                case 1:
                    if (managerRef.get().callback != null) {
                        managerRef.get().callback.onComplete();
                    }
                    break;
            }
        }
    }
}
