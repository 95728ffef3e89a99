package com.gh.esp.commonsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.commonsdk.mvp.ui.activity.ActInjectorActivity;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util.dialog.CommonDialog;
import com.cytelor.esp.commonres.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A lost network shows the "网络异常请重试" dialog on the top EbizBaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDialogTest {

    @Test
    public void offlineEventShowsTheNetworkDialogOnTheTopActivity() {
        Robolectric.buildActivity(ActInjectorActivity.class).setup().get();

        EventBusHub.getInstance().post(new EventMessage<>(10007, false));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        assertEquals("网络异常请重试", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        // Back online: the same dialog is closed.
        EventBusHub.getInstance().post(new EventMessage<>(10007, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
