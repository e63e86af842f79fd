/*
 * Binds a list section header: a LinearLayout root with a select-all AppCompatCheckBox, a
 * LinearLayout and a title TextView. inflate inflates the layout and passes the root to bind. bind
 * finds the three views in order and builds the binding only when all are present; otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class UnsynchedSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final LinearLayout llSelectAllPrepareDrs;

  @NonNull
  public final TextView tvSectionTitle;

  private UnsynchedSectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull LinearLayout llSelectAllPrepareDrs,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.llSelectAllPrepareDrs = llSelectAllPrepareDrs;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsynchedSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsynchedSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unsynched_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsynchedSectionLayoutBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the error code with id still set.
    // Reaching the return inside it means all three lookups succeeded.
    int id;
    missingId: {
      id = R.id.cb_select_all;
      AppCompatCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_select_all_prepare_drs;
      LinearLayout llSelectAllPrepareDrs = rootView.findViewById(id);
      if (llSelectAllPrepareDrs == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new UnsynchedSectionLayoutBinding((LinearLayout) rootView, cbSelectAll,
          llSelectAllPrepareDrs, tvSectionTitle);
    }
    // If cb_select_all is found but ll_select_all_prepare_drs is not, id holds the latter and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
