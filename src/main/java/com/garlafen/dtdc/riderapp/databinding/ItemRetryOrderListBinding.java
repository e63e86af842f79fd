/*
 * Inflates the item_retry_order_list layout and keeps typed, final references to its LinearLayout
 * root, a RadioButton and two TextViews. Both inflate overloads end in bind. bind takes
 * llRetryListItem straight from the root and looks up the other three views by ID. It calls the
 * private constructor only when all of them are found.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ItemRetryOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRetryListItem;

  @NonNull
  public final RadioButton rbListItem;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderNumber;

  private ItemRetryOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRetryListItem, @NonNull RadioButton rbListItem,
      @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.llRetryListItem = llRetryListItem;
    this.rbListItem = rbListItem;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetryOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetryOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_retry_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetryOrderListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once. This field and getRoot return the same object.
      LinearLayout llRetryListItem = (LinearLayout) rootView;

      id = R.id.rbListItem;
      // If a view with this ID is not a RadioButton, this cast throws ClassCastException instead
      // of the missing-view error.
      RadioButton rbListItem = (RadioButton) rootView.findViewById(id);
      if (rbListItem == null) {
        break missingId;
      }

      id = R.id.tvOrderAddress;
      TextView tvOrderAddress = (TextView) rootView.findViewById(id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      return new ItemRetryOrderListBinding((LinearLayout) rootView, llRetryListItem, rbListItem,
          tvOrderAddress, tvOrderNumber);
    }
    // id is always assigned before any break, so here it holds the failed lookup's ID, turned into
    // its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
