/*
 * Adds a list of UpdateStatusResponseData to the ResponseStatus fields.
 */
package com.garlafen.dtdc.riderapp.models;

import java.util.ArrayList;

public class UpdateStatusPostResponseModel extends ResponseStatus {
    ArrayList<UpdateStatusResponseData> data;

    public ArrayList<UpdateStatusResponseData> getData() {
        return data;
    }

    public void setData(ArrayList<UpdateStatusResponseData> updateStatusResponseData) {
        data = updateStatusResponseData;
    }

    @Override
    public String toString() {
        // Prints only data through ArrayList.toString, which calls each element's toString; a null
        // list prints as data=null.
        return "UpdateStatusPostResponseModel{" +
                "data=" + data +
                '}';
    }
}
