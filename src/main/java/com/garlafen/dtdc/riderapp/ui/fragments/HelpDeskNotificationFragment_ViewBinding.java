/*
 * Binds the notification RecyclerView, the left and right date image views, the date and day
 * labels and the date row of HelpDeskNotificationFragment from the given root. unbind releases all
 * six.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public final class HelpDeskNotificationFragment_ViewBinding implements Unbinder {
  private HelpDeskNotificationFragment target;

  public HelpDeskNotificationFragment_ViewBinding(HelpDeskNotificationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // so the layout must contain all six views.
    target.notificationList = Utils.findRequiredViewAsType(source, R.id.notif_rview, "field 'notificationList'", RecyclerView.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.notif_iv_left_date, "field 'leftButton'", ImageView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.notif_iv_right_date, "field 'rightButton'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.notif_tv_date, "field 'tvDate'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.notif_tv_day_type, "field 'tvDay'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.notif_ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpDeskNotificationFragment target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationList = null;
    target.leftButton = null;
    target.rightButton = null;
    target.tvDate = null;
    target.tvDay = null;
    target.llDate = null;
  }
}
