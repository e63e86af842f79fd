/*
 * Links a DominoOrderHistoryFragment to its inflated layout. The constructor finds seven views by
 * id, assigns them to the fragment's fields and gives the two arrows and the date row debouncing
 * click listeners that call the fragment's onClick. unbind reverses all of this and may run only
 * once per binding.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class DominoOrderHistoryFragment_ViewBinding implements Unbinder {
  private DominoOrderHistoryFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivLeftDateView;

  private View ivRightDateView;

  private View llDateView;

  public DominoOrderHistoryFragment_ViewBinding(
      final DominoOrderHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no such id; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.iv_left_date, "field 'ivLeftDate' and method 'onClick'");
    target.ivLeftDate = Utils.castView(view, R.id.iv_left_date, "field 'ivLeftDate'", ImageView.class);
    ivLeftDateView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, so a double tap
    // moves the date only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_date, "field 'ivRightDate' and method 'onClick'");
    target.ivRightDate = Utils.castView(view, R.id.iv_right_date, "field 'ivRightDate'", ImageView.class);
    ivRightDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDayType = Utils.findRequiredViewAsType(source, R.id.tv_day_type, "field 'tvDayType'", TextView.class);
    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_recycler_view, "field 'orderListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DominoOrderHistoryFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftDate = null;
    target.ivRightDate = null;
    target.tvDate = null;
    target.tvDayType = null;
    target.orderListRecyclerView = null;
    target.llDate = null;
    target.tvTotalAmount = null;

    // Clearing the listeners drops their references to the fragment held inside the views.
    ivLeftDateView.setOnClickListener(null);
    ivLeftDateView = null;
    ivRightDateView.setOnClickListener(null);
    ivRightDateView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
