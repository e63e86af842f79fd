/*
 * Binds item_layout_order_pieces_details: a LinearLayout root holding a QC image, refund label and
 * value TextViews, a refund LinearLayout and a details TextView. bind looks up the five children
 * in a fixed order and stops at the first one that is absent, throwing with its resource name.
 * Otherwise the constructor stores all six views as final fields. The inflate overloads only
 * inflate the layout and delegate to bind.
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
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class ItemLayoutOrderPiecesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQcCompleted;

  @NonNull
  public final TextView labelRefundAmount;

  @NonNull
  public final TextView labelRefundAmountValue;

  /**
   * A child LinearLayout found by its own ID, unlike the root, which is passed in as rootView.
   */
  @NonNull
  public final LinearLayout llRefundAmount;

  @NonNull
  public final TextView tvOrderPiecesDetails;

  private ItemLayoutOrderPiecesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQcCompleted, @NonNull TextView labelRefundAmount,
      @NonNull TextView labelRefundAmountValue, @NonNull LinearLayout llRefundAmount,
      @NonNull TextView tvOrderPiecesDetails) {
    this.rootView = rootView;
    this.imgQcCompleted = imgQcCompleted;
    this.labelRefundAmount = labelRefundAmount;
    this.labelRefundAmountValue = labelRefundAmountValue;
    this.llRefundAmount = llRefundAmount;
    this.tvOrderPiecesDetails = tvOrderPiecesDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutOrderPiecesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutOrderPiecesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root itself, so bind can cast it;
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_order_pieces_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutOrderPiecesDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The lookups run in field order, so the error reports only the first gap; if both
    // label_refund_amount and tv_order_pieces_details are missing, the message names
    // label_refund_amount.
    missingId: {
      id = R.id.img_qc_completed;
      ImageView imgQcCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgQcCompleted == null) {
        break missingId;
      }

      id = R.id.label_refund_amount;
      TextView labelRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelRefundAmount == null) {
        break missingId;
      }

      id = R.id.label_refund_amount_value;
      TextView labelRefundAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (labelRefundAmountValue == null) {
        break missingId;
      }

      id = R.id.ll_refund_amount;
      LinearLayout llRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_pieces_details;
      TextView tvOrderPiecesDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPiecesDetails == null) {
        break missingId;
      }

      // All five children are non-null here; the cast requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ItemLayoutOrderPiecesDetailsBinding((LinearLayout) rootView, imgQcCompleted,
          labelRefundAmount, labelRefundAmountValue, llRefundAmount, tvOrderPiecesDetails);
    }
    // Reached only through a break, so id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
