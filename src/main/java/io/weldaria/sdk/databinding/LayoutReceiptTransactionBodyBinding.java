/*
 * Binds the views of the layout_receipt_transaction_body layout to typed fields so callers can
 * reach each text view without looking up ids themselves. Callers get an instance through inflate,
 * which builds the view tree and hands its root to bind, or by calling bind directly on a view
 * tree they already hold. bind looks up 22 MaterialTextView children by id, in a fixed order, and
 * fails on the first one that is absent. Only when every lookup succeeds does it cast the root and
 * call the private constructor, so a built instance never holds a null field.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.weldaria.sdk.R;

/**
 * Every field is final and the constructor is private, so an instance never changes after bind
 * returns and bind is the only way to create one.
 */
public final class LayoutReceiptTransactionBodyBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind; getRoot returns it typed as LinearLayoutCompat,
   * not as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Most fields come in pairs that differ only in their Ar and En suffix; cardExpireDate, endDate,
   * endTime and pan have no such pair.
   */
  @NonNull
  public final MaterialTextView approveCodeLabelAr;

  @NonNull
  public final MaterialTextView approveCodeLabelEn;

  @NonNull
  public final MaterialTextView approveCodeValueAr;

  @NonNull
  public final MaterialTextView approveCodeValueEn;

  @NonNull
  public final MaterialTextView cardExpireDate;

  @NonNull
  public final MaterialTextView cardSchemeAr;

  @NonNull
  public final MaterialTextView cardSchemeEn;

  @NonNull
  public final MaterialTextView endDate;

  @NonNull
  public final MaterialTextView endTime;

  @NonNull
  public final MaterialTextView pan;

  @NonNull
  public final MaterialTextView paymentTypeAr;

  @NonNull
  public final MaterialTextView paymentTypeEn;

  @NonNull
  public final MaterialTextView purchaseAmountCurrencyAr;

  @NonNull
  public final MaterialTextView purchaseAmountCurrencyEn;

  @NonNull
  public final MaterialTextView purchaseAmountLabelAr;

  @NonNull
  public final MaterialTextView purchaseAmountLabelEn;

  @NonNull
  public final MaterialTextView purchaseAmountValueAr;

  @NonNull
  public final MaterialTextView purchaseAmountValueEn;

  @NonNull
  public final MaterialTextView statusMessageAr;

  @NonNull
  public final MaterialTextView statusMessageEn;

  @NonNull
  public final MaterialTextView verificationMethodAr;

  @NonNull
  public final MaterialTextView verificationMethodEn;

  /**
   * Only stores references and does no checks of its own; it relies on bind having already turned
   * down every null lookup.
   */
  private LayoutReceiptTransactionBodyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView approveCodeLabelAr, @NonNull MaterialTextView approveCodeLabelEn,
      @NonNull MaterialTextView approveCodeValueAr, @NonNull MaterialTextView approveCodeValueEn,
      @NonNull MaterialTextView cardExpireDate, @NonNull MaterialTextView cardSchemeAr,
      @NonNull MaterialTextView cardSchemeEn, @NonNull MaterialTextView endDate,
      @NonNull MaterialTextView endTime, @NonNull MaterialTextView pan,
      @NonNull MaterialTextView paymentTypeAr, @NonNull MaterialTextView paymentTypeEn,
      @NonNull MaterialTextView purchaseAmountCurrencyAr,
      @NonNull MaterialTextView purchaseAmountCurrencyEn,
      @NonNull MaterialTextView purchaseAmountLabelAr,
      @NonNull MaterialTextView purchaseAmountLabelEn,
      @NonNull MaterialTextView purchaseAmountValueAr,
      @NonNull MaterialTextView purchaseAmountValueEn, @NonNull MaterialTextView statusMessageAr,
      @NonNull MaterialTextView statusMessageEn, @NonNull MaterialTextView verificationMethodAr,
      @NonNull MaterialTextView verificationMethodEn) {
    this.rootView = rootView;
    this.approveCodeLabelAr = approveCodeLabelAr;
    this.approveCodeLabelEn = approveCodeLabelEn;
    this.approveCodeValueAr = approveCodeValueAr;
    this.approveCodeValueEn = approveCodeValueEn;
    this.cardExpireDate = cardExpireDate;
    this.cardSchemeAr = cardSchemeAr;
    this.cardSchemeEn = cardSchemeEn;
    this.endDate = endDate;
    this.endTime = endTime;
    this.pan = pan;
    this.paymentTypeAr = paymentTypeAr;
    this.paymentTypeEn = paymentTypeEn;
    this.purchaseAmountCurrencyAr = purchaseAmountCurrencyAr;
    this.purchaseAmountCurrencyEn = purchaseAmountCurrencyEn;
    this.purchaseAmountLabelAr = purchaseAmountLabelAr;
    this.purchaseAmountLabelEn = purchaseAmountLabelEn;
    this.purchaseAmountValueAr = purchaseAmountValueAr;
    this.purchaseAmountValueEn = purchaseAmountValueEn;
    this.statusMessageAr = statusMessageAr;
    this.statusMessageEn = statusMessageEn;
    this.verificationMethodAr = verificationMethodAr;
    this.verificationMethodEn = verificationMethodEn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is attached to nothing and its layout_
   * attributes from the XML are not resolved against any container.
   */
  @NonNull
  public static LayoutReceiptTransactionBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTransactionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so that inflate returns
    // the layout's own root and not the parent; bind needs that root.
    View root = inflater.inflate(R.layout.layout_receipt_transaction_body, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null; the
    // one-argument inflate never reaches this because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes this throw after the root may already have been added to parent, so
    // the parent can be left holding an unbound view.
    return bind(root);
  }

  /**
   * Needs a view tree whose root is a LinearLayoutCompat and that contains every listed id below
   * it; it either returns a fully filled binding or throws.
   */
  @NonNull
  public static LayoutReceiptTransactionBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips the constructor
    // call and falls through to the exception below, with id still holding the failing lookup.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view that was not
      // found and not the last one that was.
      id = R.id.approve_code_label_ar;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches; that null is the only failure checked here.
      MaterialTextView approveCodeLabelAr = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeLabelAr == null) {
        break missingId;
      }

      id = R.id.approve_code_label_en;
      MaterialTextView approveCodeLabelEn = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeLabelEn == null) {
        break missingId;
      }

      id = R.id.approve_code_value_ar;
      MaterialTextView approveCodeValueAr = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeValueAr == null) {
        break missingId;
      }

      id = R.id.approve_code_value_en;
      MaterialTextView approveCodeValueEn = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeValueEn == null) {
        break missingId;
      }

      id = R.id.card_expire_date;
      MaterialTextView cardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (cardExpireDate == null) {
        break missingId;
      }

      id = R.id.card_scheme_ar;
      MaterialTextView cardSchemeAr = ViewBindings.findChildViewById(rootView, id);
      if (cardSchemeAr == null) {
        break missingId;
      }

      id = R.id.card_scheme_en;
      MaterialTextView cardSchemeEn = ViewBindings.findChildViewById(rootView, id);
      if (cardSchemeEn == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first gap: if end_date is absent, the
      // seven lookups above it succeed, id is left as end_date, and the ten after it never run.
      id = R.id.end_date;
      MaterialTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      MaterialTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.pan;
      MaterialTextView pan = ViewBindings.findChildViewById(rootView, id);
      if (pan == null) {
        break missingId;
      }

      id = R.id.payment_type_ar;
      MaterialTextView paymentTypeAr = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeAr == null) {
        break missingId;
      }

      id = R.id.payment_type_en;
      MaterialTextView paymentTypeEn = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeEn == null) {
        break missingId;
      }

      id = R.id.purchase_amount_currency_ar;
      MaterialTextView purchaseAmountCurrencyAr = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountCurrencyAr == null) {
        break missingId;
      }

      id = R.id.purchase_amount_currency_en;
      MaterialTextView purchaseAmountCurrencyEn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountCurrencyEn == null) {
        break missingId;
      }

      id = R.id.purchase_amount_label_ar;
      MaterialTextView purchaseAmountLabelAr = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountLabelAr == null) {
        break missingId;
      }

      id = R.id.purchase_amount_label_en;
      MaterialTextView purchaseAmountLabelEn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountLabelEn == null) {
        break missingId;
      }

      id = R.id.purchase_amount_value_ar;
      MaterialTextView purchaseAmountValueAr = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountValueAr == null) {
        break missingId;
      }

      id = R.id.purchase_amount_value_en;
      MaterialTextView purchaseAmountValueEn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountValueEn == null) {
        break missingId;
      }

      id = R.id.status_message_ar;
      MaterialTextView statusMessageAr = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageAr == null) {
        break missingId;
      }

      id = R.id.status_message_en;
      MaterialTextView statusMessageEn = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageEn == null) {
        break missingId;
      }

      id = R.id.verification_method_ar;
      MaterialTextView verificationMethodAr = ViewBindings.findChildViewById(rootView, id);
      if (verificationMethodAr == null) {
        break missingId;
      }

      id = R.id.verification_method_en;
      MaterialTextView verificationMethodEn = ViewBindings.findChildViewById(rootView, id);
      if (verificationMethodEn == null) {
        break missingId;
      }

      // The cast runs only after all 22 lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here and not the missing-view error.
      return new LayoutReceiptTransactionBodyBinding((LinearLayoutCompat) rootView,
          approveCodeLabelAr, approveCodeLabelEn, approveCodeValueAr, approveCodeValueEn,
          cardExpireDate, cardSchemeAr, cardSchemeEn, endDate, endTime, pan, paymentTypeAr,
          paymentTypeEn, purchaseAmountCurrencyAr, purchaseAmountCurrencyEn, purchaseAmountLabelAr,
          purchaseAmountLabelEn, purchaseAmountValueAr, purchaseAmountValueEn, statusMessageAr,
          statusMessageEn, verificationMethodAr, verificationMethodEn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a checked exception, so callers
    // of bind and inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
