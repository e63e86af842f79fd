package com.garlafen.dtdc.riderapp.models;

/** One payment of a past order: mode and amount. */
public class DominoPaymentModel {
    private String type;
    private Double amount;

    public DominoPaymentModel() {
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
}
