/*
 * Wires PaymentCashDetailsDialog to its inflated views. The constructor looks up five views in
 * source and stores them in the dialog's fields. It then puts click listeners on the cancel and
 * add buttons that call back into the dialog. unbind undoes this once: it nulls the fields and
 * detaches both listeners.
 */
package com.garlafen.dtdc.riderapp.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class PaymentCashDetailsDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog only between construction and unbind; a null here means the bindings were
     * already released.
     */
    private PaymentCashDetailsDialog target;

    /**
     * Kept only so unbind can remove the cancel button's listener later.
     */
    private View view7f090068;
    private View view7f090067;

    public PaymentCashDetailsDialog_ViewBinding(final PaymentCashDetailsDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not the given type, so
        // a layout mismatch fails here instead of leaving a null field.
        target.etEnterCashAmount = Utils.findRequiredViewAsType(source, R.id.etEnterCashAmount, "field 'etEnterCashAmount'", TextView.class);
        target.llPaymentMode = Utils.findRequiredViewAsType(source, R.id.ll_Payment_layout, "field 'llPaymentMode'", LinearLayout.class);
        target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rbGroup, "field 'rbGroup'", RadioGroup.class);
        target.radioCash = Utils.findRequiredViewAsType(source, R.id.radio_cash, "field 'radioCash'", RadioButton.class);
        target.radioCard = Utils.findRequiredViewAsType(source, R.id.radio_Card, "field 'radioCard'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btCancel, "method 'onCancelClick'");
        view7f090068 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a double tap calls onCancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btAdd, "method 'onAddClick'");
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentCashDetailsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEnterCashAmount = null;
        target.llPaymentMode = null;
        target.rbGroup = null;
        target.radioCash = null;
        target.radioCard = null;

        // Clearing the listeners drops the anonymous classes, which hold the dialog through their
        // captured target.
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
    }
}
