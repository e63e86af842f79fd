/*
 * Inflates or wraps the number_counter_view layout and hands back typed references to its root
 * LinearLayout and its three text views. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a caller gets either all three views or an exception.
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

/** Binding of number_counter_view: the minus and plus buttons around a piece count (included by item_view_order_edit). */
public final class NumberCounterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPieceCount;

  @NonNull
  public final TextView tvPlus;

  private NumberCounterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMinus,
      @NonNull TextView tvPieceCount, @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.tvMinus = tvMinus;
    this.tvPieceCount = tvPieceCount;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberCounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the parent supply layout parameters
    // for the root. The view is added afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.number_counter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberCounterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // first missing view. For example, if tv_piece_count is absent, id is R.id.tv_piece_count and
    // the exception message names it.
    missingId: {
      id = R.id.tv_minus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_piece_count;
      TextView tvPieceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPieceCount == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      return new NumberCounterViewBinding((LinearLayout) rootView, tvMinus, tvPieceCount, tvPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
