/*
 * Binds the week-off layout, whose root is a NestedScrollView, and exposes month-navigation
 * arrows, a month/year label, a no-data label and a RecyclerView as typed fields. Both inflate
 * methods delegate to bind. bind checks each required id in turn and either builds the binding or
 * throws a NullPointerException naming the first absent view.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentDetailsWeekOffBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  /**
   * Same object as rootView, since bind casts the root itself for this field rather than searching
   * for a child.
   */
  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final RecyclerView rvWeekOff;

  @NonNull
  public final TextView tvMonthYearText;

  @NonNull
  public final TextView tvNoData;

  private FragmentDetailsWeekOffBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull NestedScrollView mainView, @NonNull RecyclerView rvWeekOff,
      @NonNull TextView tvMonthYearText, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.mainView = mainView;
    this.rvWeekOff = rvWeekOff;
    this.tvMonthYearText = tvMonthYearText;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsWeekOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the result is then bound by the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsWeekOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_week_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsWeekOffBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = in.garlafen.riderapp.ondemand.generic.R.id.ivNextMonth;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.ivPreviousMonth;
      ImageView ivPreviousMonth = rootView.findViewById(id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      // No lookup and no null check: this step cannot leave the block, but a root of another type
      // throws ClassCastException here, before rvWeekOff is looked up.
      NestedScrollView mainView = (NestedScrollView) rootView;

      id = in.garlafen.riderapp.ondemand.generic.R.id.rvWeekOff;
      RecyclerView rvWeekOff = rootView.findViewById(id);
      if (rvWeekOff == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvMonthYearText;
      TextView tvMonthYearText = rootView.findViewById(id);
      if (tvMonthYearText == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView and mainView end up as the same
      // instance.
      return new FragmentDetailsWeekOffBinding((NestedScrollView) rootView, ivNextMonth,
          ivPreviousMonth, mainView, rvWeekOff, tvMonthYearText, tvNoData);
    }
    // For example, if tvNoData is missing, every earlier check passes, id holds tvNoData's id
    // here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
