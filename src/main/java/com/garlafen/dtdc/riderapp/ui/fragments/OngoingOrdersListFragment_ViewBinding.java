/*
 * ButterKnife binding for the list fragment: it looks up the recycler view and the heading
 * TextView in the inflated view and stores them in the fragment's fields. unbind clears them
 * again.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class OngoingOrdersListFragment_ViewBinding implements Unbinder {
  private OngoingOrdersListFragment target;

  public OngoingOrdersListFragment_ViewBinding(OngoingOrdersListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field text appears in that error.
    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_recycler_view, "field 'orderListRecyclerView'", RecyclerView.class);
    target.tvSelectorder = Utils.findRequiredViewAsType(source, R.id.tv_select_order, "field 'tvSelectorder'", TextView.class);
  }

  @Override
  public void unbind() {
    OngoingOrdersListFragment target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListRecyclerView = null;
    target.tvSelectorder = null;
  }
}
