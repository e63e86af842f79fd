package com.garlafen.dtdc.riderapp.models;

/** One payment of a past order: mode and amount. */
public class DominoPaymentModel {
    private String mode;
    private Double value;

    public DominoPaymentModel() {
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
