/*
 * Wraps an UpcomingOrdersModel in data with a status string. Unlike several sibling responses, it
 * does not extend ResponseStatus.
 */
package com.garlafen.dtdc.riderapp.models;

public class UpcomingOrdersResponseModel {
    String status;
    UpcomingOrdersModel data;

    public String getStatus() {
        return status;
    }

    public UpcomingOrdersModel getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(UpcomingOrdersModel data) {
        this.data = data;
    }
}
