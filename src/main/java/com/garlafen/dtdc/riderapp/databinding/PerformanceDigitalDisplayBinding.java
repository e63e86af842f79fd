/*
 * Declares the typed surface of a small display layout with one title TextView and three bindable
 * variables: a background Drawable, a title string and a data string. The setters are abstract and
 * left to a subclass that schedules rebinding, and the getters return whatever was last stored.
 * Every factory method passes the performance_digital_display layout id to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component use DataBindingUtil's default one.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

public abstract class PerformanceDigitalDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass applies this as the background of tvTitle, not of the whole display.
   */
  @Bindable
  protected Drawable mBackcolor;

  @Bindable
  protected String mTitle;

  /**
   * Held as text. When it is null, the subclass shows NA instead.
   */
  @Bindable
  protected String mData;

  /**
   * tvTitle is the only view exposed here. The TextView that shows the data value stays private to
   * the subclass.
   */
  protected PerformanceDigitalDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setBackcolor(@Nullable Drawable backcolor);

  @Nullable
  public Drawable getBackcolor() {
    return mBackcolor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static PerformanceDigitalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerformanceDigitalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. It attaches to root only when attachToRoot is
    // true.
    return ViewDataBinding.<PerformanceDigitalDisplayBinding>inflateInternal(inflater, R.layout.performance_digital_display, root, attachToRoot, component);
  }

  @NonNull
  public static PerformanceDigitalDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerformanceDigitalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree, which the caller must add to
    // a parent itself.
    return ViewDataBinding.<PerformanceDigitalDisplayBinding>inflateInternal(inflater, R.layout.performance_digital_display, null, false, component);
  }

  public static PerformanceDigitalDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerformanceDigitalDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from performance_digital_display. The cast assumes the view
    // came from that layout.
    return (PerformanceDigitalDisplayBinding)bind(component, view, R.layout.performance_digital_display);
  }
}
