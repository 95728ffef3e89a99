/*
 * Sets the ConnectivityManager shadow's active network to disconnected Wi-Fi and sends a
 * CONNECTIVITY_ACTION broadcast from a resumed ActInjectorActivity. It then checks that the latest
 * dialog is a showing CommonDialog with the network message. Next it sets the network to
 * connected, broadcasts again and checks that the same dialog instance is closed. The broadcast
 * intents carry no network data, so the shadow's network is set before each send.
 */
package com.gh.esp.commonsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.cytelor.esp.commonres.R;
import com.gh.esp.commonsdk.mvp.ui.activity.ActInjectorActivity;
import com.gh.esp.util.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The receiver EbizBaseActivity registers turns a CONNECTIVITY_ACTION broadcast into the network
 * event: a lost network shows the "网络异常请重试" dialog on the top activity, and a network back
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkStateReceiverTest {

    @Test
    public void connectivityBroadcastReachesTheActivityThroughTheReceiver() {
        // setup() brings the activity to resumed, so its receiver is registered before the first
        // broadcast.
        ActInjectorActivity act = Robolectric.buildActivity(ActInjectorActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, the type, subtype 0, available true, and the
        // coarse state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        act.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivery of the broadcast and the dialog show are queued on the main looper; idle runs
        // both before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog reference is kept, so the second half checks that this same instance closes
        // rather than looking up another one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        assertEquals("网络异常请重试", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        // Back online: the same dialog is closed.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        act.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
