/*
 * Declares the data-binding contract for the performance screen. It holds typed references to
 * cards, dividers, guidelines, images, labels, a time-filter Spinner, a RecyclerView, a scroll
 * container and five included sub-layout bindings. It also declares four bindable variables. A
 * concrete subclass implements the four abstract setters, while the getters read the protected
 * m-prefixed fields directly. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in the inherited bind, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.performanceresponse.PerformanceResponse;

import java.util.List;

/**
 * Abstract, so it is never instantiated directly; inflate and bind return a subclass instance that
 * implements setData, setGraphData, setName and setCode.
 */
public abstract class FragmentPerformanceBinding extends ViewDataBinding {
  /**
   * A binding of an included layout rather than a View; the views inside it are reached through
   * that binding's own fields.
   */
  @NonNull
  public final BargraphBinding barProgress;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CardView cvMinGuarntee;

  @NonNull
  public final CardView cvScore;

  @NonNull
  public final View divAdt;

  @NonNull
  public final View divDriverScore;

  @NonNull
  public final View divGraph;

  @NonNull
  public final View divNoTrips;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Four fields share the PerformanceCollectiveProgressBinding type, one per included copy of that
   * sub-layout, so each copy is updated through its own instance.
   */
  @NonNull
  public final PerformanceCollectiveProgressBinding layoutAdt;

  @NonNull
  public final PerformanceCollectiveProgressBinding layoutDriverScore;

  @NonNull
  public final PerformanceCollectiveProgressBinding layoutNoOrders;

  @NonNull
  public final PerformanceCollectiveProgressBinding layoutNoTrips;

  @NonNull
  public final LinearLayout llImprovement;

  @NonNull
  public final RecyclerView rvWorkHourManager;

  @NonNull
  public final NestedScrollView svPerformance;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Spinner timeFilter;

  @NonNull
  public final TextView tvFilterMonth;

  @NonNull
  public final TextView tvFiltertime;

  @Bindable
  protected PerformanceResponse mData;

  @Bindable
  protected List<Double> mGraphData;

  @Bindable
  protected String mName;

  @Bindable
  protected String mCode;

  /**
   * _localFieldCount tells ViewDataBinding how many local observable fields the subclass tracks.
   * The remaining arguments are views that are already resolved, stored as given.
   */
  protected FragmentPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BargraphBinding barProgress, CardView cvMain, CardView cvMinGuarntee, CardView cvScore,
      View divAdt, View divDriverScore, View divGraph, View divNoTrips, Guideline guideline,
      Guideline guideline2, Guideline guideline3, ImageView imageView, ImageView imageView2,
      PerformanceCollectiveProgressBinding layoutAdt,
      PerformanceCollectiveProgressBinding layoutDriverScore,
      PerformanceCollectiveProgressBinding layoutNoOrders,
      PerformanceCollectiveProgressBinding layoutNoTrips, LinearLayout llImprovement,
      RecyclerView rvWorkHourManager, NestedScrollView svPerformance, TextView textView,
      TextView textView3, TextView textView4, Spinner timeFilter, TextView tvFilterMonth,
      TextView tvFiltertime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barProgress = barProgress;
    this.cvMain = cvMain;
    this.cvMinGuarntee = cvMinGuarntee;
    this.cvScore = cvScore;
    this.divAdt = divAdt;
    this.divDriverScore = divDriverScore;
    this.divGraph = divGraph;
    this.divNoTrips = divNoTrips;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.layoutAdt = layoutAdt;
    this.layoutDriverScore = layoutDriverScore;
    this.layoutNoOrders = layoutNoOrders;
    this.layoutNoTrips = layoutNoTrips;
    this.llImprovement = llImprovement;
    this.rvWorkHourManager = rvWorkHourManager;
    this.svPerformance = svPerformance;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.timeFilter = timeFilter;
    this.tvFilterMonth = tvFilterMonth;
    this.tvFiltertime = tvFiltertime;
  }

  /**
   * Abstract: the subclass decides how the value is stored and when the bound views refresh.
   */
  public abstract void setData(@Nullable PerformanceResponse data);

  @Nullable
  public PerformanceResponse getData() {
    return mData;
  }

  public abstract void setGraphData(@Nullable List<Double> graphData);

  @Nullable
  public List<Double> getGraphData() {
    // Returns the stored list reference itself, not a copy.
    return mGraphData;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is inflated detached, with no parent to generate layout
    // params.
    return ViewDataBinding.<FragmentPerformanceBinding>inflateInternal(inflater, R.layout.fragment_performance, null, false, component);
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes above, attachToRoot is passed straight to inflateInternal, so
    // attaching happens during inflation rather than through a separate addView call.
    return ViewDataBinding.<FragmentPerformanceBinding>inflateInternal(inflater, R.layout.fragment_performance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View view) {
    // Binds a view already inflated from R.layout.fragment_performance, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the concrete binding for the layout id, and the cast
    // narrows that ViewDataBinding to this abstract type.
    return (FragmentPerformanceBinding)bind(component, view, R.layout.fragment_performance);
  }
}
