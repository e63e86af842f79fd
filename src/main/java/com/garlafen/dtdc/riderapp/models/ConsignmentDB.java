/*
 * Flat record pairing an integer id and a reference number with a Gson JsonObject of further data.
 * It also holds creation and update timestamps, a status, a task type, a make-line date string, a
 * selection time and two ordering positions. Initializers give several fields non-null starting
 * values, so a new instance can be read before anything is set.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.JsonObject;

public class ConsignmentDB {

    /**
     * Primitive int reading 0 until set, while priorityPos is boxed and stays null until set; the
     * two need different handling when unboxed.
     */
    private int defaultPos;
    private Integer priorityPos;
    private Long selection_time;
    /**
     * Starts at -1 rather than Java's default 0 until setDbId assigns a value.
     */
    private int dbId = -1;
    /**
     * Starts as an empty string rather than null, as make_line_date does.
     */
    private String referenceNumber = "";
    /**
     * Starts as an empty JsonObject. getMetaData hands out this same object, so adding properties
     * to the returned value changes this record.
     */
    private JsonObject metaData = new JsonObject();
    /**
     * Both timestamps start at 0L instead of null.
     */
    private Long createdAt = 0L;
    private Long updatedAt = 0L;
    private String status;
    private String taskType;
    private String make_line_date = "";

    public String getMake_line_date() {
        return make_line_date;
    }

    public void setMake_line_date(String make_line_date) {
        this.make_line_date = make_line_date;
    }

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public JsonObject getMetaData() {
        return metaData;
    }

    public void setMetaData(JsonObject metaData) {
        this.metaData = metaData;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getDefaultPos() {
        return defaultPos;
    }

    public void setDefaultPos(int defaultPos) {
        this.defaultPos = defaultPos;
    }

    public Integer getPriorityPos() {
        return priorityPos;
    }

    public void setPriorityPos(Integer priorityPos) {
        this.priorityPos = priorityPos;
    }

    public Long getSelection_time() {
        return selection_time;
    }

    public void setSelection_time(Long selection_time) {
        this.selection_time = selection_time;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
