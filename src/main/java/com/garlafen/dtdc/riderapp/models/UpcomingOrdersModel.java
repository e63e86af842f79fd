package com.garlafen.dtdc.riderapp.models;

import java.util.ArrayList;

public class UpcomingOrdersModel {
    /**
     * Null, not empty, when the orders key is absent.
     */
    ArrayList<Consignment> orders;
    Location hub_address;
    /**
     * Primitive double, so a missing etr reads as 0.0 and cannot be told apart from a real zero.
     */
    double etr;

    public ArrayList<Consignment> getOrders() {
        return orders;
    }

    public Location getHub_address() {
        return hub_address;
    }

    public double getEtr() {
        return etr;
    }

    public void setOrders(ArrayList<Consignment> orders) {
        this.orders = orders;
    }

    public void setHub_address(Location hub_address) {
        this.hub_address = hub_address;
    }

    public void setEtr(double etr) {
        this.etr = etr;
    }
}
