/*
 * Implements the piece details row. position goes into the first TextView, and the menu code,
 * description and quantity from PieceDetails go into the next three. Each setter stores its value,
 * raises its own dirty bit (0x1 for pieceDetail, 0x2 for position) and requests a rebind.
 * executeBindings then reads and clears the bits under the lock and refreshes only the views whose
 * bit, or the 0x4 invalidate bit, is set. The constructor calls invalidateAll, so the first pass
 * fills every view.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPieceDetailsBindingImpl extends ItemPieceDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPieceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at index 0 and four TextViews at indexes 1 to 4, cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPieceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but both masks 0x5 and 0x6 include it, so every view is
                // rebound.
                mDirtyFlags = 0x4L;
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
        // variable ids of pieceDetail and position
        if (43 == variableId) {
            setPieceDetail((com.garlafen.dtdc.riderapp.models.PieceDetails) variable);
        }
        else if (44 == variableId) {
            setPosition((java.lang.String) variable);
        }
        else {
            // Any other ID returns false, so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPieceDetail(@Nullable com.garlafen.dtdc.riderapp.models.PieceDetails PieceDetail) {
        this.mPieceDetail = PieceDetail;
        synchronized(this) {
            // Setting only pieceDetail leaves the position view alone: flags 0x1 pass the 0x5 test
            // but fail the 0x6 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.String Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Likewise, 0x2 passes only the 0x6 test, so only mboundView1 is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called mid-pass raises new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; a value set after the flags were cleared will have raised its own
        // bit, so it is bound on the next pass.
        com.garlafen.dtdc.riderapp.models.PieceDetails pieceDetail = mPieceDetail;
        java.lang.String position = mPosition;
        java.lang.String quantityToString = null;
        java.lang.String menuDescription = null;
        java.lang.String menuCode = null;
        java.lang.String quantity = null;

        // 0x5 combines the pieceDetail bit and the invalidate bit; the locals start as null, so a
        // null pieceDetail clears all three detail views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (pieceDetail != null) {
                    // read pieceDetail.quantity
                    quantity = pieceDetail.getQuantity();
                    // read pieceDetail.menuDescription
                    menuDescription = pieceDetail.getMenuDescription();
                    // read pieceDetail.menuCode
                    menuCode = pieceDetail.getMenuCode();
                }


                // toString is called only when quantity is non-null; a null quantity leaves
                // quantityToString null and the view empty.
                if (quantity != null) {
                    // read quantity.toString()
                    quantityToString = quantity.toString();
                }
        }
        // 0x6 combines the position bit and the invalidate bit; e.g. flags 0x3 after both setters
        // pass both tests, and all four views are set.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, position);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, menuCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, menuDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, quantityToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pieceDetail
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
