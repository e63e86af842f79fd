/*
 * Serializable holder for one payment, built by setters or by constructors that take the type and
 * amount, with or without a transaction id.
 */
package com.garlafen.dtdc.riderapp.models;

import java.io.Serializable;

/** One payment of an order: its mode (cash, card, ...), amount and transaction id. */
public class PaymentMode implements Serializable {
    private String type;
    /**
     * A boxed Double, so an unknown amount can be null; unboxing it to a double would then throw
     * NullPointerException.
     */
    private Double amount;
    private String transaction_id;

    public PaymentMode() {
    }

    /**
     * Leaves transaction_id null.
     */
    public PaymentMode(String type, Double amount) {
        this.type = type;
        this.amount = amount;
    }

    public PaymentMode(String type, Double amount, String transaction_id) {
        this.type = type;
        this.amount = amount;
        this.transaction_id = transaction_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
