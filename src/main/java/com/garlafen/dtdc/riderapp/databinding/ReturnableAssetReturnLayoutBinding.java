/*
 * Declares the data-binding API for the returnable-asset return layout: a button, a text view, and
 * two bindable variables, a label string and a no-argument scanAsset callback. The getters return
 * the stored fields. The setters are abstract, so the concrete subclass can record the change and
 * schedule rebinding. The static inflate and bind methods add the layout ID and, unless one is
 * given, DataBindingUtil's default component, then delegate to ViewDataBinding, which creates the
 * subclass for that layout.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ReturnableAssetReturnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReturn;

  @NonNull
  public final TextView tvReturnAsset;

  /**
   * Callback run when the return button is clicked. A null value makes clicks do nothing.
   */
  @Bindable
  protected Function0<Unit> mScanAsset;

  /**
   * Text that ends up in tvReturnAsset on the next binding pass after it is set.
   */
  @Bindable
  protected String mLabel;

  protected ReturnableAssetReturnLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReturn, TextView tvReturnAsset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturn = btnReturn;
    this.tvReturnAsset = tvReturnAsset;
  }

  public abstract void setScanAsset(@Nullable Function0<Unit> scanAsset);

  @Nullable
  public Function0<Unit> getScanAsset() {
    return mScanAsset;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ReturnableAssetReturnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturnableAssetReturnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to this layout ID. The
    // cast is fixed by the type argument.
    return ViewDataBinding.<ReturnableAssetReturnLayoutBinding>inflateInternal(inflater, R.layout.returnable_asset_return_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReturnableAssetReturnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturnableAssetReturnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate, but with no parent and no attaching, so the root gets no
    // layout params.
    return ViewDataBinding.<ReturnableAssetReturnLayoutBinding>inflateInternal(inflater, R.layout.returnable_asset_return_layout, null, false, component);
  }

  public static ReturnableAssetReturnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnableAssetReturnLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns the binding mapped to this layout for
    // the view, and the cast narrows it to this type.
    return (ReturnableAssetReturnLayoutBinding)bind(component, view, R.layout.returnable_asset_return_layout);
  }
}
