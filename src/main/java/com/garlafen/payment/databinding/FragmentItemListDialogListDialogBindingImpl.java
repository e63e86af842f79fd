/*
 * Implements the item-list dialog binding: it finds the layout's views once, records which
 * variables changed in a bit mask, and updates only the affected views when executeBindings runs.
 * Bit 0x1 marks the transaction, 0x2 the adapter and 0x4 a full refresh. Each setter sets its bit
 * and requests a rebind; executeBindings takes and clears the mask under a lock before applying
 * it.
 */
package com.garlafen.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlafen.payment.BR;
import com.garlafen.payment.R;

import io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.GeneralAdapter;

public class FragmentItemListDialogListDialogBindingImpl extends FragmentItemListDialogListDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no bound expressions get slots 3 to 6 in the bindings array;
        // slots 1 and 2 (amount text and list) are found by their binding tags, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailLabel, 3);
        sViewsWithIds.put(R.id.pendingAmountLabel, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.collectBtn, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; the constructor replaces this value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentItemListDialogListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots in the bindings array, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentItemListDialogListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // The binding tags are cleared once mapBindings has used them to find the views.
        this.amountValue.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first binding pass so the views reflect the current variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already satisfies both masks tested in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids that are not variables of this layout, telling the caller the
        // value was ignored.
        if (BR.transactionInfo == variableId) {
            setTransactionInfo((com.garlafen.payment.qrCode.model.TransactionRequest) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((GeneralAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransactionInfo(@Nullable com.garlafen.payment.qrCode.model.TransactionRequest TransactionInfo) {
        this.mTransactionInfo = TransactionInfo;
        synchronized (this) {
            // The mask is updated under the lock because executeBindings reads and clears it in
            // one synchronized step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transactionInfo);
        super.requestRebind();
    }

    public void setAdapter(@Nullable GeneralAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlafen.payment.qrCode.model.TransactionRequest transactionInfo = mTransactionInfo;
        GeneralAdapter adapter = mAdapter;

        java.lang.String transactionInfoAmount = null;

        // 0x5 covers a new transaction or a full refresh. Example: after only setAdapter the mask
        // is 0x2; 0x2 & 0x5 is 0, so the amount text is left alone, while 0x2 & 0x6 is non-zero
        // and the list is rebound.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null transaction the amount stays null, and null is what reaches setText.
                if (transactionInfo != null) {
                    // read transactionInfo.amount
                    transactionInfoAmount = transactionInfo.getAmount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountValue, transactionInfoAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.RecycleViewBindingKt.bindRecyclerViewAdapter(this.list, false, false, adapter, null);
        }
    }
}
