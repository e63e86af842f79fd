/*
 * Exposes the time label, title label and WebView body of the notification detail layout as typed
 * fields. inflate creates R.layout.fragment_notification_detail and delegates to bind. bind finds
 * the three children under the given root and wraps them together with that root. A missing child
 * aborts with a NullPointerException that names it.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notifTime;

  @NonNull
  public final TextView notifTitle;

  /**
   * The body is a WebView rather than a TextView, so its content is set through WebView loading
   * calls, not setText.
   */
  @NonNull
  public final WebView wvNotifBody;

  private FragmentNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notifTime, @NonNull TextView notifTitle, @NonNull WebView wvNotifBody) {
    this.rootView = rootView;
    this.notifTime = notifTime;
    this.notifTitle = notifTitle;
    this.wvNotifBody = wvNotifBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through the addView call,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order is notif_time, then notif_title, then wv_notif_body; the first one absent
      // is the one reported.
      id = R.id.notif_time;
      TextView notifTime = rootView.findViewById(R.id.notif_time);
      if (notifTime == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = rootView.findViewById(R.id.notif_title);
      if (notifTitle == null) {
        break missingId;
      }

      id = R.id.wv_notif_body;
      WebView wvNotifBody = rootView.findViewById(R.id.wv_notif_body);
      if (wvNotifBody == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentNotificationDetailBinding((ConstraintLayout) rootView, notifTime,
          notifTitle, wvNotifBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
