/*
 * Declares the typed view references and the bindable PaymentInput variable for the input_item
 * layout, and leaves to a concrete subclass, through the abstract setItem, how the variable is
 * pushed into the views. The static inflate and bind methods all funnel into ViewDataBinding with
 * R.layout.input_item, using the default binding component unless one is passed. The object
 * returned is therefore whatever subclass the data binding library maps to that layout.
 */
package com.garlafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlafen.payment.R;
import com.garlafen.payment.config.PaymentInput;

public abstract class InputItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attemptProof;

  @NonNull
  public final LinearLayout attemptProofPlaceHolder;

  @NonNull
  public final ImageView capturePhone;

  @NonNull
  public final TextInputEditText etEnterCashAmount;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final TextView isRequired;

  @NonNull
  public final Spinner selector;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Holds whatever setItem last stored; getItem returns it and may return null.
   */
  @Bindable
  protected PaymentInput mItem;

  /**
   * Receives each view already resolved by the subclass and stores it in a final field;
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected InputItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attemptProof, LinearLayout attemptProofPlaceHolder, ImageView capturePhone,
      TextInputEditText etEnterCashAmount, TextView inputLabel, TextView isRequired,
      Spinner selector, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptProof = attemptProof;
    this.attemptProofPlaceHolder = attemptProofPlaceHolder;
    this.capturePhone = capturePhone;
    this.etEnterCashAmount = etEnterCashAmount;
    this.inputLabel = inputLabel;
    this.isRequired = isRequired;
    this.selector = selector;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Abstract here. getItem reads mItem, so the value it returns depends on an implementation
   * assigning that field.
   */
  public abstract void setItem(@Nullable PaymentInput item);

  @Nullable
  public PaymentInput getItem() {
    return mItem;
  }

  @NonNull
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates input_item and returns the binding for its root, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<InputItemBinding>inflateInternal(inflater, R.layout.input_item, root, attachToRoot, component);
  }

  @NonNull
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InputItemBinding>inflateInternal(inflater, R.layout.input_item, null, false, component);
  }

  public static InputItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the view is bound against R.layout.input_item, the layout this class
    // describes.
    return (InputItemBinding)bind(component, view, R.layout.input_item);
  }
}
