/*
 * Connects a NotificationDetailFragment's title text, time text and body WebView fields to views
 * found under a given root view, and later clears those fields. The constructor must run first.
 * unbind then sets the three fields to null so the fragment no longer holds the views, and a
 * second unbind call throws because target is already null.
 */
package com.garlafen.dtdc.riderapp.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public final class NotificationDetailFragment_ViewBinding implements Unbinder {
    private NotificationDetailFragment target;

    public NotificationDetailFragment_ViewBinding(NotificationDetailFragment target, View source) {
        this.target = target;

        target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notif_title, "field 'notificationTitle'", TextView.class);
        target.notificationTime = Utils.findRequiredViewAsType(source, R.id.notif_time, "field 'notificationTime'", TextView.class);
        target.webViewNotificationBody = Utils.findRequiredViewAsType(source, R.id.wv_notif_body, "field 'webViewNotificationBody'", WebView.class);
    }

    @Override
    public void unbind() {
        NotificationDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationTitle = null;
        target.notificationTime = null;
        target.webViewNotificationBody = null;
    }
}
