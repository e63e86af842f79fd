/*
 * Wires the store-id label and the shift RecyclerView of DominoUpcomingShiftListFragment to views
 * in the given root, and clears both on unbind.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class DominoUpcomingShiftListFragment_ViewBinding implements Unbinder {
  private DominoUpcomingShiftListFragment target;

  public DominoUpcomingShiftListFragment_ViewBinding(DominoUpcomingShiftListFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or points to a view of another class.
    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.tv_store_id, "field 'tvStoreId'", TextView.class);
    target.shiftRecyclerView = Utils.findRequiredViewAsType(source, R.id.shift_recyclerview, "field 'shiftRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DominoUpcomingShiftListFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreId = null;
    target.shiftRecyclerView = null;
  }
}
