/*
 * Wraps one reason list item, a LinearLayout root holding a RadioButton and a TextView, and gives
 * callers typed references to them. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id and builds the instance through the private constructor
 * only when both lookups succeed, so every instance holds non-null views.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ReasonListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReasonsListItem;

  @NonNull
  public final RadioButton rbListItem;

  @NonNull
  public final TextView tvListItem;

  private ReasonListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReasonsListItem, @NonNull RadioButton rbListItem,
      @NonNull TextView tvListItem) {
    this.rootView = rootView;
    this.llReasonsListItem = llReasonsListItem;
    this.rbListItem = rbListItem;
    this.tvListItem = tvListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reason_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonListItemBinding bind(@NonNull View rootView) {
    // The root itself serves as llReasonsListItem, so a root that is not a LinearLayout fails this
    // cast with ClassCastException before any lookup.
    LinearLayout llReasonsListItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rbListItem;
      RadioButton rbListItem = rootView.findViewById(id);
      if (rbListItem == null) {
        break missingId;
      }

      id = R.id.tvListItem;
      TextView tvListItem = rootView.findViewById(id);
      if (tvListItem == null) {
        break missingId;
      }

      return new ReasonListItemBinding((LinearLayout) rootView, llReasonsListItem, rbListItem,
          tvListItem);
    }
    // id holds the id of the lookup that failed, so if rbListItem is found but tvListItem is not,
    // the message names tvListItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
