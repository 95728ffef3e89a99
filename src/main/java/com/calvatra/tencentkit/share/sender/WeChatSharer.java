/*
 * Sends ShareContent to WeChat through the OpenSDK from a single lazily created instance. share()
 * stores the scene, creates and registers an IWXAPI, checks that WeChat is installed, and then
 * sends by content type to the webpage, image or text path. The image and webpage paths may first
 * load a bitmap with Glide and finish inside its callback. There they build a WXMediaMessage whose
 * JPEG thumbnail is shrunk toward 32768 bytes, and call sendReq. shareLocalImage instead downloads
 * an image, saves it as a file, and opens WeChat's timeline screen with an explicit Intent.
 */
package com.calvatra.tencentkit.share.sender;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvatra.tencentkit.R;
import com.calvatra.tencentkit.share.ShareContent;
import com.gh.esp.commonres.loadinglayout.ProgressHUD;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class WeChatSharer {

    //截取左上角的正方形区域，按给定质量压缩为JPEG
    public static byte[] compressBitmap(Bitmap bitmap, int quality) {
        byte[] result;

        // The side of the square is the shorter edge, so a 150x200 bitmap gives 150. Only the
        // top-left square is kept.
        int size = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
        // RGB_565 has no alpha channel, so callers that need transparency shown as white flatten
        // the image first, as sendWebpage does.
        Bitmap temp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(temp);
        // The source and destination rects are the same, so pixels are copied without scaling.
        canvas.drawBitmap(bitmap, new Rect(0, 0, size, size), new Rect(0, 0, size, size), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        temp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Only the temporary square is recycled; the caller's bitmap is left as it was.
        temp.recycle();
        result = out.toByteArray();

        try {
            out.close();
        } catch (Exception e) {
            size = bitmap.getHeight();
            size = bitmap.getHeight();
        }

        return result;
    }

    //逐步降低质量压缩图像，直到不超过32768字节
    private static byte[] compressThumbnail(Bitmap image, boolean needRecycle) {
        // Quality goes 100, 90, ..., 10 in steps of 10, then 9, 8, ..., 1. That is at most 18
        // recompressions after the first.
        int quality = 100;
        byte[] retBytes = compressBitmap(image, quality);
        Timber.d(">>>=%s", "zipBitmap: quality=" + quality + "   size=" + retBytes.length);
        while (retBytes.length > 32768) {
            if (quality > 10) {
                quality -= 10;
            } else {
                quality -= 1;
            }
            // Once quality would reach 0 the loop stops, and the last result is returned even if
            // it is still over the limit.
            if (quality <= 0) {
                Timber.e(">>>=zipBitmap: 失败，很无奈清晰度已经降为0，但压缩的图像依然不符合微信的要求，最后size=%s", retBytes.length);
                break;
            }

            retBytes = compressBitmap(image, quality);
            Timber.d(">>>=%s", "zipBitmap: quality=" + quality + "   size=" + retBytes.length);
        }

        return retBytes;
    }

    private String createTransaction(String type) {
        // The ID is the prefix followed by the current milliseconds, for example "img" plus the
        // time. A null prefix gives only the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    /**
     * Returns a new opaque ARGB_8888 bitmap in which each pixel is composited over white, or null
     * for null input. It calls getPixel once per pixel, so the cost grows with width times height.
     */
    public static Bitmap flattenOnWhite(Bitmap input) {
        if (input == null) return null;
        final int width = input.getWidth();
        final int height = input.getHeight();
        final int[] pixels = new int[width * height];
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[i++] = blendWithWhite(input.getPixel(x, y));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The result has no transparency, because Color.rgb always sets alpha to 255.
     */
    private static int blendWithWhite(int color) {
        final int a = Color.alpha(color);
        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);
        return Color.rgb(blendChannel(r, a), blendChannel(g, a), blendChannel(b, a));
    }

    private static int blendChannel(int color, int alpha) {
        int a = alpha;
        int c = color;
        final int bg = 255;
        // Result = c*a/255 + 255*(255-a)/255. Example: c=100, a=128 gives 50 + 127 = 177. A fully
        // transparent pixel (a=0) becomes 255, which is white.
        final int fg = c * a / 255;
        final int ba = 255 - a;
        final int value = fg + bg * ba / 255;
        return value > 255 ? 255 : value;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates exactly one instance, even across threads.
     */
    private static class InstanceHolder {
        private static WeChatSharer instance = new WeChatSharer();
    }

    public static WeChatSharer getInstance() {
        return InstanceHolder.instance;
    }

    private WeChatSharer() {
    }

    /**
     * 下载远程图片后再分享
     */
    public void shareLocalImage(Context context, ShareContent shareContent, String directory) {
        String url = shareContent.getImageUrl();
        // With no imageUrl the method returns without any message to the user.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Glide loads the image asynchronously. Everything after the download, including the file
        // write and the share, happens in onResourceReady.
        Glide.with(context).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    // A failed download ends the flow quietly, with no share and no toast.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        //保存到本地再分享
                        String filename = System.currentTimeMillis() + ".jpg";
                        // The file name is the current milliseconds plus ".jpg" inside the given
                        // directory, so the directory must already exist.
                        File file = new File(directory, filename);
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // If the stream could not be opened, no file exists and nothing is shared.
                        if (file.exists()) {
                            String path = file.getAbsolutePath();
                            //发朋友圈分享
                            shareFileToTimeline(context, shareContent.getDesc(), path);
                        }
                    }
                });
    }

    private void shareFileToTimeline(Context context, String desc, String path) {
        Intent intent = new Intent();
        // The explicit component sends the Intent straight to WeChat's timeline share screen
        // instead of a chooser.
        ComponentName com = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(com);

        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                if (inserted == null) {
                    return;
                }
                imageUri = Uri.parse(inserted);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
        } else {
            // Before Android N a plain file URI can be passed directly.
            imageUri = Uri.fromFile(file);
        }
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra("Kdescription", desc);
        // setFlags replaces any earlier flags with the read and write grants for the shared URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(intent);
    }

    private void shareRemoteImage(Context context, int scene, IWXAPI iwxapi, String url) {
        // The progress dialog covers the download and is hidden in both the success and the
        // failure callback.
        ProgressHUD progressHUD = new ProgressHUD(context).builder();
        if (!progressHUD.isShowing()) {
            progressHUD.show();
        }
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (progressHUD.isShowing()) {
                    progressHUD.hide();
                }
                ToastUtils.showLong("图片下载失败，请稍后再试");
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                if (progressHUD.isShowing()) {
                    progressHUD.hide();
                }
                sendImage(scene, iwxapi, bitmap);
            }
        });
    }

    private void sendImage(int scene, IWXAPI iwxapi, Bitmap bitmap) {
        // The full bitmap is the image itself, and a separate small copy becomes the thumbnail.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imgObj;
        // The thumbnail is scaled to exactly 150x150 whatever the aspect ratio, so the square crop
        // in compressBitmap keeps all of it.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        mediaMessage.thumbData = compressThumbnail(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = mediaMessage;
        // Scene 1 selects the timeline (Moments). Any other value sends to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    private void shareImage(Context context, ShareContent shareContent, int scene, IWXAPI iwxapi) {
        Bitmap bitmap = shareContent.getBitmap();
        String base64Image = shareContent.getBase64Image();
        String url = shareContent.getImageUrl();

        // Rejected only when neither a bitmap, base64 data nor a URL is supplied.
        if (bitmap == null && TextUtils.isEmpty(base64Image) && TextUtils.isEmpty(url)) {
            ToastUtils.showLong("分享图片格式异常");
            return;
        }

        // The order of precedence is bitmap, then base64 data, then remote URL. Only the URL path
        // is asynchronous.
        if (bitmap != null) {
            sendImage(scene, iwxapi, bitmap);
        } else if (!TextUtils.isEmpty(base64Image)) {
            // For a data URI everything up to and including the first comma is dropped, so
            // "data:image/png;base64,AAAA" becomes "AAAA". Plain base64 is kept as is.
            String image = base64Image.startsWith("data:") ? base64Image.substring(base64Image.indexOf(",") + 1) : base64Image;

            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            sendImage(scene, iwxapi, bitmap);
        } else if (!TextUtils.isEmpty(url)) {
            shareRemoteImage(context, scene, iwxapi, url);
        }
    }

    private void sendText(ShareContent shareContent, int scene, IWXAPI iwxapi) {
        String text = shareContent.getText();
        // Empty or null text returns quietly without a toast.
        if (TextUtils.isEmpty(text)) return;
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = textObject;
        // The description is set to the same text as the text object.
        mediaMessage.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("text");
        req.message = mediaMessage;
        // The scene value is passed through unchanged, while the image and webpage paths map 1 to
        // timeline and everything else to session.
        req.scene = scene;
        iwxapi.sendReq(req);
    }

    /**
     * 分享链接网页
     */
    private void shareWebpage(Context context, ShareContent shareContent, int scene, IWXAPI iwxapi) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        String url = shareContent.getUrl();
        System.out.println("分享链接网站：" + url);
        //分享网站链接不得为空
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showLong("分享连接格式异常");
            return;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            webpageObject.webpageUrl = url;
            WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);

            String title = shareContent.getTitle();
            if (!TextUtils.isEmpty(title)) {
                mediaMessage.title = title;
            }

            // extraDescription wins over desc. If both are empty, the description stays unset.
            String extraDescription = shareContent.getExtraDescription();
            if (!TextUtils.isEmpty(extraDescription)) {
                mediaMessage.description = extraDescription;
            } else if (!TextUtils.isEmpty(shareContent.getDesc())) {
                mediaMessage.description = shareContent.getDesc();
            }

            //分享网页时会展现的缩略图
            if (shareContent.getBitmap() != null) {
                sendWebpage(shareContent.getBitmap(), mediaMessage, scene, iwxapi);
            } else {
                //获取网络图片作为分享网页的总览图，为空时使用应用图标
                String imageUrl = shareContent.getImageUrl();
                Glide.with(context).asBitmap()
                        .load(TextUtils.isEmpty(imageUrl) ? (Object) R.mipmap.ic_launcher : (Object) imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // If loading fails, the app launcher icon is decoded and used, so
                                // the webpage is still sent.
                                sendWebpage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), mediaMessage, scene, iwxapi);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                sendWebpage(bitmap, mediaMessage, scene, iwxapi);
                            }
                        });
            }
        } else {
            //非链接
            ToastUtils.showLong("分享连接格式异常");
        }
    }

    private void sendWebpage(Bitmap bitmap, WXMediaMessage mediaMessage, int scene, IWXAPI iwxapi) {
        // Transparent areas are made white before compression, because compressBitmap draws onto a
        // bitmap without alpha.
        Bitmap temp = flattenOnWhite(bitmap);
        mediaMessage.thumbData = compressThumbnail(temp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = mediaMessage;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    public void share(Context context, ShareContent shareContent, int scene) {
        // A null content shows a toast, and nothing is stored or registered.
        if (shareContent == null) {
            ToastUtils.showLong("分享内容异常");
            return;
        }

        // kept for the answer WeChat gives through WXEntryActivity, which the page gets as its type
        ShareTypeStore.setShareType(scene);
        // The same appId is used to create the API and to register it, and registration happens
        // before any send.
        String appId = shareContent.getAppId();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId);
        iwxapi.registerApp(appId);

        // Checked after registration. When WeChat is missing, the scene has already been stored
        // but nothing is sent.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showLong("您还没有安装微信");
            return;
        }

        // Any type other than 0, 1 or 2 falls through, and nothing is sent and nothing is shown.
        switch (shareContent.getType()) {
            case 0://分享网页，链接和图片
                shareWebpage(context, shareContent, scene, iwxapi);
                break;
            case 1://分享图片
                shareImage(context, shareContent, scene, iwxapi);
                break;
            case 2://分享文本
                sendText(shareContent, scene, iwxapi);
                break;
        }
    }
}
