/*
 * Declares the operations one database helper offers over several local tables: transactions,
 * consignments, the rider, POD transactions, developer settings, event file entries and battery
 * intervals. Several reads take a complete SELECT string from the caller, so the interface fixes
 * no filter for them. The create methods take an SQLiteDatabase handle, while the other methods
 * take none and leave the choice of database to the implementation.
 */
package com.garlafen.dtdc.riderapp.db_helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.garlafen.dtdc.riderapp.models.BatteryIntervalObject;
import com.garlafen.dtdc.riderapp.models.ConsignmentDB;
import com.garlafen.dtdc.riderapp.models.DeveloperSettingsDB;
import com.garlafen.dtdc.riderapp.models.EventFileObject;
import com.garlafen.dtdc.riderapp.models.PODTransaction;
import com.garlafen.dtdc.riderapp.models.Rider;
import com.garlafen.dtdc.riderapp.models.Transaction;

import java.util.ArrayList;

public interface DBInterface {

    void insertTransaction(Transaction transaction);

    /**
     * Returns a count rather than a flag, so callers can tell how many ongoing order transactions
     * there are.
     */
    int checkOngoingOrderTransactions();

    void deleteTransactionById(String id);

    void deleteTransactionByReference(String referenceNumber);

    /**
     * Identified by a reference number together with a bulk id, not by the reference number alone.
     */
    boolean transactionExists(String referenceNumber, String bulkId);

    /**
     * The caller supplies the whole query string; no table or condition is fixed by this
     * signature.
     */
    ArrayList<Transaction> getAllTransactions(String selectQuery);

    ArrayList<Transaction> getAllSuspiciousWarningTransactions();

    boolean consignmentNotExistsReferenceNumber(String referenceNumber);

    /**
     * One of two updateConsignment overloads; this one takes no success, failed or duplicate
     * counts.
     */
    void updateConsignment(String responseCode, String message, JsonObject batchItemResponse, String tableName, String awbNumber);

    int getConsignmentCount(String date);

    String getDateTime();

    /**
     * The two insertConsignment overloads differ only by the trailing orderType argument.
     */
    void insertConsignment(String responseCode, String message, JsonObject batchItemResponse, Integer status, Integer mps, Long batchID, String referenceNumber, String orderType);

    void insertConsignment(String responseCode, String message, JsonObject batchItemResponse, Integer status, Integer mps, Long batchID, String referenceNumber);

    boolean consignmentExistOfParticularDate(String dateTime);

    ArrayList<String> getAllBulkIds(String selectQ);

    void insertRider(Rider rider);

    Rider getRider();

    void deleteConsignment(String id);

    ArrayList<ConsignmentDB> getAllConsignments(String selectQuery);

    /**
     * Adds success, failed and duplicate counts to the fields of the shorter overload.
     */
    void updateConsignment(String responseCode, String message, JsonObject batchItemResponse, Integer success, Integer failed, Integer duplicate, String tableName, String awbNumber);

    void createRiderTable(SQLiteDatabase db);

    void insertPODTransaction(String id, String url, String referencenumber, String dateTime);

    ArrayList<DeveloperSettingsDB> getDeveloperSettings(String deviceType);

    void createDeveloperSettingsTable(SQLiteDatabase db);

    void insertEventFileEntry(Context mContext, String dateTime);

    void updateEventFileEntry(String filename, Integer status, String dateTime);

    void deleteEventFileEntry(String fileName, String dateTime);

    EventFileObject getActiveEvent();

    ArrayList<EventFileObject> getAllEventFileObjects(String selectQuery);

    void createEventTableIfNeeded(SQLiteDatabase db);

    ArrayList<PODTransaction> getAllPodTransactions(String selectQuery);

    void deletePODTransaction(String id);

    void createBatteryTable(SQLiteDatabase db);

    void insertBatteryIntervals(ArrayList<BatteryIntervalObject> arrayList);

    ArrayList<BatteryIntervalObject> getBatteryIntervalObjects();

    void flushDB();

    /**
     * Takes both the database handle and the name of the table to clear.
     */
    void flushAppConfigurationTables(SQLiteDatabase db, String tableName);

    void createTableList();
}
