/*
 * Appends rows describing app events to a CSV file separated by '~'. The file path comes from
 * shared preferences and is replaced by the active event's path whenever DBInterface returns one.
 * A missing file is created with a 25-column header, and each call opens its own writer and closes
 * it again. Each row combines device details, the event's cached location and fields chosen by
 * event type. Consignment events with several consignments add one extra row for every consignment
 * after the first. Any exception is reported to Crashlytics and stops the write.
 */
package com.garlafen.dtdc.riderapp.filewriter;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.opencsv.CSVWriter;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.events.FileWriteEvent;
import com.garlafen.dtdc.riderapp.models.BulkArray;
import com.garlafen.dtdc.riderapp.models.CachedLocation;
import com.garlafen.dtdc.riderapp.models.Consignment;
import com.garlafen.dtdc.riderapp.models.EventFileObject;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventsFileWriter {

    private final Context context;
    private final DBInterface dbInterface;

    /**
     * Both dependencies are kept for every write. The context is used for shared preferences and
     * device details, and dbInterface is used to look up the active event's file.
     */
    public EventsFileWriter(Context context, DBInterface dbInterface) {
        this.context = context;
        this.dbInterface = dbInterface;
    }


    /**
     * Writes nothing when no path can be resolved. Otherwise it writes the header first if the
     * file is new, then the main row, then any extra consignment rows, and closes the writer at
     * the end.
     */
    public void writeEventToFile(FileWriteEvent fileWriteEvent) {

        // The preference value is only a fallback, because an active event row always overrides it
        // with its own path.
        String eventFilePath = RiderUtils.getSharedPrefs(context).getString("CURRENT_EVENT_FILE_PATH", "");
        EventFileObject activeEvent = dbInterface.getActiveEvent();
        if (activeEvent != null) {
            eventFilePath = activeEvent.getFilePath();
        }
        Log.d("hello", "file path is: " + eventFilePath);

        // check if path is not empty
        if (!eventFilePath.equals("")) {

            File eventsFile = new File(eventFilePath);
            CSVWriter csvWriter = null;

            try {
                if (!eventsFile.exists()) {
                    // mkdir creates only the last directory level, and its result is only logged.
                    // If the parent still does not exist, the FileWriter below throws and the
                    // catch block handles it.
                    Log.d("hello", "make dirs for writing file was: " + eventsFile.getParentFile().mkdir() + " for " + eventsFile.getParentFile().getPath());
                } else {
                    Log.d("hello", "file directory exists");
                }

                // An existing regular file is opened in append mode, so earlier rows are kept and
                // the header is not written again.
                if (eventsFile.exists() && !eventsFile.isDirectory()) {
                    FileWriter mFileWriter = new FileWriter(eventFilePath, true);
                    csvWriter = new CSVWriter(mFileWriter, '~', '\"', CSVWriter.DEFAULT_ESCAPE_CHARACTER, CSVWriter.DEFAULT_LINE_END);
                } else {
                    // This branch truncates or creates the file and writes the header first, so
                    // the column order of the values arrays below must match it.
                    csvWriter = new CSVWriter(new FileWriter(eventFilePath), '~', '\"', CSVWriter.DEFAULT_ESCAPE_CHARACTER, CSVWriter.DEFAULT_LINE_END);
                    String[] header = {"event_timestamp", "timezone", "app_version", "sdk_version", "device_type", "device_id", "device_imei", "worker_id", "event_name",
                            "lat", "lng", "accuracy", "speed", "battery_level", "app_transaction_id", "reference_number", "bulk_id", "km_reading", "is_retained", "empty_column1",
                            "empty_column2", "empty_column3", "empty_column4", "data", "location_captured_at"};

                    csvWriter.writeNext(header);
                }


                String eventTimestamp = fileWriteEvent.getEventTimestamp();
                String timezone = RiderUtils.getTimezone();
                int appVersion = RiderUtils.getAppVersionCode(context);
                int sdkVersion = RiderUtils.getDeviceSDKVersion();
                String deviceId = RiderUtils.getDeviceUniqueId(context);
                String deviceIMEI = RiderUtils.getDeviceImei(context);
                String workerId = RiderUtils.getSharedPrefs(context).getString("RIDER_ID", "");
                String deviceBrand = RiderUtils.getDeviceManufacturer();
                String deviceModel = RiderUtils.getDeviceModel();
                // Zero stands for "no location", and it produces "-1" in the location_captured_at
                // column.
                long capturedLocationTimestamp = 0;

                // -1 is the sentinel for every location column when no usable location exists.
                double lat = -1, lng = -1;
                float speed = -1, accuracy = -1;
                CachedLocation cachedLocation = fileWriteEvent.getCachedLocation();
                // A location counts only when both lat and lng are nonzero. For example, lat 0.0
                // with lng 77.5 is treated as absent, so lat, lng, accuracy and speed all stay at
                // -1.
                if (cachedLocation != null && cachedLocation.getLat() != 0.0 && cachedLocation.getLng() != 0.0) {
                    capturedLocationTimestamp = cachedLocation.getTimestamp();
                    lat = cachedLocation.getLat();
                    lng = cachedLocation.getLng();
                    accuracy = cachedLocation.getAccuracy();
                    speed = cachedLocation.getSpeed();
                }

                // These three values are the same in every row. dataEvent always writes "{}" and
                // the other two always write empty strings.
                String dataEvent = "{}";
                String motionEvent = "";
                String bleConnected = "";
                String locationCapturedAt;
                if (capturedLocationTimestamp != 0) {
                    locationCapturedAt = String.valueOf(capturedLocationTimestamp);
                } else {
                    locationCapturedAt = "-1";
                }

                // These are the defaults for events without consignment data: empty identifiers,
                // with "-1" for both the km reading and is_retained.
                String transactionId = "";
                String referenceNumber = "";
                String bulkId = "";
                String kmReading = "-1";
                String isRetained = "-1";

                BulkArray bulkArray = fileWriteEvent.getBulkArray();
                ArrayList<Consignment> consignments = null;
                // consignments stays null unless both the bulk array and its list exist. Every
                // later consignment check depends on this null.
                if (bulkArray != null && bulkArray.getConsignments() != null) {
                    consignments = bulkArray.getConsignments();
                }


                String eventName = "";
                // Each case writes its own name as eventName. An unmatched type leaves eventName
                // empty but still writes the row. A null type throws NullPointerException here,
                // and the catch block reports it without writing a row.
                switch (fileWriteEvent.getEventType()) {
                    case "gps":
                        eventName = "gps";
                        break;
                    case "gps_state_off":
                        eventName = "gps_state_off";
                        break;
                    case "gps_state_on":
                        eventName = "gps_state_on";
                        break;
                    case "internet_state_on":
                        eventName = "internet_state_on";
                        break;
                    case "internet_state_off":
                        eventName = "internet_state_off";
                        break;
                    case "delivered":
                        eventName = "delivered";
                        // Only the first consignment fills the main row, and the rest are written
                        // by the loop further down. For a delivered event the main row's
                        // is_retained is always "0".
                        if (bulkArray != null && consignments != null && consignments.size() > 0) {
                            Consignment consignment = consignments.get(0);
                            transactionId = consignment.getTransaction_id();
                            referenceNumber = consignment.getReference_number();
                            bulkId = bulkArray.getBulk_id();
                            isRetained = "0";
                        }
                        break;
                    case "attempted":
                        eventName = "attempted";
                        // The bulk array's retained flag decides whether is_retained is "1" or
                        // "0". The bulk id is filled in both cases.
                        if (bulkArray != null && consignments != null && consignments.size() > 0 && bulkArray.getIs_retained()) {
                            Consignment consignment = consignments.get(0);
                            transactionId = consignment.getTransaction_id();
                            referenceNumber = consignment.getReference_number();
                            bulkId = bulkArray.getBulk_id();
                            isRetained = "1";
                        } else if (bulkArray != null && consignments != null && consignments.size() > 0) {
                            Consignment consignment = consignments.get(0);
                            transactionId = consignment.getTransaction_id();
                            referenceNumber = consignment.getReference_number();
                            isRetained = "0";
                            bulkId = bulkArray.getBulk_id();
                        }
                        break;
                    case "accepted":
                        eventName = "accepted";
                        // For accepted events the bulk id and is_retained stay cleared even when a
                        // bulk array is present. Only the transaction and reference numbers are
                        // copied.
                        bulkId = "";
                        isRetained = "-1";
                        if (bulkArray != null && consignments != null && consignments.size() > 0) {
                            Consignment consignment = consignments.get(0);
                            transactionId = consignment.getTransaction_id();
                            referenceNumber = consignment.getReference_number();
                        }
                        break;
                    case "add_consignment":
                        eventName = "add_consignment";
                        bulkId = "";
                        isRetained = "-1";
                        if (bulkArray != null && consignments != null && consignments.size() > 0) {
                            Consignment consignment = consignments.get(0);
                            transactionId = consignment.getTransaction_id();
                            referenceNumber = consignment.getReference_number();
                        }
                        break;
                    case "outstation_scan":
                        eventName = "outstation_scan";
                        bulkId = "";
                        // Only the reference number is taken, so transaction_id stays empty and
                        // is_retained keeps its default of "-1".
                        if (bulkArray != null && consignments != null && consignments.size() > 0) {
                            Consignment consignment = consignments.get(0);
                            transactionId = "";
                            referenceNumber = consignment.getReference_number();
                        }
                        break;
                    case "kmstart":
                        eventName = "kmstart";
                        // The event's value is written unchanged as the km_reading column.
                        kmReading = fileWriteEvent.getValue();
                        break;
                    case "kmend":
                        eventName = "kmend";
                        kmReading = fileWriteEvent.getValue();
                        break;
                    case "onduty":
                        eventName = "onduty";
                        break;
                    case "offduty":
                        eventName = "offduty";
                        break;
                    case "login":
                        eventName = "login";
                        break;
                    case "logout":
                        eventName = "logout";
                        break;
                }

                // unknown versions are written as empty, missing location values as "-1"
                String appVersionValue = appVersion != 0 ? String.valueOf(appVersion) : "";
                String sdkVersionValue = sdkVersion != 0 ? String.valueOf(sdkVersion) : "";
                // The comparison is against the sentinel itself, so a real reading of exactly -1.0
                // is also written as "-1".
                String latValue = lat != -1.0 ? String.valueOf(lat) : "-1";
                String lngValue = lng != -1.0 ? String.valueOf(lng) : "-1";
                String accuracyValue = accuracy != -1.0F ? String.valueOf(accuracy) : "-1";
                String speedValue = speed != -1.0F ? String.valueOf(speed) : "-1";

                // The order follows the header. device_type is always "android" and battery_level
                // is always "-1". The four empty_column slots hold the brand, the model,
                // motionEvent and bleConnected.
                String[] values = {
                        eventTimestamp,
                        timezone,
                        appVersionValue,
                        sdkVersionValue,
                        "android",
                        deviceId,
                        deviceIMEI,
                        workerId,
                        eventName,
                        latValue,
                        lngValue,
                        accuracyValue,
                        speedValue,
                        "-1",
                        transactionId,
                        referenceNumber,
                        bulkId,
                        kmReading,
                        isRetained,
                        deviceBrand,
                        deviceModel,
                        motionEvent,
                        bleConnected,
                        dataEvent,
                        locationCapturedAt
                };

                // The main row is written before any extra rows, so the first consignment always
                // comes first in the file.
                csvWriter.writeNext(values);
                Log.d("hello", "writing values to file: " + Arrays.toString(values));

                // Extra rows are written only for the five consignment event types and only when
                // there is more than one consignment. For example, three consignments produce the
                // main row plus rows for indexes 1 and 2.
                if ((fileWriteEvent.getEventType().equalsIgnoreCase("delivered") ||
                        fileWriteEvent.getEventType().equalsIgnoreCase("attempted") ||
                        fileWriteEvent.getEventType().equalsIgnoreCase("accepted") ||
                        fileWriteEvent.getEventType().equalsIgnoreCase("add_consignment") ||
                        fileWriteEvent.getEventType().equalsIgnoreCase("outstation_scan")) &&
                        bulkArray != null && consignments != null && consignments.size() > 1) {
                    List<String[]> list = new ArrayList<>();
                    for (int i = 1; i < consignments.size(); i++) {
                        Consignment consignment = consignments.get(i);
                        // Each extra row takes bulk_id and is_retained straight from the bulk
                        // array for every event type. Overrides below then reset them for some
                        // types.
                        String[] valueList = {
                                eventTimestamp,
                                timezone,
                                appVersionValue,
                                sdkVersionValue,
                                "android",
                                deviceId,
                                deviceIMEI,
                                workerId,
                                eventName,
                                latValue,
                                lngValue,
                                accuracyValue,
                                speedValue,
                                "-1",
                                consignment.getTransaction_id(),
                                consignment.getReference_number(),
                                bulkArray.getBulk_id(),
                                kmReading,
                                bulkArray.getIs_retained() ? "1" : "0",
                                deviceBrand,
                                deviceModel,
                                motionEvent,
                                bleConnected,
                                dataEvent,
                                locationCapturedAt
                        };
                        Log.d("hello", "hello bulk if: " + valueList[16]);

                        if (fileWriteEvent.getEventType().equalsIgnoreCase("accepted") ||
                                fileWriteEvent.getEventType().equalsIgnoreCase("add_consignment") ||
                                fileWriteEvent.getEventType().equalsIgnoreCase("outstation_scan")) {
                            // Indexes 16 (bulk_id) and 18 (is_retained) are reset to the same
                            // empty and "-1" values the main row uses for these types. Index 14
                            // (transaction_id) is cleared for outstation_scan. The indexes depend
                            // on the order of the values array.
                            valueList[16] = "";
                            valueList[18] = "-1";
                        }
                        if (fileWriteEvent.getEventType().equalsIgnoreCase("outstation_scan")) {
                            valueList[14] = "";
                        }

                        list.add(valueList);
                        Log.d("hello", "writing values to file: " + Arrays.toString(valueList));
                    }


                    // All extra rows are written at once, only after every row has been built.
                    csvWriter.writeAll(list);
                }

                // Closing flushes the CSV writer and closes its underlying FileWriter.
                csvWriter.close();
            } catch (Exception e) {
                // Any exception lands here and is reported to Crashlytics. That includes file
                // errors, a null event type and null values such as a null eventFilePath. Rows
                // already written before the failure may remain in the file.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                // The writer is null when the failure happened before it was created. Any error
                // raised while closing it is ignored.
                if (csvWriter != null) {
                    try {
                        csvWriter.close();
                    } catch (Exception ignored) {
                    }
                }
            }

        }
    }
}
