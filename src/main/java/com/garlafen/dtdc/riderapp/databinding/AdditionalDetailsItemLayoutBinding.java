/*
 * Binds the additional_details_item_layout, whose root LinearLayout holds a label TextView and a
 * value TextView. Inflation loads the layout unattached, optionally adds it to the parent and
 * passes the root to bind. bind checks for both text views in order and throws, naming the first
 * ID it cannot find.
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

public final class AdditionalDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetailItem;

  @NonNull
  public final TextView tvDetailItemLabel;

  @NonNull
  public final TextView tvDetailItemValue;

  private AdditionalDetailsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailItem, @NonNull TextView tvDetailItemLabel,
      @NonNull TextView tvDetailItemValue) {
    this.rootView = rootView;
    this.llDetailItem = llDetailItem;
    this.tvDetailItemLabel = tvDetailItemLabel;
    this.tvDetailItemValue = tvDetailItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.additional_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llDetailItem is the root itself, so it needs no lookup and can never be the missing view;
      // the cast fails if the root is not a LinearLayout.
      LinearLayout llDetailItem = (LinearLayout) rootView;

      id = R.id.tvDetailItemLabel;
      TextView tvDetailItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailItemLabel == null) {
        break missingId;
      }

      id = R.id.tvDetailItemValue;
      TextView tvDetailItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailItemValue == null) {
        break missingId;
      }

      return new AdditionalDetailsItemLayoutBinding((LinearLayout) rootView, llDetailItem,
          tvDetailItemLabel, tvDetailItemValue);
    }
    // id still holds the ID of the failed lookup, e.g. R.id.tvDetailItemValue when the label was
    // found but the value was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
