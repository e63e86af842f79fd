/*
 * Inflates the item_planned_hours_details_expanded layout and keeps typed, final references to its
 * LinearLayout root, three ImageViews, three TextViews and a nested LinearLayout. Both inflate
 * overloads end in bind. bind looks children up by ID in field order and calls the private
 * constructor only after all lookups succeed. llMainHolder is the root itself, not a looked-up
 * child, so it and getRoot return the same object. This binding has ivPlusSign and weekLayout
 * where the details binding has weekDataLayout, so the two classes are not interchangeable.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ItemPlannedHoursDetailsExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPeak;

  @NonNull
  public final ImageView ivPlusSign;

  @NonNull
  public final ImageView ivShift;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final TextView tvPeakHoursDetails;

  @NonNull
  public final TextView tvShiftHoursDetails;

  @NonNull
  public final TextView tvWeekLabelDetails;

  @NonNull
  public final LinearLayout weekLayout;

  private ItemPlannedHoursDetailsExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPeak, @NonNull ImageView ivPlusSign, @NonNull ImageView ivShift,
      @NonNull LinearLayout llMainHolder, @NonNull TextView tvPeakHoursDetails,
      @NonNull TextView tvShiftHoursDetails, @NonNull TextView tvWeekLabelDetails,
      @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.ivPeak = ivPeak;
    this.ivPlusSign = ivPlusSign;
    this.ivShift = ivShift;
    this.llMainHolder = llMainHolder;
    this.tvPeakHoursDetails = tvPeakHoursDetails;
    this.tvShiftHoursDetails = tvShiftHoursDetails;
    this.tvWeekLabelDetails = tvWeekLabelDetails;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlannedHoursDetailsExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlannedHoursDetailsExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, and parent is used only for layout params.
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_planned_hours_details_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlannedHoursDetailsExpandedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block and skips the constructor, leaving id on the ID
    // that returned null. So the first missing view in field order is the one reported.
    missingId: {
      id = R.id.ivPeak;
      ImageView ivPeak = (ImageView) rootView.findViewById(id);
      if (ivPeak == null) {
        break missingId;
      }

      id = R.id.ivPlusSign;
      ImageView ivPlusSign = (ImageView) rootView.findViewById(id);
      if (ivPlusSign == null) {
        break missingId;
      }

      id = R.id.ivShift;
      ImageView ivShift = (ImageView) rootView.findViewById(id);
      if (ivShift == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so it can never be reported as missing. A root that is
      // not a LinearLayout throws ClassCastException here, after the three image lookups.
      LinearLayout llMainHolder = (LinearLayout) rootView;

      id = R.id.tvPeakHoursDetails;
      TextView tvPeakHoursDetails = (TextView) rootView.findViewById(id);
      if (tvPeakHoursDetails == null) {
        break missingId;
      }

      id = R.id.tvShiftHoursDetails;
      TextView tvShiftHoursDetails = (TextView) rootView.findViewById(id);
      if (tvShiftHoursDetails == null) {
        break missingId;
      }

      id = R.id.tvWeekLabelDetails;
      TextView tvWeekLabelDetails = (TextView) rootView.findViewById(id);
      if (tvWeekLabelDetails == null) {
        break missingId;
      }

      // This ID differs from weekDataLayout, which the other two planned-hours bindings use, so
      // the expanded layout must define weekLayout.
      id = R.id.weekLayout;
      LinearLayout weekLayout = (LinearLayout) rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      return new ItemPlannedHoursDetailsExpandedBinding((LinearLayout) rootView, ivPeak,
          ivPlusSign, ivShift, llMainHolder, tvPeakHoursDetails, tvShiftHoursDetails,
          tvWeekLabelDetails, weekLayout);
    }
    // The numeric ID is turned into its full package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
