/*
 * String keys for analytics event names and event properties, grouped by feature. Callers pass
 * these exact strings, so changing a value changes the key recorded in reports. Several values
 * repeat across groups: CLOSE_APP_EVENT and CLOSE_APP are both "close_app", "rider_id" serves both
 * the upload-error and delivery-action groups, and "name" serves both the duty-status and pickup
 * groups. Keys that differ only in letter case, such as "rider_iD" and "rider_id", are distinct
 * strings.
 */
package com.garlafen.dtdc.riderapp.utils;

public class AnalyticsConst {
    // Login
    public static final String ORG_SUBMIT_EVENT = "org_submit_event";
    public static final String ORG_NAME = "org_name_entered";
    public static final String LOGIN_EVENT = "login_event";
    public static final String WORKER_CODE_PROPERTY = "worker_code";
    public static final String LOGIN = "login";

    // Download update
    public static final String FORCE_UPDATE_PRIMARY_EVENT = "playstore_force_update_event";
    public static final String FORCE_UPDATE_SECONDARY_EVENT = "download_install_in_background_force_update_event";

    // close_app
    public static final String CLOSE_APP_EVENT = "close_app";
    public static final String CLOSE_APP = "close_app";

    // refresh_force_UPDATE
    public static final String REFRESH_FORCE_UPDATE = "refresh_force_update";

    // location_service_event
    public static final String LOCATION_SERVICE_EVENT = "location_service_event";
    public static final String START_LOCATION_SERVICE = "start_location_service";
    public static final String OLD_VERSION = "old_version";
    public static final String UPDATED_VERSION = "updated_version";

    // play service check
    public static final String GOOGLE_PLAY_SERVICE_VERSION = "google_play_services_version";
    public static final String GOOGLE_PLAY_SERVICE_AVAILABILITY = "google_play_services_availability";

    // upload_error_event
    public static final String FIREBASE_S3_UPLOAD_ERROR_EVENT_TITLE = "upload_error_event";
    public static final String FIREBASE_S3_UPLOAD_ERROR_EVENT_TYPE = "upload_type";
    public static final String FIREBASE_S3_UPLOAD_ERROR_EVENT_STATUS_CODE = "error_status_code";
    public static final String FIREBASE_S3_UPLOAD_ERROR_EVENT_RIDER_NAME = "rider_Name";
    public static final String FIREBASE_S3_UPLOAD_ERROR_EVENT_RIDER_ID = "rider_id";
    public static final String FIREBASE_S3_UPLOAD_ERROR_EVENT_RIDER_HUB_CODE = "rider_hub_code";
    /**
     * This is a property value, not a key; it marks the upload type as an event file.
     */
    public static final String FIREBASE_S3_UPLOAD_ERROR_EVENT_TYPE_EVENT_FILE_VALUE = "Event file";

    // duty_status_event
    public static final String DUTY_STATUS_EVENT_RIDER_ID = "rider_iD";
    public static final String DUTY_STATUS_EVENT_RIDER_NAME = "name";
    public static final String DUTY_STATUS_EVENT_RIDER_HUB_CODE = "hub_code";
    public static final String DUTY_STATUS_EVENT_DEVICE_NAME = "device_name";
    public static final String DUTY_STATUS_EVENT_DEVICE_OS_VERSION = "device_oS";
    public static final String DUTY_STATUS_EVENT_DEVICE_IMEI = "device_iMEI";

    // delivery_action_event
    static final String DELIVERY_ACTION_EVENT_RIDER_ID = "rider_id";
    static final String DELIVERY_ACTION_EVENT_LAT = "latitude";
    static final String DELIVERY_ACTION_EVENT_LONG = "longitude";
    static final String DELIVERY_ACTION_EVENT_REF = "ref_no";
    static final String DELIVERY_ACTION_EVENT_NETWORK_STATUS = "network_status";
    static final String DELIVERY_ACTION_EVENT_POC_NOT_TAKEN = "poc_not_taken";
    static final String DELIVERY_ACTION_EVENT_SIGNATURE_NOT_TAKEN = "signature_not_taken";
    /**
     * The three titles here name the event after a delivery action, one each for
     * undelivered-and-retained, undelivered and delivered.
     */
    static final String DELIVERY_ACTION_UNDELIVERED_AND_RETAINED_EVENT_TITLE = "task_undeliveredRetained";
    static final String DELIVERY_ACTION_UNDELIVERED_EVENT_TITLE = "task_undelivered";
    static final String DELIVERY_ACTION_DELIVERED_EVENT_TITLE = "task_delivered";

    // PICKUP_action_event
    static final String PICKUP_ACTION_EVENT_RIDER_NAME = "name";

    // USER_LANGUAGE
    public static final String USER_LANGUAGE_PROPERTY = "current_langauge";

    // GooglePlayService check for clevertap
    public static final String CLEVERTAP_GOOGLE_PLAY_SERVICE_EVENT = "google_play_services";

    public AnalyticsConst() {
    }
}
