/*
 * Links a DominoOrderListFragment to its inflated layout. The constructor finds ten views by id
 * and assigns them to the fragment's fields. Only the checkout text view gets a debouncing click
 * listener, and it calls the fragment's onclick. unbind nulls those fields, removes that listener
 * and may run only once.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public class DominoOrderListFragment_ViewBinding implements Unbinder {
  private DominoOrderListFragment target;

  /**
   * Kept only so unbind can remove the checkout listener.
   */
  private View tvCheckoutView;

  public DominoOrderListFragment_ViewBinding(final DominoOrderListFragment target, View source) {
    this.target = target;

    View view;
    // Looked up by the id order_list_recycler_vie exactly as declared in R; a layout without it
    // makes the binding fail here.
    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_recycler_vie, "field 'orderListRecyclerView'", RecyclerView.class);
    // The description names the field and the handler, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.tv_checkout, "field 'tvCheckout' and method 'onclick'");
    target.tvCheckout = Utils.castView(view, R.id.tv_checkout, "field 'tvCheckout'", TextView.class);
    tvCheckoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llAssignedOrder = Utils.findRequiredViewAsType(source, R.id.ll_assigned_order, "field 'llAssignedOrder'", LinearLayout.class);
    target.slideToActView = Utils.findRequiredViewAsType(source, R.id.slide_act_start_bike, "field 'slideToActView'", SlideToActView.class);
    target.nsvPArent = Utils.findRequiredViewAsType(source, R.id.nsv_parent, "field 'nsvPArent'", NestedScrollView.class);
    target.btnStartBike = Utils.findRequiredViewAsType(source, R.id.bt_start_bike, "field 'btnStartBike'", Button.class);
    target.loadingGif = Utils.findRequiredViewAsType(source, R.id.loading_gif, "field 'loadingGif'", ImageView.class);
    target.tvTimerText = Utils.findRequiredViewAsType(source, R.id.tv_timer_text, "field 'tvTimerText'", TextView.class);
    target.llSafetyInstructions = Utils.findRequiredViewAsType(source, R.id.ll_safety_instructions, "field 'llSafetyInstructions'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DominoOrderListFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListRecyclerView = null;
    target.tvCheckout = null;
    target.llAssignedOrder = null;
    target.slideToActView = null;
    target.nsvPArent = null;
    target.btnStartBike = null;
    target.loadingGif = null;
    target.tvTimerText = null;
    target.llSafetyInstructions = null;
    target.rlParent = null;

    // The checkout view is the only one here with a listener to remove.
    tvCheckoutView.setOnClickListener(null);
    tvCheckoutView = null;
  }
}
