/*
 * Inflates the item_view_month layout and keeps typed references to its LinearLayout root and one
 * AppCompatTextView. bind casts the root to serve as mainLayout, looks up text_month, and builds
 * the binding only if that view is found.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ItemViewMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView textMonth;

  private ItemViewMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull AppCompatTextView textMonth) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.textMonth = textMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only when asked. In that case parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_view_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMonthBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, it is reported by its ID.

    LinearLayout mainLayout = (LinearLayout) rootView;

    int id;
    // There is only one lookup, so when the break is taken id can only hold text_month.
    missingId: {
      id = R.id.text_month;
      AppCompatTextView textMonth = (AppCompatTextView) rootView.findViewById(id);
      if (textMonth == null) {
        break missingId;
      }

      return new ItemViewMonthBinding((LinearLayout) rootView, mainLayout, textMonth);
    }
    // The ID is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
