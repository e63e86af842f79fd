package com.garlafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.payment.R;

/**
 * Data binding for the fragment_weldaria layout. Each view field is assigned once in the
 * constructor and never replaced. This layout declares no variables, so there is nothing to set
 * before binding.
 */
public abstract class FragmentWeldariaBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView title;

  protected FragmentWeldariaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Button buttonSecondary, Guideline centerGuide, ImageView centerImage,
      ProgressBar loader, TextView title) {
    // Subclasses pass the number of observed fields here; FragmentWeldariaBindingImpl passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.centerGuide = centerGuide;
    this.centerImage = centerImage;
    this.loader = loader;
    this.title = title;
  }

  @NonNull
  public static FragmentWeldariaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeldariaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeldariaBinding>inflateInternal(inflater, R.layout.fragment_weldaria, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeldariaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeldariaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentWeldariaBinding>inflateInternal(inflater, R.layout.fragment_weldaria, null, false, component);
  }

  public static FragmentWeldariaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeldariaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_weldaria layout. A view from another layout yields a
    // binding of another type, and this cast then fails.
    return (FragmentWeldariaBinding)bind(component, view, R.layout.fragment_weldaria);
  }
}
