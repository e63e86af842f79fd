/*
 * Binds the layout_receipt_transaction_contactless layout, whose root is a LinearLayout, to typed
 * fields for its three TextView children data1, data2 and data3. inflate builds the tree and
 * passes its root to bind, and bind looks up each child in order, throwing on the first one that
 * is missing.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class LayoutReceiptTransactionContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout contactlessLayout;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final TextView data3;

  private LayoutReceiptTransactionContactlessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactlessLayout, @NonNull TextView data1, @NonNull TextView data2,
      @NonNull TextView data3) {
    this.rootView = rootView;
    this.contactlessLayout = contactlessLayout;
    this.data1 = data1;
    this.data2 = data2;
    this.data3 = data3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptTransactionContactlessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTransactionContactlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root, which bind needs; parent
    // is added to by hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_receipt_transaction_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptTransactionContactlessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout contactlessLayout = (LinearLayout) rootView;

      // If data2 is absent, data1 is found, id is left as data2, data3 is never looked up, and the
      // exception names data2.
      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3;
      TextView data3 = ViewBindings.findChildViewById(rootView, id);
      if (data3 == null) {
        break missingId;
      }

      return new LayoutReceiptTransactionContactlessBinding((LinearLayout) rootView,
          contactlessLayout, data1, data2, data3);
    }
    // getResourceName gives the full package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
