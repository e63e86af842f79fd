/*
 * Gives the force-update screen typed access to its two buttons, refresh image and three version
 * and error text views, all of them required. inflate creates the view from
 * R.layout.activity_force_update and hands it to bind. bind finds each child by id in a fixed
 * order and throws NullPointerException naming the first one that is absent. The root view is cast
 * to LinearLayout.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ActivityForceUpdateBinding implements ViewBinding {
  /**
   * Unlike the child fields, the root LinearLayout has no public alias and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btForceUpdatePrimary;

  @NonNull
  public final Button btForceUpdateSecondary;

  @NonNull
  public final ImageView ivForceUpdateRefresh;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final AppCompatTextView tvForceUpdateErrorMessage;

  @NonNull
  public final AppCompatTextView tvLatestAvailableVersion;

  private ActivityForceUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btForceUpdatePrimary, @NonNull Button btForceUpdateSecondary,
      @NonNull ImageView ivForceUpdateRefresh, @NonNull AppCompatTextView tvCurrentVersion,
      @NonNull AppCompatTextView tvForceUpdateErrorMessage,
      @NonNull AppCompatTextView tvLatestAvailableVersion) {
    this.rootView = rootView;
    this.btForceUpdatePrimary = btForceUpdatePrimary;
    this.btForceUpdateSecondary = btForceUpdateSecondary;
    this.ivForceUpdateRefresh = ivForceUpdateRefresh;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvForceUpdateErrorMessage = tvForceUpdateErrorMessage;
    this.tvLatestAvailableVersion = tvLatestAvailableVersion;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and the view is added afterward only when asked, so the binding's
    // root is the inflated view rather than the parent. This also means parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id, which skips
    // the constructor call.
    missingId: {
      id = R.id.bt_force_update_primary;
      Button btForceUpdatePrimary = rootView.findViewById(id);
      if (btForceUpdatePrimary == null) {
        break missingId;
      }

      id = R.id.bt_force_update_secondary;
      Button btForceUpdateSecondary = rootView.findViewById(id);
      if (btForceUpdateSecondary == null) {
        break missingId;
      }

      id = R.id.iv_force_update_refresh;
      ImageView ivForceUpdateRefresh = rootView.findViewById(id);
      if (ivForceUpdateRefresh == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      AppCompatTextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_force_update_error_message;
      AppCompatTextView tvForceUpdateErrorMessage = rootView.findViewById(id);
      if (tvForceUpdateErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_latest_available_version;
      AppCompatTextView tvLatestAvailableVersion = rootView.findViewById(id);
      if (tvLatestAvailableVersion == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityForceUpdateBinding((LinearLayout) rootView, btForceUpdatePrimary,
          btForceUpdateSecondary, ivForceUpdateRefresh, tvCurrentVersion, tvForceUpdateErrorMessage,
          tvLatestAvailableVersion);
    }
    // For example, if bt_force_update_secondary is absent, the first lookup passes, id becomes
    // R.id.bt_force_update_secondary, the block is left, and the message ends with
    // id/bt_force_update_secondary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
