/*
 * Wraps one reference number, which is public and also reachable through its getter and setter.
 */
package com.garlafen.dtdc.riderapp.models;

public class DominoOrderModel {

    public String reference_number;

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

}
