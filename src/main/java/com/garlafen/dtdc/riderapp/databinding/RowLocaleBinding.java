/*
 * Binds a locale row, a LinearLayout root with one TextView for the locale name. inflate inflates
 * the layout, adds it to a parent if asked, and hands the root to bind. bind checks for the
 * TextView and only then casts the root and builds the binding.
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

public final class RowLocaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRowLocaleName;

  private RowLocaleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRowLocaleName) {
    this.rootView = rootView;
    this.tvRowLocaleName = tvRowLocaleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLocaleBinding bind(@NonNull View rootView) {
    // Only one view is looked up, so the error names this id directly instead of tracking it in a
    // variable.
    TextView tvRowLocaleName = rootView.findViewById(R.id.tv_row_locale_name);
    if (tvRowLocaleName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_row_locale_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root of another type passes the id check and then
    // fails here with ClassCastException.
    return new RowLocaleBinding((LinearLayout) rootView, tvRowLocaleName);
  }
}
