/*
 * Wires twelve views of an upcoming-shift layout into the matching fields of a
 * DominoUpcomingShiftFragment, and later clears them. The constructor looks up each view by id in
 * the given root and casts it to the field's widget type. unbind then nulls every one of those
 * fields, so the fragment stops holding the views. The target field is kept between the two calls,
 * which is what lets unbind run exactly once.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public class DominoUpcomingShiftFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private DominoUpcomingShiftFragment target;

  public DominoUpcomingShiftFragment_ViewBinding(DominoUpcomingShiftFragment target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which throws if the id is absent from
    // source or the view is not of the stated class. The quoted text names the field in that
    // error.
    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.tv_store_id, "field 'tvStoreId'", TextView.class);
    target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'", TextView.class);
    target.tvShiftStartTime = Utils.findRequiredViewAsType(source, R.id.tv_shift_start_time, "field 'tvShiftStartTime'", TextView.class);
    target.tvShiftEndTime = Utils.findRequiredViewAsType(source, R.id.tv_shift_end_time, "field 'tvShiftEndTime'", TextView.class);
    target.tvShiftMessage = Utils.findRequiredViewAsType(source, R.id.tv_shift_message, "field 'tvShiftMessage'", TextView.class);
    target.slideToActView = Utils.findRequiredViewAsType(source, R.id.slide_act, "field 'slideToActView'", SlideToActView.class);
    target.btCheckIn = Utils.findRequiredViewAsType(source, R.id.bt_check_in, "field 'btCheckIn'", Button.class);
    target.tvEmptyShift = Utils.findRequiredViewAsType(source, R.id.tv_empty_shift, "field 'tvEmptyShift'", TextView.class);
    target.rlShiftTime = Utils.findRequiredViewAsType(source, R.id.rl_tv_shift_time, "field 'rlShiftTime'", RelativeLayout.class);
    target.tvInitialTime = Utils.findRequiredViewAsType(source, R.id.tv_start_shift_left_time, "field 'tvInitialTime'", TextView.class);
    target.tvStartTimeAmPm = Utils.findRequiredViewAsType(source, R.id.tv_shift_start_time_ampm, "field 'tvStartTimeAmPm'", TextView.class);
    target.tvEndTimeAmPm = Utils.findRequiredViewAsType(source, R.id.tv_shift_end_time_ampm, "field 'tvEndTimeAmPm'", TextView.class);
  }

  @Override
  public void unbind() {
    DominoUpcomingShiftFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreId = null;
    target.tvDayDate = null;
    target.tvShiftStartTime = null;
    target.tvShiftEndTime = null;
    target.tvShiftMessage = null;
    target.slideToActView = null;
    target.btCheckIn = null;
    target.tvEmptyShift = null;
    target.rlShiftTime = null;
    target.tvInitialTime = null;
    target.tvStartTimeAmPm = null;
    target.tvEndTimeAmPm = null;
  }
}
