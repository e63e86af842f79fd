/*
 * Wraps the order-history layout so callers get typed, non-null references to its nine child views
 * and its RelativeLayout root without repeated lookups. Callers either inflate the layout through
 * an inflate overload or pass an existing view tree to bind, and both paths end in bind. bind
 * resolves every child by id and throws if any one is absent. The fields are set once in the
 * private constructor and never change, so a binding stays tied to the single view tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentDominoOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView dateCardView;

  @NonNull
  public final ImageView ivLeftDate;

  @NonNull
  public final ImageView ivRightDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final RelativeLayout rlTotalAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayType;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * fields can hold null.
   */
  private FragmentDominoOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView dateCardView, @NonNull ImageView ivLeftDate, @NonNull ImageView ivRightDate,
      @NonNull LinearLayout llDate, @NonNull RecyclerView orderListRecyclerView,
      @NonNull RelativeLayout rlTotalAmount, @NonNull TextView tvDate, @NonNull TextView tvDayType,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.dateCardView = dateCardView;
    this.ivLeftDate = ivLeftDate;
    this.ivRightDate = ivRightDate;
    this.llDate = llDate;
    this.orderListRecyclerView = orderListRecyclerView;
    this.rlTotalAmount = rlTotalAmount;
    this.tvDate = tvDate;
    this.tvDayType = tvDayType;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDominoOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_* attributes have no container to be resolved
    // against, so the caller supplies layout params when it later adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDominoOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done with addView instead, so
    // bind always receives the layout's own root rather than the parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_domino_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDominoOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result that breaks out of this block
    // leaves id naming the first missing view. For example, if tv_date is absent, the search stops
    // there and tv_day_type is never looked up.
    missingId: {
      id = R.id.date_card_view;
      CardView dateCardView = rootView.findViewById(id);
      if (dateCardView == null) {
        break missingId;
      }

      id = R.id.iv_left_date;
      ImageView ivLeftDate = rootView.findViewById(id);
      if (ivLeftDate == null) {
        break missingId;
      }

      id = R.id.iv_right_date;
      ImageView ivRightDate = rootView.findViewById(id);
      if (ivRightDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.order_list_recycler_view;
      RecyclerView orderListRecyclerView = rootView.findViewById(id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_total_amount;
      RelativeLayout rlTotalAmount = rootView.findViewById(id);
      if (rlTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_type;
      TextView tvDayType = rootView.findViewById(id);
      if (tvDayType == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view error.
      return new FragmentDominoOrderHistoryBinding((RelativeLayout) rootView, dateCardView,
          ivLeftDate, ivRightDate, llDate, orderListRecyclerView, rlTotalAmount, tvDate, tvDayType,
          tvTotalAmount);
    }
    // This is reached only through a break, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
