/*
 * Binds the order_list_item_layout resource: a RelativeLayout root that holds its own views plus
 * an included order_details_layout, which is wrapped in a nested OrderDetailsLayoutBinding. bind
 * checks the outer ids in constructor order. When it reaches the included view, it runs the nested
 * bind at once, so a view missing inside the details layout throws from there before the remaining
 * outer views are checked. A successful call gives one object that reaches both the row's own
 * views and the details views.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class OrderListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDropdownMenu;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llDropMenuOrder;

  /**
   * Nested binding over the included view; its getRoot is the view found by
   * R.id.order_details_layout.
   */
  @NonNull
  public final OrderDetailsLayoutBinding orderDetailsLayout;

  @NonNull
  public final RelativeLayout rlOrderListItem;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvType;

  private OrderListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDropdownMenu, @NonNull ImageView ivVipTag,
      @NonNull LinearLayout llDropMenuOrder, @NonNull OrderDetailsLayoutBinding orderDetailsLayout,
      @NonNull RelativeLayout rlOrderListItem, @NonNull TextView tvLeftTime,
      @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderNumber, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDropdownMenu = ivDropdownMenu;
    this.ivVipTag = ivVipTag;
    this.llDropMenuOrder = llDropMenuOrder;
    this.orderDetailsLayout = orderDetailsLayout;
    this.rlOrderListItem = rlOrderListItem;
    this.tvLeftTime = tvLeftTime;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderNumber = tvOrderNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_dropdown_menu;
      ImageView ivDropdownMenu = rootView.findViewById(id);
      if (ivDropdownMenu == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, and the included details layout must also contain
      // a view with this id for the nested bind below to pass. So this lookup can succeed from
      // that copy, and it returns whichever match comes first in traversal order.
      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.ll_drop_menu_order;
      LinearLayout llDropMenuOrder = rootView.findViewById(id);
      if (llDropMenuOrder == null) {
        break missingId;
      }

      // Only the include's presence is checked here; its inner views are checked by the nested
      // bind below.
      id = R.id.order_details_layout;
      View orderDetailsLayout = rootView.findViewById(id);
      if (orderDetailsLayout == null) {
        break missingId;
      }
      // On failure this throws its own NullPointerException, or ClassCastException if the included
      // root is not a LinearLayout, instead of breaking out of this block.
      OrderDetailsLayoutBinding binding_orderDetailsLayout = OrderDetailsLayoutBinding.bind(orderDetailsLayout);

      // The root is reused as rlOrderListItem, so no lookup applies; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlOrderListItem = (RelativeLayout) rootView;

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      TextView tvOrderAddress = rootView.findViewById(id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new OrderListItemLayoutBinding((RelativeLayout) rootView, ivDropdownMenu, ivVipTag,
          llDropMenuOrder, binding_orderDetailsLayout, rlOrderListItem, tvLeftTime, tvOrderAddress,
          tvOrderNumber, tvType);
    }
    // Reached only from an outer lookup, since failures in the nested bind have already thrown; id
    // names the first outer view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
