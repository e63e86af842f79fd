/*
 * Wraps the order_details_layout resource and keeps typed references to sixteen views inside it,
 * so a caller can fill them without searching the tree again. Either inflate overload ends in
 * bind, which finds each required view in turn. bind throws a NullPointerException naming the
 * first absent id; otherwise it casts the root to LinearLayout and hands everything to the private
 * constructor. Most ids resolve through the in.garlafen.riderapp.ondemand.generic R class, while
 * ll_address_view, tv_task_type_detail and v_address_separator come from this app's R.
 * OrderListItemLayoutBinding calls bind on an included copy of this layout, so a view missing here
 * also makes that outer bind fail.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class OrderDetailsLayoutBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted bindings, no public field points at the root, so getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountToBeCollectedText;

  @NonNull
  public final ImageView ivCallToCustomer;

  @NonNull
  public final ImageView ivMapNavigation;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llAddressView;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView tvAmountToBeCollected;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDiscountApplied;

  @NonNull
  public final TextView tvFoodItems;

  @NonNull
  public final TextView tvPayModeType;

  @NonNull
  public final TextView tvSpecialInstruction;

  @NonNull
  public final TextView tvTaskTypeDetail;

  /**
   * Typed as plain View because the lookup only requires the view to exist; any View subclass
   * passes the check.
   */
  @NonNull
  public final View vAddressSeparator;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private OrderDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountToBeCollectedText, @NonNull ImageView ivCallToCustomer,
      @NonNull ImageView ivMapNavigation, @NonNull ImageView ivVipTag,
      @NonNull LinearLayout llAddressView, @NonNull LinearLayout llDiscount,
      @NonNull TextView tvAmountToBeCollected, @NonNull TextView tvBillAmount,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDiscountApplied, @NonNull TextView tvFoodItems,
      @NonNull TextView tvPayModeType, @NonNull TextView tvSpecialInstruction,
      @NonNull TextView tvTaskTypeDetail, @NonNull View vAddressSeparator) {
    this.rootView = rootView;
    this.amountToBeCollectedText = amountToBeCollectedText;
    this.ivCallToCustomer = ivCallToCustomer;
    this.ivMapNavigation = ivMapNavigation;
    this.ivVipTag = ivVipTag;
    this.llAddressView = llAddressView;
    this.llDiscount = llDiscount;
    this.tvAmountToBeCollected = tvAmountToBeCollected;
    this.tvBillAmount = tvBillAmount;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDiscountApplied = tvDiscountApplied;
    this.tvFoodItems = tvFoodItems;
    this.tvPayModeType = tvPayModeType;
    this.tvSpecialInstruction = tvSpecialInstruction;
    this.tvTaskTypeDetail = tvTaskTypeDetail;
    this.vAddressSeparator = vAddressSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, which leaves the root unattached and without layout parameters from
   * a container.
   */
  @NonNull
  public static OrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the explicit addView below, while a given parent is still
    // used by the inflater for layout parameters. Calling with attachToParent true and a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.order_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but the cast happens only at the return, after all lookups.
   * So a wrongly typed root that holds every view throws ClassCastException, while one that also
   * lacks a view reports the missing id first.
   */
  @NonNull
  public static OrderDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids from two R classes are looked up in the one tree. findViewById compares only the
      // integer, and the name printed on failure is resolved through rootView's Resources.
      id = in.garlafen.riderapp.ondemand.generic.R.id.amountToBeCollectedText;
      TextView amountToBeCollectedText = rootView.findViewById(id);
      if (amountToBeCollectedText == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_call_to_customer;
      ImageView ivCallToCustomer = rootView.findViewById(id);
      if (ivCallToCustomer == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_map_navigation;
      ImageView ivMapNavigation = rootView.findViewById(id);
      if (ivMapNavigation == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.ll_address_view;
      LinearLayout llAddressView = rootView.findViewById(id);
      if (llAddressView == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.llDiscount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_amount_to_be_collected;
      TextView tvAmountToBeCollected = rootView.findViewById(id);
      if (tvAmountToBeCollected == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_bill_amount;
      TextView tvBillAmount = rootView.findViewById(id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_address;
      TextView tvCustomerAddress = rootView.findViewById(id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_discount_applied;
      TextView tvDiscountApplied = rootView.findViewById(id);
      if (tvDiscountApplied == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_food_items;
      TextView tvFoodItems = rootView.findViewById(id);
      if (tvFoodItems == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_pay_mode_type;
      TextView tvPayModeType = rootView.findViewById(id);
      if (tvPayModeType == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_special_instruction;
      TextView tvSpecialInstruction = rootView.findViewById(id);
      if (tvSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.tv_task_type_detail;
      TextView tvTaskTypeDetail = rootView.findViewById(id);
      if (tvTaskTypeDetail == null) {
        break missingId;
      }

      // This is the last check: if every earlier view is present and this one is not, id still
      // holds R.id.v_address_separator when control leaves the block, and that is the name
      // reported.
      id = R.id.v_address_separator;
      View vAddressSeparator = rootView.findViewById(id);
      if (vAddressSeparator == null) {
        break missingId;
      }

      return new OrderDetailsLayoutBinding((LinearLayout) rootView, amountToBeCollectedText,
          ivCallToCustomer, ivMapNavigation, ivVipTag, llAddressView, llDiscount,
          tvAmountToBeCollected, tvBillAmount, tvCustomerAddress, tvCustomerName,
          tvDiscountApplied, tvFoodItems, tvPayModeType, tvSpecialInstruction, tvTaskTypeDetail,
          vAddressSeparator);
    }
    // Resolves the id held at the moment of the break into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
