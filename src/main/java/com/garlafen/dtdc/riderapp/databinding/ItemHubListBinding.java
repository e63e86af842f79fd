/*
 * Typed view holder for item_hub_list. It exposes the LinearLayout root both as rootView and as
 * llMainHolder, plus the tvHubList TextView. Both inflate paths end in bind, which returns a
 * holder only when tvHubList exists and otherwise throws with that ID's resource name.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class ItemHubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final TextView tvHubList;

  private ItemHubListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMainHolder,
      @NonNull TextView tvHubList) {
    this.rootView = rootView;
    this.llMainHolder = llMainHolder;
    this.tvHubList = tvHubList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply LayoutParams; addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHubListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    LinearLayout llMainHolder = (LinearLayout) rootView;

    int id;
    // With a single lookup, reaching the throw means R.id.tvHubList was not found under rootView.
    missingId: {
      id = R.id.tvHubList;
      TextView tvHubList = ViewBindings.findChildViewById(rootView, id);
      if (tvHubList == null) {
        break missingId;
      }

      return new ItemHubListBinding((LinearLayout) rootView, llMainHolder, tvHubList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
