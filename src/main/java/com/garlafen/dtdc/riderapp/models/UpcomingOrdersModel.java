/*
 * Holds upcoming orders as a Consignment list, the hub address, an etr value and an expected
 * return timestamp, all in package-private fields.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpcomingOrdersModel {
    /**
     * Null when the key is absent, so callers check before iterating.
     */
    ArrayList<Consignment> orders;
    Location hub_address;
    /**
     * A double that stays 0.0 when the key is absent.
     */
    double etr;
    /** When the rider is expected back at the hub (epoch ms); 0 when the key is absent. */
    @SerializedName("expected_returntohub_timestamp")
    long expectedReturnToHubTimestamp;

    public ArrayList<Consignment> getOrders() {
        return orders;
    }

    public Location getHub_address() {
        return hub_address;
    }

    public double getEtr() {
        return etr;
    }

    /**
     * Has no setter, so it is filled only by deserialization.
     */
    public long getExpectedReturnToHubTimestamp() {
        return expectedReturnToHubTimestamp;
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
