/*
 * Mutable reply holder pairing a status text with the OrderData payload; both stay null until set.
 */
package com.garlafen.dtdc.riderapp.models;

/** Reply of the past-orders call. */
public class OrderListResponse {
    private String status;
    private OrderData data;

    public OrderListResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }
}
