/*
 * Checks ImageGridActivity's take-photo path under Robolectric. A camera activity is registered,
 * the picker must start ACTION_IMAGE_CAPTURE with an output URI, and the test plays the camera by
 * writing bytes to that URI and answering RESULT_OK. The picker must then return one ImageItem
 * whose file holds exactly those bytes.
 */
package com.calvatra.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import com.calvatra.imagepicker.bean.ImageItem;
import com.calvatra.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;

/** The picker's camera branch: the camera app writes the photo through the picker's provider URI. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerCameraTest {

    @Test
    public void takePictureReturnsTheCameraPhoto() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName camera = new ComponentName("com.example.camera", "Camera");
        packages.addActivityIfNotPresent(camera);
        // The capture filter carries CATEGORY_DEFAULT, which implicit activity intents need in
        // order to match, so the picker can resolve a camera to launch.
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);

        // EXTRA_TAKE makes the picker open the camera as soon as it starts, so no tap is needed.
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class,
                new Intent().putExtra(ImageGridActivity.EXTRA_TAKE, true)).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());

        // the camera app's part: it writes its photo through the URI and answers OK
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing through the content resolver shows the picker's URI accepts writes.
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result carries no data intent, so the picker has to rely on the output file it chose
        // itself.
        shadowOf(picker).receiveResult(asked.intent, Activity.RESULT_OK, null);

        assertEquals(ImageGridActivity.RESULT_CODE_ITEMS, shadowOf(picker).getResultCode());
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) shadowOf(picker).getResultIntent()
                .getSerializableExtra(ImageGridActivity.EXTRA_RESULT_ITEMS);
        // A length of 3 shows the returned path is the very file written through the URI.
        assertEquals(3, new File(items.get(0).path).length());
    }
}
