/*
 * Binds one daily score row: a LinearLayout holding two tick images and five text views for the
 * date, orders, payout, peak hours and shift hours. The inflate overloads create the row without
 * attaching it, attach it by hand if asked, and then hand it to bind. bind resolves all seven
 * children by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class DailyScoreItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPeakHourTick;

  @NonNull
  public final ImageView ivShiftHourTick;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderVal;

  @NonNull
  public final TextView tvPayoutVal;

  @NonNull
  public final TextView tvPeakHourVal;

  @NonNull
  public final TextView tvShiftHourVal;

  private DailyScoreItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPeakHourTick, @NonNull ImageView ivShiftHourTick,
      @NonNull TextView tvDate, @NonNull TextView tvOrderVal, @NonNull TextView tvPayoutVal,
      @NonNull TextView tvPeakHourVal, @NonNull TextView tvShiftHourVal) {
    this.rootView = rootView;
    this.ivPeakHourTick = ivPeakHourTick;
    this.ivShiftHourTick = ivShiftHourTick;
    this.tvDate = tvDate;
    this.tvOrderVal = tvOrderVal;
    this.tvPayoutVal = tvPayoutVal;
    this.tvPeakHourVal = tvPeakHourVal;
    this.tvShiftHourVal = tvShiftHourVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyScoreItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML layout attributes of the root take effect only once the row
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyScoreItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row root because attachToRoot is false; parent, when given, still shapes
    // its layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.daily_score_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyScoreItemViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error below.
    int id;
    // The two ImageViews are checked first, then the five TextViews. Any null jumps past the
    // constructor call with id left on the missing view.
    missingId: {
      id = R.id.iv_peak_hour_tick;
      ImageView ivPeakHourTick = ViewBindings.findChildViewById(rootView, id);
      if (ivPeakHourTick == null) {
        break missingId;
      }

      id = R.id.iv_shift_hour_tick;
      ImageView ivShiftHourTick = ViewBindings.findChildViewById(rootView, id);
      if (ivShiftHourTick == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_val;
      TextView tvOrderVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVal == null) {
        break missingId;
      }

      id = R.id.tv_payout_val;
      TextView tvPayoutVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutVal == null) {
        break missingId;
      }

      id = R.id.tv_peak_hour_val;
      TextView tvPeakHourVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakHourVal == null) {
        break missingId;
      }

      id = R.id.tv_shift_hour_val;
      TextView tvShiftHourVal = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftHourVal == null) {
        break missingId;
      }

      // The constructor receives views in the same order they were found; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DailyScoreItemViewBinding((LinearLayout) rootView, ivPeakHourTick,
          ivShiftHourTick, tvDate, tvOrderVal, tvPayoutVal, tvPeakHourVal, tvShiftHourVal);
    }
    // Example: with both ticks present but tv_date missing, id still holds tv_date's id, so the
    // message names that resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
