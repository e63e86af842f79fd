/*
 * Inflates the item_planned_hours layout and keeps typed, final references to its LinearLayout
 * root and seven views inside it: one ImageView, four TextViews and two LinearLayouts. Both
 * inflate overloads end in bind. bind finds every child by ID and calls the private constructor
 * only after all of them are found, so an instance exists only when every lookup succeeded.
 * getRoot returns the same root view that bind received.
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

public final class ItemPlannedHoursBinding implements ViewBinding {
  /**
   * The same object as the View given to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageDrop;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final TextView tvPeakHours;

  @NonNull
  public final TextView tvShiftHours;

  @NonNull
  public final TextView tvWeekLabel;

  @NonNull
  public final TextView tvWorkPaid;

  @NonNull
  public final LinearLayout weekDataLayout;

  private ItemPlannedHoursBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImageDrop,
      @NonNull LinearLayout llMainHolder, @NonNull TextView tvPeakHours,
      @NonNull TextView tvShiftHours, @NonNull TextView tvWeekLabel, @NonNull TextView tvWorkPaid,
      @NonNull LinearLayout weekDataLayout) {
    this.rootView = rootView;
    this.ivImageDrop = ivImageDrop;
    this.llMainHolder = llMainHolder;
    this.tvPeakHours = tvPeakHours;
    this.tvShiftHours = tvShiftHours;
    this.tvWeekLabel = tvWeekLabel;
    this.tvWorkPaid = tvWorkPaid;
    this.weekDataLayout = weekDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlannedHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlannedHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater uses parent only to build layout
    // params; attaching is done by hand below. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_planned_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlannedHoursBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor. At that point
    // id still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.ivImageDrop;
      ImageView ivImageDrop = (ImageView) rootView.findViewById(id);
      if (ivImageDrop == null) {
        break missingId;
      }

      id = R.id.llMainHolder;
      LinearLayout llMainHolder = (LinearLayout) rootView.findViewById(id);
      if (llMainHolder == null) {
        break missingId;
      }

      id = R.id.tvPeakHours;
      TextView tvPeakHours = (TextView) rootView.findViewById(id);
      if (tvPeakHours == null) {
        break missingId;
      }

      id = R.id.tvShiftHours;
      TextView tvShiftHours = (TextView) rootView.findViewById(id);
      if (tvShiftHours == null) {
        break missingId;
      }

      id = R.id.tvWeekLabel;
      TextView tvWeekLabel = (TextView) rootView.findViewById(id);
      if (tvWeekLabel == null) {
        break missingId;
      }

      id = R.id.tvWorkPaid;
      TextView tvWorkPaid = (TextView) rootView.findViewById(id);
      if (tvWorkPaid == null) {
        break missingId;
      }

      id = R.id.weekDataLayout;
      LinearLayout weekDataLayout = (LinearLayout) rootView.findViewById(id);
      if (weekDataLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException only after all seven lookups have succeeded.
      return new ItemPlannedHoursBinding((LinearLayout) rootView, ivImageDrop, llMainHolder,
          tvPeakHours, tvShiftHours, tvWeekLabel, tvWorkPaid, weekDataLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning null, inflate and bind never give back a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
