/*
 * Holds references to the views of one pickup-failed reason row whose root is a RelativeLayout: a
 * radio button, an input box and an inner LinearLayout. bind looks up the three child views by id
 * and throws with the name of the first one missing. The outer RelativeLayout field is the root
 * itself, so it needs no lookup. Both inflate overloads end in bind.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class PickupFailedReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edUndeliveredResonOthersInputBox;

  @NonNull
  public final LinearLayout llUndeliveredReasonMainLayout;

  @NonNull
  public final AppCompatRadioButton rbUndeliveredReason;

  @NonNull
  public final RelativeLayout rlUndeliveredReasonOuter;

  /**
   * Private, so every instance comes from bind with all views resolved. rootView and
   * rlUndeliveredReasonOuter refer to the same object.
   */
  private PickupFailedReasonItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edUndeliveredResonOthersInputBox,
      @NonNull LinearLayout llUndeliveredReasonMainLayout,
      @NonNull AppCompatRadioButton rbUndeliveredReason,
      @NonNull RelativeLayout rlUndeliveredReasonOuter) {
    this.rootView = rootView;
    this.edUndeliveredResonOthersInputBox = edUndeliveredResonOthersInputBox;
    this.llUndeliveredReasonMainLayout = llUndeliveredReasonMainLayout;
    this.rbUndeliveredReason = rbUndeliveredReason;
    this.rlUndeliveredReasonOuter = rlUndeliveredReasonOuter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupFailedReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupFailedReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so bind receives the row root
    // rather than the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.pickup_failed_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupFailedReasonItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ed_undelivered_reson_others_input_box;
      AppCompatEditText edUndeliveredResonOthersInputBox = rootView.findViewById(id);
      if (edUndeliveredResonOthersInputBox == null) {
        break missingId;
      }

      id = R.id.ll_undelivered_reason_main_layout;
      LinearLayout llUndeliveredReasonMainLayout = rootView.findViewById(id);
      if (llUndeliveredReasonMainLayout == null) {
        break missingId;
      }

      id = R.id.rb_undelivered_reason;
      AppCompatRadioButton rbUndeliveredReason = rootView.findViewById(id);
      if (rbUndeliveredReason == null) {
        break missingId;
      }

      // No findViewById here: the root itself becomes this field. A root that is not a
      // RelativeLayout therefore fails with ClassCastException, not with the missing-view error.
      RelativeLayout rlUndeliveredReasonOuter = (RelativeLayout) rootView;

      return new PickupFailedReasonItemLayoutBinding((RelativeLayout) rootView,
          edUndeliveredResonOthersInputBox, llUndeliveredReasonMainLayout, rbUndeliveredReason,
          rlUndeliveredReasonOuter);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, a layout
    // that lacks rb_undelivered_reason reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
