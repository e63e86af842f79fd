/*
 * Wraps a list of DominoShiftModel entries in the package-private field shiftModels, which is null
 * until setShiftModels is called.
 */
package com.garlafen.dtdc.riderapp.models;

import java.util.ArrayList;

public class ShiftBulkArray {

    ArrayList<DominoShiftModel> shiftModels;

    public void setShiftModels(ArrayList<DominoShiftModel> shiftModels) {
        this.shiftModels = shiftModels;
    }

    public ArrayList<DominoShiftModel> getShiftModels() {
        return shiftModels;
    }

}
