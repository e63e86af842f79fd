/*
 * Binds and clears the four view fields of DominoPPHHomeFragment. The constructor finds each view
 * by id in the inflated source and casts it to its type. A missing id or a wrong view type fails
 * with the quoted field name. unbind sets every field back to null and can succeed only once per
 * binding.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public class DominoPPHHomeFragment_ViewBinding implements Unbinder {
  private DominoPPHHomeFragment target;

  @UiThread
  public DominoPPHHomeFragment_ViewBinding(DominoPPHHomeFragment target, View source) {
    this.target = target;

    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.tv_store_id, "field 'tvStoreId'", TextView.class);
    target.slideToActView = Utils.findRequiredViewAsType(source, R.id.slide_act, "field 'slideToActView'", SlideToActView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDate'", TextView.class);
    target.miniLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'miniLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DominoPPHHomeFragment target = this.target;
    // The first unbind clears target, so any later call fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated call is detected even if clearing the
    // fields is interrupted.
    this.target = null;

    target.tvStoreId = null;
    target.slideToActView = null;
    target.tvDate = null;
    target.miniLogo = null;
  }
}
