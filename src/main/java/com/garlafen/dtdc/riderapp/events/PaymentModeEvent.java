package com.garlafen.dtdc.riderapp.events;

import com.garlafen.dtdc.riderapp.models.PaymentMode;

/** A cash or card amount entered in PaymentCashDetailsDialog, to add or edit (actionType). */
public class PaymentModeEvent {
    private final int actionType;
    private final PaymentMode paymentMode;

    public PaymentModeEvent(int actionType, PaymentMode paymentMode) {
        this.actionType = actionType;
        this.paymentMode = paymentMode;
    }

    public int getActionType() {
        return actionType;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }
}
