package com.garlafen.dtdc.riderapp.models;

/** Body of the storage-URL call: the image type and the action it is for. */
public class DominoImagetypeModel {
    private String image_type;
    private String action;

    public DominoImagetypeModel() {
    }

    public DominoImagetypeModel(String type) {
        this.image_type = type;
    }

    public DominoImagetypeModel(String type, String action) {
        this.image_type = type;
        this.action = action;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String type) {
        this.image_type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
