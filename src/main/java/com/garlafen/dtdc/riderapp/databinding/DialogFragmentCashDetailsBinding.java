/*
 * Binds the dialog_fragment_cash_details layout: a ScrollView holding add and cancel buttons, an
 * amount text view, two linear layouts, a radio group with card and cash buttons, and a
 * transaction-id input with its label. inflate builds the tree and hands it to bind, which
 * resolves ten children in field order. The first missing one ends the process with a
 * NullPointerException naming it, so a returned instance has every field set.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class DialogFragmentCashDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btCancel;

  /**
   * Declared as TextView, so the layout element may be a TextView or any subclass such as
   * EditText. Code using this field gets only TextView methods without a cast.
   */
  @NonNull
  public final TextView etEnterCashAmount;

  @NonNull
  public final LinearLayout llCashPayment;

  @NonNull
  public final LinearLayout llPaymentLayout;

  @NonNull
  public final RadioButton radioCard;

  @NonNull
  public final RadioButton radioCash;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final TextView tvTransactionIdLabel;

  private DialogFragmentCashDetailsBinding(@NonNull ScrollView rootView, @NonNull Button btAdd,
      @NonNull Button btCancel, @NonNull TextView etEnterCashAmount,
      @NonNull LinearLayout llCashPayment, @NonNull LinearLayout llPaymentLayout,
      @NonNull RadioButton radioCard, @NonNull RadioButton radioCash, @NonNull RadioGroup rbGroup,
      @NonNull EditText etTransactionId, @NonNull TextView tvTransactionIdLabel) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btCancel = btCancel;
    this.etEnterCashAmount = etEnterCashAmount;
    this.llCashPayment = llCashPayment;
    this.llPaymentLayout = llPaymentLayout;
    this.radioCard = radioCard;
    this.radioCash = radioCash;
    this.rbGroup = rbGroup;
    this.etTransactionId = etTransactionId;
    this.tvTransactionIdLabel = tvTransactionIdLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCashDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCashDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. A null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_fragment_cash_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCashDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id naming the failed lookup. For example, a layout lacking
    // radio_cash passes the first six lookups, and the error names radio_cash.
    missingId: {
      id = R.id.btAdd;
      Button btAdd = rootView.findViewById(R.id.btAdd);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = rootView.findViewById(R.id.btCancel);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.etEnterCashAmount;
      TextView etEnterCashAmount = rootView.findViewById(R.id.etEnterCashAmount);
      if (etEnterCashAmount == null) {
        break missingId;
      }

      id = R.id.ll_cash_payment;
      LinearLayout llCashPayment = rootView.findViewById(R.id.ll_cash_payment);
      if (llCashPayment == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so ll_Payment_layout and radio_Card must be spelled
      // exactly as in the layout file.
      id = R.id.ll_Payment_layout;
      LinearLayout llPaymentLayout = rootView.findViewById(R.id.ll_Payment_layout);
      if (llPaymentLayout == null) {
        break missingId;
      }

      id = R.id.radio_Card;
      RadioButton radioCard = rootView.findViewById(R.id.radio_Card);
      if (radioCard == null) {
        break missingId;
      }

      id = R.id.radio_cash;
      RadioButton radioCash = rootView.findViewById(R.id.radio_cash);
      if (radioCash == null) {
        break missingId;
      }

      // The group and its buttons are fetched separately, and nothing here checks that radio_Card
      // and radio_cash sit inside rbGroup.
      id = R.id.rbGroup;
      RadioGroup rbGroup = rootView.findViewById(R.id.rbGroup);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.etTransactionId;
      // Looks up by the id just stored, the same value as R.id.etTransactionId. Assigning to
      // EditText means a view of another type with this id throws ClassCastException.
      EditText etTransactionId = rootView.findViewById(id);
      if (etTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTransactionIdLabel;
      TextView tvTransactionIdLabel = rootView.findViewById(id);
      if (tvTransactionIdLabel == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new DialogFragmentCashDetailsBinding((ScrollView) rootView, btAdd, btCancel,
          etEnterCashAmount, llCashPayment, llPaymentLayout, radioCard, radioCash, rbGroup,
          etTransactionId, tvTransactionIdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
