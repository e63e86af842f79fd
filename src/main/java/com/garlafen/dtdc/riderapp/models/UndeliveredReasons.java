/*
 * Pairs one GenericIdName reason with a selection flag, so a list of reasons can record which are
 * selected.
 */
package com.garlafen.dtdc.riderapp.models;

public class UndeliveredReasons {
    private GenericIdName reasonObject;
    private boolean isSelected;

    /**
     * The parameter undeliveredReasons is the single reason object stored in reasonObject.
     */
    public UndeliveredReasons(GenericIdName undeliveredReasons, boolean isSelected) {
        this.reasonObject = undeliveredReasons;
        this.isSelected = isSelected;
    }

    public GenericIdName getReasonObject() {
        return reasonObject;
    }

    public void setReasonObject(GenericIdName reasonObject) {
        this.reasonObject = reasonObject;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the field isSelected directly; no this is needed because the parameter is named
     * selected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
