/*
 * Declares the data-binding contract for the activity_timline_item_view layout: it holds the
 * tvTime text view and a bindable ActivityData. setData is left to a concrete subclass that pushes
 * the data into the views. Every inflate and bind overload goes through ViewDataBinding helpers
 * with this layout's ID. They use DataBindingUtil's default component unless a component is
 * passed.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.ActivityData;

public abstract class ActivityTimlineItemViewBinding extends ViewDataBinding {
  public final TextView tvTime;

  @Bindable
  protected ActivityData mData;

  protected ActivityTimlineItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted and
   * makes the bound texts null and the flagged views hidden.
   */
  public abstract void setData(@Nullable ActivityData data);

  @Nullable
  public ActivityData getData() {
    return mData;
  }

  @NonNull
  public static ActivityTimlineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimlineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimlineItemViewBinding>inflateInternal(inflater, R.layout.activity_timline_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimlineItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimlineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimlineItemViewBinding>inflateInternal(inflater, R.layout.activity_timline_item_view, null, false, component);
  }

  public static ActivityTimlineItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimlineItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the framework maps to this layout ID; the view must come from this
    // layout for the cast to hold.
    return (ActivityTimlineItemViewBinding)bind(component, view, R.layout.activity_timline_item_view);
  }
}
