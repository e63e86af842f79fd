/*
 * Pushes a title into the heading TextView and splits a ScoreModel into month, week and today
 * strings for three nested digit-display bindings. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose bits are set. A full pass also gives each
 * nested display its fixed title text and background drawable. Every pass then runs the nested
 * bindings, so their views show the values the parent just handed them.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.performanceresponse.ScoreModel;

public class PerformanceCollectiveProgressBindingImpl extends PerformanceCollectiveProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The three includes inside slot 0 fill slots 2, 3 and 4,
        // all from performance_digital_display, which leaves slot 1 for the heading TextView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"performance_digital_display", "performance_digital_display", "performance_digital_display"},
            new int[] {2, 3, 4},
            new int[] {R.layout.performance_digital_display,
                R.layout.performance_digital_display,
                R.layout.performance_digital_display});
        // Null means no views beyond the tagged and included ones are collected.
        sViewsWithIds = null;
    }
    /**
     * The ConstraintLayout root from slot 0, kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PerformanceCollectiveProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns its views and nested bindings, indexed
        // as the include table describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PerformanceCollectiveProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three local observable slots. Slot 4 becomes displayMonth, slot 2 displayToday
        // and slot 3 displayWeek.
        super(bindingComponent, root, 3
            , (com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding) bindings[4]
            , (com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding) bindings[2]
            , (com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Registering each nested binding as contained ties its rebinding to this parent, which
        // then drives it from executeBindings.
        setContainedBinding(this.displayMonth);
        setContainedBinding(this.displayToday);
        setContainedBinding(this.displayWeek);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate these views.
        this.mboundView0.setTag(null);
        this.tvColumnHeading.setTag(null);
        // Attaches this binding to the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones field initializer with just the full-rebind bit 0x20 before
        // anything is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending partial bits give way to 0x20. The masks
                // 0x30, 0x20 and 0x28 in executeBindings all include 0x20, so everything this
                // object owns is rebound.
                mDirtyFlags = 0x20L;
        }
        // The nested displays are invalidated separately because their pending state lives in
        // their own flags, not in this object's.
        this.displayToday.invalidateAll();
        this.displayWeek.invalidateAll();
        this.displayMonth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested display also counts, because it is this object's
        // executeBindings that runs it.
        if (displayToday.hasPendingBindings()) {
            return true;
        }
        if (displayWeek.hasPendingBindings()) {
            return true;
        }
        if (displayMonth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids: 6 = title, 3 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A wrong value type throws ClassCastException on the cast. An unknown id changes nothing
        // and returns false.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (3 == variableId) {
            setData((ScoreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x8 is the title bit. executeBindings tests it through mask 0x28 before touching
            // tvColumnHeading.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property id 6, the same id setVariable accepts for the title.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ScoreModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 is the data bit, part of mask 0x30, which recomputes all three display strings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every nested binding so what they observe follows the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.displayToday.setLifecycleOwner(lifecycleOwner);
        this.displayWeek.setLifecycleOwner(lifecycleOwner);
        this.displayMonth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 map to today, month and week. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayToday((com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding) object, fieldId);
            case 1 :
                return onChangeDisplayMonth((com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding) object, fieldId);
            case 2 :
                return onChangeDisplayWeek((com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 means the whole included binding changed
    private boolean onChangeDisplayToday(com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding DisplayToday, int fieldId) {
        // Returning true tells the base class a rebind is due, and 0x1 records that displayToday
        // changed. Any other fieldId returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayMonth(com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding DisplayMonth, int fieldId) {
        // Same rule as for today, but the bit recorded is 0x2 for displayMonth.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayWeek(com.garlafen.dtdc.riderapp.databinding.PerformanceDigitalDisplayBinding DisplayWeek, int fieldId) {
        // Same rule again, with bit 0x4 for displayWeek.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the bits under the lock, so a setter that runs during this pass leaves
        // its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.garlafen.dtdc.riderapp.models.performanceresponse.ScoreModel data = mData;
        java.lang.String dataMonth = null;
        java.lang.String dataWeek = null;
        java.lang.String dataToday = null;
        java.lang.String dataMonthOrNull = null;
        java.lang.String dataWeekOrNull = null;
        java.lang.String dataTodayOrNull = null;
        boolean dataIsNull = false;

        // Mask 0x30 covers either a new data value or a full rebind. In both cases all three
        // strings are recomputed together.
        if ((dirtyFlags & 0x30L) != 0) {
                dataIsNull = (data) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                // The bits ORed here exist only in the local copy and choose which getters run
                // below. For example, setting a non-null model adds 0x40, 0x100 and 0x400, so
                // week, month and today are each read once.
                if(dataIsNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // The repeated null check guards the getter even though bit 0x40 is only set when
                // data is non-null.
                if (data != null) {
                    dataWeek = data.getWeek();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (data != null) {
                    dataMonth = data.getMonth();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (data != null) {
                    dataToday = data.getToday();
                }
        }

        if ((dirtyFlags & 0x30L) != 0) {
                // When data is null, all three displays receive null, which each display then
                // shows as NA.
                dataWeekOrNull = ((dataIsNull) ? (null) : (dataWeek));
                dataMonthOrNull = ((dataIsNull) ? (null) : (dataMonth));
                dataTodayOrNull = ((dataIsNull) ? (null) : (dataToday));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // setData on a nested binding only stores the value and marks it dirty. Its views
            // change when executeBindingsOn runs it at the end of this pass.
            this.displayMonth.setData(dataMonthOrNull);
            this.displayToday.setData(dataTodayOrNull);
            this.displayWeek.setData(dataWeekOrNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The fixed labels and background drawables are assigned only on a full rebind (0x20),
            // read from the root's resources and context. Title or data updates alone skip this
            // work.
            this.displayMonth.setTitle(getRoot().getResources().getString(R.string.month));
            this.displayMonth.setBackcolor(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.month_background));
            this.displayToday.setTitle(getRoot().getResources().getString(R.string.today));
            this.displayToday.setBackcolor(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.day_background));
            this.displayWeek.setTitle(getRoot().getResources().getString(R.string.week));
            this.displayWeek.setBackcolor(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.week_background));
        }
        // Mask 0x28 fires for a new title or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColumnHeading, title);
        }
        // Runs each nested binding's pending work now, after the values above were pushed, so the
        // heading and all three displays update in the same pass.
        executeBindingsOn(displayToday);
        executeBindingsOn(displayWeek);
        executeBindingsOn(displayMonth);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayToday
        flag 1 (0x2L): displayMonth
        flag 2 (0x4L): displayWeek
        flag 3 (0x8L): title
        flag 4 (0x10L): data
        flag 5 (0x20L): android.databinding.ViewDataBinding.executeBindings()
        flag 6 (0x40L): data != null, read week
        flag 7 (0x80L): data == null, week is null
        flag 8 (0x100L): data != null, read month
        flag 9 (0x200L): data == null, month is null
        flag 10 (0x400L): data != null, read today
        flag 11 (0x800L): data == null, today is null
    flag mapping end*/
}
