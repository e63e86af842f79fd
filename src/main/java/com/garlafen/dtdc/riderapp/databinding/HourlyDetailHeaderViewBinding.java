/*
 * Binds the hourly_detail_header_view layout to typed references for its root ConstraintLayout and
 * two TextViews, tvHourDetailTitle and tvTotalActiveHour. Both inflate overloads lead into bind.
 * bind looks up each child by ID and either builds the holder or throws with the resource name of
 * the first ID it could not find. Callers read the two public fields directly, and the class keeps
 * no other state.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class HourlyDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHourDetailTitle;

  @NonNull
  public final TextView tvTotalActiveHour;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private HourlyDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHourDetailTitle, @NonNull TextView tvTotalActiveHour) {
    this.rootView = rootView;
    this.tvHourDetailTitle = tvHourDetailTitle;
    this.tvTotalActiveHour = tvTotalActiveHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params; attaching is done by hand below, and attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.hourly_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The labelled block lets each failed lookup skip the constructor while id still holds the ID
    // that failed; e.g. if tv_hour_detail_title is found but tv_total_active_hour is not, id ends
    // as R.id.tv_total_active_hour and that name goes into the message.
    missingId: {
      id = R.id.tv_hour_detail_title;
      TextView tvHourDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_active_hour;
      TextView tvTotalActiveHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalActiveHour == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HourlyDetailHeaderViewBinding((ConstraintLayout) rootView, tvHourDetailTitle,
          tvTotalActiveHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
