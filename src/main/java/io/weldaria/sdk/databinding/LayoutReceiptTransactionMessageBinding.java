/*
 * Binds the layout_receipt_transaction_message layout to typed fields: eleven MaterialTextView
 * children plus a nested binding for the contactless sub-layout. bind first finds the contactless
 * view and hands it to LayoutReceiptTransactionContactlessBinding.bind, then looks up the
 * remaining text views in a fixed order, stopping at the first one that is absent. inflate builds
 * the tree and then calls bind on its root. Only when the nested binding and every lookup succeed
 * does bind cast the root and call the private constructor.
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

public final class LayoutReceiptTransactionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a whole binding rather than a view: its getRoot is the contactless view found under this
   * root, and its own fields give data1 to data3.
   */
  @NonNull
  public final LayoutReceiptTransactionContactlessBinding contactless;

  @NonNull
  public final MaterialTextView firstMerchantMessageAr;

  @NonNull
  public final MaterialTextView firstMerchantMessageEn;

  @NonNull
  public final MaterialTextView pleaseRetainReceiptAr;

  @NonNull
  public final MaterialTextView pleaseRetainReceiptEn;

  /**
   * Unlike most text fields here, retailerCopy has only an Ar field with no En partner.
   */
  @NonNull
  public final MaterialTextView retailerCopyAr;

  @NonNull
  public final MaterialTextView secondMerchantMessageAr;

  @NonNull
  public final MaterialTextView secondMerchantMessageEn;

  @NonNull
  public final MaterialTextView textviewStarsFirst;

  @NonNull
  public final MaterialTextView textviewStarsTwo;

  @NonNull
  public final MaterialTextView thanksForUsingMadaAr;

  @NonNull
  public final MaterialTextView thanksForUsingMadaEn;

  /**
   * Stores references only; bind has already rejected every null, including the nested binding.
   */
  private LayoutReceiptTransactionMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutReceiptTransactionContactlessBinding contactless,
      @NonNull MaterialTextView firstMerchantMessageAr,
      @NonNull MaterialTextView firstMerchantMessageEn,
      @NonNull MaterialTextView pleaseRetainReceiptAr,
      @NonNull MaterialTextView pleaseRetainReceiptEn, @NonNull MaterialTextView retailerCopyAr,
      @NonNull MaterialTextView secondMerchantMessageAr,
      @NonNull MaterialTextView secondMerchantMessageEn,
      @NonNull MaterialTextView textviewStarsFirst, @NonNull MaterialTextView textviewStarsTwo,
      @NonNull MaterialTextView thanksForUsingMadaAr,
      @NonNull MaterialTextView thanksForUsingMadaEn) {
    this.rootView = rootView;
    this.contactless = contactless;
    this.firstMerchantMessageAr = firstMerchantMessageAr;
    this.firstMerchantMessageEn = firstMerchantMessageEn;
    this.pleaseRetainReceiptAr = pleaseRetainReceiptAr;
    this.pleaseRetainReceiptEn = pleaseRetainReceiptEn;
    this.retailerCopyAr = retailerCopyAr;
    this.secondMerchantMessageAr = secondMerchantMessageAr;
    this.secondMerchantMessageEn = secondMerchantMessageEn;
    this.textviewStarsFirst = textviewStarsFirst;
    this.textviewStarsTwo = textviewStarsTwo;
    this.thanksForUsingMadaAr = thanksForUsingMadaAr;
    this.thanksForUsingMadaEn = thanksForUsingMadaEn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptTransactionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTransactionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root; parent must be non-null
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_receipt_transaction_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptTransactionMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // contactless is fetched as a plain View because it is used only as the root for the nested
      // bind, not stored as a view field.
      id = R.id.contactless;
      View contactless = ViewBindings.findChildViewById(rootView, id);
      if (contactless == null) {
        break missingId;
      }
      // The nested bind can throw on its own, either a ClassCastException if this view is not a
      // LinearLayout or a NullPointerException naming a missing data1, data2 or data3; either way
      // none of the lookups below run.
      LayoutReceiptTransactionContactlessBinding binding_contactless = LayoutReceiptTransactionContactlessBinding.bind(contactless);

      // From here each lookup sets id first, so a break reports the first of these ids not found;
      // if first_merchant_message_en is absent, the contactless binding and
      // first_merchant_message_ar succeed and the exception names first_merchant_message_en.
      id = R.id.first_merchant_message_ar;
      MaterialTextView firstMerchantMessageAr = ViewBindings.findChildViewById(rootView, id);
      if (firstMerchantMessageAr == null) {
        break missingId;
      }

      id = R.id.first_merchant_message_en;
      MaterialTextView firstMerchantMessageEn = ViewBindings.findChildViewById(rootView, id);
      if (firstMerchantMessageEn == null) {
        break missingId;
      }

      id = R.id.please_retain_receipt_ar;
      MaterialTextView pleaseRetainReceiptAr = ViewBindings.findChildViewById(rootView, id);
      if (pleaseRetainReceiptAr == null) {
        break missingId;
      }

      id = R.id.please_retain_receipt_en;
      MaterialTextView pleaseRetainReceiptEn = ViewBindings.findChildViewById(rootView, id);
      if (pleaseRetainReceiptEn == null) {
        break missingId;
      }

      id = R.id.retailer_copy_ar;
      MaterialTextView retailerCopyAr = ViewBindings.findChildViewById(rootView, id);
      if (retailerCopyAr == null) {
        break missingId;
      }

      id = R.id.second_merchant_message_ar;
      MaterialTextView secondMerchantMessageAr = ViewBindings.findChildViewById(rootView, id);
      if (secondMerchantMessageAr == null) {
        break missingId;
      }

      id = R.id.second_merchant_message_en;
      MaterialTextView secondMerchantMessageEn = ViewBindings.findChildViewById(rootView, id);
      if (secondMerchantMessageEn == null) {
        break missingId;
      }

      id = R.id.textview_stars_first;
      MaterialTextView textviewStarsFirst = ViewBindings.findChildViewById(rootView, id);
      if (textviewStarsFirst == null) {
        break missingId;
      }

      id = R.id.textview_stars_two;
      MaterialTextView textviewStarsTwo = ViewBindings.findChildViewById(rootView, id);
      if (textviewStarsTwo == null) {
        break missingId;
      }

      id = R.id.thanks_for_using_mada_ar;
      MaterialTextView thanksForUsingMadaAr = ViewBindings.findChildViewById(rootView, id);
      if (thanksForUsingMadaAr == null) {
        break missingId;
      }

      id = R.id.thanks_for_using_mada_en;
      MaterialTextView thanksForUsingMadaEn = ViewBindings.findChildViewById(rootView, id);
      if (thanksForUsingMadaEn == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayoutCompat is reported as
      // ClassCastException only after the nested binding and all eleven lookups succeed.
      return new LayoutReceiptTransactionMessageBinding((LinearLayoutCompat) rootView,
          binding_contactless, firstMerchantMessageAr, firstMerchantMessageEn, pleaseRetainReceiptAr,
          pleaseRetainReceiptEn, retailerCopyAr, secondMerchantMessageAr, secondMerchantMessageEn,
          textviewStarsFirst, textviewStarsTwo, thanksForUsingMadaAr, thanksForUsingMadaEn);
    }
    // Reached only through a break in this method, never from the nested bind, which throws its
    // own exception; getResourceName gives the failing id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
