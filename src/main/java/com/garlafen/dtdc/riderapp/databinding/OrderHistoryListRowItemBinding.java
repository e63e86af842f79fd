/*
 * Binds the order_history_list_row_item resource to typed fields for one ImageView, one
 * LinearLayout and five TextViews, with a root that must be a RelativeLayout. inflate builds the
 * tree and defers to bind. bind looks up each id, throws a NullPointerException naming the first
 * absent one, and otherwise builds the instance through the private constructor. The root also
 * serves as rlMainRowItem, so getRoot and that field return the same object.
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

public final class OrderHistoryListRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llOrderDetail;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rlMainRowItem;

  @NonNull
  public final TextView tvAmountCollected;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderScore;

  @NonNull
  public final TextView tvTime;

  private OrderHistoryListRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVipTag, @NonNull LinearLayout llOrderDetail,
      @NonNull RelativeLayout rlMainRowItem, @NonNull TextView tvAmountCollected,
      @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivVipTag = ivVipTag;
    this.llOrderDetail = llOrderDetail;
    this.rlMainRowItem = rlMainRowItem;
    this.tvAmountCollected = tvAmountCollected;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderScore = tvOrderScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only when asked. attachToParent true needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static OrderHistoryListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryListRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Only iv_vip_tag is taken from the in.garlafen.riderapp.ondemand.generic R class; every
      // other id in this method comes from this app's R.
      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.ll_order_detail;
      LinearLayout llOrderDetail = rootView.findViewById(id);
      if (llOrderDetail == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root that is not a RelativeLayout and also lacks
      // iv_vip_tag reports the missing id rather than a ClassCastException.
      RelativeLayout rlMainRowItem = (RelativeLayout) rootView;

      id = R.id.tv_amount_collected;
      TextView tvAmountCollected = rootView.findViewById(id);
      if (tvAmountCollected == null) {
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

      id = R.id.tv_order_score;
      TextView tvOrderScore = rootView.findViewById(id);
      if (tvOrderScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new OrderHistoryListRowItemBinding((RelativeLayout) rootView, ivVipTag, llOrderDetail,
          rlMainRowItem, tvAmountCollected, tvOrderAddress, tvOrderNumber, tvOrderScore, tvTime);
    }
    // id still holds the value from the lookup that failed; for example, it is R.id.tv_order_score
    // when every earlier lookup succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
