package com.garlafen.dtdc.riderapp.models;

/** Body of the storage-URL call: the image type and the action it is for. */
public class DominoImagetypeModel {
    private String type;
    private String action;

    public DominoImagetypeModel() {
    }

    public DominoImagetypeModel(String type) {
        this.type = type;
    }

    public DominoImagetypeModel(String type, String action) {
        this.type = type;
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
