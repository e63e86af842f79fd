/*
 * Inflates the item_planned_hours_details layout and keeps typed, final references to its
 * LinearLayout root, two ImageViews, three TextViews and one nested LinearLayout. Both inflate
 * overloads end in bind. bind resolves children by ID in field order and calls the private
 * constructor only after every lookup succeeds. llMainHolder is not looked up: it is the root
 * itself, so it and getRoot return the same object.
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

public final class ItemPlannedHoursDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPeak;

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
  public final LinearLayout weekDataLayout;

  private ItemPlannedHoursDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPeak,
      @NonNull ImageView ivShift, @NonNull LinearLayout llMainHolder,
      @NonNull TextView tvPeakHoursDetails, @NonNull TextView tvShiftHoursDetails,
      @NonNull TextView tvWeekLabelDetails, @NonNull LinearLayout weekDataLayout) {
    this.rootView = rootView;
    this.ivPeak = ivPeak;
    this.ivShift = ivShift;
    this.llMainHolder = llMainHolder;
    this.tvPeakHoursDetails = tvPeakHoursDetails;
    this.tvShiftHoursDetails = tvShiftHoursDetails;
    this.tvWeekLabelDetails = tvWeekLabelDetails;
    this.weekDataLayout = weekDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlannedHoursDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlannedHoursDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which uses parent only for layout params;
    // attaching happens below. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_planned_hours_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlannedHoursDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any failed check lands after this block, with id set to the ID that was not
    // found.
    missingId: {
      id = R.id.ivPeak;
      ImageView ivPeak = (ImageView) rootView.findViewById(id);
      if (ivPeak == null) {
        break missingId;
      }

      id = R.id.ivShift;
      ImageView ivShift = (ImageView) rootView.findViewById(id);
      if (ivShift == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup or null check, so it can never trigger the
      // missing-view error. A root that is not a LinearLayout throws ClassCastException here,
      // after the two image lookups and before the text lookups.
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

      id = R.id.weekDataLayout;
      LinearLayout weekDataLayout = (LinearLayout) rootView.findViewById(id);
      if (weekDataLayout == null) {
        break missingId;
      }

      return new ItemPlannedHoursDetailsBinding((LinearLayout) rootView, ivPeak, ivShift,
          llMainHolder, tvPeakHoursDetails, tvShiftHoursDetails, tvWeekLabelDetails,
          weekDataLayout);
    }
    // getResourceName turns the failed numeric ID into its package:id/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
