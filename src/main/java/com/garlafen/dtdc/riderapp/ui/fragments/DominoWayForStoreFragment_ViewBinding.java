/*
 * Wires thirteen views of the way-to-store layout into DominoWayForStoreFragment fields, and
 * releases them on unbind. The constructor resolves each view by id from the given root and casts
 * it to the field's type. unbind nulls every field and clears target, so it cannot run twice. Both
 * blocks list the fields in the same order, so adding a view means adding a line to each.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public class DominoWayForStoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DominoWayForStoreFragment target;

  public DominoWayForStoreFragment_ViewBinding(DominoWayForStoreFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw; the quoted text names the
    // field in that error.
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // ivMapNavigation, tvCustomerName, tvFoodItems and btnRetry resolve their ids through the
    // in.garlafen.riderapp.ondemand.generic R class; the rest use the app's own R.
    target.ivMapNavigation = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.iv_map_navigation, "field 'ivMapNavigation'", ImageView.class);
    target.tvEtrTime = Utils.findRequiredViewAsType(source, R.id.tv_etr_time, "field 'tvEtrTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvFoodItems = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.tv_food_items, "field 'tvFoodItems'", TextView.class);
    target.slideToActView = Utils.findRequiredViewAsType(source, R.id.slide_act, "field 'slideToActView'", SlideToActView.class);
    target.tvTimerText = Utils.findRequiredViewAsType(source, R.id.tv_timer_text, "field 'tvTimerText'", TextView.class);
    target.llEtr = Utils.findRequiredViewAsType(source, R.id.ll_etr, "field 'llEtr'", LinearLayout.class);
    target.cbLastOrder = Utils.findRequiredViewAsType(source, R.id.cb_last_order, "field 'cbLastOrder'", CheckBox.class);
    // The retry row's container, label and button are bound separately. The button's id comes from
    // the generic R class, like the lookups noted above.
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tvRetry, "field 'tvRetry'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, in.garlafen.riderapp.ondemand.generic.R.id.btnRetry, "field 'btnRetry'", Button.class);
  }

  @Override
  public void unbind() {
    DominoWayForStoreFragment target = this.target;
    // Calling unbind after the bindings have been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreAddress = null;
    target.ivMapNavigation = null;
    target.tvEtrTime = null;
    target.tvOrderNumber = null;
    target.tvCustomerName = null;
    target.tvFoodItems = null;
    target.slideToActView = null;
    target.tvTimerText = null;
    target.llEtr = null;
    target.cbLastOrder = null;
    target.llRetry = null;
    target.tvRetry = null;
    target.btnRetry = null;
  }
}
