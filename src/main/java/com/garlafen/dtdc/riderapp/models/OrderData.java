/*
 * Wraps order_data, a list of OrdersOfDate entries that stays null until it is set.
 */
package com.garlafen.dtdc.riderapp.models;

import java.util.ArrayList;

public class OrderData {


    private ArrayList<OrdersOfDate> order_data;

    public ArrayList<OrdersOfDate> getOrder_data() {
        return order_data;
    }

    public void setOrder_data(ArrayList<OrdersOfDate> order_data) {
        this.order_data = order_data;
    }


}
