/*
 * Looks up each required view in the inflated layout by id, assigns it to the matching field of
 * the fragment, and clears those fields again on unbind. findRequiredViewAsType fails with a
 * message naming the field when an id is missing or the view has a different type, so the layout
 * and the fields must stay in step. Ids come from two R classes, matching the ones the fragment's
 * annotations use.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class DominoOrderHistoryDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private DominoOrderHistoryDetailsFragment target;

  public DominoOrderHistoryDetailsFragment_ViewBinding(
      DominoOrderHistoryDetailsFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // This id and those for tvCustomeerAddress, tvBillAmount, tvPayModeType, ivVipTag and
    // llDiscount come from the other module's R class, the same as in the fragment's annotations
    // for those six fields.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomeerAddress = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_address, "field 'tvCustomeerAddress'", TextView.class);
    target.tvBillAmount = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
    target.tvPayModeType = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.tv_pay_mode_type, "field 'tvPayModeType'", TextView.class);
    target.tvStartBikeTime = Utils.findRequiredViewAsType(source, R.id.tv_start_bike_time, "field 'tvStartBikeTime'", TextView.class);
    target.tvReachedGateTime = Utils.findRequiredViewAsType(source, R.id.tv_reached_gate_time, "field 'tvReachedGateTime'", TextView.class);
    target.tvUndeliveredTime = Utils.findRequiredViewAsType(source, R.id.tv_undelivered_time, "field 'tvUndeliveredTime'", TextView.class);
    target.tvReachedStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_reached_store_time, "field 'tvReachedStoreTime'", TextView.class);
    target.tvUnderliveredText = Utils.findRequiredViewAsType(source, R.id.tv_undelivered_text, "field 'tvUnderliveredText'", TextView.class);
    target.tvUndeliveredReason = Utils.findRequiredViewAsType(source, R.id.tv_undelivered_reason, "field 'tvUndeliveredReason'", TextView.class);
    target.tvAmountCollected = Utils.findRequiredViewAsType(source, R.id.tv_amount_collected, "field 'tvAmountCollected'", TextView.class);
    target.ivVipTag = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag, "field 'ivVipTag'", ImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException. Clearing the target first makes the fields be
   * nulled only once, releasing the fragment's references to its views.
   */
  @Override
  public void unbind() {
    DominoOrderHistoryDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later setUpView call would fail on the views, so unbind must come
    // after the last use of them.
    target.tvTime = null;
    target.tvDate = null;
    target.tvOrderNumber = null;
    target.tvCustomerName = null;
    target.tvCustomeerAddress = null;
    target.tvBillAmount = null;
    target.tvPayModeType = null;
    target.tvStartBikeTime = null;
    target.tvReachedGateTime = null;
    target.tvUndeliveredTime = null;
    target.tvReachedStoreTime = null;
    target.tvUnderliveredText = null;
    target.tvUndeliveredReason = null;
    target.tvAmountCollected = null;
    target.ivVipTag = null;
    target.tvDiscount = null;
    target.llDiscount = null;
  }
}
