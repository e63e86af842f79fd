/*
 * Holds a response status string, a list of shifts in data and a current shift. getData returns
 * the stored list itself and is null if none was set. The current shift is read and written
 * through getCurrentShift and setCurrentShift, over the current_shift field.
 */
package com.garlafen.dtdc.riderapp.models;

import java.util.ArrayList;

public class DominoShiftResponseModel {
    private String status;
    private ArrayList<DominoShiftModel> data;
    private DominoShiftModel current_shift;

    public String getStatus() {
        return status;
    }

    public ArrayList<DominoShiftModel> getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(ArrayList<DominoShiftModel> data) {
        this.data = data;
    }

    public void setCurrentShift(DominoShiftModel currentShift) {
        this.current_shift = currentShift;
    }

    public DominoShiftModel getCurrentShift() {
        return current_shift;
    }
}
