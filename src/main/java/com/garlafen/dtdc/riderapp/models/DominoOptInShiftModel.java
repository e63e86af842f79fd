/*
 * Pairs a shift id with an opt-in flag; the only constructor takes both, so the class has no
 * no-argument constructor.
 */
package com.garlafen.dtdc.riderapp.models;

public class DominoOptInShiftModel {

    private String shift_id;
    /**
     * The constructor overwrites this false initializer.
     */
    private boolean is_opt_in = false;

    public DominoOptInShiftModel(String shift_id, boolean is_opt_in) {
        this.shift_id = shift_id;
        this.is_opt_in = is_opt_in;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public boolean isIs_opt_in() {
        return is_opt_in;
    }

    public void setIs_opt_in(boolean is_opt_in) {
        this.is_opt_in = is_opt_in;
    }
}
