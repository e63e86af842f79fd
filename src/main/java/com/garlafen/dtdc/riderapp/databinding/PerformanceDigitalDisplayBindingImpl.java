/*
 * Sends the title and background to tvTitle and the data string to a second TextView, replacing
 * null data with the literal NA. Each setter stores its value, ORs one bit into mDirtyFlags under
 * the lock and requests a rebind. executeBindings then snapshots and clears the bits and touches
 * only the views whose masks include a set bit. No fields are observed, so onFieldChange always
 * reports no change, and only the setters or invalidateAll cause work.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PerformanceDigitalDisplayBindingImpl extends PerformanceDigitalDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings collects only the tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PerformanceDigitalDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PerformanceDigitalDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which matches an onFieldChange that never reports a change.
        // Slot 1 is tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the TextView that shows the data string.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is part of the masks 0xc, 0x9 and 0xa, so every
                // view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so only this object's flags decide the result.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 1 = backcolor, 6 = title, 3 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A wrong value type throws ClassCastException on the cast. An unknown id changes nothing
        // and returns false.
        if (1 == variableId) {
            setBackcolor((Drawable) variable);
        }
        else if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (3 == variableId) {
            setData((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackcolor(@Nullable Drawable Backcolor) {
        this.mBackcolor = Backcolor;
        synchronized(this) {
            // Backcolor bit 0x1, tested by mask 0x9 before the tvTitle background is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title bit 0x2, tested by mask 0xa before the text of tvTitle is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable String Data) {
        this.mData = Data;
        synchronized(this) {
            // Data bit 0x4, tested by mask 0xc, which recomputes the displayed value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable backcolor = mBackcolor;
        java.lang.String title = mTitle;
        java.lang.String data = mData;
        java.lang.String dataNA = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataNull = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox here just yields whether data is null. For example, null data gives true,
            // so the text becomes NA, while data "12" gives false and "12" is shown.
            androidxDatabindingViewDataBindingSafeUnboxDataNull = androidx.databinding.ViewDataBinding.safeUnbox(data == null);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Missing data is shown as "NA"
            dataNA = ((androidxDatabindingViewDataBindingSafeUnboxDataNull) ? ("NA") : (data));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Because of the NA substitution, this TextView is never given null on this path.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNA);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The background goes on tvTitle, not on the root layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitle, backcolor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backcolor
        flag 1 (0x2L): title
        flag 2 (0x4L): data
        flag 3 (0x8L): android.databinding.ViewDataBinding.executeBindings()
        flag 4 (0x10L): data != null
        flag 5 (0x20L): data == null, shows "NA"
    flag mapping end*/
}
