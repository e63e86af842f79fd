/*
 * Concrete binding for the timeline item: it keeps the root LinearLayout, three text views and
 * tvTime, and copies fields of the current ActivityData into them. setData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock, reads the data once and applies text and visibility through binding
 * adapters.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTimlineItemViewBindingImpl extends ActivityTimlineItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityTimlineItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's views into a 5-slot array that the private constructor
        // unpacks by index; there are no included layouts or extra ID lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTimlineItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views are located by their tags during mapping, so each tag is cleared once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so the views are filled even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending data bit is replaced by the full-refresh
                // bit 0x2, which still falls inside the 0x3 mask executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable ID this binding accepts; any other ID returns false so the
        // caller knows nothing was set.
        if (14 == variableId) {
            setData((com.garlafen.dtdc.riderapp.models.ActivityData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garlafen.dtdc.riderapp.models.ActivityData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed; it is set under the lock because executeBindings
            // reads and clears the flags there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setData arriving mid-pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFormattedTime = null;
        com.garlafen.dtdc.riderapp.models.ActivityData data = mData;
        java.lang.String dataActivityType = null;
        java.lang.String dataOrderNumber = null;
        boolean dataIsDistancePresent = false;
        boolean dataIsActivityTypePresent = false;
        java.lang.String dataActivityTravelledDistance = null;
        boolean dataIsOrderNoPresent = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the locals keep their defaults, so every text becomes null and
                // each visibility adapter receives false.
                if (data != null) {
                    // read data.formattedTime
                    dataFormattedTime = data.getFormattedTime();
                    // read data.isDistancePresent
                    dataIsDistancePresent = data.isDistancePresent();
                    // read data.activityType
                    dataActivityType = data.getActivityType();
                    // read data.isOrderNoPresent
                    dataIsOrderNoPresent = data.isOrderNoPresent();
                    // read data.orderNumber
                    dataOrderNumber = data.getOrderNumber();
                    // read data.isActivityTypePresent
                    dataIsActivityTypePresent = data.isActivityTypePresent();
                    // read data.activityTravelledDistance
                    dataActivityTravelledDistance = data.getActivityTravelledDistance();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole row follows isActivityTypePresent, while the order number and distance
            // views each follow their own flag; tvTime has no visibility adapter of its own.
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setVisibility(this.mboundView0, dataIsActivityTypePresent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataActivityType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataOrderNumber);
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setVisibility(this.mboundView3, dataIsOrderNoPresent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataActivityTravelledDistance);
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setVisibility(this.mboundView4, dataIsDistancePresent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataFormattedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
