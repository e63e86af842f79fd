/*
 * Keeps the settlement screen's views in sync with a SettlementViewModel in both directions. Each
 * observed LiveData, and each of the two included bindings, owns one bit in mDirtyFlags. Setters
 * and change callbacks set bits and request a rebind, and executeBindings reads and clears the
 * bits under a lock, then pushes only the view updates those bits cover. Text typed into the
 * payout field travels back through an inverse listener into the model's LiveData, and that change
 * comes round again as a dirty bit. A click on the settle button goes to the model's onSubmit.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implements the click-listener interface so that btnSettle's clicks reach
 * _internalCallbackOnClick.
 */
public class FragmentCodPayoutSettlementBindingImpl extends FragmentCodPayoutSettlementBinding implements com.garlafen.dtdc.riderapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets 27 binding slots in total. Slot 3 is the ConstraintLayout that hosts the two
        // includes, which are placed at slots 10 and 11. Their order here must match the casts in
        // the private constructor, where slot 10 becomes incLayoutPaymentMode and slot 11 becomes
        // incLayoutImgPrev.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(3, 
            new String[] {"payment_mode_settlement_layout", "uploaded_image_preview_layout"},
            new int[] {10, 11},
            new int[] {com.garlafen.dtdc.riderapp.R.layout.payment_mode_settlement_layout,
                com.garlafen.dtdc.riderapp.R.layout.uploaded_image_preview_layout});
        // Maps views that are found by id to slots 12 through 26. Slots 0 through 9 are the bound
        // views, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tv_hub_title, 12);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.grp_hub_selection, 13);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvTotalCodAmtTitle, 14);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline14, 15);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline17, 16);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline18, 17);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvPayoutAmtTitle, 18);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline20, 19);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline21, 20);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.textView20, 21);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline22, 22);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.tvFinalSettlementAmtTitle, 23);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.view4, 24);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline10, 25);
        sViewsWithIds.put(com.garlafen.dtdc.riderapp.R.id.guideline16, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This container holds both included layouts. It is kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPayoutAmtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit to etPayoutAmt. It reads the current text and stores it in the
        // model's finalSettlementAmountLiveData. The view model is copied into a local once, so
        // that a concurrent setViewModel cannot swap it between the null check and the use.
        @Override
        public void onChange() {
            // Inverse of viewModel.finalSettlementAmountLiveData.getValue()
            //         is viewModel.getFinalSettlementAmountLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPayoutAmt);
            // localize variables for thread safety
            com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel viewModel = mViewModel;
            // If the view model or its LiveData is null, the typed text is dropped and nothing is
            // stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFinalSettlementAmountLiveData = viewModel.getFinalSettlementAmountLiveData();
                if (viewModelFinalSettlementAmountLiveData != null) {
                    // This write triggers onFieldChange slot 2, so the field and
                    // tvFinalSettlementAmt are rebound. For example, typing "150" sets bit 0x4,
                    // and the next executeBindings recomputes the final amount from "150".
                    viewModelFinalSettlementAmountLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 is the payment-mode include, 0x2 is slipUploadVisibility, 0x4 is the final
     * settlement amount, 0x8 is the image-preview include, 0x10 is the selected hub, 0x20 is the
     * view model, and 0x40 is a full refresh. Starting at -1 sets every bit, so the first pass
     * binds everything.
     */
    private long mDirtyFlags = -1L;
    public FragmentCodPayoutSettlementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 27-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCodPayoutSettlementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is the number of observable slots, 0 through 4, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (com.garlafen.dtdc.riderapp.databinding.UploadedImagePreviewLayoutBinding) bindings[11]
            , (com.garlafen.dtdc.riderapp.databinding.PaymentModeSettlementLayoutBinding) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[24]
            );
        // Clearing the tags of bound views after lookup stops them from being matched again. The
        // same is done for each tagged view below.
        this.btnSettle.setTag(null);
        this.etPayoutAmt.setTag(null);
        this.group.setTag(null);
        // Registers the two includes as contained, so that their dirty state and rebinds are tied
        // to this binding.
        setContainedBinding(this.incLayoutImgPrev);
        setContainedBinding(this.incLayoutPaymentMode);
        this.ivHubChoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFinalSettlementAmt.setTag(null);
        this.tvHubName.setTag(null);
        this.tvTotalCODAmt.setTag(null);
        this.tvTotalPayoutAmt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.garlafen.dtdc.riderapp.generated.callback.OnClickListener(this, 1);
        // The click callback above is created before this call, because the full bind attaches it
        // to btnSettle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but every branch mask in executeBindings includes 0x40, so
                // this forces a complete rebind.
                mDirtyFlags = 0x40L;
        }
        // Includes are invalidated as well, because executeBindings only runs their pending
        // bindings through executeBindingsOn.
        incLayoutPaymentMode.invalidateAll();
        incLayoutImgPrev.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit set, or if either include
            // does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incLayoutPaymentMode.hasPendingBindings()) {
            return true;
        }
        if (incLayoutImgPrev.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted. Any other id returns false so that the caller knows it
        // was not set here.
        if (66 == variableId) {
            setViewModel((com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every branch mask, so a new model re-reads all of the model's
            // values and re-registers all three LiveData observers.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 66 that setVariable routes here, so observers of this binding's
        // property see the model change.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes. LiveData-based bindings only observe while a
        // lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        incLayoutPaymentMode.setLifecycleOwner(lifecycleOwner);
        incLayoutImgPrev.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on observable slot number. It returns true only when a dirty bit was set,
        // which makes the change lead to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncLayoutPaymentMode((com.garlafen.dtdc.riderapp.databinding.PaymentModeSettlementLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSlipUploadVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFinalSettlementAmountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncLayoutImgPrev((com.garlafen.dtdc.riderapp.databinding.UploadedImagePreviewLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedHubLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncLayoutPaymentMode(com.garlafen.dtdc.riderapp.databinding.PaymentModeSettlementLayoutBinding IncLayoutPaymentMode, int fieldId) {
        // Field id 0 means the whole object changed. Any other field id is ignored, and false is
        // returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSlipUploadVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSlipUploadVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinalSettlementAmountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFinalSettlementAmountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncLayoutImgPrev(com.garlafen.dtdc.riderapp.databinding.UploadedImagePreviewLayoutBinding IncLayoutImgPrev, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedHubLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedHubLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so any change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedHubLiveDataGetValue = null;
        java.math.BigDecimal viewModelTotalRiderPayout = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFinalSettlementAmountLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSlipUploadVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedHubLiveData = null;
        java.math.BigDecimal viewModelTotalAmount = null;
        boolean viewModelIsHubChoiceAvailable = false;
        java.lang.Boolean viewModelSlipUploadVisibilityGetValue = null;
        boolean viewModelShowRiderPayout = false;
        com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalRiderPayoutString = null;
        java.lang.String viewModelCalculateFinalSettlementAmount = null;
        java.lang.String viewModelTotalAmtString = null;
        java.lang.String viewModelFinalSettlementAmountLiveDataGetValue = null;

        // 0x76 is the union of the masks below that read from the model. If the only bits set are
        // for the includes, such as 0x1 or 0x8, all model reads are skipped.
        if ((dirtyFlags & 0x76L) != 0) {
                // 0x64 covers a new model, a full refresh, or a change to the settlement amount
                // LiveData. Example: if only bit 0x4 is set, this branch runs, and the 0x60, 0x62
                // and 0x70 branches do not.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.totalRiderPayout
                            viewModelTotalRiderPayout = viewModel.getTotalRiderPayout();
                            // read viewModel.totalAmount
                            viewModelTotalAmount = viewModel.getTotalAmount();
                            // read viewModel.finalSettlementAmountLiveData
                            viewModelFinalSettlementAmountLiveData = viewModel.getFinalSettlementAmountLiveData();
                        }
                        // Observes the current LiveData in slot 2, so that its later value changes
                        // call onFieldChange case 2.
                        updateLiveDataRegistration(2, viewModelFinalSettlementAmountLiveData);

                        if (viewModelFinalSettlementAmountLiveData != null) {
                            // read viewModel.finalSettlementAmountLiveData.getValue()
                            viewModelFinalSettlementAmountLiveDataGetValue = viewModelFinalSettlementAmountLiveData.getValue();
                        }

                        // With no model, the calculated amount stays null, and
                        // tvFinalSettlementAmt is then given null text.
                        if ((viewModel) != (null)) {
                            // read viewModel.calculateFinalSettlementAmount(viewModel.finalSettlementAmountLiveData.getValue())
                            viewModelCalculateFinalSettlementAmount = viewModel.calculateFinalSettlementAmount(viewModelFinalSettlementAmountLiveDataGetValue);
                        }
                }
                // These values are not observable. They are re-read only when the model itself
                // changes, through 0x20, or on a full refresh, through 0x40.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.totalRiderPayoutString
                            viewModelTotalRiderPayoutString = viewModel.getTotalRiderPayoutString();
                            // read viewModel.showRiderPayout
                            viewModelShowRiderPayout = viewModel.getShowRiderPayout();
                            // read viewModel.isHubChoiceAvailable()
                            viewModelIsHubChoiceAvailable = viewModel.isHubChoiceAvailable();
                            // read viewModel.totalAmtString
                            viewModelTotalAmtString = viewModel.getTotalAmtString();
                        }
                }
                // This branch runs when slipUploadVisibility changes (0x2), the model changes, or
                // a full refresh happens. It re-registers slot 1 and reads the current Boolean,
                // which may be null.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.slipUploadVisibility
                            viewModelSlipUploadVisibility = viewModel.getSlipUploadVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelSlipUploadVisibility);

                        if (viewModelSlipUploadVisibility != null) {
                            // read viewModel.slipUploadVisibility.getValue()
                            viewModelSlipUploadVisibilityGetValue = viewModelSlipUploadVisibility.getValue();
                        }
                }
                // Bit 0x10 covers selected-hub changes. The branch re-registers slot 4 and reads
                // the hub name shown in tvHubName.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedHubLiveData
                            viewModelSelectedHubLiveData = viewModel.getSelectedHubLiveData();
                        }
                        updateLiveDataRegistration(4, viewModelSelectedHubLiveData);

                        if (viewModelSelectedHubLiveData != null) {
                            // read viewModel.selectedHubLiveData.getValue()
                            viewModelSelectedHubLiveDataGetValue = viewModelSelectedHubLiveData.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full refresh. A plain setViewModel does not
            // reattach them, and does not need to.
            this.btnSettle.setOnClickListener(mCallback17);
            // Installs a watcher whose only callback is the inverse listener, which is how edits
            // reach the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPayoutAmt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPayoutAmtandroidTextAttrChanged);
        }
        // The field, its error state and the final amount are updated together. showError receives
        // the typed text, the total rider payout and the total amount.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPayoutAmt, viewModelFinalSettlementAmountLiveDataGetValue);
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.showError(this.etPayoutAmt, viewModelFinalSettlementAmountLiveDataGetValue, viewModelTotalRiderPayout, viewModelTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinalSettlementAmt, viewModelCalculateFinalSettlementAmount);
        }
        // Hands the same model to both includes. Their own bindings then run in executeBindingsOn
        // at the end of this method.
        if ((dirtyFlags & 0x60L) != 0) {
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setVisibility(this.group, viewModelShowRiderPayout);
            this.incLayoutImgPrev.setViewModel(viewModel);
            this.incLayoutPaymentMode.setViewModel(viewModel);
            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setVisibility(this.ivHubChoice, viewModelIsHubChoiceAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCODAmt, viewModelTotalAmtString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPayoutAmt, viewModelTotalRiderPayoutString);
        }
        // The slip value is a boxed Boolean that may be null, and it goes to a visibility adapter
        // from a different package than the one used above.
        if ((dirtyFlags & 0x62L) != 0) {
            com.garlafen.payment.ext.BindingAdaptersKt.setVisibility(this.incLayoutImgPrev.getRoot(), viewModelSlipUploadVisibilityGetValue);
        }
        // This branch runs when the selected hub or the model changes, and puts the hub name,
        // which may be null, into tvHubName.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHubName, viewModelSelectedHubLiveDataGetValue);
        }
        // The includes are run last, after their view models may have been set in the 0x60 branch.
        executeBindingsOn(incLayoutPaymentMode);
        executeBindingsOn(incLayoutImgPrev);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel viewModel = mViewModel;

        // The view model is copied into a local before the check. If there is no model, the click
        // does nothing. Every click routed here calls onSubmit, whatever sourceId is.
        if ((viewModel) != (null)) {
            viewModel.onSubmit();
        }
    }
}
