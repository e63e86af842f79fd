/*
 * Wires the pick-up screen's views into the FragmentPickUpBinding base by mapping the inflated
 * tree once, in the public constructor. mapBindings fills a four-slot array using sViewsWithIds,
 * and the private constructor casts each slot to its view type and passes them up. Since
 * executeBindings does nothing, a rebind leaves the views as they are.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding of fragment_pick_up: the root layout in slot 0 and the list and both swipes,
 * bound by id, in slots 1 to 3. The layout has no variables, so there is nothing to rebind.
 */
public class FragmentPickUpBindingImpl extends FragmentPickUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the array indices that mapBindings writes into; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.rvPickup, 1);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.slidePickupFailed, 2);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.slideAct, 3);
    }

    public FragmentPickUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPickUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2 because the arguments follow the base constructor's
        // parameter order, not slot order. Swapping them would bind each slider field to the other
        // slider view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ncorti.slidetoact.SlideToActView) bindings[3]
            , (com.ncorti.slidetoact.SlideToActView) bindings[2]
            );
        this.clPickUpScan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
