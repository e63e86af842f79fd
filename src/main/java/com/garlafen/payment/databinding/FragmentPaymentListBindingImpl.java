/*
 * Binds fragment_payment_list views to a transaction request, a list adapter and a view model
 * through a dirty-bit mask. Each setter stores its variable, ORs in one bit (0x2 transaction data,
 * 0x4 adapter, 0x8 view model) and requests a rebind. A change in the view model's payout-used
 * LiveData sets 0x1, and invalidateAll sets 0x10. executeBindings takes and clears the mask under
 * the lock, then refreshes only the views whose bits are set. Text typed into payoutUsedValue
 * flows back into that LiveData through the inverse listener, whose change then re-renders the
 * field and its error state.
 */
package com.garlafen.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.payment.BR;
import com.garlafen.payment.R;

public class FragmentPaymentListBindingImpl extends FragmentPaymentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 5 are not listed: they hold the root and the views carrying binding
        // expressions, whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerGuideline, 6);
        sViewsWithIds.put(R.id.billAmountLabel, 7);
        sViewsWithIds.put(R.id.totalPayoutLabel, 8);
        sViewsWithIds.put(R.id.payoutUsedLabel, 9);
        sViewsWithIds.put(R.id.paymentModeLabel, 10);
        sViewsWithIds.put(R.id.paymentModeValue, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.buttonContinue, 14);
        sViewsWithIds.put(R.id.SettlementButton, 15);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Group payoutGroup;
    @NonNull
    private final RecyclerView recyclerView;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, which every
     * mask in executeBindings includes, so the first pass refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, slots 0 to 15, matching the largest index, 15, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field (slot 0, the payout-used LiveData). Views come from their slots, e.g.
        // slot 15 is SettlementButton and slot 1 is billAmountValue.
        super(bindingComponent, root, 1
                , (Button) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (Button) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (EditText) bindings[4]
                , (android.widget.ProgressBar) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        // Clears the binding tags on the expression views and the root; setRootTag then associates
        // this binding with the root view.
        this.billAmountValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payoutGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.payoutGroup.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.payoutUsedValue.setTag(null);
        this.totalPayoutValue.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, in every method of this
        // class.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.transactionData == variableId) {
            setTransactionData((com.garlafen.payment.qrCode.model.TransactionRequest) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.GeneralAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.garlafen.payment.paymentlist.PaymentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 matches only the 0x12 mask, so only billAmountValue is refreshed.
     */
    public void setTransactionData(@Nullable com.garlafen.payment.qrCode.model.TransactionRequest TransactionData) {
        this.mTransactionData = TransactionData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.transactionData);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches only the 0x14 mask, so only the RecyclerView adapter binding reruns.
     */
    public void setAdapter(@Nullable io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.GeneralAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Bit 0x8 matches masks 0x18 and 0x19: payout group, totals and payout-used text are refreshed
     * and the LiveData observer is re-registered.
     */
    public void setViewModel(@Nullable com.garlafen.payment.paymentlist.PaymentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...); any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPayoutUsedLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPayoutUsedLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayoutUsedLiveData, int fieldId) {
        // Only BR._all, a change of the LiveData's value, marks bit 0x1; returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared before any view work, so changes arriving mid-pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayoutUsedLiveData = null;
        java.lang.String viewModelPayoutUsedLiveDataValue = null;
        java.lang.String totalAvailablePayout = null;
        java.lang.String getAmount = null;
        com.garlafen.payment.qrCode.model.TransactionRequest transactionData = mTransactionData;
        io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.GeneralAdapter adapter = mAdapter;
        com.garlafen.payment.paymentlist.PaymentListViewModel viewModel = mViewModel;
        boolean viewModelGetSettlementRequestIsPayoutVisible = false;
        double viewModelSettlementRequestTotalAmount = 0.0;
        double viewModelSettlementRequestTotalPayout = 0.0;
        com.garlafen.payment.qrCode.model.PaymentSettlementRequest viewModelSettlementRequest = null;

        // Example: after setTransactionData alone, dirtyFlags is 0x2; 0x2 & 0x12 is nonzero, so
        // the amount is read and shown, while 0x2 & 0x19, 0x18 and 0x14 are zero and those views
        // are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            // read transactionData.getAmount()
            getAmount = ((transactionData != null) ? transactionData.getAmount() : null);
        }
        // Runs when the view model or its LiveData changed. updateLiveDataRegistration swaps the
        // LiveData watched in slot 0, so a new view model's LiveData is observed; a null view
        // model yields null and unregisters.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.getSettlementRequest()
            viewModelSettlementRequest = ((viewModel != null) ? viewModel.getSettlementRequest() : null);
            // read viewModel.getPayoutUsedLiveData()
            viewModelPayoutUsedLiveData = ((viewModel != null) ? viewModel.getPayoutUsedLiveData() : null);
            updateLiveDataRegistration(0, viewModelPayoutUsedLiveData);

            // With no settlement request both totals stay 0.0.
            if (viewModelSettlementRequest != null) {
                // read viewModel.getSettlementRequest().getTotalPayout()
                viewModelSettlementRequestTotalPayout = viewModelSettlementRequest.getTotalPayout();
                // read viewModel.getSettlementRequest().getTotalAmount()
                viewModelSettlementRequestTotalAmount = viewModelSettlementRequest.getTotalAmount();
            }
            if (viewModelPayoutUsedLiveData != null) {
                // read viewModel.getPayoutUsedLiveData().getValue()
                viewModelPayoutUsedLiveDataValue = viewModelPayoutUsedLiveData.getValue();
            }
        }
        // Needs viewModelSettlementRequest from the 0x19 block; every bit in 0x18 is also in 0x19,
        // so it has been read whenever this block runs.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModelSettlementRequest != null) {
                // read viewModel.getSettlementRequest().totalAvailablePayout()
                totalAvailablePayout = viewModelSettlementRequest.totalAvailablePayout();
                // read viewModel.getSettlementRequest().isPayoutVisible()
                viewModelGetSettlementRequestIsPayoutVisible = viewModelSettlementRequest.isPayoutVisible();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAmountValue, getAmount);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null settlement request leaves visibility false and the payout text null.
            com.garlafen.payment.ext.BindingAdaptersKt.setVisibility(this.payoutGroup, viewModelGetSettlementRequestIsPayoutVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPayoutValue, totalAvailablePayout);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Rebinds the adapter, null included, only when the adapter changed or on a full pass.
            io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter.RecycleViewBindingKt.bindRecyclerViewAdapter(this.recyclerView, false, false, adapter, null);
        }
        // Also runs when only the LiveData changed (bit 0x1): typing sets the LiveData, then this
        // re-runs showError on the new text against the totals. TextViewBindingAdapter.setText
        // leaves unchanged text alone, so the loop does not repeat.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payoutUsedValue, viewModelPayoutUsedLiveDataValue);
            com.garlafen.payment.ext.BindingAdaptersKt.showError(this.payoutUsedValue, viewModelPayoutUsedLiveDataValue, viewModelSettlementRequestTotalPayout, viewModelSettlementRequestTotalAmount);
        }
        // Bit 0x10 comes only from invalidateAll, so the watcher is attached once after
        // construction; only the after-change callback is set.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.payoutUsedValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payoutUsedValueandroidTextAttrChanged);
        }
    }

    // Writes text typed into payoutUsedValue back to viewModel.getPayoutUsedLiveData()
    private androidx.databinding.InverseBindingListener payoutUsedValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; if the view model or its LiveData is null, the edit
            // is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(payoutUsedValue);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayoutUsedLiveData = null;
            com.garlafen.payment.paymentlist.PaymentListViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPayoutUsedLiveData = viewModel.getPayoutUsedLiveData();

                if (viewModelPayoutUsedLiveData != null) {
                    // The registered observer then calls onChangeViewModelPayoutUsedLiveData,
                    // setting bit 0x1 for the next pass.
                    viewModelPayoutUsedLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
}
