/*
 * Carries either a single shift model or a list of shifts, depending on which constructor built
 * it.
 */
package com.garlafen.dtdc.riderapp.events;

import com.garlafen.dtdc.riderapp.models.DominoShiftModel;

import java.util.List;

public class CheckInEvent {
    DominoShiftModel model;

    List<DominoShiftModel> shiftList;

    public DominoShiftModel getModel() {
        return model;
    }

    public void setModel(DominoShiftModel model) {
        this.model = model;
    }

    /**
     * Leaves shiftList null.
     */
    public CheckInEvent(DominoShiftModel model) {
        this.model = model;
    }

    /**
     * Leaves model null, so receivers must check which of the two fields was set.
     */
    public CheckInEvent(List<DominoShiftModel> shiftList) {
        this.shiftList = shiftList;
    }

    public List<DominoShiftModel> getShiftList() {
        return shiftList;
    }

    public void setShiftList(List<DominoShiftModel> shiftList) {
        this.shiftList = shiftList;
    }
}
