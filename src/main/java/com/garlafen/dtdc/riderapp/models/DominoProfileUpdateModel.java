/*
 * Mutable holder for the update body; the setters store what they are given without checks, and
 * both fields start null.
 */
package com.garlafen.dtdc.riderapp.models;

/** Body of the rider-details update: address and uploaded proofs. */
public class DominoProfileUpdateModel {
    private String address;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getProofs.
     */
    private java.util.ArrayList<DominoProofModel> proofs;

    public DominoProfileUpdateModel() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public java.util.ArrayList<DominoProofModel> getProofs() {
        return proofs;
    }

    public void setProofs(java.util.ArrayList<DominoProofModel> proofs) {
        this.proofs = proofs;
    }
}
