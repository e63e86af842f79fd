/*
 * Receives results sent to a ResultReceiver. Once a result with code 8344 reports progress 100, it
 * installs the APK, clears notification 104 and, if asked to, closes the force-update screen.
 */
package com.garlafen.dtdc.riderapp.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.ui.activities.ForceUpdateActivity;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

public class DownloadReceiver extends ResultReceiver {
    private final Context context;
    private final boolean killActivity;
    private final NotificationManager notificationManager;

    public DownloadReceiver(Handler handler, Context context, boolean killActiivty, NotificationManager notificationManager) {
        super(handler);
        this.context = context;
        this.killActivity = killActiivty;
        this.notificationManager = notificationManager;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // Any other result code, and any progress value other than 100, is ignored. resultData
        // must be non-null for code 8344, because it is read outside the try.
        if (resultCode == 8344) {
            int progress = resultData.getInt("progress");
            if (progress == 100) {
                try {
                    // The install runs first; if it throws, the notification stays and the
                    // activity is not finished. When killActivity is true the context must be a
                    // ForceUpdateActivity, or the cast throws and is caught below.
                    RiderUtils.installAPK(context);
                    notificationManager.cancel(104);
                    if (killActivity)
                        ((ForceUpdateActivity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }
}
