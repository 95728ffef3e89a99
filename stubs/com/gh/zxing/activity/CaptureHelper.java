/*
 * Stand-in for the helper of the app's QR scanner module (com.gh.zxing, a renamed QR scanner
 * library the registry doesn't serve): hands a CaptureFragment the layout it shows, reads QR codes
 * in the camera's frames with ZXing (com.google.zxing:core), and gives the listener type through
 * which it reports a scan.
 */
package com.gh.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CaptureHelper {

    static final String LAYOUT_ID = "layout_id";

    /** The fragment inflates this layout in place of its own; call before it is attached. */
    public static void setFragmentArgs(Fragment fragment, @LayoutRes int layoutId) {
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /** The text of the QR code in the frame, or null when the frame shows none. */
    static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    public interface CaptureListener {
        /** A code was read; barcode is the frame it was read from (null when there is none). */
        void onScanSuccess(Bitmap barcode, String result);

        /** The scanner could not read a code. */
        void onScanFailed();
    }
}
