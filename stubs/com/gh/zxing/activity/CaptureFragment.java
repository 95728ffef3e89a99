/*
 * Stand-in for the capture screen of the app's QR scanner module (com.gh.zxing, a renamed QR
 * scanner library the registry doesn't serve). It shows the layout given through
 * CaptureHelper.setFragmentArgs. While it is resumed it takes the camera's frames (the camera
 * stand-in, CameraManager) on a thread of its own and has CaptureHelper read them; the first code
 * read goes to handleDecode and the scan stops, and frames without a code give nothing. Without a
 * camera the scan fails: an empty result counts as a failed scan.
 */
package com.gh.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gh.zxing.camera.CameraManager;

public class CaptureFragment extends Fragment {

    private CaptureHelper.CaptureListener captureListener;
    /** The thread taking frames; cleared to stop it. */
    private volatile Thread scanner;

    public void setCaptureListener(CaptureHelper.CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CaptureHelper.LAYOUT_ID, 0);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        Handler main = new Handler(Looper.getMainLooper());
        scanner = new Thread(() -> {
            while (scanner == Thread.currentThread()) {
                Bitmap frame = CameraManager.frame();
                String result = frame == null ? null : CaptureHelper.decode(frame);
                if (frame == null || result != null) {
                    main.post(() -> handleDecode(result, frame));
                    return;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "capture");
        scanner.start();
    }

    @Override
    public void onPause() {
        scanner = null;
        super.onPause();
    }

    /** A decode result: text of the code read (empty or null when none was) and its frame. */
    public void handleDecode(@Nullable String result, @Nullable Bitmap barcode) {
        if (captureListener == null) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            captureListener.onScanFailed();
        } else {
            captureListener.onScanSuccess(barcode, result);
        }
    }
}
