/*
 * Mutable holder for one setting: a no-argument constructor plus one getter and setter per field,
 * with no checks or conversion of what is stored.
 */
package com.garlafen.dtdc.riderapp.models;

/** One row of the developer-settings table. */
public class DeveloperSettingsDB {
    private String name;
    private String value;
    /**
     * Reads 0 until set, since an int field cannot be null.
     */
    private int status;

    public DeveloperSettingsDB() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
