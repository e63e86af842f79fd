/*
 * Declares the typed surface of the performance progress layout: three included digit-display
 * bindings for month, today and week, a column heading TextView, and two bindable variables, a
 * title string and a ScoreModel. The setters are abstract, so the implementing subclass marks
 * changes and schedules rebinding. The getters here just return the last stored value. Every
 * factory method passes the performance_collective_progress layout id to ViewDataBinding's
 * inflateInternal or bind, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.garlafen.dtdc.riderapp.databinding;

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
import com.garlafen.dtdc.riderapp.models.performanceresponse.ScoreModel;

public abstract class PerformanceCollectiveProgressBinding extends ViewDataBinding {
  @NonNull
  public final PerformanceDigitalDisplayBinding displayMonth;

  @NonNull
  public final PerformanceDigitalDisplayBinding displayToday;

  @NonNull
  public final PerformanceDigitalDisplayBinding displayWeek;

  @NonNull
  public final TextView tvColumnHeading;

  /**
   * Written by the subclass setter before it requests a rebind, and copied into the heading when
   * bindings execute.
   */
  @Bindable
  protected String mTitle;

  /**
   * Split by the subclass into month, week and today strings for the three nested displays.
   */
  @Bindable
  protected ScoreModel mData;

  /**
   * Receives views the subclass has already resolved. _localFieldCount sizes the observable-field
   * slots the base class tracks.
   */
  protected PerformanceCollectiveProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PerformanceDigitalDisplayBinding displayMonth, PerformanceDigitalDisplayBinding displayToday,
      PerformanceDigitalDisplayBinding displayWeek, TextView tvColumnHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayMonth = displayMonth;
    this.displayToday = displayToday;
    this.displayWeek = displayWeek;
    this.tvColumnHeading = tvColumnHeading;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setData(@Nullable ScoreModel data);

  @Nullable
  public ScoreModel getData() {
    return mData;
  }

  @NonNull
  public static PerformanceCollectiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerformanceCollectiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and hands back its binding. Passing a null root with attachToRoot false,
    // as the two-argument overload does, gives a detached tree.
    return ViewDataBinding.<PerformanceCollectiveProgressBinding>inflateInternal(inflater, R.layout.performance_collective_progress, root, attachToRoot, component);
  }

  @NonNull
  public static PerformanceCollectiveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerformanceCollectiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PerformanceCollectiveProgressBinding>inflateInternal(inflater, R.layout.performance_collective_progress, null, false, component);
  }

  public static PerformanceCollectiveProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerformanceCollectiveProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from performance_collective_progress. The explicit cast
    // assumes the view really came from that layout.
    return (PerformanceCollectiveProgressBinding)bind(component, view, R.layout.performance_collective_progress);
  }
}
