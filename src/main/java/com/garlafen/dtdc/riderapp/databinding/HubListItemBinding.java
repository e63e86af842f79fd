/*
 * Holds typed views for hub_list_item, a LinearLayout root with one TextView child. Inflation goes
 * through bind, which requires that TextView to be present and otherwise throws with its resource
 * name.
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

public final class HubListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, exposed under a second name rather than found as a
   * separate child.
   */
  @NonNull
  public final LinearLayout llReasonsListItem;

  @NonNull
  public final TextView tvListItem;

  private HubListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReasonsListItem, @NonNull TextView tvListItem) {
    this.rootView = rootView;
    this.llReasonsListItem = llReasonsListItem;
    this.tvListItem = tvListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is left to addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hub_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    LinearLayout llReasonsListItem = (LinearLayout) rootView;

    int id;
    // Only one child is checked, so the only ID that can reach the throw below is R.id.tvListItem.
    missingId: {
      id = R.id.tvListItem;
      TextView tvListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvListItem == null) {
        break missingId;
      }

      return new HubListItemBinding((LinearLayout) rootView, llReasonsListItem, tvListItem);
    }
    // getResourceName turns the int ID into its readable resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
