/*
 * Chrome client for the X5 web view that passes progress and title to the page and serves
 * file-input uploads. onShowFileChooser stores the page's callback, then routes by accept type.
 * Images go to the image picker, and other types go to a permission check and then the system
 * chooser. The activity must pass its results to onActivityResult, which uses the request code and
 * result code to deliver Uris or a null cancel to the stored callback. Every path clears the
 * callback it completes, so each callback is answered at most once.
 */
package com.gh.esp.commonsdk.webview.x5_core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.arms.utils.PermissionHelper;
import com.calvatra.imagepicker.bean.ImageItem;
import com.calvatra.imagepicker.ui.ImageGridActivity;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.cytelor.esp.commonsdk.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EbizWebChromeClient extends WebChromeClient {

    /**
     * Source of the activity for intents and permissions, and the target of the progress and title
     * calls.
     */
    private IWebViewPage mIWebViewPage;
    /**
     * 单个文件上传回调
     */
    private ValueCallback<Uri> mUploadFileCallback;

    /**
     * 多个文件上传回调
     */
    private ValueCallback<Uri[]> mUploadFilesCallback;



    public EbizWebChromeClient(IWebViewPage iWebViewPage) {
        super();
        mIWebViewPage = iWebViewPage;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Forwarded after super, so the page sees every progress value.
        mIWebViewPage.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

        super.onReceivedTitle(view, title);

        mIWebViewPage.setTitle(title);

    }

    /**
     * 处理 file:// 的文件选择
     */
    private void openAndroidFileChooser(String acceptType) {
        // The chooser opens only after the permission check succeeds. A refusal cancels the
        // pending callback, so the web view is not left waiting for a file.
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                Timber.d("权限校验  onRequestPermissionSuccess");
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(acceptType);
                // Request code 101 must match the branch in onActivityResult that calls
                // handleChooseFile.
                mIWebViewPage.getActivity().startActivityForResult(Intent.createChooser(i, "选择文件"), 101);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showShort("获取文件权限失败，请开启权限后再试");
                cancelUploadFileCallback();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
                ToastUtils.showShort("获取相机权限失败，请开启权限后再试");
            }
        }, new RxPermissions(mIWebViewPage.getActivity()), ActivityUtil.obtainAppComponent(mIWebViewPage.getActivity()).rxErrorHandler());
    }

    /**
     * 处理 file:// 的文件选择
     */
    private void openFileChooseProcess(String acceptType) {
        if ("image/*".equals(acceptType)) {
            // 调用图片选择
            RouteManager.getInstance().navigationImagePicker(mIWebViewPage.getActivity());
        } else {
            // 其他类型使用系统文件选择
            openAndroidFileChooser(acceptType);
        }
    }

    /**
     * 监听页面文件上传功能--- 5.0
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Timber.d("WebChromeClient---->onShowFileChooser   Android >= 5.0 FileChooserParams=%s", JSON.toJSONString(fileChooserParams));
        // Kept until a result or cancel arrives; a new chooser call replaces any earlier callback
        // without answering it.
        mUploadFilesCallback = filePathCallback;
        // Only the first accept type decides the route.
        openFileChooseProcess(fileChooserParams.getAcceptTypes()[0]);
        // True tells the web view that this client will answer filePathCallback itself.
        return true;
    }

    /**
     * 取消此次上传
     */
    public void cancelUploadFileCallback() {
        // Null is the cancel value for both callbacks, and clearing each field stops a second
        // answer.
        if (mUploadFileCallback != null) {
            mUploadFileCallback.onReceiveValue(null);
            mUploadFileCallback = null;
        }

        if (mUploadFilesCallback != null) {
            mUploadFilesCallback.onReceiveValue(null);
            mUploadFilesCallback = null;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Timber.d("WebChromeClient---->onActivityResult requestCode=%d,resultCode=%d,data=%s", requestCode, resultCode, data == null ? "" : JSON.toJSONString(data.getData()));
        /* 图片选择返回 */
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            // Only request code 100 is handled with the picker result code; any other request code
            // with it is ignored.
            if (requestCode == 100) {
                try {
                    // Failures inside, such as an empty image list, end in this catch and show a
                    // toast.
                    handleImageChoose(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("图片获取失败");
                }
            }
        }

        /* promise 文件、图片选择返回 */
        else if (resultCode == Activity.RESULT_OK) {
            /* android file:// 处理 */
            if (requestCode == 101) {
                // A RESULT_OK with any other request code changes nothing.
                handleChooseFile(data);
            }
        }

        /* promise 文件、图片选择取消 */
        else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancel clears the callbacks for any request code.
            cancelUploadFileCallback();
        }

    }

    /**
     * The multi-file callback gets a one-element array, which holds null when the intent or its
     * data is missing.
     */
    private void handleChooseFile(@Nullable Intent data) {
        /* android 5.0 及以上 文件处理 */
        if (mUploadFilesCallback != null) {
            Uri result = data == null ? null : data.getData();
            mUploadFilesCallback.onReceiveValue(new Uri[] {result});
            mUploadFilesCallback = null;
        }

        if (mUploadFileCallback != null) {
            Uri result = data == null ? null : data.getData();
            mUploadFileCallback.onReceiveValue(result);
            mUploadFileCallback = null;
        }
    }

    /**
     * 图片选择回调
     */
    private void handleImageChoose(@Nullable Intent data) {
        // A missing intent shows a toast and cancels, so the page still gets an answer.
        if (data == null) {
            ToastUtils.showShort(mIWebViewPage.getActivity().getString(R.string.image_picker_choose_fail));
            cancelUploadFileCallback();
            return;
        }
        ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImageGridActivity.EXTRA_RESULT_ITEMS);
        // Only the first element is checked for null; an empty list throws from get(0) and is
        // caught by the caller.
        if (imageList != null && imageList.get(0) != null) {
            if (mUploadFilesCallback != null) {
                Uri[] uri = new Uri[imageList.size()];
                for (int i = 0; i < imageList.size(); i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        String authority = RouteManager.getInstance().getAppConfigService().getAppInfo().getApplicationId() + ".fileprovider";
                        uri[i] = FileProvider.getUriForFile(mIWebViewPage.getActivity(), authority, new File(imageList.get(i).path));
                    } else {
                        uri[i] = Uri.fromFile(new File(imageList.get(i).path));
                    }
                }
                mUploadFilesCallback.onReceiveValue(uri);
                mUploadFilesCallback = null;
            }

            // The single-file callback receives only the first picked image.
            if (mUploadFileCallback != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authority = RouteManager.getInstance().getAppConfigService().getAppInfo().getApplicationId() + ".fileprovider";
                    uri = FileProvider.getUriForFile(mIWebViewPage.getActivity(), authority, new File(imageList.get(0).path));
                } else {
                    uri = Uri.fromFile(new File(imageList.get(0).path));
                }
                mUploadFileCallback.onReceiveValue(uri);
                mUploadFileCallback = null;
            }
        } else {
            ToastUtils.showShort(mIWebViewPage.getActivity().getString(R.string.image_picker_choose_fail));
            cancelUploadFileCallback();
        }
    }
}
