/*
 * Gives typed access to the twenty view fields of the score_recycler_item_view layout and to its
 * one bound variable, a list of heading strings. Callers create it with inflate or bind and pass
 * headings through setHeadingList, which ScoreRecyclerItemViewBindingImpl implements by filling
 * the four heading TextViews from that list.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

import java.util.List;

/**
 * With only one variable, its concrete subclass needs just one dirty bit for data plus one for
 * full invalidation.
 */
public abstract class ScoreRecyclerItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWeekDataEntry1;

  @NonNull
  public final ImageView ivWeekDataEntry2;

  @NonNull
  public final ImageView ivWeekDataEntry3;

  @NonNull
  public final ImageView ivWeeklyDataDrop;

  @NonNull
  public final LinearLayout llDailyData;

  @NonNull
  public final LinearLayout llWeekBreakdown;

  @NonNull
  public final TextView tvFirstHeading;

  @NonNull
  public final TextView tvFourthHeading;

  @NonNull
  public final TextView tvSecondHeading;

  @NonNull
  public final TextView tvThirdHeading;

  @NonNull
  public final TextView tvWeekBreakdownDisplayName1;

  @NonNull
  public final TextView tvWeekBreakdownDisplayName2;

  @NonNull
  public final TextView tvWeekBreakdownDivider;

  @NonNull
  public final TextView tvWeekBreakdownPayoutVal1;

  @NonNull
  public final TextView tvWeekBreakdownPayoutVal2;

  @NonNull
  public final TextView tvWeekDataEntry1;

  @NonNull
  public final TextView tvWeekDataEntry2;

  @NonNull
  public final TextView tvWeekDataEntry3;

  @NonNull
  public final TextView tvWeekNumber;

  @NonNull
  public final TextView tvWeekTotalPayout;

  /**
   * Read at indexes 0 to 3 by ScoreRecyclerItemViewBindingImpl.executeBindings; an index beyond
   * the list's size leaves the matching heading blank instead of throwing.
   */
  @Bindable
  protected List<String> mHeadingList;

  /**
   * Views arrive already resolved in a fixed order; most share the TextView type, so a swapped
   * argument would compile and put text in the wrong view.
   */
  protected ScoreRecyclerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWeekDataEntry1, ImageView ivWeekDataEntry2, ImageView ivWeekDataEntry3,
      ImageView ivWeeklyDataDrop, LinearLayout llDailyData, LinearLayout llWeekBreakdown,
      TextView tvFirstHeading, TextView tvFourthHeading, TextView tvSecondHeading,
      TextView tvThirdHeading, TextView tvWeekBreakdownDisplayName1, TextView tvWeekBreakdownDisplayName2,
      TextView tvWeekBreakdownDivider, TextView tvWeekBreakdownPayoutVal1, TextView tvWeekBreakdownPayoutVal2,
      TextView tvWeekDataEntry1, TextView tvWeekDataEntry2, TextView tvWeekDataEntry3,
      TextView tvWeekNumber, TextView tvWeekTotalPayout) {
    // ScoreRecyclerItemViewBindingImpl passes 0 here because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeekDataEntry1 = ivWeekDataEntry1;
    this.ivWeekDataEntry2 = ivWeekDataEntry2;
    this.ivWeekDataEntry3 = ivWeekDataEntry3;
    this.ivWeeklyDataDrop = ivWeeklyDataDrop;
    this.llDailyData = llDailyData;
    this.llWeekBreakdown = llWeekBreakdown;
    this.tvFirstHeading = tvFirstHeading;
    this.tvFourthHeading = tvFourthHeading;
    this.tvSecondHeading = tvSecondHeading;
    this.tvThirdHeading = tvThirdHeading;
    this.tvWeekBreakdownDisplayName1 = tvWeekBreakdownDisplayName1;
    this.tvWeekBreakdownDisplayName2 = tvWeekBreakdownDisplayName2;
    this.tvWeekBreakdownDivider = tvWeekBreakdownDivider;
    this.tvWeekBreakdownPayoutVal1 = tvWeekBreakdownPayoutVal1;
    this.tvWeekBreakdownPayoutVal2 = tvWeekBreakdownPayoutVal2;
    this.tvWeekDataEntry1 = tvWeekDataEntry1;
    this.tvWeekDataEntry2 = tvWeekDataEntry2;
    this.tvWeekDataEntry3 = tvWeekDataEntry3;
    this.tvWeekNumber = tvWeekNumber;
    this.tvWeekTotalPayout = tvWeekTotalPayout;
  }

  @NonNull
  public static ScoreRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates score_recycler_item_view under root, attaching only if attachToRoot is true, and
    // returns its binding; passing a parent without attaching still lets it supply layout params.
    return ViewDataBinding.<ScoreRecyclerItemViewBinding>inflateInternal(inflater, R.layout.score_recycler_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not applied until a container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScoreRecyclerItemViewBinding>inflateInternal(inflater, R.layout.score_recycler_item_view, null, false, component);
  }

  /**
   * For a view already inflated from score_recycler_item_view; no inflation happens here.
   */
  public static ScoreRecyclerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreRecyclerItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (ScoreRecyclerItemViewBinding)bind(component, view, R.layout.score_recycler_item_view);
  }

  /**
   * Abstract here; ScoreRecyclerItemViewBindingImpl stores the list, marks it dirty and schedules
   * a rebind.
   */
  public abstract void setHeadingList(@Nullable List<String> headingList);

  /**
   * Returns the stored reference itself, so edits a caller makes to the list are not picked up
   * until setHeadingList is called again.
   */
  @Nullable
  public List<String> getHeadingList() {
    return mHeadingList;
  }
}
