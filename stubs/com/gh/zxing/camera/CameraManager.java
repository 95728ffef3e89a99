/*
 * Stand-in for the camera of the app's QR scanner module (com.gh.zxing): the camera is a device, so
 * its frames are the picture in the image file that the CAMERA_IMAGE system property names, as if
 * the camera were held over it. Without a readable picture there is no camera.
 */
package com.gh.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CameraManager {

    private CameraManager() {
    }

    /** The camera's next frame, or null when there is no camera to give one. */
    public static Bitmap frame() {
        String path = System.getProperty("CAMERA_IMAGE");
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
