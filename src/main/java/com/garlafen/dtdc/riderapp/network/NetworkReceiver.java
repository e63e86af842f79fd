package com.garlafen.dtdc.riderapp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps isConnected up to date from connectivity broadcasts. It starts true, so work is not held
 * back before the first broadcast arrives.
 */
public class NetworkReceiver extends BroadcastReceiver {
    public static boolean isConnected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        isConnected = info != null && info.isConnected();
    }
}
