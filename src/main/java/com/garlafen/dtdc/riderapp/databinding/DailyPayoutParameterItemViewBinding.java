/*
 * Binds one payout breakdown row, a LinearLayout holding four text views for a name, a payout,
 * hours and distance. Both inflate overloads funnel into bind, which looks up each child by id and
 * fails fast with a NullPointerException naming the first id it cannot find. This means every
 * public field of a returned binding refers to a real view.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class DailyPayoutParameterItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBreakdownDisplayName;

  @NonNull
  public final TextView tvBreakdownPayout;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvKm;

  private DailyPayoutParameterItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBreakdownDisplayName, @NonNull TextView tvBreakdownPayout,
      @NonNull TextView tvHours, @NonNull TextView tvKm) {
    this.rootView = rootView;
    this.tvBreakdownDisplayName = tvBreakdownDisplayName;
    this.tvBreakdownPayout = tvBreakdownPayout;
    this.tvHours = tvHours;
    this.tvKm = tvKm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyPayoutParameterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the row gets no parent layout params
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyPayoutParameterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the row root rather than the parent;
    // the optional attach follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_payout_parameter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyPayoutParameterItemViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error below.
    int id;
    // Lookups run in field order; the first null stops the search, so later views are not looked
    // up once one is missing.
    missingId: {
      id = R.id.tv_breakdown_display_name;
      TextView tvBreakdownDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakdownDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_breakdown_payout;
      TextView tvBreakdownPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakdownPayout == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new DailyPayoutParameterItemViewBinding((LinearLayout) rootView,
          tvBreakdownDisplayName, tvBreakdownPayout, tvHours, tvKm);
    }
    // Example: if tv_hours is absent but the two ids before it are found, the message ends with
    // the full resource name of tv_hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
