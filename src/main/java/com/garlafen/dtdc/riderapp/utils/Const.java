/*
 * Defines the shared string keys, status values, request paths, tags and numeric defaults for the
 * rider app as static fields of one class with no methods and no declared constructor. Every field
 * except DB_NAME is static final and set from a literal, so each is a compile-time constant whose
 * value the Java compiler copies into every class that reads it; changing such a value means
 * recompiling those readers too. Comparisons, lookups and stored data see only the values, never
 * the field names, so fields that share a value behave as one at runtime. A renamed field
 * therefore keeps matching data stored under its string, while an edited string no longer matches
 * it.
 */
package com.garlafen.dtdc.riderapp.utils;

/**
 * Asks any compiler or IDE inspection that honors this annotation and its "ALL" token to silence
 * warnings across the whole class; it changes no value and has no effect at runtime.
 */
@SuppressWarnings("ALL")
public class Const {

    /**
     * The three FCM major versions are separate fields even though each holds 1, so raising one of
     * them leaves the other two message kinds at 1.
     */
    public static final int FCM_SHIFT_CREATED_TASK_MAJOR_VERSION = 1;
    public static final int FCM_ADD_DELIVERY_TASK_MAJOR_VERSION = 1;
    public static final int FCM_REMOVE_DELIVERY_TASK_MAJOR_VERSION = 1;

    public static final String DOMINO_SUCCESS_DIALOG = "domino_success_dialog";
    /**
     * The EVENT_CSV_FILE_*_KEY strings are lowercase snake_case field names, and the *_VALUE
     * strings are values written under those names; the two kinds are interleaved here, so check
     * the suffix before reusing one. Within the KEY group every string is distinct, from
     * app_version through the four empty columns and data, so no key can overwrite another in a
     * keyed row or map.
     */
    public static final String EVENT_CSV_FILE_APP_VERSION_KEY = "app_version";
    public static final String EVENT_CSV_FILE_SDK_VERSION_KEY = "sdk_version";
    public static final String EVENT_CSV_FILE_DEVICE_IMEI_KEY = "device_imei";
    public static final String EVENT_CSV_FILE_WORKER_ID_KEY = "worker_id";
    public static final String EVENT_CSV_FILE_EVENT_NAME_KEY = "event_name";
    public static final String EVENT_CSV_FILE_REF_NUMBER_KEY = "reference_number";
    public static final String EVENT_CSV_FILE_APP_TRANSACTION_ID_KEY = "app_transaction_id";
    public static final String EVENT_CSV_FILE_TIMESTAMP_KEY = "event_timestamp";
    public static final String EVENT_CSV_FILE_TIMEZONE_KEY = "timezone";
    public static final String EVENT_CSV_FILE_LAT_KEY = "lat";
    /**
     * The field named LONG_KEY holds "lng", not "long", and LAT_KEY holds "lat"; code that builds
     * or parses these names must use the short spellings exactly.
     */
    public static final String EVENT_CSV_FILE_LONG_KEY = "lng";
    public static final String EVENT_CSV_FILE_IS_RETAINED_KEY = "is_retained";
    public static final String EVENT_CSV_FILE_BATTERY_LEVEL_KEY = "battery_level";
    public static final String EVENT_CSV_FILE_DEVICE_ID_KEY = "device_id";
    public static final String EVENT_CSV_FILE_DEVICE_TYPE_KEY = "device_type";
    /**
     * Holds the same "android" as APP_TYPE, so an equals check on a string cannot tell which of
     * the two fields produced it.
     */
    public static final String EVENT_CSV_FILE_DEVICE_TYPE_VALUE = "android";
    public static final String EVENT_CSV_FILE_KM_READING_KEY = "km_reading";
    /**
     * Retention is written as the one-character strings "0" and "1", not as a boolean;
     * "1".equals(x) is the test that matches the true value, and Boolean.parseBoolean("1") returns
     * false.
     */
    public static final String EVENT_CSV_FILE_RETAINED_FALSE_VALUE = "0";
    public static final String EVENT_CSV_FILE_RETAINED_TRUE_VALUE = "1";
    public static final String EVENT_CSV_FILE_ACCURACY_KEY = "accuracy";
    public static final String EVENT_CSV_FILE_SPEED_KEY = "speed";
    public static final String EVENT_CSV_FILE_BULK_ID_KEY = "bulk_id";
    /**
     * The four numbered empty_column names and "data" are placeholder names kept distinct from
     * every other key of this group; a new key must not reuse any of these strings or it would
     * collide with them.
     */
    public static final String EVENT_CSV_FILE_EMPTY_COL1_KEY = "empty_column1";
    public static final String EVENT_CSV_FILE_EMPTY_COL2_KEY = "empty_column2";
    public static final String EVENT_CSV_FILE_EMPTY_COL3_KEY = "empty_column3";
    public static final String EVENT_CSV_FILE_EMPTY_COL4_KEY = "empty_column4";
    public static final String EVENT_CSV_FILE_EMPTY_JSON_KEY = "data";
    /**
     * The event names are all lowercase but spelled two ways: some run words together (onduty,
     * offduty, kmstart, kmend) and some use underscores (gps_state_on, add_consignment), so
     * matching must use the exact spelling of each.
     */
    public static final String EVENT_CSV_FILE_LOGIN_VALUE = "login";
    public static final String EVENT_CSV_FILE_ADD_CONSIGNMENT_VALUE = "add_consignment";
    public static final String EVENT_CSV_FILE_LOCATION_CAPTURED_AT_VALUE = "location_captured_at";
    public static final String EVENT_CSV_FILE_LOGOUT_VALUE = "logout";
    public static final String EVENT_CSV_FILE_GPS_STATE_CHANGE_ON_VALUE = "gps_state_on";
    public static final String EVENT_CSV_FILE_GPS_STATE_CHANGE_OFF_VALUE = "gps_state_off";
    public static final String EVENT_CSV_FILE_INTERNET_STATE_CHANGE_ON_VALUE = "internet_state_on";
    public static final String EVENT_CSV_FILE_INTERNET_STATE_CHANGE_OFF_VALUE = "internet_state_off";
    public static final String EVENT_CSV_FILE_ON_DUTY_VALUE = "onduty";
    public static final String EVENT_CSV_FILE_OFF_DUTY_VALUE = "offduty";
    public static final String EVENT_CSV_FILE_KM_START_VALUE = "kmstart";
    public static final String EVENT_CSV_FILE_KM_END_VALUE = "kmend";
    public static final String EVENT_CSV_LOGIN_EVENT_STATE = "event_login_state";
    /**
     * "delivered" here is also the value of DELIVERED_KEY, UPDATE_STATUS_DELIVERED, DELIVERY_EVENT
     * and DELIVERED_EVENT, and "attempted" is also the value of UPDATE_STATUS_ATTEMPTED and
     * UNDELIVERED_EVENT.
     */
    public static final String EVENT_CSV_FILE_DELIVERED_VALUE = "delivered";
    public static final String EVENT_CSV_FILE_ATTEMPTED_VALUE = "attempted";
    public static final String EVENT_CSV_FILE_ACCEPTED_VALUE = "accepted";
    /**
     * The no-value marker is the two-character string "-1"; Integer.parseInt turns it into -1, so
     * once parsed a real -1 and the marker cannot be told apart.
     */
    public static final String EVENT_CSV_FILE_DEFAULT_NO_VALUE = "-1";
    public static final String EVENT_CSV_FILE_GPS_VALUE = "gps";
    public static final String EVENT_CSV_FILE_OUTSTATION_SCAN_VALUE = "outstation_scan";
    /**
     * Package-private, like every field here declared without public. Only code in
     * com.garlafen.dtdc.riderapp.utils can read these fields, so a caller moved to another package
     * needs the modifier changed.
     */
    static final String ONEPLUS3_DEVICE_NAME = "OnePlusONEPLUS A3003";
    /**
     * Shares the number 500 with STATUS_SEND_DISTANCE_FALLBACK but is a separate field, so
     * changing one leaves the other at 500.
     */
    public static final int PAGE_LIMIT_FALLBACK = 500;
    public final static String ADD_KM_TAG = "ADD_KM";
    public static final String TAG = "hello";
    public static final String IS_BIKE_STARTED = "is_bike_started";
    public static final String CURRENT_OREDER = "current_order";
    public static final String ORDER_DELIVERED = "DELIVERED";
    public static final String RETRY_ORDER = "RETRY_ORDER";
    public static final String SELECTED_OREDER = "selected_order";
    public static final String LATE_DISCOUNT = "late_discount";
    public static final String BIKE_START_TIME = "bike_start_time";
    public static final String DELIVERY_TIME = "delivery_time";
    public static final String APP_TYPE = "android";
    public final static int UPDATE_PROGRESS = 8344;
    public static final int DEFAULT_IMAGE_COMPRESSION = 85;
    public static final String FROM_STORE_FRAGMENT = "from_store_frag";
    //NDR Reasons
    public final static String NDR_REASON = "NDR_REASON";
    public static final String ORDERS_COMPLETED = "orders completed";
    public static final String ORDER_NUMBER = "ORDER_NUMBER";
    public static final String IS_FIRST_ORDER = "is_first_order";
    public static final String LAST_ORDER_ID = "last_order_id";
    public static final String ORDERS = "ORDERS";
    public static final String ORDER_LIST = "ORDER_LIST";
    public static final String REJECT_ORDER = "REJECT_ORDER";
    public static final String ACCEPT_ORDER = "ACCEPT_ORDER";
    public static final String ACCEPT = "ACCEPT";
    public static final String REJECT = "REJECT";
    public static final String START_BIKE = "START_BIKE";
    /**
     * These status texts use spaces and capitals, unlike the underscore tags around them.
     * REACH_STORE holds "BACK TO STORE", while the field REACHED_STORE further down holds
     * "REACH_STORE", the name of this field rather than its value, so the two are not
     * interchangeable.
     */
    public static final String CHECKED_IN = "CHECKED IN";
    public static final String GOING_FOR_PICKUP_TEXT = "GOING FOR PICKUP";
    public static final String REACHED_GATE = "REACHED GATE";
    public static final String REACH_STORE = "BACK TO STORE";
    public static final String COMPLETE_PICKUP = "COMPLETE PICKUP";
    public static final String VERIFY_PICKUP = "VERIFY_PICKUP";
    public static final String VERIFY_PICKUP_COMPLETE = "VERIFY_PICKUP_COMPLETE";
    public static final String ORDER_HISTORY_FETCHED = "order_history_fetched";
    /**
     * Request paths like this one carry no leading slash. Resolved against a base URL by the usual
     * relative-reference rules, the path is appended after the base path's last "/", so a base
     * path without a trailing slash loses its final segment. GET_ORG_DETAILS_API is the only
     * request path here that starts with "/", and such a path replaces the base path entirely.
     */
    public static final String ALL_CURRENT_TASKS = "RiderApp/currentTasks";
    public static final String LOGIN_API = "RiderApp/login";
    public static final String LOGOUT_API = "RiderApp/logout";
    public static final String LOGOUT_API_TAG = "LOGOUT_API_TAG";
    public static final String GET_CURRENT_SHIFT = "RiderApp/getCurrentShift";
    public static final String GET_IS_READY_FOR_PICKUP = "RiderApp/isReadyForPickup";
    public static final String GET_UPCOMING_SHIFTS = "RiderApp/getAllShifts";
    public static final String GET_LOGIN_HOURS = "RiderApp/getRiderLoginHours";
    public static final String POST_OPT_SHIFT = "RiderApp/optShift";
    public static final String API_RIDER_STATE = "RiderApp/riderState";
    public static final String UPDATE_PROFILE_DETAIL = "UPDATE_PROFILE_DETAIL";
    public static final String ORDER_STATUS = "order_status";
    /**
     * Three distinct upload-type tags for KYC, signature and POD images; each differs from the
     * others, so one string selects exactly one image kind.
     */
    public static final String S3_KYC_IMAGE = "S3_KYC_IMAGE";
    public static final String S3_SIGNATURE_IMAGE = "S3_SIGNATURE_IMAGE";
    public static final String S3_POD_IMAGE = "S3_POD_IMAGE";
    public static final int SYNC_STATUS_SCREEN_RECYCLER_SECTIONS = 2;
    //API Endpoints
    public static final String GET_APP_UPDATE_API = "RiderApp/checkForceUpdate";
    public static final String GET_APP_CONFIGURATION_API = "RiderApp/appSettings";
    public static final String GET_FILE_UPLOAD_URL = "RiderApp/generateEventsUploadUrl";
    /**
     * The field name and the path it holds describe different things; a request built from this
     * field goes to logS3ErrorDelete.
     */
    public static final String GET_NEW_S3_URL = "RiderApp/logS3ErrorDelete";
    /**
     * The cash-settlement paths sit one segment deeper, under RiderApp/CashSettlement/, and each
     * keeps the mixed case of its segments exactly as written.
     */
    public static final String GET_CASH_SETTLEMENT_LIST = "RiderApp/CashSettlement/codTasks";
    public static final String GET_APPROVED_SETTLEMENT_LIST = "RiderApp/CashSettlement/history";
    public static final String GET_RAISED_SETTLEMENT_LIST = "RiderApp/CashSettlement/raisedRequests";
    public static final String GET_REJECTED_SETTLEMENT_LIST = "RiderApp/CashSettlement/rejectedRequests";
    public static final String POST_CASH_SETTLEMENT_REQUEST = "RiderApp/CashSettlement/raiseRequest";
    public static final String SUSPICIOUS_WARNING = "RiderApp/suspiciousRiderPunches";
    public static final String GET_HELPDESK_NOTIFICATIONS = "RiderApp/helpdeskNotifications/get";
    public static final String POST_PROFILE_DETAIL = "RiderApp/updateDetails";
    public static final String RIDER_SCORE_API = "RiderApp/scoreDetails";
    /**
     * Differs from RIDER_PERFORMANCE further down, which holds the lowercase word
     * "riderperformance" instead of this request path; the two field names differ only in letter
     * case.
     */
    public static final String RiderPerformance = "RiderApp/riderPerformance";
    public static final String FLAVOR_DEV = "riderdev";
    /**
     * The stored status words differ from the field names: delivered is "success", pending is
     * "incomplete", undelivered is "failed". All five values are distinct, so a status string
     * matches exactly one of these fields.
     */
    public static final String CONSIGNMENT_STATUS_DELIVERED = "success";
    public static final String CONSIGNMENT_STATUS_PENDING = "incomplete";
    public static final String CONSIGNMENT_STATUS_UNDELIVERED = "failed";
    public static final String CONSIGNMENT_STATUS_REACHED_DESTINATION = "reached";
    public static final String CONSIGNMENT_STATUS_ONGOING = "ongoing";
    /**
     * The value of APP_ERROR_REQUEST_FORBIDDEN drops the APP_ERROR_ prefix, while
     * APP_ERROR_FORCED_LOGOUT keeps it, so the value cannot be rebuilt from the field name.
     */
    public static final String APP_ERROR_REQUEST_FORBIDDEN = "REQUEST_FORBIDDEN";
    public static final String APP_ERROR_FORCED_LOGOUT = "APP_ERROR_FORCED_LOGOUT";
    public static final String APP_REFRESHED_SUCCCES = "APP_REFRESHED_SUCCCES";
    public static final String APP_UPDATE_NOT_REQUIRED = "NO_UPDATE";
    /**
     * The sixteen NAV_*_ID values 0, 5, 6, 7, 10, 11, 12, 14 through 22 are all distinct; a new id
     * has to avoid them, since a switch with two equal constant case labels does not compile. The
     * values 1 to 4, 8, 9 and 13 are free.
     */
    public static final int NAV_NOTIFICATIONS = 6;
    public static final int NAV_HOME_ID = 14;
    public static final int NAV_LOGOUT_ID = 7;
    public static final int NAV_LOGIN_ADDITIONAL_ID = 22;
    /**
     * 0 is also the default value of an unassigned int field or array slot, so an id that was
     * never set reads the same as this profile id.
     */
    public static final int NAV_PROFILE_ID = 0;
    public static final int NAV_LOGIN_HOURS_HISTORY_ID = 21;
    public static final int NAV_FORCE_REFRESH_ID = 11;
    public static final int NAV_DOWNLOAD_LATEST_APP_ID = 12;
    public static final int NAV_SHIFTS_ID = 15;
    public static final int NAV_ORDER_HISTORY_ID = 16;
    public static final int NAV_PERFORMANCE_ID = 17;
    public static final int NAV_CUSTOMER_CARE_ID = 18;
    public static final int NAV_COD_SETTLEMENT_ID = 19;
    public static final int NAV_TRANSACTION_HISTORY_ID = 20;
    public static final int NAV_LOCALE_PICKER_ID = 10;
    public static final int NAV_SYNC_STATUS_ID = 5;
    public static final String SCORE_IMPROVEMENT_DIALOG_TAG = "SCORE_IMPROVEMENT_DIALOG_TAG";
    public static final String FRAGMENT_SWITCH_ADD = "ADD";
    public static final String FRAGMENT_SWITCH_REPLACE = "REPLACE";
    public static final String HELPDESK_NOTIFICATION = "HELPDESK_NOTIFICATION";
    static final String SHARED_PREF_EVENT_DISABLE_DURATION = "SHARED_PREF_EVENT_DISABLE_DURATION";
    static final String SHARED_PREFERENCES_NAME = "garlafen_rider_app";
    static final String SHARED_PREF_FILE = "shared_pref";
    /**
     * Each SHARED_PREF_* string is the key under which a value is kept; renaming the field leaves
     * stored entries reachable, while editing the string leaves anything saved under the old
     * string unread.
     */
    public static final String SHARED_PREF_TOTAL_ORDERS = "SHARED_PREF_TOTAL_ORDERS";
    public static final String SHARED_PREF_SHOW_SHIFTS = "SHARED_PREF_SHOW_SHIFTS";
    public static final String SHARED_PREF_SHOW_TNC = "SHARED_PREF_SHOW_TNC";
    public static final String SHARED_PREF_SHOW_TNC_IN_MENU = "SHARED_PREF_SHOW_TNC_IN_MENU";
    public static final String SHARED_PREF_VALID_CONSIGNMENT_STATUS_FOR_RTO_CREATION = "SHARED_PREF_VALID_CONSIGNMENT_STATUS_FOR_RTO_CREATION";
    public static final String SHARED_PREF_TNC_VERSION = "SHARED_PREF_TNC_VERSION";
    public static final String SHARED_PREF_TNC_DISPLAY_DATA = "SHARED_PREF_TNC_DISPLAY_DATA";
    public static final String SHARED_PREF_SHOW_WORKER_CREDITS = "SHARED_PREF_SHOW_WORKER_CREDITS";
    public static final String SHARED_PREF_HELPDESK_NOTIF_ENABLED = "SHARED_PREF_HELPDESK_NOTIF_ENABLED";
    public static final String SHARED_PREF_EXPERIENCE_COUNT = "SHARED_PREF_EXPERIENCE_COUNT";
    public static final String SHARED_PREF_ORDER_CANCELED = "SHARED_PREF_ORDER_CANCELED";
    public final static String SHARED_PREF_LIST_CHILD_HUB = "SHARED_PREF_LIST_CHILD_HUB";
    public static final String SHARED_PREF_PAYMENT_SCREEN_MSG = "SHARED_PREF_PAYMENT_SCREEN_MSG";
    public static final String SHARED_PREF_IS_BATTERY_USAGES_RESTRICTED = "SHARED_PREF_IS_BATTERY_USAGES_RESTRICTED";
    public static final String SHARED_PREF_ENABLE_PICKUP_DELIVERY = "SHARED_PREF_ENABLE_PICKUP_DELIVERY";
    public static final String SHARED_PREF_POD_IMAGE_LIST = "SHARED_PREF_POD_IMAGE_LIST";
    public static final String SHARED_PREF_SHOW_PIECE_DETAILS = "SHARED_PREF_SHOW_PIECE_DETAILS";
    public static final String SHARED_PREF_SWIPE_DELIVERED_WITH_PAYTM = "SHARED_PREF_SWIPE_DELIVERED_WITH_PAYTM";
    public static final String SHARED_PREF_DELIVERY_SCAN_HU_DETAIL_LIST = "SHARED_PREF_DELIVERY_SCAN_HU_DETAIL_LIST";
    public static final String SHARED_PREF_ENABLE_POD_IMAGE = "SHARED_PREF_ENABLE_POD_IMAGE";
    public static final String SHARED_PREF_IS_POD_IMAGE_MANDATORY = "SHARED_PREF_IS_POD_IMAGE_MANDATORY";
    public static final String SHARED_PREF_IS_UPI_PAYMENT_LINK_FLOW = "SHARED_PREF_IS_UPI_PAYMENT_LINK_FLOW";
    public static final String SHARED_PREF_SHOW_RTO_UNDELIVERED_SWIPE = "SHARED_PREF_SHOW_RTO_UNDELIVERED_SWIPE";
    public final static String SHARED_PREF_RIDER_ADDRESS = "SHARED_PREF_RIDER_ADDRESS";
    public final static String SHARED_PREF_REACHED_BOOLEAN = "SHARED_PREF_REACHED_BOOLEAN";
    public final static String SHARED_PREF_REACHED_DISTANCE = "SHARED_PREF_REACHED_DISTANCE";
    public final static String SHARED_PREF_DELIVERED_BOOLEAN = "SHARED_PREF_DELIVERED_BOOLEAN";
    public final static String SHARED_PREF_DELIVERED_DISTANCE = "SHARED_PREF_DELIVERED_DISTANCE";
    public final static String SHARED_PREF_UNDELIVERED_BOOLEAN = "SHARED_PREF_UNDELIVERED_BOOLEAN";
    public final static String SHARED_PREF_UNDELIVERED_DISTANCE = "SHARED_PREF_UNDELIVERED_DISTANCE";
    public static final String SHARED_PREF_BACK_TO_STORE_DISTANCE = "SHARED_PREF_BACK_TO_STORE_DISTANCE";
    public static final String SHARED_PREF_BACK_TO_STORE_BOOLEAN = "SHARED_PREF_BACK_TO_STORE_BOOLEAN";
    public static final String SHARED_PREF_UNDELIVERED_REASONS = "SHARED_PREF_UNDELIVERED_REASONS";
    public static final String SHARED_PREF_UNDELIVERED_ENABLED = "SHARED_PREF_UNDELIVERED_ENABLED";
    public static final String SHARED_PREF_UNDELIVERED_DISPLAY_BOOLEAN = "SHARED_PREF_UNDELIVERED_DISPLAY_BOOLEAN";
    public static final String SHARED_PREF_CURRENY_SYMBOL = "SHARED_PREF_CURRENY_SYMBOL";
    public static final String SHARED_PREF_GEO_CONFIG = "SHARED_PREF_GEO_CONFIG";
    /**
     * This key and SHARED_PREF_SHOW_INTRO are lowercase, unlike their uppercase neighbors; keys
     * are case-sensitive, so "SHARED_PREF_ORDER_LIST" would be a different key from the
     * "shared_pref_order_list" held here.
     */
    public static final String SHARED_PREF_ORDER_LIST = "shared_pref_order_list";
    public static final String SHARED_PREF_PAYMENT_SELECTED = "SHARED_PREF_PAYMENT_SELECTED";
    public static final String SHARED_PREF_QR_DATA = "SHARED_PREF_QR_DATA";
    public static final String SHARED_PREF_QR_DATA_PERSISTENCY = "SHARED_PREF_QR_DATA_PERSISTENCY";
    public static final String SHARED_PREF_RECEIVER_RELATION_LIST = "SHARED_PREF_RECEIVER_RELATION_LIST";
    public static final String SHARED_PREF_SHOW_INTRO = "show_intro_screen";
    public static final String SHARED_PREF_SHOW_REVIEW_ORDER = "SHARED_PREF_SHOW_REVIEW_ORDER";
    public static final String SHARED_PREF_VERIFY_BEFORE_MARKING_PICKUP_COMPLETED = "SHARED_PREF_VERIFY_BEFORE_MARKING_PICKUP_COMPLETED";
    public static final String SUSPICIOUS_REACH_DELIVER_DISTANCE = "SUSPICIOUS_REACH_DELIVER_DISTANCE";
    public static final String DELIVERY_SUCCCES = "DELIVERY_SUCCCES";
    public static final String DELIVERY_TASK_DETAILS_UPDATE = "DELIVERY_TASK_DETAILS_UPDATE";
    public static final String UNDELIVERY_SUCCCES = "UNDELIVERY_SUCCCES";
    static final String RIDER_APP_STATE_FILE = "riderapp_state";
    /**
     * The base name already ends in ".csv", the same text as EVENT_FILE_TYPE_CSV; appending the
     * type again would give "event.csv.csv".
     */
    static final String EVENT_FILE_BASE_NAME = "event.csv";
    /**
     * Both ends carry a slash: joining "files" + this + EVENT_FILE_BASE_NAME gives
     * "files/RiderEventFiles/event.csv", while a prefix that already ends in "/" yields a doubled
     * "//".
     */
    static final String RIDER_EVENT_FILES = "/RiderEventFiles/";
    static final String METADATA_FILE = "metadata";
    public static final String EVENT_FILE_TYPE_CSV = "csv";
    /**
     * The type itself contains a dot, so "." + this is ".tar.gz", and splitting a name such as
     * "event.tar.gz" at its last dot yields only "gz".
     */
    public static final String EVENT_FILE_TYPE_TAR_GZIP = "tar.gz";
    public static final String EVENT_FILE_UPLOAD_INTERVAL = "event_file_interval";
    /**
     * The value "create_event_file" differs from the field name, so search for the string, not the
     * name, when tracing where it is read.
     */
    public static final String EVENT_FILE_UPLOAD_REQUIRED = "create_event_file";
    public static final String OPENED_NOTIFICATIONS = "OPENED_NOTIFICATIONS";
    public static final String IS_FROM_ORG_SCREEN = "is_from_org_screen";
    public final static String SHARED_PREF_REMEMBER_USERNAME = "remember_username";
    public final static String SHARED_PREF_REMEMBER_PASSWORD = "remember_password";
    /**
     * Each USER_LOGIN_* value spells its own field name, so the stored key and the field name can
     * be searched for interchangeably. USER_LOGIN_ORG_ID_OLD is a separate key from
     * USER_LOGIN_ORG_ID, so both can hold values at once.
     */
    public static final String USER_LOGIN_RIDER_USERNAME = "USER_LOGIN_RIDER_USERNAME";
    public static final String USER_LOGIN_RIDER_ID = "USER_LOGIN_RIDER_ID";
    public static final String USER_LOGIN_WORKER_CODE = "USER_LOGIN_WORKER_CODE";
    public static final String USER_LOGIN_HUB_CODE = "USER_LOGIN_HUB_CODE";
    public static final String USER_LOGIN_ORG_ID = "USER_LOGIN_ORG_ID";
    public static final String USER_LOGIN_ORG_PRETTY_NAME = "USER_LOGIN_ORG_PRETTY_NAME";
    public static final String USER_LOGIN_ORG_NAME = "USER_LOGIN_ORG_NAME";
    public static final String USER_LOGIN_ORG_HEADER_NAME = "USER_LOGIN_ORG_HEADER_NAME";
    public static final String USER_LOGIN_WORKER_TYPE = "USER_LOGIN_WORKER_TYPE";
    public static final String USER_LOGIN_ORG_MINI_LOGO_URL = "USER_LOGIN_ORG_MINI_LOGO_URL";
    public static final String USER_LOGIN_ORG_ID_OLD = "USER_LOGIN_ORG_ID_OLD";
    public static final String USER_LOGIN_ORG_LOGO_URL = "USER_LOGIN_ORG_LOGO_URL";
    public static final String IS_FROM_LOGIN_SCREEN = "is_from_login_screen";
    public static final String IS_APP_REFRESHED = "is_app_refreshed";
    public static final String USER_LOGIN_STATUS = "USER_LOGIN_STATUS";
    public static final String USER_LOGIN_ORG_SWITCH = "USER_LOGIN_ORG_SWITCH";
    public static final String CURRENT_SHIFT_ID = "current_shift_id";
    public static final String IS_NEW_RELIC_ENABLED = "IS_NEW_RELIC_ENABLED";
    public static final String IS_SENTRY_ENABLED = "IS_SENTRY_ENABLED";
    public static final String IS_LOGENTRIES_ENABLED = "IS_LOGENTRIES_ENABLED";
    public static final String IS_APP_DYNAMICS_ENABLED = "IS_APP_DYNAMICS_ENABLED";
    public static final String IS_TAPLYTICS_ENABLED = "IS_TAPLYTICS_ENABLED";
    public static final String KEY_APP_LINK_SIDE_LOAD = "app_link_side_load";
    /**
     * JSON member names are case-sensitive: "status" and "statusCode" are separate members, and
     * "app_link" uses snake_case where "statusCode" uses camelCase.
     */
    public static final String KEY_ERROR_CODE = "code";
    public static final String KEY_ERROR_JSON_OBJECT = "error";
    public static final String KEY_ERROR_MESSAGE = "message";
    public static final String KEY_ERROR_STATUS = "status";
    public static final String KEY_ERROR_STATUS_CODE = "statusCode";
    public static final String KEY_ERROR_NAME = "name";
    public static final String KEY_ERROR_REASON = "reason";
    public static final String KEY_ERROR_LINK = "app_link";
    public static final String GENERAL_ERROR_MSG = "api.rider-service.example";
    /**
     * The CLEVERTAP_* names are readable labels with spaces and capitals. Several groups reuse
     * identical strings ("Rider ID", "Name", "Device IMEI", "Hub Code", "Device OS", and "Error
     * status code" in both error groups), so entries from two groups placed in one map overwrite
     * each other. "Rider hub code" and "Hub Code" differ in wording and case and stay separate.
     */
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_TITLE = "Network Error";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_CODE = "Error code";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_STATUS_CODE = "Error status code";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_MESSAGE = "Error message";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_REASON = "Error reason";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_STATUS = "Error status";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_APP_LINK = "App link";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_RIDER_NAME = "Rider Name";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_RIDER_ID = "Rider ID";
    public static final String CLEVERTAP_NETWORK_CALL_ERROR_EVENT_RIDER_HUB_CODE = "Rider hub code";
    public static final String CLEVERTAP_LOGIN_PROFILE_IMEI = "Device IMEI";
    public static final String CLEVERTAP_LOGIN_PROFILE_HUB_CODE = "Hub Code";
    public static final String CLEVERTAP_LOGIN_PROFILE_NAME = "Name";
    public static final String CLEVERTAP_LOGIN_PROFILE_RIDER_ID = "Rider ID";
    public static final String CLEVERTAP_LOGIN_PROFILE_WORKER_CODE = "Worker Code";
    public static final String CLEVERTAP_LOGIN_PROFILE_DEVICE_NAME = "Device Name";
    public static final String CLEVERTAP_LOGIN_PROFILE_DEVICE_OS_VERSION = "Device OS";
    /**
     * The login event labels repeat the login profile labels string for string, so a map filled
     * through one set of fields can be read through the other.
     */
    public static final String CLEVERTAP_LOGIN_EVENT_TITLE = "Login";
    public static final String CLEVERTAP_LOGIN_EVENT_DEVICE_IMEI = "Device IMEI";
    public static final String CLEVERTAP_LOGIN_EVENT_RIDER_NAME = "Name";
    public static final String CLEVERTAP_LOGIN_EVENT_RIDER_ID = "Rider ID";
    public static final String CLEVERTAP_LOGIN_EVENT_RIDER_HUB_CODE = "Hub Code";
    public static final String CLEVERTAP_LOGIN_EVENT_DEVICE_NAME = "Device Name";
    public static final String CLEVERTAP_LOGIN_EVENT_DEVICE_OS_VERSION = "Device OS";
    public static final String CLEVERTAP_LOGOUT_EVENT_TITLE = "Logout";
    public static final String CLEVERTAP_LOGOUT_EVENT_DEVICE_IMEI = "Device IMEI";
    public static final String CLEVERTAP_LOGOUT_EVENT_RIDER_NAME = "Name";
    public static final String CLEVERTAP_LOGOUT_EVENT_RIDER_ID = "Rider ID";
    public static final String CLEVERTAP_LOGOUT_EVENT_RIDER_HUB_CODE = "Hub Code";
    public static final String CLEVERTAP_LOGOUT_EVENT_DEVICE_NAME = "Device Name";
    public static final String CLEVERTAP_LOGOUT_EVENT_DEVICE_OS_VERSION = "Device OS";
    /**
     * "Force Logout" appears only in the logout group; the other six logout labels match the login
     * event labels.
     */
    public static final String CLEVERTAP_LOGOUT_EVENT_FORCE_LOGOUT = "Force Logout";
    public static final String CLEVERTAP_S3_UPLOAD_ERROR_EVENT_TITLE = "S3 Upload Error";
    public static final String CLEVERTAP_S3_UPLOAD_ERROR_EVENT_TYPE = "Upload Type";
    public static final String CLEVERTAP_S3_UPLOAD_ERROR_EVENT_TYPE_EVENT_FILE_VALUE = "Event file";
    public static final String CLEVERTAP_S3_UPLOAD_ERROR_EVENT_STATUS_CODE = "Error status code";
    public static final String CLEVERTAP_S3_UPLOAD_ERROR_EVENT_RIDER_NAME = "Rider Name";
    public static final String CLEVERTAP_S3_UPLOAD_ERROR_EVENT_RIDER_ID = "Rider ID";
    public static final String CLEVERTAP_S3_UPLOAD_ERROR_EVENT_RIDER_HUB_CODE = "Rider hub code";
    public static final String MAIN_LANDING_REFRESH = "main_landing_refresh";
    public static final String MAIN_LANDING_LOGOUT = "main_landing_logout";
    /**
     * The title "Gps Status" and the property "Gps status" differ only in the case of one letter:
     * equals treats them as different strings, equalsIgnoreCase as the same.
     */
    public static final String CLEVERTAP_GPS_EVENT_TITLE = "Gps Status";
    public static final String CLEVERTAP_GPS_EVENT_STATUS = "Gps status";
    public static final String CLEVERTAP_GPS_EVENT_RIDER_NAME = "Name";
    public static final String CLEVERTAP_GPS_EVENT_RIDER_ID = "Rider ID";
    public static final String CLEVERTAP_GPS_EVENT_RIDER_HUB_CODE = "Hub Code";
    /**
     * The field names and the paths differ: POST_REACHED_STORE goes to reachedHub,
     * POST_REACHED_GATE to reachedDestination and POST_START_BIKE to startForDelivery, so trace
     * requests by the path string.
     */
    public static final String POST_REACHED_STORE = "RiderApp/reachedHub";
    public static final String SHARED_PREF_HUB_LAT = "SHARED_PREF_HUB_LAT";
    public static final String SHARED_PREF_HUB_LNG = "SHARED_PREF_HUB_LNG";
    public static final String REACHED_STORE_TIME = "reached_store_time";
    public static final String POST_REACHED_GATE = "RiderApp/reachedDestination";
    public static final String POST_START_BIKE = "RiderApp/startForDelivery";
    public static final String REACHED_GATE_TIME = "reached_gate_time";
    public static final String GPS_CACHE_EXPIRY_TIME = "gps_cache_expiry_time";
    public static final String GPS_CACHED_LOCATION_KEY = "gps_cached_location_key";
    /**
     * "gps_sampling_interval" here and "SHARED_PREF_GPS_SAMPLING_INTERVAL" further down are two
     * different keys, so a value written under one is not read under the other.
     */
    public static final String GPS_SAMPLING_INTERVAL = "gps_sampling_interval";
    public static final String IS_SHIFT_CHECKED_IN = "IS_SHIFT_CHECKED_IN";
    public static final String SHOW_RIDER_WEEK_OFFS = "SHOW_RIDER_WEEK_OFFS";
    public static final String SHOW_RIDER_ID_CARD = "SHOW_RIDER_ID_CARD";
    /**
     * Several older keys drop the SHARED_PREF_ prefix from their value ("HUB_CODE", "RIDER_CODE",
     * "ACCESS_TOKEN", "RIDER_ID", "RIDER_NAME", "SHIFT_ONLINE"), so the stored key is shorter than
     * the field name.
     */
    public static final String SHARED_PREF_RIDER_HUB_CODE = "HUB_CODE";
    public static final String SHARED_PREF_RIDER_CODE = "RIDER_CODE";
    public static final String SHARED_PREF_CURRENT_LOCALE = "current_locale";
    public static final String SHARED_PREF_ENABLE_RECEIVER_RELATION = "SHARED_PREF_ENABLE_RECEIVER_RELATION";
    public static final String SHARED_PREF_SOUND_PLAY_TIME = "SHARED_PREF_SOUND_PLAY_TIME";
    public static final String ONDEMAND_SHOW_PERFORMANCE = "ondemand_show_performance";
    public static final String RESET_STATE_TIME_AFTER_DAY_START = "RESET_STATE_TIME_AFTER_DAY_START";
    public static final String CONSIGNMENT = "CONSIGNMENT";
    /**
     * Holds 1800000, the same number as APP_SETTINGS_RENEW_FALLBACK and
     * DELIVERY_PROMISE_TIME_DEFAULT_VALUE, but as an int. Int arithmetic on it overflows past
     * 2147483647: 1800000 * 1200 is 2160000000, which wraps to a negative int unless one operand
     * is widened to long first.
     */
    public static final int EVENT_FALLBACK = 1800000;
    public static final String IS_SHIFT_RUNNING = "IS_SHIFT_RUNNING";
    public static final String SUCCESS = "SUCCESS";
    /**
     * The values are "SHIFT_CREATE" and "SHIFT_DELETE", not the field names, so "SHIFT_CREATED" or
     * "SHIFT_REMOVED" received as a string matches neither.
     */
    public static final String SHIFT_CREATED = "SHIFT_CREATE";
    public static final String SHIFT_REMOVED = "SHIFT_DELETE";
    public static final String REFRESH_SHIFT_LIST = "REFRESH_SHIFT_LIST";
    public static final String OPT_OUT_SHIFT = "OPT_OUT_SHIFT";
    /**
     * 30000 is the same number as STATUS_UPLOAD_FALLBACK_MIN and half of
     * STATUS_UPLOAD_FALLBACK_MAX; each is its own field, so changing one leaves the others as they
     * are.
     */
    public static final int GPS_SAMPLING_LAST_FALLBACK = 30000;
    public static final String SHARED_SHOW_ALL_SHIFTS = "SHARED_SHOW_ALL_SHIFTS";
    public static final String APPDYNAMICS_KEY = "APPDYNAMICS_KEY";
    public static final String SENTRY_KEY = "SENTRY_KEY";
    public static final String NEWRELIC_KEY = "NEWRELIC_KEY";
    public static final String LOGENTRIES_KEY = "LOGENTRIES_KEY";
    public static final String TAPLYTICS_KEY = "TAPLYTICS_KEY";
    public final static String SHARED_PREF_ACCESS_TOKEN = "ACCESS_TOKEN";
    public final static String SHARED_PREF_RIDER_ID = "RIDER_ID";
    public final static String SHARED_PREF_RIDER_NAME = "RIDER_NAME";
    public static final String SHARED_PREF_WORKER_DATE_OF_JOINING = "SHARED_PREF_WORKER_DATE_OF_JOINING";
    public final static String SHARED_PREF_RIDER_SHIFT_ONLINE = "SHIFT_ONLINE";
    public final static String NOTIFICATION_ACTION = "actionNotification";
    public final static String REACHED_GATE_BUTTON_ENABLED = "REACHED_GATE_BUTTON_ENABLED";
    public final static String TYPE_DELIVERY = "DELIVERY";
    public final static String TYPE_PICKUP = "PICKUP";
    /**
     * "CHECK IN" contains a space, while CHECK_OUT_TAG holds "CHECK_OUT_TAG" with underscores, so
     * the two tags do not follow one pattern.
     */
    public final static String CHECK_IN_TAG = "CHECK IN";
    public static final String CHECK_OUT_TAG = "CHECK_OUT_TAG";
    public final static String UPDATE_OPT_SHIFT = "UPDATE_OPT_SHIFT";
    /**
     * Not the same as GET_ALL_PAST_ORDERS further down: this one holds a tag string, while the
     * name ending in S holds the request path "RiderApp/getAllOrders".
     */
    public final static String GET_ALL_PAST_ORDER = "GET_ALL_PAST_ORDER";
    public final static String TASK_LIST_TAG = "TASK_LIST";
    /**
     * The two fragment tags differ only in one letter ("fragment_ndr" against "fragment_npr"), and
     * both stay distinct from every other tag here.
     */
    public final static String FRAGMENT_TAG_NDR = "fragment_ndr";
    public final static String FRAGMENT_TAG_NPR = "fragment_npr";
    public final static String QR_EXPIRED_FRAGMENT_TAG = "QR_EXPIRED_FRAGMENT_TAG";
    public final static String NOTIFICATION_FRAGMENT_TAG = "NOTIFICATION_FRAGMENT_TAG";
    public final static String NOTIFICATION_DETAIL_FRAGMENT_TAG = "NOTIFICATION_DETAIL_FRAGMENT_TAG";
    public final static String FT_KEY = "FT";
    public final static String RETURN_KEY = "return_key";
    public final static String BACK_BUTTON_PRESSED = "BACK_BUTTON_PRESSED";
    public final static String FRAGMENT_TAG_PAYMENT_CASH_DETAILS = "fragment_payment_cash_details";
    public final static String GET_ALL_PAST_ORDERS = "RiderApp/getAllOrders";
    public final static String GET_LOGIN_HOURS_TAG = "GET_LOGIN_HOURS_TAG";
    public final static String CANCEL_DELIVERY_TASK = "CANCEL_DELIVERY_TASK";
    public final static String GET_URL_FOR_PROFILE_IMAGE = "GET_URL_FOR_PROFILE_IMAGE";
    public final static String GET_URL_FOR_DRIV_LICENCE = "GET_URL_FOR_DRIV_LICENCE";
    /**
     * The value drops the trailing _TAG that the field name carries, as does
     * UPDATE_TRANSACTION_STATUS_SCANNED_TAG, so these two values cannot be derived from their
     * names.
     */
    public final static String UPDATE_TRANSACTION_STATUS_DELIVERED_UNDELIVERED_TAG = "UPDATE_TRANSACTION_STATUS_DELIVERED_UNDELIVERED";
    public final static String GET_CASH_SETTLEMENT_TAG = "GET_CASH_SETTLEMENT_TAG";
    public final static String GET_CASH_SETTLEMENT_APPROVED_TAG = "GET_CASH_SETTLEMENT_APPROVED_TAG";
    public final static String GET_CASH_SETTLEMENT_RAISED_TAG = "GET_CASH_SETTLEMENT_RAISED_TAG";
    public final static String GET_CASH_SETTLEMENT_REJECTED_TAG = "GET_CASH_SETTLEMENT_REJECTED_TAG";
    public final static String POST_CASH_SETTLEMENT_REQUEST_TAG = "POST_CASH_SETTLEMENT_REQUEST_TAG";
    public final static String CALL_STATUS_TAG = "CALL_STATUS_TAG";
    public final static String TRANSACTION_SUSPICIOUS_WARNING = "TRANSACTION_SUSPICIOUS_WARNING";
    /**
     * "Delivered" with a capital D is also the value of TRANSACTION_DELIVERED; against the
     * lowercase "delivered" fields, equals returns false and equalsIgnoreCase returns true.
     */
    static final String DELIVERED_TAG = "Delivered";
    public final static String GET_NOTIFICATION_TAG = "GET_NOTIFICATION_TAG";
    static final String REMOVE_ADM_TASK = "REMOVE_ADM_TASK";
    public static final String GPS_SERVICE_NAME = "GPSTrackerService";
    public static final String GET_APP_CONFIGURATION_TAG = "GET_APP_CONFIGURATION";
    public static final String GET_APP_UPDATE_TAG = "GET_APP_UPDATE";
    public static final String LOGIN_TAG = "LOGIN";
    public static final String UPLOAD_SERVICE_NAME = "UploadService";
    public static final int STATUS_SEND_DISTANCE_FALLBACK = 500;
    /**
     * The transaction values mix styles: "Acceptance_Task" and "Delivered" are capitalized,
     * "bike_started" and "adhoc_success" are lowercase, and TRANSACTION_ADHOC_PICKED holds
     * "adhoc_success" rather than its own wording.
     */
    public final static String TRANSACTION_ACCEPTANCE_TASK = "Acceptance_Task";
    public final static String TRANSACTION_ACCEPTANCE_SCAN = "Acceptance_Scan";
    public final static String TRANSACTION_BIKE_STARTED = "bike_started";
    public final static String TRANSACTION_REACHED_DESTINATION = "reached_destination";
    public final static String TRANSACTION_DELIVERED = "Delivered";
    public final static String TRANSACTION_UNDELIVERED = "Undelivered";
    public final static String TRANSACTION_ADHOC_PICKED = "adhoc_success";
    public final static String DELIVERED_KEY = "delivered";
    public final static String ARCHIVED_KEY = "archived";
    public final static String CANCELLED_KEY = "cancelled";
    /**
     * "cash" is distinct from PAYMENT_MODE_CASH further down, whose value is the uppercase
     * "PAYMENT_MODE_CASH"; one cannot stand in for the other.
     */
    public final static String PAYMENT_TYPE_CASH = "cash";
    /**
     * UPDATE CONSIGNMENT CONSTANTS
     */
    public static final String UPDATE_STATUS_DELIVERED = "delivered";
    public static final String UPDATE_STATUS_ATTEMPTED = "attempted";
    /**
     * The lifecycle event words are lowercase and run together without separators:
     * "startfordelivery", "reacheddestination", "returntohub".
     */
    public static final String START_DELIVERY_EVENT = "startfordelivery";
    public static final String DELIVERY_EVENT = "delivered";
    public static final String UNDELIVERY_EVENT = "undelivered";
    public static final String UNDELIVERED_EVENT = "attempted";
    public static final String DELIVERED_EVENT = "delivered";
    public static final String REACHED_DESTINATION_EVENT = "reacheddestination";
    public static final String RETURN_HUB_EVENT = "returntohub";
    public final static String PAYMENT_TYPE_CARD = "card";
    public final static String PAYMENT_TYPE_PAYTM = "paytm";
    public static final String API_RESPONSE_DUTY_SWITCH = "API_RESPONSE_DUTY_SWITCH";
    public static final String PPO_KEY = "PPO";
    public static final String PPH_KEY = "PPH";
    /**
     * Holds "REACH_STORE", which is the name of another field, not its value; REACH_STORE itself
     * holds "BACK TO STORE".
     */
    public static final String REACHED_STORE = "REACH_STORE";
    /**
     * Of the task message names, ADD_PICKUP_TASK, ADD_ADM_TASK and REMOVE_ADM_TASK are
     * package-private, while ADD_DELIVERY_TASK, REMOVE_DELIVERY_TASK and UPDATE_DELIVERY_TASK are
     * public.
     */
    static final String ADD_PICKUP_TASK = "ADD_PICKUP_TASK";
    static final String ADD_ADM_TASK = "ADD_ADM_TASK";
    public static final String ADD_DELIVERY_TASK = "ADD_DELIVERY_TASK";
    public static final String REMOVE_DELIVERY_TASK = "REMOVE_DELIVERY_TASK";
    public static final String UPDATE_DELIVERY_TASK = "UPDATE_DELIVERY_TASK";
    public static final String DUTY_STATUS_TAG = "DUTY_STATUS";
    public static final String ON_DEMAND_RIDER_STATE = "ON_DEMAND_RIDER_STATE";
    public static final String ALLOW_PLANNED_SHIFT = "ALLOW_PLANNED_SHIFT";
    public static final String AUTOMATED_SWIPE_DONE = "AUTOMATED_SWIPE_DONE";
    public static final String APP_WRONG_TIME = "WRONG_TIME";
    public static final String MESSAGE_TYPE = "MESSAGE_TYPE";
    /**
     * "OK", "SUCCESS" and "TXN_SUCCESS" are three different success strings, so a reply checked
     * against one of them does not match the others.
     */
    public static final String RESP_STATUS_OK = "OK";
    public static final String SERVICE_KEY = "service_key";
    public static final String MAX_VERSION = "MAX_VERSION";
    public static final String RIDER_PERFORMANCE = "riderperformance";
    /**
     * Pairs by value with APP_UPDATE_NOT_REQUIRED ("NO_UPDATE"); the value is "FORCE_UPDATE", not
     * the field name.
     */
    public static final String APP_UPDATE_FORCED = "FORCE_UPDATE";
    public static final String FORCE_CHECKOUT = "force_checkout";

    public static final String PAYMENT_IS_SELF = "payment_is_self";
    public static final String PAYMENT_AMOUNT_LEFT = "payment_amount_left";
    /**
     * "ONGOING" differs in case from CONSIGNMENT_STATUS_ONGOING, which holds "ongoing"; equals
     * treats them as different.
     */
    public static final String ONGOING_STATUS = "ONGOING";
    public static final String CHECK_PAYTM_CALL_TAG = "CHECK_PAYTM_CALL_TAG";
    public static final String CHECK_PAYTM_CALL_ON_EXPIRY_TAG = "CHECK_PAYTM_CALL_ON_EXPIRY_TAG";
    public static final String PAYTM_CALL_TAG = "PAYTM_CALL_TAG";
    public static final String UPDATE_TRANSACTION_STATUS_ACCEPTED_TAG = "UPDATE_TRANSACTION_STATUS_ACCEPTED_TAG";
    public static final String UPDATE_TRANSACTION_STATUS_SCANNED_TAG = "UPDATE_TRANSACTION_STATUS_SCANNED";
    public static final String UPDATE_TRANSACTION_STATUS_PICKUP_FAILED_TAG = "UPDATE_TRANSACTION_STATUS_PICKUP_FAILED_TAG";
    public static final String UPDATE_TRANSACTION_STATUS_ADHOC_PICKEDUP_FAILED_TAG = "UPDATE_TRANSACTION_STATUS_ADHOC_PICKEDUP_FAILED_TAG";
    public static final String CALL_STATUS_START_BIKE_TAG = "CALL_STATUS_START_BIKE_TAG";
    public static final String FIREBASE_LIVE_TRACKING = "firebase_live_tracking";
    public static final String ONDEMAND_CHECKIN_DISTANCE = "ondemand_check_in_distance";
    public static final String SHARED_PREF_ONDEMAND_SHOW_RETRY = "SHARED_PREF_ONDEMAND_SHOW_RETRY";
    static final String RIDER_APP_TIME_ZONE = "rider_app_time_zone";
    /**
     * One segment deeper than most request paths, under RiderApp/jfl/.
     */
    public static final String PAYTM_QR_CODE = "RiderApp/jfl/paytmQrCode";
    public static final String GENERATE_NEW_QR_TAG = "GENERATE_NEW_QR_TAG";
    public static final String DELETE_IMAGE_ON_ERROR = "delete_image_on_error";
    public static final String DELETE_IMAGE_ON_ERROR_TAG = "DELETE_IMAGE_ON_ERROR_TAG";
    public static final String STATE_UPLOAD_URL_TAG = "STATE_UPLOAD_URL_TAG";
    public static final String GET_FILE_UPLOAD_URL_TAG = "GET_FILE_UPLOAD_URL_TAG";
    public static final String SHARED_PREF_DISABLE_FILE_UPLOAD = "SHARED_PREF_DISABLE_FILE_UPLOAD";
    public static final String SHARED_PREF_DO_NOT_RESTRICT_SHIFT = "SHARED_PREF_DO_NOT_RESTRICT_SHIFT";
    public static final String FILE_DOES_NOT_EXIST = "file_not_exists";
    public static final String CHANGE_PASSWORD = "RiderApp/changePassword";
    public static final String CHANGE_PASSWORD_TAG = "CHANGE_PASSWORD_TAG";
    /**
     * "opted_in_shifts" and "opt_in_shifts" differ by two letters and are separate keys.
     */
    public static final String OPTED_IN_SHIFTS = "opted_in_shifts";
    public static final String OPT_IN_SHIFTS = "opt_in_shifts";
    /**
     * The on-duty path has an extra onDemand segment that the off-duty path lacks, so the two
     * cannot be built from one shared prefix.
     */
    public static final String DUTY_STATUS_ON = "RiderApp/onDemand/onDuty";
    public static final String DUTY_STATUS_OFF = "RiderApp/offDuty";
    /**
     * "app_database" is a separate name from DB_NAME's "db_vital_Stats"; the two name different
     * files or stores.
     */
    static final String APP_DATABASE_FILE = "app_database";
    /**
     * Static but not final, so it is not a compile-time constant: each read fetches the field's
     * current value, and any code that can reach it may assign a new one, which every later reader
     * in the same process then sees.
     */
    public static String DB_NAME = "db_vital_Stats";
    public static final String DRIVING_LICENCE_KEY = "driving_licence";
    public static final String WORKER_IMAGE_KEY = "worker_image";
    public final static String FCM_TOKEN_REFRESH_TAG = "FCM_TOKEN_REFRESH_TAG";
    public static final String FCM_UPDATE_TOKEN = "RiderApp/fcm/updatetoken";
    public static final String UPCOMING_SHIFTS = "UPCOMING_SHIFTS";
    public static final String GET_UPCOMING_ORDERS = "RiderApp/getUpcomingOrder";
    public static final String UPCOMING_SHIFTS_LIST = "UPCOMING_SHIFTS_LIST";
    public static final String DIALOG_TYPE_TAG = "DIALOG_TYPE_TAG";
    public static final String CURRENT_SHIFT_START_TIME = "current_shift_start_time";
    public static final String UPDATE_CURRENT_SHIFT = "update_current_shift";
    public static final String SHARED_PREF_FCM_TOKEN = "FCM_TOKEN";
    public static final String SHARED_PREF_FCM_TOKEN_UPDATED = "FCM_TOKEN_UPDATED";
    public static final String SHARED_PREF_AROGYA_SETU_CHECK = "SHARED_PREF_AROGYA_SETU_CHECK";
    public static final String SHARED_PREF_DL_EXPIRY_DATE = "SHARED_PREF_DL_EXPIRY_DATE";
    /**
     * These image keys are lowercase, while SHARED_PREF_WORKER_IMAGE is uppercase; a key written
     * in one case is not read under the other.
     */
    public static final String SHARED_PREF_DL_IMAGE = "shared_pref_dl_image";
    public static final String SHARED_PREF_WORKER_IMAGE = "SHARED_PREF_WORKER_IMAGE";
    public static final String SHARED_PREF_WORKER_ESSENTIAL_TAG = "SHARED_PREF_WORKER_ESSENTIAL_TAG";
    public static final String SHARED_PREF_AROGYA_SETU_LINK = "SHARED_PREF_AROGYA_SETU_LINK";
    public static final String SHARED_PREF_PROFILE_IMAGE = "shared_pref_profile_image";
    public static final String SHARED_PREF_ALLOW_CHILD_HUB_CHECKIN = "SHARED_PREF_ALLOW_CHILD_HUB_CHECKIN";
    public static final String SHARED_PREF_ALLOW_OTP_VALIDATION = "SHARED_PREF_ALLOW_OTP_VALIDATION";
    public static final String SHARED_PREF_PICKED_UP_DELIVERY_IN_FLOW = "SHARED_PREF_PICKED_UP_DELIVERY_IN_FLOW";
    public static final String SHARED_PREF_CHECKOUT_RESTRICTED = "SHARED_PREF_CHECKOUT_RESTRICTED";
    public static final String SHARED_PREF_BANK_ACCOUNT_HOLDER_NAME = "SHARED_PREF_BANK_ACCOUNT_HOLDER_NAME";
    public static final String SHARED_PREF_BANK_ACCOUNT_NUMBER = "SHARED_PREF_BANK_ACCOUNT_NUMBER";
    public static final String SHARED_PREF_BANK_IFSC = "SHARED_PREF_BANK_IFSC";
    public static final String SHARED_PREF_BANK_NAME_BRANCH = "SHARED_PREF_BANK_NAME_BRANCH";
    public static final String SHARED_PREF_CURRENT_EVENT_FILE_PATH = "CURRENT_EVENT_FILE_PATH";
    public static final String SHARED_PREF_CUSTOMER_CARE_PHONE = "SHARED_PREF_CUSTOMER_CARE_PHONE";
    public final static String SHARED_PREF_PHONE = "shared_pref_phone";
    public final static int RETROFIT_NETWORK_CALL_TIMEOUT = 60;
    /**
     * Snake_case keys for the latest and the minimum supported version codes; they are distinct
     * strings, so the two values cannot overwrite each other.
     */
    public final static String KEY_LATEST_UPDATE_VERSION = "latest_version_code";
    public final static String KEY_MIN_SUPPORTED_VERSION = "min_supported_version_code";
    public static final String S3_DOWNLOAD_RECEIVER_TAG = "latest_app_download_receiver";
    public static final String S3_DOWNLOAD_URL_TAG = "latest_app_download_link";
    public static final String DOWNLOAD_SERVICE_PROGRESS = "progress";
    public static final String S3_ERROR_403 = "s3_error_403";
    /**
     * "en" is the two-letter ISO 639-1 code for English.
     */
    public static final String LOCALE_ENGLISH_CODE = "en";
    public static final String UPDATE_VITAL_STATS_TAG = "UPDATE_VITAL_STATS_TAG";
    public static final String UPDATE_VITAL_STATS_API = "RiderApp/vitalStats";
    public static final String APP_SETTINGS_RENEW_INTERVAL = "app_settings_renew_interval";
    public static final int APP_SETTINGS_RENEW_FALLBACK = 1800000;
    public static final String APP_SETTINGS_VITAL_INTERVAL = "vitalstats_interval";
    public static final String APP_SETTINGS_FIREBASE_COORDINATES_INTERVAL = "update_firebase_coordinates";
    public static final String APP_SETTINGS_VITAL_SAMPLING_INTERVAL = "vitalstats_sampling_interval";
    public static final String APP_SETTINGS_VITAL_STATS_PAGINATION_LIMIT = "APP_SETTINGS_VITAL_STATS_PAGINATION_LIMIT";
    public static final String LAST_STATE_RESET_TIME = "LAST_STATE_RESET_TIME";
    public static final String LAST_EVENT_UPLOAD_TIME = "LAST_EVENT_UPLOAD_TIME";
    /**
     * The only long among the numeric defaults; the L suffix keeps arithmetic on it in 64 bits, so
     * 1800000L * 1200 gives 2160000000 without wrapping.
     */
    public static final long DELIVERY_PROMISE_TIME_DEFAULT_VALUE = 1800000L;
    /**
     * The leading "/" and the extra "api/" segment set this apart from every other request path
     * here; under relative-reference resolution it replaces the base URL's whole path instead of
     * being appended to it.
     */
    public static final String GET_ORG_DETAILS_API = "/api/RiderApp/orgdetails";
    public static final String GET_ORG_DETAILS_TAG = "GET_ORG_DETAILS_TAG";
    public static final String UPLOAD_DOCUMENTS = "RiderApp/uploadDocuments";
    public static final String POST_ACCEPT_TERMS_CONDITION = "RiderApp/acceptTermsAndConditions";
    /**
     * Keep MIN at or below MAX: with 30000 and 60000 the span is 30000, and a span computed as MAX
     * - MIN would turn negative if MIN were raised above MAX.
     */
    public static final int STATUS_UPLOAD_FALLBACK_MAX = 60000;
    public static final int STATUS_UPLOAD_FALLBACK_MIN = 30000;
    public static final String GET_WEEK_OFF_TAG = "GET_WEEK_OFF_TAG";
    public static final String GET_WEEK_OFFS = "RiderApp/riderWeekOffs";
    public final static String POST_DIRECT_BOOKING_CONSIGNMENTS = "RiderApp/createCPDPDirectBooking";
    public static final String GET_PLANNED_SHIFTS_TAG = "GET_PLANNED_SHIFTS_TAG";
    public static final String GET_PLANNED_SHIFTS = "RiderApp/getPlannedShifts";
    public static final String SHARED_PREF_RIDER_GENDER = "SHARED_PREF_RIDER_GENDER";
    public static final String STATUS_SEND_DISTANCE = "status_send_distance";
    public static final String STATUS_SEND_INTERVAL_MIN = "status_send_interval_min";
    public static final String STATUS_SEND_INTERVAL_MAX = "status_send_interval_max";
    public static final String STATUS_SEND_POLLING_TIME_SECOND = "status_send_polling_time_second";
    public static final String STOP_POLLING = "stop_polling";
    public static final String UPDATE_RIDER_STATE_UPLOAD_REQUEST = "RiderApp/updateRiderUploadRequest";
    public static final String SHARED_PREF_DEFAULT_TSG_MAX_DURATION = "SHARED_PREF_DEFAULT_TSG_MAX_DURATION";
    public static final String SHARED_PREF_DEFAULT_TSG_MIN_DURATION = "SHARED_PREF_DEFAULT_TSG_MIN_DURATION";
    public static final String SHARED_PREF_TSG_REASONS_LIST = "SHARED_PREF_TSG_REASONS_LIST";
    public static final String TSG = "tsg";
    public static final String SHARED_PREF_LATE_DISCOUNT_REASONS_LIST = "SHARED_PREF_LATE_DISCOUNT_REASONS_LIST";
    public static final String SHARED_PREF_DEFAULT_LATE_DISCOUNT = "SHARED_PREF_DEFAULT_LATE_DISCOUNT";
    public static final String SHARED_PREF_DEFAULT_LATE_MAX_DURATION = "SHARED_PREF_DEFAULT_LATE_MAX_DURATION";
    public static final String SHARED_PREF_DEFAULT_LATE_MIN_DURATION = "SHARED_PREF_DEFAULT_LATE_MIN_DURATION";

    public static final String IS_TIMER_SHOWN_FIRST_TIME = "IS_TIMER_SHOWN_FIRST_TIME";
    public static final String SHARED_PREF_CALL_STATUS_ENABLE = "SHARED_PREF_CALL_STATUS_ENABLE";
    public static final String TXN_SUCCESS = "TXN_SUCCESS";
    /**
     * Both undelivered-status paths update several consignments per request; the second differs in
     * its partialUpdate wording, not only in its suffix.
     */
    public static final String UPDATE_UNDELIVERED_STATUS_API = "RiderApp/updateConsignmentStatusMultiple";
    public static final String UPDATE_UNDELIVERED_STATUS_THROUGH_SMS_API = "RiderApp/partialUpdateConsignmentMultiple";
    public static final String PAYTM_QR_CODE_FRAGMENT_TAG = "PAYTM_QR_CODE_FRAGMENT_TAG";
    public static final String CALL_STATUS_OPTIONS = "RiderApp/consignments/callLogs/add";
    public static final String ALLOW_CASH_EDIT = "allow_cash_edit";
    /**
     * Joined in order, "/Rider/" + "images/" + "kyc_image" gives "/Rider/images/kyc_image"; the
     * directory strings end in "/", so the file names here must not start with one or the path
     * gets "//".
     */
    public static final String RIDER_FILES_DIR = "/Rider/";
    public static final String OFFLINE_DUMP_IMAGES_DIR = "images/";
    public static final String OFFLINE_DUMP_KYC_IMAGE = "kyc_image";
    public static final String OFFLINE_DUMP_SIGNATURE_IMAGE = "signature_image";
    public static final String OFFLINE_DUMP_POC_IMAGE = "poc_image";
    public static final String POC_IMAGE_QUALITY = "poc_image_quality";
    /**
     * "PAYMENT_MODE_CASH" and "PAYMENT_MODE_PAYTM" spell their own names and are separate from the
     * lowercase PAYMENT_TYPE_* values "cash" and "paytm".
     */
    public static final String PAYMENT_MODE_CASH = "PAYMENT_MODE_CASH";
    public static final String PAYMENT_MODE_PAYTM = "PAYMENT_MODE_PAYTM";

    public static final String SHARED_PREF_CALL_STATUS_REASONS_LIST = "SHARED_PREF_CALL_STATUS_REASONS_LIST";
    public static final String SHARED_PREF_DEV_BASE_URL = "DEV_BASE_URL";
    public static final String SHARED_PREF_SHOW_PAYTM = "SHARED_PREF_SHOW_PAYTM";
    public static final String SHARED_PREF_WORKER_EMERGENCY_CONTACT = "SHARED_PREF_WORKER_EMERGENCY_CONTACT";
    public static final String SHARED_PREF_WORKER_PAN_CARD = "SHARED_PREF_WORKER_PAN_CARD";
    public static final String SHARED_PREF_WORKER_BLOOD_GROUP = "SHARED_PREF_WORKER_BLOOD_GROUP";
    public static final String SHARED_PREF_GPS_SAMPLING_INTERVAL = "SHARED_PREF_GPS_SAMPLING_INTERVAL";
    public static final String SHARED_PREF_SHOW_COLOR_CODING = "SHARED_PREF_SHOW_COLOR_CODING";
    /**
     * The stored key is "APP_SETTING_OBJECT", not the field name, so search for that string when
     * tracing where it is read.
     */
    public static final String SHARED_PREF_APP_UPDATE_EVENT = "APP_SETTING_OBJECT";

    public static final String SHARED_PREF_SHOW_CUSTOM_NOTIFICATION_SOUND = "SHARED_PREF_SHOW_CUSTOM_NOTIFICATION_SOUND";
    public static final String SHARED_PREF_SHOW_LOGIN_HISTORY = "SHARED_PREF_SHOW_LOGIN_HISTORY";

    /** Slot types of the login-hours reply. */
    public static final String LOGIN_HOUR_TYPE = "login";
    /**
     * Slot types match only as exact lowercase strings: "Break" would equal neither. The login
     * slot type shares its "login" text with EVENT_CSV_FILE_LOGIN_VALUE.
     */
    public static final String BREAK_HOUR_TYPE = "break";
}
