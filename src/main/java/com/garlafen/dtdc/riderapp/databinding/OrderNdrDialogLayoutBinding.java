/*
 * Holds direct references to the four views of the order NDR dialog, whose root is a LinearLayout,
 * so callers reach the list, the scroll area and the cancel and submit labels without repeated
 * lookups. Both inflate overloads end in bind, which resolves each view by id once and then either
 * returns a complete binding or throws.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class OrderNdrDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNdr;

  @NonNull
  public final ScrollView svNpr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so every instance comes from bind with all four child views already found in the
   * tree.
   */
  private OrderNdrDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNdr, @NonNull ScrollView svNpr, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rvNdr = rvNdr;
    this.svNpr = svNpr;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNdrDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNdrDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view itself, so the returned root
    // is the inflated LinearLayout and not the parent. When attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.order_ndr_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNdrDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_ndr;
      RecyclerView rvNdr = rootView.findViewById(id);
      if (rvNdr == null) {
        break missingId;
      }

      id = R.id.sv_npr;
      ScrollView svNpr = rootView.findViewById(id);
      if (svNpr == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new OrderNdrDialogLayoutBinding((LinearLayout) rootView, rvNdr, svNpr, tvCancel,
          tvSubmit);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if rv_ndr is found but sv_npr is not, the message names sv_npr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
