/*
 * Binds the dialog_retry layout's LinearLayout root to two Buttons and a RecyclerView named
 * orderList. inflate builds the view tree and passes it to bind. bind returns a binding only after
 * all three ids resolve; otherwise it throws a NullPointerException naming the first id not found.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

@SuppressWarnings("unchecked")
public final class DialogRetryBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnRetry;

  /**
   * Only the reference is held. Nothing here sets an adapter or layout manager on orderList, so
   * the caller must supply both before the list can show items.
   */
  public final RecyclerView orderList;

  private DialogRetryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRetry, @NonNull RecyclerView orderList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.orderList = orderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not the parent, is returned and then passed to
    // bind.
    View root = inflater.inflate(R.layout.dialog_retry, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both btnCancel and orderList reports
      // btnCancel.
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // This id comes from in.garlafen.riderapp.ondemand.generic.R while the others use the imported
      // R; it must match the id in the inflated layout or bind throws here.
      id = in.garlafen.riderapp.ondemand.generic.R.id.btnRetry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.orderList;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      // Reached only when none of the three lookups returned null. The cast needs a LinearLayout
      // root, or it throws ClassCastException.
      return new DialogRetryBinding((LinearLayout) rootView, btnCancel, btnRetry, orderList);
    }
    // id holds the failed lookup's id, which is turned into a full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
