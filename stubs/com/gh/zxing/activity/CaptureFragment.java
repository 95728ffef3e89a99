/*
 * Stand-in for the capture screen of the app's QR scanner module (com.gh.zxing, a renamed QR
 * scanner library the registry doesn't serve). It shows the layout given through
 * CaptureHelper.setFragmentArgs. The camera is a device: nothing here opens it or decodes its
 * frames, so a decoded code reaches the screen through handleDecode, where the camera's decoder
 * would hand it over; an empty result counts as a failed scan.
 */
package com.gh.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    private CaptureHelper.CaptureListener captureListener;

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
