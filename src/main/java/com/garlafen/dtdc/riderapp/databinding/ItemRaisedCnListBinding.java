/*
 * Inflates the item_raised_cn_list layout and keeps typed, final references to its
 * ConstraintLayout root, a plain divider View and three TextViews. Both inflate overloads end in
 * bind. bind checks each child by ID and calls the private constructor only after all are found.
 * openCnListItemParent is the root itself, not a looked-up child, so it and getRoot return the
 * same object.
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

import com.garlafen.dtdc.riderapp.R;

public final class ItemRaisedCnListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout openCnListItemParent;

  @NonNull
  public final TextView tvCnAmount;

  @NonNull
  public final TextView tvCnNumber;

  @NonNull
  public final TextView tvCnTime;

  private ItemRaisedCnListBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ConstraintLayout openCnListItemParent, @NonNull TextView tvCnAmount,
      @NonNull TextView tvCnNumber, @NonNull TextView tvCnTime) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.openCnListItemParent = openCnListItemParent;
    this.tvCnAmount = tvCnAmount;
    this.tvCnNumber = tvCnNumber;
    this.tvCnTime = tvCnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaisedCnListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaisedCnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below only when asked. In that case
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_raised_cn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaisedCnListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dividerView;
      // Kept as a plain View with no cast, so a view of any type that carries this ID passes.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root doubles as this field with no null check. If the root is not a ConstraintLayout,
      // a ClassCastException is thrown here, after the divider lookup.
      ConstraintLayout openCnListItemParent = (ConstraintLayout) rootView;

      id = R.id.tvCnAmount;
      TextView tvCnAmount = (TextView) rootView.findViewById(id);
      if (tvCnAmount == null) {
        break missingId;
      }

      id = R.id.tvCnNumber;
      TextView tvCnNumber = (TextView) rootView.findViewById(id);
      if (tvCnNumber == null) {
        break missingId;
      }

      id = R.id.tvCnTime;
      TextView tvCnTime = (TextView) rootView.findViewById(id);
      if (tvCnTime == null) {
        break missingId;
      }

      return new ItemRaisedCnListBinding((ConstraintLayout) rootView, dividerView,
          openCnListItemParent, tvCnAmount, tvCnNumber, tvCnTime);
    }
    // The failed ID is turned into its package:id/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
