package com.gh.esp.commonsdk.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gh.esp.commonsdk.mvp.ui.activity.ActInjectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** EbizBaseActivity.showToast shows short toasts too, not only long ones. */
@RunWith(RobolectricTestRunner.class)
public class ShortToastTest {

    @Test
    public void shortToastIsShown() {
        ActInjectorActivity act = Robolectric.buildActivity(ActInjectorActivity.class).setup().get();

        act.showToast("已保存", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ShadowToast.getLatestToast());
    }
}
