/*
 * Connects an UndeliveredReasonsViewHolder to the four views of its row and later releases them.
 * The constructor fills each holder field by id from the row view, and unbind() nulls the same
 * fields. unbind() works once per binding, and a second call throws.
 */
package com.garlafen.dtdc.riderapp.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class OrderUndeliveredReasonAdapter$UndeliveredReasonsViewHolder_ViewBinding implements Unbinder {
  private OrderUndeliveredReasonAdapter.UndeliveredReasonsViewHolder target;

  /**
   * Each lookup fails with an error naming the given field if the id is absent from source or the
   * view is not of the requested type, so a layout missing any of these ids stops holder creation.
   */
  @UiThread
  public OrderUndeliveredReasonAdapter$UndeliveredReasonsViewHolder_ViewBinding(
      OrderUndeliveredReasonAdapter.UndeliveredReasonsViewHolder target, View source) {
    this.target = target;

    target.rbUndeliveredReason = Utils.findRequiredViewAsType(source, R.id.rb_undelivered_reason, "field 'rbUndeliveredReason'", AppCompatRadioButton.class);
    target.llUndeliveredReasonMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_undelivered_reason_main_layout, "field 'llUndeliveredReasonMainLayout'", LinearLayout.class);
    target.edUndeliveredResonOthersInputBox = Utils.findRequiredViewAsType(source, R.id.ed_undelivered_reson_others_input_box, "field 'edUndeliveredResonOthersInputBox'", EditText.class);
    target.rlUndeliveredReasonOuter = Utils.findRequiredViewAsType(source, R.id.rl_undelivered_reason_outer, "field 'rlUndeliveredReasonOuter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUndeliveredReasonAdapter.UndeliveredReasonsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a repeated unbind() hits the guard above
    // rather than touching the holder again.
    this.target = null;

    target.rbUndeliveredReason = null;
    target.llUndeliveredReasonMainLayout = null;
    target.edUndeliveredResonOthersInputBox = null;
    target.rlUndeliveredReasonOuter = null;
  }
}
