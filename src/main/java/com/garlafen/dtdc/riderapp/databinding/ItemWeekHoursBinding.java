/*
 * Inflates the item_week_hours layout and keeps typed, final references to its LinearLayout root,
 * a nested LinearLayout and two TextViews. Both inflate overloads end in bind. bind takes
 * llMainHolder from the root itself and looks up the other three views by ID in field order. It
 * calls the private constructor only when all of them are found.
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

import com.garlafen.dtdc.riderapp.R;

public final class ItemWeekHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final LinearLayout loginHoursLayout;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvWorkHours;

  private ItemWeekHoursBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMainHolder,
      @NonNull LinearLayout loginHoursLayout, @NonNull TextView tvDateText,
      @NonNull TextView tvWorkHours) {
    this.rootView = rootView;
    this.llMainHolder = llMainHolder;
    this.loginHoursLayout = loginHoursLayout;
    this.tvDateText = tvDateText;
    this.tvWorkHours = tvWorkHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only when asked. In that case parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_week_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekHoursBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.

    LinearLayout llMainHolder = (LinearLayout) rootView;

    // llMainHolder is cast from the root above, outside this block. So a root that is not a
    // LinearLayout throws ClassCastException before any lookup and is never reported as missing.
    int id;
    // A failed check breaks out of this block with id still set to the ID that was not found.
    missingId: {
      id = R.id.loginHoursLayout;
      LinearLayout loginHoursLayout = (LinearLayout) rootView.findViewById(id);
      if (loginHoursLayout == null) {
        break missingId;
      }

      id = R.id.tvDateText;
      TextView tvDateText = (TextView) rootView.findViewById(id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tvWorkHours;
      TextView tvWorkHours = (TextView) rootView.findViewById(id);
      if (tvWorkHours == null) {
        break missingId;
      }

      return new ItemWeekHoursBinding((LinearLayout) rootView, llMainHolder, loginHoursLayout,
          tvDateText, tvWorkHours);
    }
    // The failed ID is turned into its package:id/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
