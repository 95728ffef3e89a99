/*
 * Stand-in for the helper of the app's QR scanner module (com.gh.zxing, a renamed QR scanner
 * library the registry doesn't serve): hands a CaptureFragment the layout it shows, and the
 * listener type through which it reports a scan.
 */
package com.gh.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

public class CaptureHelper {

    static final String LAYOUT_ID = "layout_id";

    /** The fragment inflates this layout in place of its own; call before it is attached. */
    public static void setFragmentArgs(Fragment fragment, @LayoutRes int layoutId) {
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    public interface CaptureListener {
        /** A code was read; barcode is the frame it was read from (null when there is none). */
        void onScanSuccess(Bitmap barcode, String result);

        /** The scanner could not read a code. */
        void onScanFailed();
    }
}
