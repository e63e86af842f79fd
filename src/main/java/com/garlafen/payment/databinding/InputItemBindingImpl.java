/*
 * Connects the input_item views to a PaymentInput by recording pending changes in a bit mask and
 * applying them later in executeBindings. Bit 0x1 marks a new item and bit 0x2 a full refresh, so
 * a nonzero result for the mask 0x3 is what causes the views to be updated. executeBindings takes
 * and clears the mask under the same lock that setItem and invalidateAll use, reads the item once,
 * and passes its values to the binding adapters.
 */
package com.garlafen.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.payment.BR;
import com.garlafen.payment.R;

public class InputItemBindingImpl extends InputItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the three views below are located by ID, each with
        // its slot in the nine-entry bindings array; slots 0 to 5 are not located through this
        // table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textInputLayout, 6);
        sViewsWithIds.put(R.id.capturePhone, 7);
        sViewsWithIds.put(R.id.attemptProof, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InputItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InputItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange never reports a change. Each
        // view is cast from its fixed slot, for example attemptProof from slot 8 and inputLabel
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // Clears the tag of each view taken from slots 0 to 5 once the array has been built; the
        // three views located by ID keep theirs.
        this.attemptProofPlaceHolder.setTag(null);
        this.etEnterCashAmount.setTag(null);
        this.inputLabel.setTag(null);
        this.isRequired.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selector.setTag(null);
        setRootTag(root);
        // Forces a first full binding even before any item is set, so the views start from the
        // null-item defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, leaving only the full-refresh bit;
                // during construction this overwrites the field's initial all-ones value.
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
        if (BR.item == variableId) {
            setItem((com.garlafen.payment.config.PaymentInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garlafen.payment.config.PaymentInput Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Copying and clearing under the lock means a setItem arriving during binding sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInputLabel = null;
        java.lang.String itemInputType = null;
        com.garlafen.payment.config.PaymentInput item = mItem;
        boolean itemIsRequired = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the label and type stay null and the required flag stays false,
                // and those defaults are still passed to the adapters below.
                if (item != null) {
                    // read item.inputLabel
                    itemInputLabel = item.getInputLabel();
                    // read item.inputType
                    itemInputType = item.getInputType();
                    // read item.isRequired
                    itemIsRequired = item.isRequired();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // itemInputType is handed to three adapters, one each for attemptProofPlaceHolder,
            // etEnterCashAmount and selector.
            com.garlafen.payment.adapter.PaymentBindAdapterKt.isInputImageType(this.attemptProofPlaceHolder, itemInputType);
            com.garlafen.payment.adapter.PaymentBindAdapterKt.isInputTextType(this.etEnterCashAmount, itemInputType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputLabel, itemInputLabel);
            com.garlafen.payment.adapter.PaymentBindAdapterKt.isVisible(this.isRequired, itemIsRequired);
            com.garlafen.payment.adapter.PaymentBindAdapterKt.isInputSelectionType(this.selector, itemInputType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
