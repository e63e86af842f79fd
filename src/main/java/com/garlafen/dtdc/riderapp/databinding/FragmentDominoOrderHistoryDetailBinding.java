/*
 * Binds the order-history detail layout, a RelativeLayout root holding eighteen required views for
 * order, customer, amount, payment and timing details. Callers either inflate the layout with an
 * inflate overload or call bind on a tree they already have. In both cases bind checks every child
 * and either returns a fully populated binding or throws. The references are final and set once,
 * so each new view tree needs a new binding.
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

public final class FragmentDominoOrderHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llWeekDay;

  @NonNull
  public final TextView tvAmountCollected;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayModeType;

  @NonNull
  public final TextView tvReachedGateTime;

  @NonNull
  public final TextView tvReachedStoreTime;

  @NonNull
  public final TextView tvStartBikeTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUndeliveredReason;

  @NonNull
  public final TextView tvUndeliveredText;

  @NonNull
  public final TextView tvUndeliveredTime;

  /**
   * This takes views that bind has already found. The argument order must match the call at the
   * end of bind, because many neighbouring parameters share the TextView type and a swapped pair
   * would still compile.
   */
  private FragmentDominoOrderHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVipTag, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llWeekDay, @NonNull TextView tvAmountCollected,
      @NonNull TextView tvBillAmount, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDate, @NonNull TextView tvDiscount,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPayModeType,
      @NonNull TextView tvReachedGateTime, @NonNull TextView tvReachedStoreTime,
      @NonNull TextView tvStartBikeTime, @NonNull TextView tvTime,
      @NonNull TextView tvUndeliveredReason, @NonNull TextView tvUndeliveredText,
      @NonNull TextView tvUndeliveredTime) {
    this.rootView = rootView;
    this.ivVipTag = ivVipTag;
    this.llDiscount = llDiscount;
    this.llWeekDay = llWeekDay;
    this.tvAmountCollected = tvAmountCollected;
    this.tvBillAmount = tvBillAmount;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayModeType = tvPayModeType;
    this.tvReachedGateTime = tvReachedGateTime;
    this.tvReachedStoreTime = tvReachedStoreTime;
    this.tvStartBikeTime = tvStartBikeTime;
    this.tvTime = tvTime;
    this.tvUndeliveredReason = tvUndeliveredReason;
    this.tvUndeliveredText = tvUndeliveredText;
    this.tvUndeliveredTime = tvUndeliveredTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDominoOrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut that inflates with no parent and no attachment, so the root's layout_*
    // attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDominoOrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below, not by the inflater, so the view passed
    // to bind is the layout's own RelativeLayout. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_domino_order_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eighteen children are looked up in a fixed order, and the search stops at the first null,
   * so later views are never searched for.
   */
  @NonNull
  public static FragmentDominoOrderHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id and five others come from the in.garlafen.riderapp.ondemand.generic R class:
      // llDiscount, tv_bill_amount, tv_customer_address, tv_customer_name and tv_pay_mode_type.
      // The rest come from this app's R. If an id is moved or renamed, the class used here has to
      // match, or the lookup returns null and bind throws.
      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      // findViewById casts its result to the assigned type, so a view with this id but of another
      // class throws ClassCastException instead of reaching the null check.
      id = in.garlafen.riderapp.ondemand.generic.R.id.llDiscount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_week_day;
      LinearLayout llWeekDay = rootView.findViewById(id);
      if (llWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_amount_collected;
      TextView tvAmountCollected = rootView.findViewById(id);
      if (tvAmountCollected == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The id spelling must match the layout exactly. This one is camel-case, unlike most of its
      // neighbours, so renaming it to the underscore style also needs this line changed.
      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_pay_mode_type;
      TextView tvPayModeType = rootView.findViewById(id);
      if (tvPayModeType == null) {
        break missingId;
      }

      id = R.id.tv_reached_gate_time;
      TextView tvReachedGateTime = rootView.findViewById(id);
      if (tvReachedGateTime == null) {
        break missingId;
      }

      id = R.id.tv_reached_store_time;
      TextView tvReachedStoreTime = rootView.findViewById(id);
      if (tvReachedStoreTime == null) {
        break missingId;
      }

      id = R.id.tv_start_bike_time;
      TextView tvStartBikeTime = rootView.findViewById(id);
      if (tvStartBikeTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_undelivered_reason;
      TextView tvUndeliveredReason = rootView.findViewById(id);
      if (tvUndeliveredReason == null) {
        break missingId;
      }

      id = R.id.tv_undelivered_text;
      TextView tvUndeliveredText = rootView.findViewById(id);
      if (tvUndeliveredText == null) {
        break missingId;
      }

      id = R.id.tv_undelivered_time;
      TextView tvUndeliveredTime = rootView.findViewById(id);
      if (tvUndeliveredTime == null) {
        break missingId;
      }

      // The root is cast without a type check, so a layout whose top element is not a
      // RelativeLayout throws ClassCastException here, after all lookups have passed.
      return new FragmentDominoOrderHistoryDetailBinding((RelativeLayout) rootView, ivVipTag,
          llDiscount, llWeekDay, tvAmountCollected, tvBillAmount, tvCustomerAddress, tvCustomerName,
          tvDate, tvDiscount, tvOrderNumber, tvPayModeType, tvReachedGateTime, tvReachedStoreTime,
          tvStartBikeTime, tvTime, tvUndeliveredReason, tvUndeliveredText, tvUndeliveredTime);
    }
    // id still holds the value set just before the failed lookup, whichever R class supplied it.
    // getResourceName resolves it to a package:type/entry string, so the message also shows which
    // package the missing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
