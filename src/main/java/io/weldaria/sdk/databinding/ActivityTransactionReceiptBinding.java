/*
 * Binds the activity_transaction_receipt layout, a LinearLayout root, to a bar view and two nested
 * bindings, one for merchant info and one for the receipts content. Both inflate overloads end in
 * bind. bind resolves bar, then merchant_info, then receipts_content, and binds each include as
 * soon as it is found. The first one absent stops binding with a NullPointerException naming its
 * resource.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class ActivityTransactionReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final LayoutMerchantInfoBinding merchantInfo;

  /**
   * A nested binding for the receipts include. Its children are resolved when this class binds.
   */
  @NonNull
  public final LayoutReceiptsBinding receiptsContent;

  private ActivityTransactionReceiptBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull LayoutMerchantInfoBinding merchantInfo,
      @NonNull LayoutReceiptsBinding receiptsContent) {
    this.rootView = rootView;
    this.bar = bar;
    this.merchantInfo = merchantInfo;
    this.receiptsContent = receiptsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. With attachToParent set to true, parent
    // must not be null for the addView below.
    View root = inflater.inflate(R.layout.activity_transaction_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionReceiptBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.merchant_info;
      View merchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfo == null) {
        break missingId;
      }
      // Nested bind runs only after the include was found. Any exception from it passes straight
      // out.
      LayoutMerchantInfoBinding binding_merchantInfo = LayoutMerchantInfoBinding.bind(merchantInfo);

      id = R.id.receipts_content;
      View receiptsContent = ViewBindings.findChildViewById(rootView, id);
      if (receiptsContent == null) {
        break missingId;
      }
      LayoutReceiptsBinding binding_receiptsContent = LayoutReceiptsBinding.bind(receiptsContent);

      return new ActivityTransactionReceiptBinding((LinearLayout) rootView, bar,
          binding_merchantInfo, binding_receiptsContent);
    }
    // id names the first lookup that failed. For example, if bar is present but merchant_info is
    // absent, the message names merchant_info and receipts_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
