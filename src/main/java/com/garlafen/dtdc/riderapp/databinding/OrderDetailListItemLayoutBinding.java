/*
 * Holds typed references to the views of the order_detail_list_item_layout resource, so callers
 * can fill in a row without searching the tree again. Both inflate overloads end in bind. bind
 * looks up each required view by id, stops at the first one that is absent and throws using that
 * id's resource name; otherwise it passes every view to the private constructor. The root must be
 * a RelativeLayout, and the same object serves as the getRoot result and as rlMainRelative. Some
 * ids are read from the in.garlafen.riderapp.ondemand.generic R class rather than this app's R.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class OrderDetailListItemLayoutBinding implements ViewBinding {
  /**
   * The inflated top view; it is always the same object as rlMainRelative, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvOrder;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBillAmount;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final RelativeLayout rlMainRelative;

  @NonNull
  public final RelativeLayout rlOrderTime;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPriority;

  @NonNull
  public final TextView tvPayModeType;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private OrderDetailListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvOrder, @NonNull ImageView ivVipTag, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBillAmount, @NonNull LinearLayout llPaymentMode,
      @NonNull RelativeLayout rlMainRelative, @NonNull RelativeLayout rlOrderTime,
      @NonNull TextView tvBillAmount, @NonNull TextView tvLeftTime,
      @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderPriority, @NonNull TextView tvPayModeType,
      @NonNull TextView tvTaskType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvOrder = cvOrder;
    this.ivVipTag = ivVipTag;
    this.llAddress = llAddress;
    this.llBillAmount = llBillAmount;
    this.llPaymentMode = llPaymentMode;
    this.rlMainRelative = rlMainRelative;
    this.rlOrderTime = rlOrderTime;
    this.tvBillAmount = tvBillAmount;
    this.tvLeftTime = tvLeftTime;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPriority = tvOrderPriority;
    this.tvPayModeType = tvPayModeType;
    this.tvTaskType = tvTaskType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static OrderDetailListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a given parent is still used
    // to build layout parameters; attaching happens in the addView below instead. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_detail_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the constructor's field order, so the error names the earliest missing
   * one: if both ll_address and tv_time were absent, the message would name ll_address.
   */
  @NonNull
  public static OrderDetailListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cv_order;
      CardView cvOrder = rootView.findViewById(id);
      if (cvOrder == null) {
        break missingId;
      }

      // This id comes from the in.garlafen.riderapp.ondemand.generic R class, but findViewById
      // only uses the integer and still searches this same tree.
      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bill_amount;
      LinearLayout llBillAmount = rootView.findViewById(id);
      if (llBillAmount == null) {
        break missingId;
      }

      id = R.id.ll_payment_mode;
      LinearLayout llPaymentMode = rootView.findViewById(id);
      if (llPaymentMode == null) {
        break missingId;
      }

      // The root itself is used here, so no lookup or null check applies. A root that is not a
      // RelativeLayout throws ClassCastException, but only after the five lookups above have all
      // succeeded.
      RelativeLayout rlMainRelative = (RelativeLayout) rootView;

      id = R.id.rl_order_time;
      RelativeLayout rlOrderTime = rootView.findViewById(id);
      if (rlOrderTime == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_bill_amount;
      TextView tvBillAmount = rootView.findViewById(id);
      if (tvBillAmount == null) {
        break missingId;
      }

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

      id = R.id.tv_order_priority;
      TextView tvOrderPriority = rootView.findViewById(id);
      if (tvOrderPriority == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_pay_mode_type;
      TextView tvPayModeType = rootView.findViewById(id);
      if (tvPayModeType == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new OrderDetailListItemLayoutBinding((RelativeLayout) rootView, cvOrder, ivVipTag,
          llAddress, llBillAmount, llPaymentMode, rlMainRelative, rlOrderTime, tvBillAmount,
          tvLeftTime, tvOrderAddress, tvOrderNumber, tvOrderPriority, tvPayModeType, tvTaskType,
          tvTime);
    }
    // getResourceName turns the id held at the break into its package:type/entry name, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
