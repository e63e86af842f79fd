/*
 * Declares the data-binding base for the order event list item layout, holding three bindable
 * variables: the delivery state, the event model and whether the item is last. The setters are
 * abstract, and LayoutOrderEventListItemBindingImpl implements them to flag the affected views for
 * rebinding; the getters just return the stored fields. The inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.DeliveryStateData;
import com.garlafen.dtdc.riderapp.models.DominoEventModel;

public abstract class LayoutOrderEventListItemBinding extends ViewDataBinding {
  @Bindable
  protected DeliveryStateData mDeliveryStateData;

  @Bindable
  protected DominoEventModel mDominoEventModel;

  /**
   * Boxed, so it can be null; the Impl reads it through safeUnbox, which treats null as false.
   */
  @Bindable
  protected Boolean mIsLastItem;

  /**
   * No view fields are passed, because the layout's views are kept private in the Impl and reached
   * only through its binding logic.
   */
  protected LayoutOrderEventListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutOrderEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderEventListItemBinding>inflateInternal(inflater, R.layout.layout_order_event_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderEventListItemBinding>inflateInternal(inflater, R.layout.layout_order_event_list_item, null, false, component);
  }

  public static LayoutOrderEventListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderEventListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOrderEventListItemBinding)bind(component, view, R.layout.layout_order_event_list_item);
  }

  /**
   * Calling this stores the value and triggers a rebind in the Impl; writing mDeliveryStateData
   * directly would skip the dirty flag and leave the views stale.
   */
  public abstract void setDeliveryStateData(@Nullable DeliveryStateData deliveryStateData);

  @Nullable
  public DeliveryStateData getDeliveryStateData() {
    return mDeliveryStateData;
  }

  public abstract void setDominoEventModel(@Nullable DominoEventModel dominoEventModel);

  @Nullable
  public DominoEventModel getDominoEventModel() {
    return mDominoEventModel;
  }

  public abstract void setIsLastItem(@Nullable Boolean isLastItem);

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }
}
