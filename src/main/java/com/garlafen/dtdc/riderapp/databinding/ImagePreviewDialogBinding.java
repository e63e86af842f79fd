/*
 * Declares the data-binding contract for image_preview_dialog: one ImageView and a bindable
 * imageUri string. The setter for imageUri is abstract and is supplied by the implementing class.
 * Static inflate and bind overloads hand R.layout.image_preview_dialog to ViewDataBinding's
 * inflateInternal or bind, which build the concrete binding for that layout. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

public abstract class ImagePreviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImagePreview;

  /**
   * Written by the implementing setter; getImageUri only returns it, so it reads null until a
   * value is set.
   */
  @Bindable
  protected String mImageUri;

  protected ImagePreviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImagePreview = ivImagePreview;
  }

  /**
   * Left abstract so the implementation can mark the value dirty and schedule a rebind, rather
   * than only storing it.
   */
  public abstract void setImageUri(@Nullable String imageUri);

  @Nullable
  public String getImageUri() {
    return mImageUri;
  }

  @NonNull
  public static ImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so whether the view is attached is decided by
    // the inflater call inside ViewDataBinding.
    return ViewDataBinding.<ImagePreviewDialogBinding>inflateInternal(inflater, R.layout.image_preview_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, for callers that add the
    // view themselves.
    return ViewDataBinding.<ImagePreviewDialogBinding>inflateInternal(inflater, R.layout.image_preview_dialog, null, false, component);
  }

  @NonNull
  public static ImagePreviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePreviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from image_preview_dialog; the layout ID tells
    // ViewDataBinding which binding to build.
    return (ImagePreviewDialogBinding)bind(component, view, R.layout.image_preview_dialog);
  }
}
