/*
 * Holder for the hub; id and name have setters, but lat and lng have getters only, so nothing in
 * this class ever sets them.
 */
package com.garlafen.dtdc.riderapp.models;

/** The rider's hub as the login reply gives it. */
public class Hub {
    private String id;
    private String name;
    /**
     * Coordinates are Strings, not numbers; no parsing happens here.
     */
    private String lat;
    private String lng;

    public Hub() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
