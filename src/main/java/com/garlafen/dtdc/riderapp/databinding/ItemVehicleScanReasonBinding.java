/*
 * Typed holder for item_vehicle_scan_reason: a LinearLayout root, also exposed as
 * llMainFeedbackView, with a RadioButton field checkBox and a tvOption TextView. Inflation goes
 * through bind, which checks checkBox, then tvOption. It throws with the resource name of the
 * first missing ID, so a layout lacking both reports checkBox.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class ItemVehicleScanReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final LinearLayout llMainFeedbackView;

  @NonNull
  public final TextView tvOption;

  private ItemVehicleScanReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkBox, @NonNull LinearLayout llMainFeedbackView,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.llMainFeedbackView = llMainFeedbackView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleScanReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleScanReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params; addView attaches it when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_scan_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleScanReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkBox;
      RadioButton checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast only after checkBox is found, so a missing checkBox is reported before
      // the cast; a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llMainFeedbackView = (LinearLayout) rootView;

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // All three views are non-null at this point, and llMainFeedbackView is the root itself.
      return new ItemVehicleScanReasonBinding((LinearLayout) rootView, checkBox, llMainFeedbackView,
          tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
