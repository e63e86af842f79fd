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
 * Data binding for the fragment_sms_link_payment layout. Each view field is assigned once in the
 * constructor and never replaced. This layout declares no variables, so there is nothing to set
 * before binding.
 */
public abstract class FragmentSmsLinkPaymentBinding extends ViewDataBinding {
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
  public final TextView timeText;

  @NonNull
  public final TextView title;

  protected FragmentSmsLinkPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Button buttonSecondary, Guideline centerGuide, ImageView centerImage,
      ProgressBar loader, TextView timeText, TextView title) {
    // Subclasses pass the number of observed fields here; FragmentSmsLinkPaymentBindingImpl passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.centerGuide = centerGuide;
    this.centerImage = centerImage;
    this.loader = loader;
    this.timeText = timeText;
    this.title = title;
  }

  @NonNull
  public static FragmentSmsLinkPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsLinkPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsLinkPaymentBinding>inflateInternal(inflater, R.layout.fragment_sms_link_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsLinkPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsLinkPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentSmsLinkPaymentBinding>inflateInternal(inflater, R.layout.fragment_sms_link_payment, null, false, component);
  }

  public static FragmentSmsLinkPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsLinkPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sms_link_payment layout. A view from another layout yields a
    // binding of another type, and this cast then fails.
    return (FragmentSmsLinkPaymentBinding)bind(component, view, R.layout.fragment_sms_link_payment);
  }
}
