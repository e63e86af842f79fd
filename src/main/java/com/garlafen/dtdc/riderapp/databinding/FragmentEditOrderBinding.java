/*
 * Holds typed references to the root LinearLayout and the three required child views of the
 * edit-order layout. inflate builds the view tree and passes it to bind. bind looks up each view
 * by id and, if any is absent, fails with that id's resource name, so a binding object exists only
 * once all views have been found.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garlafen.dtdc.riderapp.R;

/**
 * Views of R.layout.fragment_edit_order: the bill amount, the piece-wise order list and submit.
 */
public final class FragmentEditOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvPiecewiseOrder;

  @NonNull
  public final TextView tvBillAmt;

  private FragmentEditOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull RecyclerView rvPiecewiseOrder, @NonNull TextView tvBillAmt) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvPiecewiseOrder = rvPiecewiseOrder;
    this.tvBillAmt = tvBillAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added afterwards, so
    // bind always receives the inflated root itself, and parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found. For example, a missing tvBillAmt leaves id set to
    // R.id.tvBillAmt, and the message names that resource.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvPiecewiseOrder;
      RecyclerView rvPiecewiseOrder = rootView.findViewById(id);
      if (rvPiecewiseOrder == null) {
        break missingId;
      }

      id = R.id.tvBillAmt;
      TextView tvBillAmt = rootView.findViewById(id);
      if (tvBillAmt == null) {
        break missingId;
      }

      return new FragmentEditOrderBinding((LinearLayout) rootView, btnSubmit, rvPiecewiseOrder, tvBillAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
