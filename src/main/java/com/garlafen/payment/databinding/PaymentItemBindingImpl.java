/*
 * Binds one PaymentItem to a list row: its title and selection go to the radio button, its icon
 * URL to the image, and its visibility to the root layout. setItem and invalidateAll each set a
 * dirty bit and ask for a rebind, and executeBindings then takes the bits and pushes the item's
 * values into the views. Nothing inside the item is observed, so a change to it shows only after
 * setItem or invalidateAll runs again.
 */
package com.garlafen.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.payment.BR;

/**
 * Slots in the bindings array: 0 is the root, 1 the radio button showing the item's title and
 * selection, 2 the icon loaded from the item's icon URL.
 */
public class PaymentItemBindingImpl extends PaymentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so mapBindings fills the three slots from the binding tags
        // in the layout, and the constructor clears those tags afterwards.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and setItem sets 0x1, so executeBindings acts when
                // either bit is set.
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
        // Only BR.item is accepted. Returning false for any other id tells the caller this layout
        // has no such variable, and a value for BR.item that is not a PaymentItem fails the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garlafen.payment.paymentlist.model.PaymentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garlafen.payment.paymentlist.model.PaymentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set after mItem is stored, so the bind pass that clears it reads the new
            // item. A null item is allowed and binds the defaults.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // The flags are read and cleared together under the lock. If setItem runs after this,
            // its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemIconUrl = "";
        boolean itemIsSelected = false;
        boolean itemIsVisible = true;
        com.garlafen.payment.paymentlist.model.PaymentItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemIconUrl = item.getIconUrl();
                    // A null isSelected leaves the radio button unchecked, and a null isVisible
                    // still counts as visible. Only an explicit false hides the row.
                    itemIsSelected = Boolean.TRUE.equals(item.isSelected());
                    itemIsVisible = !Boolean.FALSE.equals(item.isVisible());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, itemTitle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, itemIsSelected);
            // With a null item, the icon gets an empty URL rather than null and the title is set
            // to null.
            com.garlafen.payment.adapter.PaymentBindAdapterKt.loadImageFromUrl(this.icon, itemIconUrl);
            com.garlafen.payment.adapter.PaymentBindAdapterKt.isVisible(this.mboundView0, itemIsVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
