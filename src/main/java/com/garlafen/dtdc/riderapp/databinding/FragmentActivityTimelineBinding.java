/*
 * Declares the data-binding API for the activity-timeline fragment layout: typed references to its
 * views, plus a bindable view-model slot that the implementation class fills. The inflate and bind
 * overloads that take no component pass the default component from DataBindingUtil to the
 * overloads that take one. Those then hand the layout id to ViewDataBinding, which creates and
 * returns the concrete binding. Callers set the view model through setViewModel, and the
 * implementation then refreshes the date, distance and time text and forwards clicks on the date
 * arrows.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.root.viewmodel.ActivityTimelineViewModel;

/**
 * Abstract so that view-model handling and text updates live in the implementation, while callers
 * depend only on these fields and the static factories.
 */
public abstract class FragmentActivityTimelineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityListRecyclerView;

  @NonNull
  public final View boundaryView;

  @NonNull
  public final View boundaryView2;

  @NonNull
  public final CardView cardDistanceTime;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ImageView ivLeftDate;

  @NonNull
  public final ImageView ivRightDate;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView totalDistanceLabel;

  @NonNull
  public final TextView totalDistanceValue;

  @NonNull
  public final TextView totalTimeLabel;

  @NonNull
  public final TextView totalTimeValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoData;

  /**
   * Written only by the subclass's setViewModel; it stays null until a view model is set, and
   * getViewModel returns that null.
   */
  @Bindable
  protected ActivityTimelineViewModel mViewModel;

  protected FragmentActivityTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activityListRecyclerView, View boundaryView, View boundaryView2,
      CardView cardDistanceTime, ConstraintLayout dateLayout, ImageView distanceIcon,
      ImageView ivLeftDate, ImageView ivRightDate, ImageView timeIcon,
      TextView totalDistanceLabel, TextView totalDistanceValue, TextView totalTimeLabel,
      TextView totalTimeValue, TextView tvDate, TextView tvNoData) {
    // The local field count passed through here tells ViewDataBinding how many observable fields
    // it must track for change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityListRecyclerView = activityListRecyclerView;
    this.boundaryView = boundaryView;
    this.boundaryView2 = boundaryView2;
    this.cardDistanceTime = cardDistanceTime;
    this.dateLayout = dateLayout;
    this.distanceIcon = distanceIcon;
    this.ivLeftDate = ivLeftDate;
    this.ivRightDate = ivRightDate;
    this.timeIcon = timeIcon;
    this.totalDistanceLabel = totalDistanceLabel;
    this.totalDistanceValue = totalDistanceValue;
    this.totalTimeLabel = totalTimeLabel;
    this.totalTimeValue = totalTimeValue;
    this.tvDate = tvDate;
    this.tvNoData = tvNoData;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so text updates
   * arrive on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable ActivityTimelineViewModel viewModel);

  @Nullable
  public ActivityTimelineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivityTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, which may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentActivityTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding class that matches this layout
    // id; attachToRoot is passed through unchanged, so a true value adds the view to root.
    return ViewDataBinding.<FragmentActivityTimelineBinding>inflateInternal(inflater, R.layout.fragment_activity_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentActivityTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the result has no parent until the caller adds its
    // root view somewhere.
    return ViewDataBinding.<FragmentActivityTimelineBinding>inflateInternal(inflater, R.layout.fragment_activity_timeline, null, false, component);
  }

  @NonNull
  public static FragmentActivityTimelineBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, for example one a fragment received
    // from elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentActivityTimelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a ViewDataBinding for this layout id, which this cast
    // narrows to the fragment's binding type.
    return (FragmentActivityTimelineBinding)bind(component, view, R.layout.fragment_activity_timeline);
  }
}
