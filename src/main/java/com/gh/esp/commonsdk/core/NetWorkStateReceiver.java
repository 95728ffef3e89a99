/*
 * Ignores every other broadcast action, then asks ConnectivityManager for the active network and
 * reduces the answer to one boolean on the event bus.
 */
package com.gh.esp.commonsdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.model.EventMessage;

/**
 * Listens for CONNECTIVITY_ACTION and posts EventMessage 10007 with whether a network is
 * connected; EbizBaseActivity shows its network dialog from it.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected, so the event is
        // still posted, carrying false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        EventBusHub.getInstance().post(new EventMessage<>(10007, connected));
    }
}
