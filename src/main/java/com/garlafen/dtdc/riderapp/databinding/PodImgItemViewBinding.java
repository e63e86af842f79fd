/*
 * Declares the binding type for the pod_img_item_view layout. It exposes the three image views,
 * holds four bindable variables (an add-icon flag, an image URI string and two no-argument
 * callbacks), and offers static inflate and bind entry points. The setters are abstract, so
 * storing a variable and pushing it into the views is left to a subclass; the getters here just
 * return the protected fields that subclass fills in. Each inflate overload without a component
 * argument passes DataBindingUtil's default component, and every inflate path ends in
 * inflateInternal with the same layout resource.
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

public abstract class PodImgItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClickedImagePrev;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEyeIcon;

  @Bindable
  protected Boolean mIsAddIcon;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnDelete;

  @Bindable
  protected String mImageUri;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnView;

  /**
   * Stores the view references the subclass picks from its mapped views; _localFieldCount is
   * forwarded to ViewDataBinding unchanged.
   */
  protected PodImgItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClickedImagePrev, ImageView ivDelete, ImageView ivEyeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClickedImagePrev = ivClickedImagePrev;
    this.ivDelete = ivDelete;
    this.ivEyeIcon = ivEyeIcon;
  }

  public abstract void setIsAddIcon(@Nullable Boolean isAddIcon);

  @Nullable
  public Boolean getIsAddIcon() {
    return mIsAddIcon;
  }

  public abstract void setOnDelete(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onDelete);

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnDelete() {
    return mOnDelete;
  }

  public abstract void setImageUri(@Nullable String imageUri);

  @Nullable
  public String getImageUri() {
    return mImageUri;
  }

  public abstract void setOnView(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onView);

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnView() {
    return mOnView;
  }

  @NonNull
  public static PodImgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the returned object is the
    // runtime binding registered for this layout, cast to this type.
    return ViewDataBinding.<PodImgItemViewBinding>inflateInternal(inflater, R.layout.pod_img_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PodImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<PodImgItemViewBinding>inflateInternal(inflater, R.layout.pod_img_item_view, null, false, component);
  }

  public static PodImgItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodImgItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from pod_img_item_view and narrows it to
    // this type.
    return (PodImgItemViewBinding)bind(component, view, R.layout.pod_img_item_view);
  }
}
