/*
 * Mutable holder for one queued transaction row: its identity (dbId, transactionId,
 * referenceNumber), the action and its stage, JSON details, timestamps, and the worker, token and
 * organisation it belongs to. Every field has a getter and setter, and none is checked or derived
 * from another.
 */
package com.garlafen.dtdc.riderapp.models;

/** One row of the transactions table: a rider action on a consignment waiting to be synced. */
public class Transaction {
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int dbId;
    private String referenceNumber;
    private String transactionType;
    private String transactionStage;
    /**
     * metaData uses Gson's JsonObject while imagesRelativePath uses org.json's JSONObject; the two
     * types are not interchangeable, so each setter needs an object from its own library.
     */
    private com.google.gson.JsonObject metaData;
    private String bulkId;
    /**
     * Timestamps are kept as Strings; no format is parsed or checked here.
     */
    private String createdAt;
    private String updatedAt;
    private org.json.JSONObject imagesRelativePath;
    private String workerId;
    /**
     * Stored on each row together with workerId and orgId, so each row carries its own token and
     * organisation instead of reading shared ones here.
     */
    private String accessToken;
    private String transactionId;
    private String orgId;
    /**
     * An int flag rather than a boolean; it reads 0 until set, and no range is enforced.
     */
    private int isSmsSynced;

    public Transaction() {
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

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionStage() {
        return transactionStage;
    }

    public void setTransactionStage(String transactionStage) {
        this.transactionStage = transactionStage;
    }

    public com.google.gson.JsonObject getMetaData() {
        return metaData;
    }

    /**
     * Stores the reference it is given, so changes the caller later makes to that JsonObject show
     * through getMetaData.
     */
    public void setMetaData(com.google.gson.JsonObject metaData) {
        this.metaData = metaData;
    }

    public String getBulkId() {
        return bulkId;
    }

    public void setBulkId(String bulkId) {
        this.bulkId = bulkId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public org.json.JSONObject getImagesRelativePath() {
        return imagesRelativePath;
    }

    public void setImagesRelativePath(org.json.JSONObject imagesRelativePath) {
        this.imagesRelativePath = imagesRelativePath;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getIsSmsSynced() {
        return isSmsSynced;
    }

    public void setIsSmsSynced(int isSmsSynced) {
        this.isSmsSynced = isSmsSynced;
    }
}
