/*
 * Binds the ongoing order list layout, whose RelativeLayout root holds a RecyclerView for orders
 * and a label. bind looks up the two children by id. rlOngoingOrderParent is instead taken from
 * the root itself, so that field and getRoot return the same object. inflate creates
 * R.layout.fragment_ongoing_order_list and passes its root to bind.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentOngoingOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  /**
   * Same object as rootView, reachable under this public name as well as through getRoot().
   */
  @NonNull
  public final RelativeLayout rlOngoingOrderParent;

  @NonNull
  public final TextView tvSelectOrder;

  private FragmentOngoingOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView orderListRecyclerView, @NonNull RelativeLayout rlOngoingOrderParent,
      @NonNull TextView tvSelectOrder) {
    this.rootView = rootView;
    this.orderListRecyclerView = orderListRecyclerView;
    this.rlOngoingOrderParent = rlOngoingOrderParent;
    this.tvSelectOrder = tvSelectOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOngoingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOngoingOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ongoing_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOngoingOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_list_recycler_view;
      RecyclerView orderListRecyclerView = rootView.findViewById(R.id.order_list_recycler_view);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly. This step can fail only with a
      // ClassCastException when the root is not a RelativeLayout, never through the missing-view
      // path.
      RelativeLayout rlOngoingOrderParent = (RelativeLayout) rootView;

      // The root step leaves id untouched, so id must be reset here for a missing tv_select_order
      // to be reported under its own name.
      id = R.id.tv_select_order;
      TextView tvSelectOrder = rootView.findViewById(R.id.tv_select_order);
      if (tvSelectOrder == null) {
        break missingId;
      }

      return new FragmentOngoingOrderListBinding((RelativeLayout) rootView, orderListRecyclerView,
          rlOngoingOrderParent, tvSelectOrder);
    }
    // id here is either R.id.order_list_recycler_view or R.id.tv_select_order, the only two ids
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
