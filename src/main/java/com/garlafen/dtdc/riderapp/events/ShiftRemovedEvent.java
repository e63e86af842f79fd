/*
 * Holds a list of DominoShiftModel entries, given either to the constructor or through the setter.
 * The no-argument constructor leaves the list null until setOptInList is called.
 */
package com.garlafen.dtdc.riderapp.events;

import com.garlafen.dtdc.riderapp.models.DominoShiftModel;

import java.util.List;

public class ShiftRemovedEvent {

    private List<DominoShiftModel> optInList;

    public ShiftRemovedEvent() {

    }

    public ShiftRemovedEvent(List<DominoShiftModel> optInList) {
        this.optInList = optInList;
    }

    public List<DominoShiftModel> getOptInList() {
        return optInList;
    }

    public void setOptInList(List<DominoShiftModel> optInList) {
        this.optInList = optInList;
    }
}
