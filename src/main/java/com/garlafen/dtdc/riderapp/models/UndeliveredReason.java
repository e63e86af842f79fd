/*
 * Serializable holder for a reason's id and name, filled by the two-argument constructor or by
 * setters and stored as given.
 */
package com.garlafen.dtdc.riderapp.models;

import java.io.Serializable;

/** An undelivered (or call) reason: id and name. */
public class UndeliveredReason implements Serializable {
    private String id;
    private String name;

    public UndeliveredReason() {
    }

    /**
     * Takes the id first, then the name; both are Strings, so a swap still compiles.
     */
    public UndeliveredReason(String id, String name) {
        this.id = id;
        this.name = name;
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
}
