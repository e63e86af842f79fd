/*
 * Holds typed references to the ten child views of the weekly shift list item layout, so callers
 * read fields instead of repeating lookups. inflate builds the hierarchy from the layout resource
 * and passes its root to bind. bind finds each required child by id and either returns a binding
 * that holds all of them or throws, naming the first one absent. Instances come only through bind,
 * so every field is non-null once a binding exists.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class WeeklyShiftListItemLayoutBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind fills it by casting the view it is given to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btOptIn;

  @NonNull
  public final ImageView ivSuccessFailed;

  @NonNull
  public final LinearLayout llOpted;

  @NonNull
  public final LinearLayout llWeekDay;

  @NonNull
  public final RelativeLayout rlShift;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvOptOut;

  @NonNull
  public final TextView tvOptedOptout;

  @NonNull
  public final TextView tvTimeSlot;

  /**
   * Private, so a binding can only be built by bind, after every lookup has succeeded.
   */
  private WeeklyShiftListItemLayoutBinding(@NonNull CardView rootView, @NonNull Button btOptIn,
      @NonNull ImageView ivSuccessFailed, @NonNull LinearLayout llOpted,
      @NonNull LinearLayout llWeekDay, @NonNull RelativeLayout rlShift, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvOptOut, @NonNull TextView tvOptedOptout,
      @NonNull TextView tvTimeSlot) {
    this.rootView = rootView;
    this.btOptIn = btOptIn;
    this.ivSuccessFailed = ivSuccessFailed;
    this.llOpted = llOpted;
    this.llWeekDay = llWeekDay;
    this.rlShift = rlShift;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvOptOut = tvOptOut;
    this.tvOptedOptout = tvOptedOptout;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyShiftListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyShiftListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself afterwards, so the
    // returned root is the item and not the parent. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.weekly_shift_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyShiftListItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only one missing view is ever
    // reported, even when several are absent.
    missingId: {
      id = R.id.bt_opt_in;
      Button btOptIn = rootView.findViewById(id);
      if (btOptIn == null) {
        break missingId;
      }

      id = R.id.iv_success_failed;
      ImageView ivSuccessFailed = rootView.findViewById(id);
      if (ivSuccessFailed == null) {
        break missingId;
      }

      id = R.id.ll_opted;
      LinearLayout llOpted = rootView.findViewById(id);
      if (llOpted == null) {
        break missingId;
      }

      id = R.id.ll_week_day;
      LinearLayout llWeekDay = rootView.findViewById(id);
      if (llWeekDay == null) {
        break missingId;
      }

      id = R.id.rl_shift;
      RelativeLayout rlShift = rootView.findViewById(id);
      if (rlShift == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_opt_out;
      TextView tvOptOut = rootView.findViewById(id);
      if (tvOptOut == null) {
        break missingId;
      }

      id = R.id.tv_opted_optout;
      TextView tvOptedOptout = rootView.findViewById(id);
      if (tvOptedOptout == null) {
        break missingId;
      }

      id = R.id.tv_time_slot;
      TextView tvTimeSlot = rootView.findViewById(id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new WeeklyShiftListItemLayoutBinding((CardView) rootView, btOptIn, ivSuccessFailed,
          llOpted, llWeekDay, rlShift, tvDate, tvDay, tvOptOut, tvOptedOptout, tvTimeSlot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message; for example, a missing tv_date gives a name ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
