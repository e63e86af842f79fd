/*
 * Pairs worker_id with bulk_array, a list of BulkArray entries, so several entries for one worker
 * are sent together.
 */
package com.garlafen.dtdc.riderapp.models;

import java.util.ArrayList;

public class UpdateStatusPostModel {


    private String worker_id;


    private ArrayList<BulkArray> bulk_array;

    public ArrayList<BulkArray> getBulk_array() {
        return bulk_array;
    }

    public void setBulk_array(ArrayList<BulkArray> bulk_array) {
        this.bulk_array = bulk_array;
    }

    public String getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(String worker_id) {
        this.worker_id = worker_id;
    }

}
