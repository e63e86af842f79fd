/*
 * Holds the rider app configuration that Gson builds from a JSON settings payload, one field per
 * JSON key: annotated fields read the key named in @SerializedName, and unannotated snake_case
 * fields read a key equal to their own name. Apart from toString, every method is a plain getter
 * or setter over one field, with no validation, copying or logic that links fields. A few fields
 * have non-default initializers (500, -1, true and 21,600,000) that survive when their key is
 * missing. All other fields fall back to 0, false or null. The fields after the trailing section
 * comment have getters only.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.BatteryInterval;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on its implicit no-argument constructor: Gson calls it first, so the field initializers
 * run, and JSON values then overwrite only the keys that are present.
 */
public class AppConfigurationData {

    /**
     * Read from the key failure_reason_list. For this and every other unannotated field, Gson's
     * default naming uses the field name itself as the JSON key, so renaming such a field makes it
     * stop being filled.
     */
    private ArrayList<GenericIdName> failure_reason_list;
    private AppUpdate app_update;
    /**
     * Stays 0 when the key is missing; no unit is fixed by this class, and the value is stored and
     * returned unchanged.
     */
    private long status_send_interval;
    private long gps_sampling_interval;
    private boolean create_event_file;
    private long event_file_interval;
    private long get_settings_interval;
    private boolean onduty;
    /**
     * Elements are of the BatteryInterval type imported from the database entity package, so the
     * parsed list already holds that entity type.
     */
    private ArrayList<BatteryInterval> battery_based_intervals;
    /**
     * Min and max are stored exactly as received; nothing here checks that min does not exceed
     * max, so callers that need an ordered range must check it themselves.
     */
    private long status_send_interval_min;
    private long status_send_interval_max;
    private long status_send_distance;
    /**
     * The initializer of 500 is kept when the key is missing, and also when the JSON gives null,
     * because Gson does not write null into a primitive field.
     */
    private long ondemand_check_in_distance = 500L;
    private long gps_cache_expiry;
    private boolean allow_cash_edit;
    private String timezone;
    /**
     * Filled from the key ondemand_event_disable_millis; the getter for it is named
     * getOndemandEventDisableMinutes, and both refer to this one list.
     */
    private ArrayList<EventDisableDuration> ondemand_event_disable_millis;
    /**
     * Four fields share the OnDemandBackToStoreConfig type, and each is filled from its own key;
     * their accessors use camelCase forms of those keys as names.
     */
    private OnDemandBackToStoreConfig ondemand_back_to_store_config;
    private OnDemandBackToStoreConfig ondemand_delivered_config;
    private OnDemandBackToStoreConfig ondemand_reached_gate_config;
    private OnDemandBackToStoreConfig ondemand_suspicious_undelivered;
    private boolean enable_ondemand_custom_notification_sound;
    /**
     * An explicit false equals the Java default, so a missing key and a false value read the same.
     */
    private boolean ondemand_show_performance = false;
    private boolean update_firebase_coordinates;
    private boolean show_shifts_for_all_riders_ondemand;
    private boolean ondemand_show_retry;
    /**
     * The annotation maps the longer JSON key onto a shorter field name; toString prints it under
     * the field name, not under the key.
     */
    @SerializedName("ondemand_show_color_coding_for_order_sequence")
    private boolean show_color_coding_for_order_sequence;
    private ArrayList<RelationData> receiver_relation_list;
    @SerializedName("shift_management")
    private ShiftManagement shiftManagement;
    @SerializedName("suspicious_event_distance")
    private long suspiciousEventDistance = -1;
    private boolean firebase_live_tracking;

    @SerializedName("geofence_config")
    private HashMap<String, GeoConfigModel> geofenceConfig;

    @SerializedName(value = "tsg_discount_reasons")
    private ArrayList<Reason> tsgReasons;
    @SerializedName(value = "late_discount_reasons")
    private ArrayList<Reason> lateDiscountReasons;
    /**
     * The tsg and late duration bounds are ints that default to 0 when absent; each min and max
     * pair is kept as received, with no ordering enforced.
     */
    @SerializedName(value = "default_tsg_min_duration")
    private int defaultTsgMinDuration;
    @SerializedName(value = "default_tsg_max_duration")
    private int defaultTsgMaxDuration;

    @SerializedName(value = "default_late_discount")
    private long defaultLateDiscount;
    @SerializedName(value = "default_late_min_duration")
    private int defaultLateMinDuration;
    @SerializedName(value = "default_late_max_duration")
    private int defaultLateMaxDuration;

    @SerializedName("call_log_status_list")
    private ArrayList<String> callLogStatusList;

    @SerializedName("show_ondemand_undelivered_tab")
    private boolean isUndeliveredEnabled;

    @SerializedName(value = "show_ondemand_helpdesk_notifs")
    private boolean isHelpdeskNotifEnabled;

    @SerializedName(value = "ondemand_reset_state_epoch")
    private long resetUserStateTimeAfterDayStart = 6 * 60 * 60 * 1000;
    @SerializedName(value = "aarogya_setu_app_check")
    private boolean arogyaSetuAppCheck;
    @SerializedName(value = "aarogya_setu_app_link")
    private String arogyaSetuAppLink;

    @SerializedName(value = "show_terms_and_condition_check_at_login")
    private boolean showTermsAndCondition;

    @SerializedName(value = "rider_terms_and_conditions")
    private String riderTermsAndCondition;
    @SerializedName(value = "rider_terms_and_conditions_latest_version")
    private String termsAndConditionLatestVersion;
    @SerializedName(value = "child_hub_list")
    private List<ChildHubModel> childHubList;
    @SerializedName("allow_checkin_from_child_hubs")
    private boolean allowCheckinFromChildHubs;

    @SerializedName("allow_call_log_in_rider_app")
    private boolean allowCallLogInRiderApp;

    @SerializedName(value = "show_paytm_ondemand")
    private boolean showPaytmOption;
    @SerializedName(value = "show_shifts_ondemand")
    private boolean showShifts;

    @SerializedName(value = "show_order_review_screen")
    private boolean isShowOrderReviewScreen;

    @SerializedName(value = "enable_ondemand_paytm_qr_persistence")
    private boolean enableQrPersistence;

    @SerializedName(value = "app_flow_config")
    private ArrayList<AppFlowConfig> appFlowConfig;

    @SerializedName(value = "do_not_restrict_shift_checkin")
    private boolean doNotRestrictShiftCheckin;

    @SerializedName(value = "disable_file_upload")
    private boolean disableFileUpload;

    @SerializedName(value = "ondemand_notification_sound")
    private int ondemandNotificationSound;

    @SerializedName(value = "show_worker_credit_module")
    private boolean showWorkerCreditModule;

    @SerializedName(value = "currency_symbol")
    private String currencySymbol;

    @SerializedName(value = "restrict_rider_checkout_in_assigned_state")
    private boolean restrictRiderCheckoutInAssignedState;

    @SerializedName(value = "enable_pickup_delivery")
    private boolean enablePickupDelivery;

    @SerializedName(value = "allow_otp_validation")
    private boolean allowOtpValidation;

    /**
     * Unannotated, so it reads the key notification_sound_config; its accessors are named
     * getNotificationSoundConfig and setNotificationSoundConfig.
     */
    private HashMap<String, SoundSettingModel> notification_sound_config;

    @SerializedName(value = "verify_before_marking_pickup_completed")
    private boolean verifyBeforeMarkingPickupCompleted;

    @SerializedName(value = "customer_care_phone")
    private String customerCarePhone;

    @SerializedName(value = "show_picked_up_in_delivery_flow")
    private boolean showPickedUpInDeliveryFlow;

    @SerializedName(value = "show_rider_login_history")
    private boolean showRiderLoginHistory;

    @SerializedName(value = "show_rider_id_card")
    private boolean showRiderIdCard;
    @SerializedName(value = "show_rider_weekoffs")
    private boolean showRiderWeekOffs;

    @SerializedName(value = "riderstate_polling_time_seconds")
    private Long riderStatePollingTimeSeconds;

    /**
     * Starts true, the only boolean in this class with a true initializer, so a missing key reads
     * as restricted.
     */
    @SerializedName("is_battery_usage_restricted")
    private boolean isBatterUsagesRestricted = true;

    public boolean isBatterUsagesRestricted() {
        return isBatterUsagesRestricted;
    }

    public void setBatterUsagesRestricted(boolean batterUsagesRestricted) {
        isBatterUsagesRestricted = batterUsagesRestricted;
    }

    public Long getRiderStatePollingTimeSeconds() {
        return riderStatePollingTimeSeconds;
    }

    public void setRiderStatePollingTimeSeconds(Long riderStatePollingTimeSeconds) {
        this.riderStatePollingTimeSeconds = riderStatePollingTimeSeconds;
    }

    public boolean isAllowCheckinFromChildHubs() {
        return allowCheckinFromChildHubs;
    }

    public void setAllowCheckinFromChildHubs(boolean allowCheckinFromChildHubs) {
        this.allowCheckinFromChildHubs = allowCheckinFromChildHubs;
    }

    /**
     * Returns the stored list itself, or null when child_hub_list was absent.
     */
    public List<ChildHubModel> getChildHubList() {
        return childHubList;
    }

    public void setChildHubList(List<ChildHubModel> childHubList) {
        this.childHubList = childHubList;
    }

    public String getTermsAndConditionLatestVersion() {
        return termsAndConditionLatestVersion;
    }

    public void setTermsAndConditionLatestVersion(String termsAndConditionLatestVersion) {
        this.termsAndConditionLatestVersion = termsAndConditionLatestVersion;
    }

    public String getRiderTermsAndCondition() {
        return riderTermsAndCondition;
    }

    public void setRiderTermsAndCondition(String riderTermsAndCondition) {
        this.riderTermsAndCondition = riderTermsAndCondition;
    }

    public boolean isShowTermsAndCondition() {
        return showTermsAndCondition;
    }

    public void setShowTermsAndCondition(boolean showTermsAndCondition) {
        this.showTermsAndCondition = showTermsAndCondition;
    }

    public long getSuspiciousEventDistance() {
        return suspiciousEventDistance;
    }

    public void setSuspiciousEventDistance(long suspiciousEventDistance) {
        this.suspiciousEventDistance = suspiciousEventDistance;
    }

    /**
     * Returns 500 unless the JSON or setOndemand_check_in_distance supplied another value.
     */
    public long getOnDemandCheckInDistance() {
        return ondemand_check_in_distance;
    }

    /**
     * Returns the live list read from ondemand_event_disable_millis, or null when that key was
     * absent; changes the caller makes to it show up in this object.
     */
    public ArrayList<EventDisableDuration> getOndemandEventDisableMinutes() {
        return ondemand_event_disable_millis;
    }

    public void setFirebase_live_tracking(boolean firebase_live_tracking) {
        this.firebase_live_tracking = firebase_live_tracking;
    }

    public boolean isFirebase_live_tracking() {
        return firebase_live_tracking;
    }

    public boolean isAllow_cash_edit() {
        return allow_cash_edit;
    }

    public long getGps_sampling_interval() {
        return gps_sampling_interval;
    }

    public long getStatus_send_interval() {
        return status_send_interval;
    }

    public void setStatus_send_interval(long status_send_interval) {
        this.status_send_interval = status_send_interval;
    }

    /**
     * Like every collection getter here, returns the stored reference rather than a copy, so
     * callers that modify the list change the configuration held by this object.
     */
    public ArrayList<GenericIdName> getFailure_reason_list() {
        return failure_reason_list;
    }

    public AppUpdate getApp_update() {
        return app_update;
    }

    public boolean isOnduty() {
        return onduty;
    }

    public boolean isCreate_event_file() {
        return create_event_file;
    }

    public long getEvent_file_interval() {
        return event_file_interval;
    }

    public long getGet_settings_interval() {
        return get_settings_interval;
    }

    public ArrayList<BatteryInterval> getBattery_based_intervals() {
        return battery_based_intervals;
    }

    public long getStatus_send_interval_min() {
        return status_send_interval_min;
    }

    public long getStatus_send_interval_max() {
        return status_send_interval_max;
    }

    public long getStatus_send_distance() {
        return status_send_distance;
    }

    public long getGps_cache_expiry() {
        return gps_cache_expiry;
    }

    /**
     * Returns the live map keyed by the property names of geofence_config; it is null when that
     * key is absent.
     */
    public HashMap<String, GeoConfigModel> getGeofenceConfig() {
        return geofenceConfig;
    }

    public void setGeofenceConfig(HashMap<String, GeoConfigModel> geofenceConfig) {
        this.geofenceConfig = geofenceConfig;
    }

    /**
     * Builds a one-line text of a fixed subset of fields. Fields not named here, such as timezone,
     * the geofence map and everything in the trailing section, never appear in the output, so each
     * new field must be added by hand to show up. Nested objects and lists print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "AppConfigurationData{" +
                "failure_reason_list=" + failure_reason_list +
                ", app_update=" + app_update +
                ", status_send_interval=" + status_send_interval +
                ", gps_sampling_interval=" + gps_sampling_interval +
                ", create_event_file=" + create_event_file +
                ", event_file_interval=" + event_file_interval +
                ", get_settings_interval=" + get_settings_interval +
                ", onduty=" + onduty +
                ", battery_based_intervals=" + battery_based_intervals +
                ", status_send_interval_min=" + status_send_interval_min +
                ", status_send_interval_max=" + status_send_interval_max +
                ", status_send_distance=" + status_send_distance +
                ", ondemand_check_in_distance=" + ondemand_check_in_distance +
                ", gps_cache_expiry=" + gps_cache_expiry +
                ", allow_cash_edit=" + allow_cash_edit +
                ", ondemand_show_performance=" + ondemand_show_performance +
                ", update_firebase_coordinates=" + update_firebase_coordinates +
                ", ondemand_delivered_config=" + ondemand_delivered_config +
                ", ondemand_reached_gate_config=" + ondemand_reached_gate_config +
                ", ondemand_suspicious_undelivered=" + ondemand_suspicious_undelivered +
                ", ondemand_show_retry=" + ondemand_show_retry +
                ", show_color_coding_for_order_sequence=" + show_color_coding_for_order_sequence +
                ", receiver_relation_list=" + receiver_relation_list +
                ", call_log_status_list=" + callLogStatusList +
                '}';
    }

    /**
     * Returns the field filled from the JSON key timezone; the matching setter is setTimezone,
     * despite the different getter name.
     */
    public String getRider_app_time_zone() {
        return timezone;
    }

    public void setFailure_reason_list(ArrayList<GenericIdName> failure_reason_list) {
        this.failure_reason_list = failure_reason_list;
    }

    public void setApp_update(AppUpdate app_update) {
        this.app_update = app_update;
    }

    public void setGps_sampling_interval(long gps_sampling_interval) {
        this.gps_sampling_interval = gps_sampling_interval;
    }

    public void setCreate_event_file(boolean create_event_file) {
        this.create_event_file = create_event_file;
    }

    public void setEvent_file_interval(long event_file_interval) {
        this.event_file_interval = event_file_interval;
    }

    public void setGet_settings_interval(long get_settings_interval) {
        this.get_settings_interval = get_settings_interval;
    }

    public void setOnduty(boolean onduty) {
        this.onduty = onduty;
    }

    public void setBattery_based_intervals(ArrayList<BatteryInterval> battery_based_intervals) {
        this.battery_based_intervals = battery_based_intervals;
    }

    public void setStatus_send_interval_min(long status_send_interval_min) {
        this.status_send_interval_min = status_send_interval_min;
    }

    public void setStatus_send_interval_max(long status_send_interval_max) {
        this.status_send_interval_max = status_send_interval_max;
    }

    public void setStatus_send_distance(long status_send_distance) {
        this.status_send_distance = status_send_distance;
    }

    public void setGps_cache_expiry(long gps_cache_expiry) {
        this.gps_cache_expiry = gps_cache_expiry;
    }

    public void setAllow_cash_edit(boolean allow_cash_edit) {
        this.allow_cash_edit = allow_cash_edit;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setOndemand_event_disable_millis(ArrayList<EventDisableDuration> ondemand_event_disable_millis) {
        this.ondemand_event_disable_millis = ondemand_event_disable_millis;
    }

    /**
     * Overwrites the default of 500; any long, including 0 or a negative value, is accepted
     * unchanged.
     */
    public void setOndemand_check_in_distance(long ondemand_check_in_distance) {
        this.ondemand_check_in_distance = ondemand_check_in_distance;
    }

    /**
     * Returns 21,600,000 unless the JSON or setResetUserStateTimeAfterDayStart supplied another
     * value.
     */
    public long getResetUserStateTimeAfterDayStart() {
        return resetUserStateTimeAfterDayStart;
    }

    public void setResetUserStateTimeAfterDayStart(long resetUserStateTimeAfterDayStart) {
        this.resetUserStateTimeAfterDayStart = resetUserStateTimeAfterDayStart;
    }

    public boolean isShowPickedUpInDeliveryFlow() {
        return showPickedUpInDeliveryFlow;
    }

    public void setShowPickedUpInDeliveryFlow(boolean showPickedUpInDeliveryFlow) {
        this.showPickedUpInDeliveryFlow = showPickedUpInDeliveryFlow;
    }

    /**
     * The four OnDemandBackToStoreConfig accessors are named in camelCase, while their fields keep
     * the snake_case JSON keys; renaming a field would change its key.
     */
    public OnDemandBackToStoreConfig getOnDemandBackToStoreConfig() {
        return ondemand_back_to_store_config;
    }

    public void setOnDemandBackToStoreConfig(OnDemandBackToStoreConfig ondemand_back_to_store_config) {
        this.ondemand_back_to_store_config = ondemand_back_to_store_config;
    }

    public OnDemandBackToStoreConfig getOnDemandDeliveredConfig() {
        return ondemand_delivered_config;
    }

    public void setOnDemandDeliveredConfig(OnDemandBackToStoreConfig ondemand_delivered_config) {
        this.ondemand_delivered_config = ondemand_delivered_config;
    }

    public OnDemandBackToStoreConfig getOnDemandReachedGateConfig() {
        return ondemand_reached_gate_config;
    }

    public void setOnDemandReachedGateConfig(OnDemandBackToStoreConfig ondemand_reached_gate_config) {
        this.ondemand_reached_gate_config = ondemand_reached_gate_config;
    }

    public OnDemandBackToStoreConfig getOndemandSuspiciousUndelivered() {
        return ondemand_suspicious_undelivered;
    }

    public void setOndemandSuspiciousUndelivered(OnDemandBackToStoreConfig ondemand_suspicious_undelivered) {
        this.ondemand_suspicious_undelivered = ondemand_suspicious_undelivered;
    }

    public boolean isEnableOndemandCustomNotificationSound() {
        return enable_ondemand_custom_notification_sound;
    }

    public void setEnableOndemandCustomNotificationSound(boolean enable_ondemand_custom_notification_sound) {
        this.enable_ondemand_custom_notification_sound = enable_ondemand_custom_notification_sound;
    }

    public boolean getOndemandShowPerformance() {
        return ondemand_show_performance;
    }

    public void setOndemandShowPerformance(boolean ondemand_show_performance) {
        this.ondemand_show_performance = ondemand_show_performance;
    }

    public boolean getUpdateFirebaseCoordinates() {
        return update_firebase_coordinates;
    }

    public void setUpdateFirebaseCoordinates(boolean update_firebase_coordinates) {
        this.update_firebase_coordinates = update_firebase_coordinates;
    }

    public boolean isShowShiftsForAllRidersOndemand() {
        return show_shifts_for_all_riders_ondemand;
    }

    public void setShowShiftsForAllRidersOndemand(boolean show_shifts_for_all_riders_ondemand) {
        this.show_shifts_for_all_riders_ondemand = show_shifts_for_all_riders_ondemand;
    }

    public ArrayList<Reason> getTsgReasons() {
        return tsgReasons;
    }

    public void setTsgReasons(ArrayList<Reason> tsgReasons) {
        this.tsgReasons = tsgReasons;
    }

    public ArrayList<String> getCallLogStatusList() {
        return callLogStatusList;
    }

    public void setCallLogStatusList(ArrayList<String> callLogStatusList) {
        this.callLogStatusList = callLogStatusList;
    }

    public int getDefaultTsgMinDuration() {
        return defaultTsgMinDuration;
    }

    public void setDefaultTsgMinDuration(int defaultTsgMinDuration) {
        this.defaultTsgMinDuration = defaultTsgMinDuration;
    }

    public int getDefaultTsgMaxDuration() {
        return defaultTsgMaxDuration;
    }

    public void setDefaultTsgMaxDuration(int defaultTsgMaxDuration) {
        this.defaultTsgMaxDuration = defaultTsgMaxDuration;
    }

    public ArrayList<Reason> getLateDiscountReasons() {
        return lateDiscountReasons;
    }

    public void setLateDiscountReasons(ArrayList<Reason> lateDiscountReasons) {
        this.lateDiscountReasons = lateDiscountReasons;
    }

    /**
     * Autoboxes the primitive field, so the result is never null; it is 0 when
     * default_late_discount was absent.
     */
    public Long getDefaultLateDiscount() {
        return defaultLateDiscount;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException
     * instead of clearing the value.
     */
    public void setDefaultLateDiscount(Long defaultLateDiscount) {
        this.defaultLateDiscount = defaultLateDiscount;
    }

    public int getDefaultLateMinDuration() {
        return defaultLateMinDuration;
    }

    public void setDefaultLateMinDuration(int defaultLateMinDuration) {
        this.defaultLateMinDuration = defaultLateMinDuration;
    }

    public int getDefaultLateMaxDuration() {
        return defaultLateMaxDuration;
    }

    public void setDefaultLateMaxDuration(int defaultLateMaxDuration) {
        this.defaultLateMaxDuration = defaultLateMaxDuration;
    }

    public boolean isUndeliveredEnabled() {
        return isUndeliveredEnabled;
    }

    public void setUndeliveredEnabled(boolean undeliveredEnabled) {
        isUndeliveredEnabled = undeliveredEnabled;
    }

    public boolean isHelpdeskNotifEnabled() {
        return isHelpdeskNotifEnabled;
    }

    public void setHelpdeskNotifEnabled(boolean helpdeskNotifEnabled) {
        isHelpdeskNotifEnabled = helpdeskNotifEnabled;
    }

    public boolean isArogyaSetuAppCheck() {
        return arogyaSetuAppCheck;
    }

    public void setArogyaSetuAppCheck(boolean arogyaSetuAppCheck) {
        this.arogyaSetuAppCheck = arogyaSetuAppCheck;
    }

    public String getArogyaSetuAppLink() {
        return arogyaSetuAppLink;
    }

    public void setArogyaSetuAppLink(String arogyaSetuAppLink) {
        this.arogyaSetuAppLink = arogyaSetuAppLink;
    }

    public boolean isShowPaytmOption() {
        return showPaytmOption;
    }

    public void setShowPaytmOption(boolean showPaytmOption) {
        this.showPaytmOption = showPaytmOption;
    }

    public boolean isShowShifts() {
        return showShifts;
    }

    public void setShowShifts(boolean showShifts) {
        this.showShifts = showShifts;
    }

    public boolean isShowOrderReviewScreen() {
        return isShowOrderReviewScreen;
    }

    public void setShowOrderReviewScreen(boolean showOrderReviewScreen) {
        isShowOrderReviewScreen = showOrderReviewScreen;
    }

    public boolean isEnableQrPersistence() {
        return enableQrPersistence;
    }

    public void setEnableQrPersistence(boolean enableQrPersistence) {
        this.enableQrPersistence = enableQrPersistence;
    }

    /**
     * Returns the field read from allow_call_log_in_rider_app; it is false when that key is
     * missing.
     */
    public boolean getAllowCallLogInRiderApp() {
        return allowCallLogInRiderApp;
    }

    public void setAllowCallLogInRiderApp(boolean allowCallLogInRiderApp) {
        this.allowCallLogInRiderApp = allowCallLogInRiderApp;
    }

    public boolean getOndemandShowRetry() {
        return ondemand_show_retry;
    }

    public void setOndemandShowRetry(boolean ondemand_show_retry) {
        this.ondemand_show_retry = ondemand_show_retry;
    }

    public boolean getShowColorCodingForOrderSequence() {
        return show_color_coding_for_order_sequence;
    }

    public void setShowColorCodingForOrderSequence(boolean show_color_coding_for_order_sequence) {
        this.show_color_coding_for_order_sequence = show_color_coding_for_order_sequence;
    }

    public ArrayList<RelationData> getReceiverRelationList() {
        return receiver_relation_list;
    }

    public void setReceiverRelationList(ArrayList<RelationData> receiver_relation_list) {
        this.receiver_relation_list = receiver_relation_list;
    }

    public String getCustomerCarePhone() {
        return customerCarePhone;
    }

    public void setCustomerCarePhone(String customerCarePhone) {
        this.customerCarePhone = customerCarePhone;
    }

    /**
     * Returns the live list read from app_flow_config, or null when that key is absent.
     */
    public ArrayList<AppFlowConfig> getAppFlowConfig() {
        return appFlowConfig;
    }

    /**
     * The argument named deliveryProcesses becomes the appFlowConfig list, stored by reference
     * without a copy.
     */
    public void setAppFlowConfig(ArrayList<AppFlowConfig> deliveryProcesses) {
        this.appFlowConfig = deliveryProcesses;
    }

    public boolean getDoNotRestrictShiftCheckin() {
        return doNotRestrictShiftCheckin;
    }

    public void setDoNotRestrictShiftCheckin(boolean doNotRestrictShiftCheckin) {
        this.doNotRestrictShiftCheckin = doNotRestrictShiftCheckin;
    }

    public boolean isDisableFileUpload() {
        return disableFileUpload;
    }

    public void setDisableFileUpload(boolean disableFileUpload) {
        this.disableFileUpload = disableFileUpload;
    }

    /**
     * Returns the raw int from ondemand_notification_sound, which is 0 when the key was missing.
     */
    public int getOndemandNotificationSound() {
        return ondemandNotificationSound;
    }

    public void setOndemandNotificationSound(int ondemandNotificationSound) {
        this.ondemandNotificationSound = ondemandNotificationSound;
    }

    public boolean isShowWorkerCreditModule() {
        return showWorkerCreditModule;
    }

    public void setShowWorkerCreditModule(boolean showWorkerCreditModule) {
        this.showWorkerCreditModule = showWorkerCreditModule;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public boolean isRestrictRiderCheckoutInAssignedState() {
        return restrictRiderCheckoutInAssignedState;
    }

    public void setRestrictRiderCheckoutInAssignedState(boolean restrictRiderCheckoutInAssignedState) {
        this.restrictRiderCheckoutInAssignedState = restrictRiderCheckoutInAssignedState;
    }

    public boolean isEnablePickupDelivery() {
        return enablePickupDelivery;
    }

    public void setEnablePickupDelivery(boolean enablePickupDelivery) {
        this.enablePickupDelivery = enablePickupDelivery;
    }

    public boolean isAllowOtpValidation() {
        return allowOtpValidation;
    }

    public void setAllowOtpValidation(boolean allowOtpValidation) {
        this.allowOtpValidation = allowOtpValidation;
    }

    /**
     * Returns the live map; its keys are the property names of notification_sound_config.
     */
    public HashMap<String, SoundSettingModel> getNotificationSoundConfig() {
        return notification_sound_config;
    }

    public void setNotificationSoundConfig(HashMap<String, SoundSettingModel> notification_sound_config) {
        this.notification_sound_config = notification_sound_config;
    }

    public boolean isVerifyBeforeMarkingPickupCompleted() {
        return verifyBeforeMarkingPickupCompleted;
    }

    public void setVerifyBeforeMarkingPickupCompleted(boolean verifyBeforeMarkingPickupCompleted) {
        this.verifyBeforeMarkingPickupCompleted = verifyBeforeMarkingPickupCompleted;
    }

    public boolean isShowRiderLoginHistory() {
        return showRiderLoginHistory;
    }

    public void setShowRiderLoginHistory(boolean showRiderLoginHistory) {
        this.showRiderLoginHistory = showRiderLoginHistory;
    }

    public boolean isShowRiderIdCard() {
        return showRiderIdCard;
    }

    public void setShowRiderIdCard(boolean showRiderIdCard) {
        this.showRiderIdCard = showRiderIdCard;
    }

    public ShiftManagement getShiftManagement() {
        return shiftManagement;
    }

    public void setShiftManagement(ShiftManagement shiftManagement) {
        this.shiftManagement = shiftManagement;
    }

    public boolean isShowRiderWeekOffs() {
        return showRiderWeekOffs;
    }

    public void setShowRiderWeekOffs(boolean showRiderWeekOffs) {
        this.showRiderWeekOffs = showRiderWeekOffs;
    }

    // Settings of the newer payment, pickup, returnable-asset, child-order and return-to-hub screens.
    @SerializedName("master_payment_methods")
    private ArrayList<com.garlafen.payment.config.PaymentMethod> masterPaymentMethods;

    /**
     * A boolean that is false when the key is missing, so the setting stays off unless the payload
     * sets it to true.
     */
    @SerializedName("use_payment_flow_v2")
    private boolean usePaymentFlowV2;

    /**
     * Both reference-id fields are List interfaces that Gson fills with ArrayList instances; each
     * is null when its key is missing.
     */
    @SerializedName("default_delivery_payment_reference_ids")
    private List<String> defaultDeliveryPaymentRefIds;

    @SerializedName("default_recon_payment_reference_ids")
    private List<String> defaultReconPaymentRefIds;

    @SerializedName("pickup_failure_reasons")
    private ArrayList<GenericIdName> pickupFailureReasons;

    /**
     * Uses a fully qualified type name, because this type is not imported at the top of the file.
     */
    @SerializedName("returnable_asset_configs")
    private com.garlafen.dtdc.riderapp.models.returnableAssets.ReturnableAssetConfigs returnableAssetConfigs;

    @SerializedName("separate_child_cns")
    private boolean separateChildCns;

    @SerializedName("show_delivered_in_child_order")
    private boolean showDeliveredInChildOrder;

    @SerializedName("show_payment_option_in_child_order")
    private boolean showPaymentOptionInChildOrder;

    @SerializedName("show_contact_details_in_child_order")
    private boolean showContactDetailsInChildOrder;

    @SerializedName("show_address_details_in_child_order")
    private boolean showAddressDetailsInChildOrder;

    @SerializedName("call_validation_api_for_parent_order")
    private boolean callValidationApiForParentOrder;

    /**
     * Gson builds the map from a JSON object whose property names become the keys, and each value
     * becomes a ReturnToHubTimerMessage.
     */
    @SerializedName("last_rts_status_msg")
    private HashMap<String, com.garlafen.dtdc.riderapp.models.etr.ReturnToHubTimerMessage> lastRtsStatusMsg;

    /**
     * None of the fields after the section comment has a setter, so this class offers no way to
     * replace them apart from deserialization; mutable collections can still be changed through
     * the references these getters return.
     */
    public ArrayList<com.garlafen.payment.config.PaymentMethod> getMasterPaymentMethods() {
        return masterPaymentMethods;
    }

    public boolean getUsePaymentFlowV2() {
        return usePaymentFlowV2;
    }

    public List<String> getDefaultDeliveryPaymentRefIds() {
        return defaultDeliveryPaymentRefIds;
    }

    public List<String> getDefaultReconPaymentRefIds() {
        return defaultReconPaymentRefIds;
    }

    public ArrayList<GenericIdName> getPickupFailureReasons() {
        return pickupFailureReasons;
    }

    public com.garlafen.dtdc.riderapp.models.returnableAssets.ReturnableAssetConfigs getReturnableAssetConfigs() {
        return returnableAssetConfigs;
    }

    public boolean isSeparateChildCns() {
        return separateChildCns;
    }

    public boolean isShowDeliveredInChildOrder() {
        return showDeliveredInChildOrder;
    }

    public boolean isShowPaymentOptionInChildOrder() {
        return showPaymentOptionInChildOrder;
    }

    public boolean isShowContactDetailsInChildOrder() {
        return showContactDetailsInChildOrder;
    }

    public boolean isShowAddressDetailsInChildOrder() {
        return showAddressDetailsInChildOrder;
    }

    public boolean isCallValidationApiForParentOrder() {
        return callValidationApiForParentOrder;
    }

    /**
     * Returns the live map, or null when last_rts_status_msg was absent from the payload.
     */
    public HashMap<String, com.garlafen.dtdc.riderapp.models.etr.ReturnToHubTimerMessage> getLastRtsStatusMsg() {
        return lastRtsStatusMsg;
    }
}
