/*
 * Declares the data-binding base for the incentive bottom sheet layout and exposes its eleven
 * views as final fields; LayoutIncentiveBottomSheetBindingImpl supplies the rebinding logic. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class declares no bindable variables, so it has no
 * setters or getters.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

public abstract class LayoutIncentiveBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Button btnViewPayout;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCelebration;

  @NonNull
  public final ImageView imgCheckCircle;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvReferenceNumber;

  @NonNull
  public final TextView tvSuccessMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the Impl passes
   * 0. View arguments arrive in this parameter order, which the Impl fills from its bindings
   * array.
   */
  protected LayoutIncentiveBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOkay, Button btnViewPayout, ConstraintLayout clHeader,
      View divider, ImageView imgCelebration, ImageView imgCheckCircle, ImageView imgWallet,
      TextView tvCongratulations, TextView tvReferenceNumber, TextView tvSuccessMessage,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.btnViewPayout = btnViewPayout;
    this.clHeader = clHeader;
    this.divider = divider;
    this.imgCelebration = imgCelebration;
    this.imgCheckCircle = imgCheckCircle;
    this.imgWallet = imgWallet;
    this.tvCongratulations = tvCongratulations;
    this.tvReferenceNumber = tvReferenceNumber;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutIncentiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIncentiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through to inflateInternal
    // rather than handled by a separate addView call.
    return ViewDataBinding.<LayoutIncentiveBottomSheetBinding>inflateInternal(inflater, R.layout.layout_incentive_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIncentiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIncentiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<LayoutIncentiveBottomSheetBinding>inflateInternal(inflater, R.layout.layout_incentive_bottom_sheet, null, false, component);
  }

  public static LayoutIncentiveBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIncentiveBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the base class builds the binding for this layout; the result is
    // cast to this type.
    return (LayoutIncentiveBottomSheetBinding)bind(component, view, R.layout.layout_incentive_bottom_sheet);
  }
}
