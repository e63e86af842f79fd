/*
 * Declares typed references to the checkbox radio button and the icon of the payment_item layout,
 * together with a bindable PaymentItem variable, and leaves the abstract setItem to a subclass.
 * Every inflate and bind overload routes through ViewDataBinding with R.layout.payment_item, using
 * the default component unless one is supplied.
 */
package com.garlafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.payment.R;
import com.garlafen.payment.paymentlist.model.PaymentItem;

public abstract class PaymentItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final ImageView icon;

  /**
   * Holds what setItem last stored; getItem returns it, possibly null.
   */
  @Bindable
  protected PaymentItem mItem;

  /**
   * Stores the two views already resolved by a subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected PaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton checkbox, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.icon = icon;
  }

  public abstract void setItem(@Nullable PaymentItem item);

  @Nullable
  public PaymentItem getItem() {
    return mItem;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates payment_item under the given root, attaching only when attachToRoot is true.
    return ViewDataBinding.<PaymentItemBinding>inflateInternal(inflater, R.layout.payment_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<PaymentItemBinding>inflateInternal(inflater, R.layout.payment_item, null, false, component);
  }

  public static PaymentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been bound against R.layout.payment_item.
    return (PaymentItemBinding)bind(component, view, R.layout.payment_item);
  }
}
