/*
 * Gives the pick-up screen typed access to its scan container, its list and two slide-to-act
 * controls; no bindable variables are declared here. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with the fragment_pick_up layout, and bind wraps a view already
 * inflated from that layout. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public abstract class FragmentPickUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPickUpScan;

  @NonNull
  public final RecyclerView rvPickup;

  @NonNull
  public final SlideToActView slideAct;

  @NonNull
  public final SlideToActView slidePickupFailed;

  /**
   * Protected, so only a subclass can construct it; each view reference is assigned once and stays
   * fixed.
   */
  protected FragmentPickUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPickUpScan, RecyclerView rvPickup, SlideToActView slideAct,
      SlideToActView slidePickupFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPickUpScan = clPickUpScan;
    this.rvPickup = rvPickup;
    this.slideAct = slideAct;
    this.slidePickupFailed = slidePickupFailed;
  }

  /**
   * Inflates with no parent by delegating to the deprecated two-argument overload, which passes
   * null and false to inflateInternal.
   */
  @NonNull
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPickUpBinding>inflateInternal(inflater, R.layout.fragment_pick_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickUpBinding>inflateInternal(inflater, R.layout.fragment_pick_up, null, false, component);
  }

  public static FragmentPickUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_pick_up; the cast narrows the general
    // ViewDataBinding that the base method returns.
    return (FragmentPickUpBinding)bind(component, view, R.layout.fragment_pick_up);
  }
}
