/*
 * Gives typed access to layout_merchant_info, whose root LinearLayoutCompat holds four required
 * merchant text views. inflate produces the view tree and passes it to bind, which finds the
 * children by id and builds the binding. The merchantInfo field is the root view itself, so it and
 * getRoot return the same object. A missing child makes bind throw, so bindings that exist have no
 * null fields.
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

public final class LayoutMerchantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView merchantAddressAr;

  @NonNull
  public final MaterialTextView merchantAddressEn;

  @NonNull
  public final LinearLayoutCompat merchantInfo;

  @NonNull
  public final MaterialTextView merchantNameAr;

  @NonNull
  public final MaterialTextView merchantNameEn;

  /**
   * Called only by bind; rootView and merchantInfo are passed the same object.
   */
  private LayoutMerchantInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView merchantAddressAr, @NonNull MaterialTextView merchantAddressEn,
      @NonNull LinearLayoutCompat merchantInfo, @NonNull MaterialTextView merchantNameAr,
      @NonNull MaterialTextView merchantNameEn) {
    this.rootView = rootView;
    this.merchantAddressAr = merchantAddressAr;
    this.merchantAddressEn = merchantAddressEn;
    this.merchantInfo = merchantInfo;
    this.merchantNameAr = merchantNameAr;
    this.merchantNameEn = merchantNameEn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attachment, if asked for, follows below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.merchant_address_ar;
      MaterialTextView merchantAddressAr = ViewBindings.findChildViewById(rootView, id);
      if (merchantAddressAr == null) {
        break missingId;
      }

      id = R.id.merchant_address_en;
      MaterialTextView merchantAddressEn = ViewBindings.findChildViewById(rootView, id);
      if (merchantAddressEn == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, because findChildViewById searches only
      // below rootView and would never find the root's own id; no id is assigned since this step
      // cannot fail.
      LinearLayoutCompat merchantInfo = (LinearLayoutCompat) rootView;

      id = R.id.merchant_name_ar;
      MaterialTextView merchantNameAr = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameAr == null) {
        break missingId;
      }

      id = R.id.merchant_name_en;
      MaterialTextView merchantNameEn = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameEn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new LayoutMerchantInfoBinding((LinearLayoutCompat) rootView, merchantAddressAr,
          merchantAddressEn, merchantInfo, merchantNameAr, merchantNameEn);
    }
    // If, say, merchant_name_ar is absent, id holds R.id.merchant_name_ar and that resource name
    // is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
