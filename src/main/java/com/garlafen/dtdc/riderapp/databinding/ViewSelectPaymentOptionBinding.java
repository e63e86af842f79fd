/*
 * Binds a payment option row: a LinearLayout root with a logo ImageView, a name TextView and a
 * RadioButton. inflate inflates the row layout and passes the root to bind. bind finds the three
 * views in order and returns a binding only when all exist; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ViewSelectPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentOptionLogo;

  @NonNull
  public final TextView paymentOptionName;

  @NonNull
  public final RadioButton rbPaymentOption;

  private ViewSelectPaymentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentOptionLogo, @NonNull TextView paymentOptionName,
      @NonNull RadioButton rbPaymentOption) {
    this.rootView = rootView;
    this.paymentOptionLogo = paymentOptionLogo;
    this.paymentOptionName = paymentOptionName;
    this.rbPaymentOption = rbPaymentOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout id comes from this package's R; the view ids that bind searches for come
    // from the other R class.
    View root = inflater.inflate(R.layout.view_select_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three ids come from the in.garlafen.riderapp.ondemand.generic R class rather than this
      // package's R, so the layout must use those ids. A view under any other id is not found, and
      // binding ends with the exception below.
      id = in.garlafen.riderapp.ondemand.generic.R.id.paymentOptionLogo;
      ImageView paymentOptionLogo = rootView.findViewById(id);
      if (paymentOptionLogo == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.paymentOptionName;
      TextView paymentOptionName = rootView.findViewById(id);
      if (paymentOptionName == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.rbPaymentOption;
      RadioButton rbPaymentOption = rootView.findViewById(id);
      if (rbPaymentOption == null) {
        break missingId;
      }

      // The root is cast here, after all three lookups, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view error.
      return new ViewSelectPaymentOptionBinding((LinearLayout) rootView, paymentOptionLogo,
          paymentOptionName, rbPaymentOption);
    }
    // getResourceName resolves the saved id through the root's Resources, giving its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
