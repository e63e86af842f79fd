/*
 * Declares the binding type for qr_code_dialog_layout. It exposes the layout's guidelines, the
 * close and QR image views and three text views, and holds two bindable strings, label and value.
 * The setters are abstract and filled in by a subclass, which also decides how the strings reach
 * the views; the getters here return the protected fields. The static inflate and bind methods all
 * route through ViewDataBinding with this layout resource, and overloads without a component use
 * DataBindingUtil's default one.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

public abstract class QrCodeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Holds the last label written by setLabel; it stays null until one is set.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  /**
   * The views must arrive in this parameter order, so a subclass has to pass its mapped slots in
   * the same order.
   */
  protected QrCodeDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline19, Guideline guideline23, Guideline guideline24, Guideline guideline25,
      ImageView ivClose, ImageView ivQrCode, TextView textView14, TextView tvLabel,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline19 = guideline19;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.textView14 = textView14;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static QrCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QrCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Unlike the overload without a parent, this one requires a root, so the inflated view gets
    // that container's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrCodeDialogLayoutBinding>inflateInternal(inflater, R.layout.qr_code_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QrCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<QrCodeDialogLayoutBinding>inflateInternal(inflater, R.layout.qr_code_dialog_layout, null, false, component);
  }

  public static QrCodeDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCodeDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and narrows it to this
    // type.
    return (QrCodeDialogLayoutBinding)bind(component, view, R.layout.qr_code_dialog_layout);
  }
}
