package com.garlafen.dtdc.riderapp.models;

/** An alternate receiver of a consignment: name and phone. */
public class AlternateContact {
    private String name;
    private String phone;

    public AlternateContact() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
