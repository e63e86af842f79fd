/*
 * Declares the bar graph data binding. It holds the layout's views as public fields plus three
 * bindable variables: a code string, a name string and a list of graph values. Their setters are
 * abstract and supplied by a subclass that pushes the values into the views. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to its deprecated counterpart, which asks ViewDataBinding to inflate or bind the bargraph
 * layout. Getters only read the protected fields, so a value reaches the views only after the
 * subclass setter has run and bindings have executed.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;

import java.util.List;

public abstract class BargraphBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout barGraph;
    @NonNull
    public final Guideline gMonth;
    @NonNull
    public final Guideline gMonthEnd;
    @NonNull
    public final Guideline gMonthStart;
    @NonNull
    public final Guideline gToday;
    @NonNull
    public final Guideline gTodayEnd;
    @NonNull
    public final Guideline gTodayStart;
    @NonNull
    public final Guideline gWeek;
    @NonNull
    public final Guideline gWeekEnd;
    @NonNull
    public final Guideline gWeekStart;
    @NonNull
    public final ImageView iv100;
    @NonNull
    public final ImageView ivMonth;
    @NonNull
    public final ImageView ivToday;
    @NonNull
    public final ImageView ivWeek;
    @NonNull
    public final Guideline line20;
    @NonNull
    public final Guideline line40;
    @NonNull
    public final Guideline line60;
    @NonNull
    public final Guideline line80;
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvToday;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final View v0;
    @NonNull
    public final View vMonth;
    @NonNull
    public final View vToday;
    @NonNull
    public final View vWeek;
    @NonNull
    public final Guideline verticalLine;
    /**
     * Backing fields for the bindable variables; subclasses write them in their setters, and they
     * stay null until set.
     */
    @Bindable
    protected String mCode;
    @Bindable
    protected String mName;
    /**
     * Positions 0, 1 and 2 of this list feed the today, week and month guidelines in the subclass;
     * this class reads none of them.
     */
    @Bindable
    protected List<Double> mGraphData;

    /**
     * Protected because instances are built by a subclass; _localFieldCount is handed to
     * ViewDataBinding as the number of observed local fields.
     */
    protected BargraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout barGraph, Guideline gMonth, Guideline gMonthEnd, Guideline gMonthStart,
            Guideline gToday, Guideline gTodayEnd, Guideline gTodayStart, Guideline gWeek,
            Guideline gWeekEnd, Guideline gWeekStart, ImageView iv100, ImageView ivMonth,
            ImageView ivToday, ImageView ivWeek, Guideline line20, Guideline line40,
            Guideline line60, Guideline line80, TextView tv0, TextView tvCode, TextView tvName,
            TextView tvToday, TextView tvWeek, View v0, View vMonth, View vToday, View vWeek,
            Guideline verticalLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barGraph = barGraph;
        this.gMonth = gMonth;
        this.gMonthEnd = gMonthEnd;
        this.gMonthStart = gMonthStart;
        this.gToday = gToday;
        this.gTodayEnd = gTodayEnd;
        this.gTodayStart = gTodayStart;
        this.gWeek = gWeek;
        this.gWeekEnd = gWeekEnd;
        this.gWeekStart = gWeekStart;
        this.iv100 = iv100;
        this.ivMonth = ivMonth;
        this.ivToday = ivToday;
        this.ivWeek = ivWeek;
        this.line20 = line20;
        this.line40 = line40;
        this.line60 = line60;
        this.line80 = line80;
        this.tv0 = tv0;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvToday = tvToday;
        this.tvWeek = tvWeek;
        this.v0 = v0;
        this.vMonth = vMonth;
        this.vToday = vToday;
        this.vWeek = vWeek;
        this.verticalLine = verticalLine;
    }

    @NonNull
    public static BargraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BargraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.bargraph and returns its binding, attaching to root
        // only when attachToRoot is true.
        return ViewDataBinding.<BargraphBinding>inflateInternal(inflater, R.layout.bargraph, root, attachToRoot, component);
    }

    @NonNull
    public static BargraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BargraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation with no parent, so the result is never attached.
        return ViewDataBinding.<BargraphBinding>inflateInternal(inflater, R.layout.bargraph, null, false, component);
    }

    public static BargraphBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BargraphBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.bargraph; the layout id is passed
        // so ViewDataBinding can match it.
        return (BargraphBinding)bind(component, view, R.layout.bargraph);
    }

    /**
     * Implementations store the value and schedule a rebind; a null code is accepted.
     */
    public abstract void setCode(@Nullable String Code);

    @Nullable
    public String getCode() {
        return mCode;
    }

    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    /**
     * Accepts null; how absent entries are shown is left to the implementation.
     */
    public abstract void setGraphData(@Nullable List<Double> GraphData);

    @Nullable
    public List<Double> getGraphData() {
        return mGraphData;
    }
}
