/*
 * Holds the payment-mode radio group and its six radio buttons. Once a SettlementViewModel is set,
 * the bindings pass asks the view model for each button's visibility by mode constant and sends
 * the group's checked-change events to the view model. setViewModel stores the view model and
 * requests a rebind, and executeBindings reads it on the next pass. While no view model is set,
 * the pass returns early and the buttons keep their inflated state.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel;

/** Binding of payment_mode_settlement_layout: one radio button per settlement payment mode the organisation enables. */
public class PaymentModeSettlementLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup rgPaymentMode;
    @NonNull
    public final RadioButton rbCash;
    @NonNull
    public final RadioButton rbUpi;
    @NonNull
    public final RadioButton rbPaytm;
    @NonNull
    public final RadioButton rbSpiceMoney;
    @NonNull
    public final RadioButton rbAirtel;
    @NonNull
    public final RadioButton rbPayNearBy;
    @Nullable
    protected SettlementViewModel mViewModel;

    public PaymentModeSettlementLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array from the root's view tree. Slots 1 to 7 receive
        // the views whose ids viewsWithIds maps to those indexes; slot 0 is never read by this
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds()));
    }

    private PaymentModeSettlementLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the number of observable local fields, which is zero here;
        // onFieldChange accordingly only returns false.
        super(bindingComponent, root, 0);
        rgPaymentMode = (RadioGroup) bindings[1];
        rbCash = (RadioButton) bindings[2];
        rbUpi = (RadioButton) bindings[3];
        rbPaytm = (RadioButton) bindings[4];
        rbSpiceMoney = (RadioButton) bindings[5];
        rbAirtel = (RadioButton) bindings[6];
        rbPayNearBy = (RadioButton) bindings[7];
        // setRootTag stores this binding on the root view, so a later lookup of the binding from
        // that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    private static android.util.SparseIntArray viewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.rgPaymentMode, 1);
        ids.put(R.id.rbCash, 2);
        ids.put(R.id.rbUpi, 3);
        ids.put(R.id.rbPaytm, 4);
        ids.put(R.id.rbSpiceMoney, 5);
        ids.put(R.id.rbAirtel, 6);
        ids.put(R.id.rbPayNearBy, 7);
        return ids;
    }

    public void setViewModel(@Nullable SettlementViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        SettlementViewModel viewModel = mViewModel;
        if (viewModel == null) return;
        // Each result goes straight into setVisibility, so isPaymentModeVisible must yield an int
        // such as View.VISIBLE or View.GONE, not a boolean.
        rbCash.setVisibility(viewModel.isPaymentModeVisible(SettlementViewModel.CASH));
        rbUpi.setVisibility(viewModel.isPaymentModeVisible(SettlementViewModel.UPI));
        rbPaytm.setVisibility(viewModel.isPaymentModeVisible(SettlementViewModel.PAYTM));
        rbSpiceMoney.setVisibility(viewModel.isPaymentModeVisible(SettlementViewModel.SPICE_MONEY));
        rbAirtel.setVisibility(viewModel.isPaymentModeVisible(SettlementViewModel.AIRTEL));
        rbPayNearBy.setVisibility(viewModel.isPaymentModeVisible(SettlementViewModel.PAYNEARBY));
        // Setting the listener on every pass replaces the previous one, so the group reports to
        // the view model bound most recently. onRbChanged receives the group and the id of the
        // newly checked button.
        rgPaymentMode.setOnCheckedChangeListener(viewModel::onRbChanged);
    }
}
