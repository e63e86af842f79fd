/*
 * Binds the profile_item_view layout, whose root LinearLayout doubles as llProfileItem, to its
 * label and value text views. inflate creates the tree and optionally attaches it, and bind
 * resolves the two text views by id, throwing with the resource name of the first one missing.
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

public final class ProfileItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProfileItem;

  @NonNull
  public final TextView tvProfileItemLabel;

  @NonNull
  public final TextView tvProfileItemValue;

  private ProfileItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProfileItem, @NonNull TextView tvProfileItemLabel,
      @NonNull TextView tvProfileItemValue) {
    this.rootView = rootView;
    this.llProfileItem = llProfileItem;
    this.tvProfileItemLabel = tvProfileItemLabel;
    this.tvProfileItemValue = tvProfileItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.profile_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is llProfileItem, so it needs no lookup; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout llProfileItem = (LinearLayout) rootView;

      // The label is checked before the value, so when both are absent the message names the label
      // id.
      id = R.id.tvProfileItemLabel;
      TextView tvProfileItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileItemLabel == null) {
        break missingId;
      }

      id = R.id.tvProfileItemValue;
      TextView tvProfileItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileItemValue == null) {
        break missingId;
      }

      return new ProfileItemViewBinding((LinearLayout) rootView, llProfileItem, tvProfileItemLabel,
          tvProfileItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
