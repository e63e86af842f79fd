/*
 * Binds the login-hours layout, whose root is a LinearLayout, and exposes previous/next month
 * arrows, a month/year label, a no-data label and a RecyclerView as typed fields. Both inflate
 * methods hand the inflated view to bind. bind checks each required id in order and either
 * constructs the binding or throws a NullPointerException naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentDominoLoginHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking up a child
   * view.
   */
  @NonNull
  public final LinearLayout rootViewLoginHours;

  @NonNull
  public final RecyclerView rvLoginHours;

  @NonNull
  public final TextView tvMonthYearText;

  @NonNull
  public final TextView tvNoData;

  private FragmentDominoLoginHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull LinearLayout rootViewLoginHours, @NonNull RecyclerView rvLoginHours,
      @NonNull TextView tvMonthYearText, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.rootViewLoginHours = rootViewLoginHours;
    this.rvLoginHours = rvLoginHours;
    this.tvMonthYearText = tvMonthYearText;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDominoLoginHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDominoLoginHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params; attachToParent true then calls addView on
    // it directly, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_domino_login_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDominoLoginHoursBinding bind(@NonNull View rootView) {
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

      // A cast, not a lookup, so it cannot break out of the block; a root of another type throws
      // ClassCastException before rvLoginHours is checked.
      LinearLayout rootViewLoginHours = (LinearLayout) rootView;

      id = in.garlafen.riderapp.ondemand.generic.R.id.rvLoginHours;
      RecyclerView rvLoginHours = rootView.findViewById(id);
      if (rvLoginHours == null) {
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

      // Reached only when all five lookups found a view; rootView and rootViewLoginHours are the
      // same instance.
      return new FragmentDominoLoginHoursBinding((LinearLayout) rootView, ivNextMonth,
          ivPreviousMonth, rootViewLoginHours, rvLoginHours, tvMonthYearText, tvNoData);
    }
    // id still names the view whose lookup failed; for example, a missing rvLoginHours leaves its
    // id here, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
