/*
 * Looks up the views of the fragment_q_r_payment layout by id and holds them in final fields, with
 * the root ConstraintLayout returned by getRoot. Both inflate variants inflate the layout
 * unattached and pass its root to bind. bind finds each of the ten child views in a fixed order,
 * stops at the first one missing and throws naming it. The resulting object keeps no state beyond
 * these references.
 */
package com.garlafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.payment.R;

public final class FragmentQRPaymentBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cashPickupHeaderDivider;

  @NonNull
  public final EditText etRrnNo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvCashPickupConsignmentName;

  @NonNull
  public final TextView tvCashPickupConsignmentType;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEnterRrnNo;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final Button validateStatus;

  private FragmentQRPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cashPickupHeaderDivider, @NonNull EditText etRrnNo, @NonNull ImageView ivQrCode,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvCashPickupConsignmentName,
      @NonNull TextView tvCashPickupConsignmentType, @NonNull TextView tvCountdown,
      @NonNull TextView tvEnterRrnNo, @NonNull TextView tvOr, @NonNull Button validateStatus) {
    this.rootView = rootView;
    this.cashPickupHeaderDivider = cashPickupHeaderDivider;
    this.etRrnNo = etRrnNo;
    this.ivQrCode = ivQrCode;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvCashPickupConsignmentName = tvCashPickupConsignmentName;
    this.tvCashPickupConsignmentType = tvCashPickupConsignmentType;
    this.tvCountdown = tvCountdown;
    this.tvEnterRrnNo = tvEnterRrnNo;
    this.tvOr = tvOr;
    this.validateStatus = validateStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQRPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQRPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned view is the layout's own root, which bind needs;
    // with true the parent would be returned. attaching happens below, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_q_r_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQRPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break jumps past the return with id still holding the view that was not found, so the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.cash_pickup_header_divider;
      View cashPickupHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (cashPickupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.et_rrn_no;
      EditText etRrnNo = ViewBindings.findChildViewById(rootView, id);
      if (etRrnNo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_cash_pickup_consignment_name;
      TextView tvCashPickupConsignmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPickupConsignmentName == null) {
        break missingId;
      }

      id = R.id.tv_cash_pickup_consignment_type;
      TextView tvCashPickupConsignmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPickupConsignmentType == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_enter_rrn_no;
      TextView tvEnterRrnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRrnNo == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.validate_status;
      Button validateStatus = ViewBindings.findChildViewById(rootView, id);
      if (validateStatus == null) {
        break missingId;
      }

      // Assumes rootView is itself a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQRPaymentBinding((ConstraintLayout) rootView, cashPickupHeaderDivider,
          etRrnNo, ivQrCode, tvBalanceAmount, tvCashPickupConsignmentName,
          tvCashPickupConsignmentType, tvCountdown, tvEnterRrnNo, tvOr, validateStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message, of the
    // form package:id/et_rrn_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
