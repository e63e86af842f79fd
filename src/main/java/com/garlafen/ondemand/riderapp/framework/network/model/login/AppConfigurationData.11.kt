package com.garlafen.ondemand.riderapp.framework.network.model.login

import com.garlafen.finance.models.network.FinanceScreenDisplayData
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DeliveryStateData
import kotlinx.serialization.Serializable

/**
 * Deserialized with kotlinx.serialization, so each property name is the exact JSON key and
 * renaming one silently drops that value. Every property has an initializer, so any key absent
 * from the payload keeps the default shown here. This is not a data class: equals and hashCode
 * compare identity, not contents.
 */
@Serializable
class AppConfigurationData {
    /**
     * Private, but it has a backing field, so the serializer still reads and writes it under this
     * key.
     */
    private var failure_reason_list: ArrayList<GenericIdName>? = arrayListOf()

    var app_update: AppUpdate? = null

    var gps_sampling_interval: Long = 1

    var create_event_file: Boolean = false

    var event_file_interval: Long = 0

    var ondemand_show_retry: Boolean = true

    var ondemand_show_color_coding_for_order_sequence: Boolean = false

    var show_rider_id_card: Boolean = false

    var restrict_rider_checkout_in_assigned_state: Boolean = false

    var verify_before_marking_pickup_completed: Boolean = false

    var disable_file_upload: Boolean = false

    /**
     * Null means the key was absent or sent as null. Callers must choose their own fallback
     * instead of reading a default here.
     */
    var riderstate_polling_time_seconds: Long? = null

    var cod_reconcilation_hubs: ArrayList<HubListData>? = arrayListOf()

    var onduty: Boolean = true

    var battery_based_intervals: ArrayList<BatteryInterval> = arrayListOf()

    /**
     * Paired with status_send_interval_max. The defaults keep min at or below max, 2 against 4.
     * Nothing here enforces that order for values coming from the payload.
     */
    var status_send_interval_min: Long = 2

    var status_send_interval_max: Long = 4

    var status_send_distance: Long = 100

    var gps_cache_expiry: Long = 1000

    var update_firebase_coordinates: Boolean = false

    var ondemand_back_to_store_config: OnDemandBackToStoreConfig? = null;

    var ondemand_show_performance: Boolean = false;

    var show_rider_payout: Boolean = false

    /**
     * Keyed by string. A lookup for a key the payload did not send returns null from the map, not
     * a default model.
     */
    var geofence_config: HashMap<String, GeoConfigModel> = hashMapOf()

    var receiver_relation_list: ArrayList<RelationData> = arrayListOf()

    var enable_ondemand_custom_notification_sound: Boolean = false;

    var notification_sound_config: HashMap<String, SoundSettingModel> = hashMapOf()

    var allow_cash_edit: Boolean = true

    /**
     * An IANA zone id used only when the payload omits the key. An explicit null overrides it,
     * because the type is nullable.
     */
    var timezone: String? = "Asia/Katmandu";

    var customer_care_phone: String? = "";

    var show_worker_credit_module = false;

    var ondemand_enable_upi_payment = false;

    var firebase_live_tracking = false;

    var show_shifts_for_all_riders_ondemand = false;

    var show_picked_up_in_delivery_flow: Boolean = true

    var ondemand_event_disable_millis: ArrayList<EventDisableDuration> = arrayListOf()

    var suspicious_event_distance: Long = 20

    var ondemand_check_in_distance: Long = 50

    /**
     * Defaults to 0 when the key is absent.
     */
    var ondemand_reset_state_epoch: Long = 0L

    var tsg_discount_reasons: ArrayList<Reason> = arrayListOf()

    var call_log_status_list: ArrayList<String> = arrayListOf()

    var partial_delivery_reason_list: ArrayList<String> = arrayListOf()

    /**
     * Both TSG bounds default to 0, giving an empty range until the payload sets them.
     */
    var default_tsg_min_duration: Int = 0

    var default_tsg_max_duration: Int = 0

    var late_discount_reasons: ArrayList<Reason> = arrayListOf();

    var default_late_discount: Long = 0;

    /**
     * Paired with default_late_max_duration, with defaults of 10 and 15. The payload can send them
     * in either order, since no check is made here.
     */
    var default_late_min_duration: Long = 10;

    var default_late_max_duration: Long = 15;

    var show_ondemand_undelivered_tab: Boolean = true;

    var show_ondemand_helpdesk_notifs: Boolean = true;

    /**
     * A Unicode escape used only when the key is absent. A null or empty value from the payload
     * replaces it.
     */
    var currency_symbol: String? = "\u20B9";

    var ondemand_enable_cod_file_upload: Boolean = false;

    var aarogya_setu_app_check: Boolean = false;

    var aarogya_setu_app_link: String? = "";

    var upi_payment_provider: String? = "";

    var upi_payment_expiry_time: Long? = null;

    var upi_payment_icon_url: String? = "";

    var do_not_restrict_shift_checkin: Boolean = false;

    var show_shifts_ondemand: Boolean = false;

    var show_rider_login_history: Boolean = false;

    var show_order_review_screen: Boolean = false;

    var enable_ondemand_paytm_qr_persistence: Boolean = false;

    var allow_call_log_in_rider_app: Boolean = false;

    var show_terms_and_condition_check_at_login: Boolean = false

    var rider_terms_and_conditions_latest_version: String? = null

    var rider_terms_and_conditions: String? = null

    var ondemand_notification_sound: Int = 0

    var show_rider_weekoffs: Boolean = false

    var app_flow_config: ArrayList<AppFlowConfig>? = arrayListOf()

    var enable_pickup_delivery: Boolean = false

    var allow_otp_validation: Boolean = false


    /**
     * A read-only List, unlike the ArrayList fields, so callers cannot add to it in place.
     */
    var child_hub_list: List<ChildHubModel> = emptyList()

    var allow_checkin_from_child_hubs: Boolean = false

    var is_battery_usage_restricted: Boolean = false

    /**
     * Private like the two below, yet still part of the serialized form because each has a backing
     * field.
     */
    private var message_on_rider_eligible_cohort: String? = ""

    private var message_on_rider_ineligible_cohort: String? = ""

    private var cohort_change_message_pop_up: String? = ""

    var ondemand_vehicle_qrcode_scan: Boolean = false

    /**
     * Nullable with a null default, so it has three states: absent, true and false. Callers must
     * not treat null as false unless they mean to.
     */
    var ALLOW_S3_SOFT_UPDATE: Boolean? = null

    var shift_management: ShiftManagement? = null

    /**
     * Declared val with an initializer. The payload can still supply it, because
     * kotlinx.serialization fills body properties that have backing fields.
     */
    private val skip_vehicle_scan_timeout: String = ""

    var ondemand_enable_card_payment: Boolean? = null

    /**
     * Nullable even though it defaults to false. An explicit null in the payload replaces the
     * false, so reads still need a null check.
     */
    var hide_address_before_ofd: Boolean? = false

    var skip_vehicle_scan_reason_list: ArrayList<VehicleScanReason> = arrayListOf()

    var order_instructions: ArrayList<OrderInstructions> = arrayListOf()

    var pl1 : Boolean? = null

    var pl2 : ArrayList<Reason> = arrayListOf()

    /**
     * A val in the class body. The serializer still assigns it from the payload, but application
     * code cannot change it after decoding.
     */
    val checkout_for_fake_gps : Boolean = false

    val undelivered_validations : UndeliveredValidations? = null

    var allow_delivery_otp_skip : Boolean = false

    var allow_pickup_without_order_details : Boolean = false

    var enable_card_transaction_id : Boolean = false

    var ondemand_pickup_config : PickupConfig? = null

    var allow_partial_delivery : Boolean? = null

    val rider_app_icons_config: ArrayList<DeliveryStateData> = arrayListOf()

    val ondemand_delivery_config : DeliveryScanFlowConfig? = null

    val cod_recon_payment_methods : List<CodReconPaymentMethod> = emptyList()

    val show_rider_payout_in_cod : Boolean = false

    val use_order_level_details_for_settlement : Boolean = false

    val restrict_raise_cod_in_riderapp : Boolean = false

    val show_pickup_delivery_eta_in_riderapp : Boolean = false

    val finance_screen_data_to_show : FinanceScreenDisplayData? = null

    /**
     * Written by hand rather than generated, so a property added above appears here only if it is
     * also added to this string. Private properties are included too.
     */
    override fun toString(): String {
        return "AppConfigurationData(failure_reason_list=$failure_reason_list, app_update=$app_update, gps_sampling_interval=$gps_sampling_interval, create_event_file=$create_event_file, event_file_interval=$event_file_interval, ondemand_show_retry=$ondemand_show_retry, ondemand_show_color_coding_for_order_sequence=$ondemand_show_color_coding_for_order_sequence, show_rider_id_card=$show_rider_id_card, restrict_rider_checkout_in_assigned_state=$restrict_rider_checkout_in_assigned_state, verify_before_marking_pickup_completed=$verify_before_marking_pickup_completed, disable_file_upload=$disable_file_upload, riderstate_polling_time_seconds=$riderstate_polling_time_seconds, cod_reconcilation_hubs=$cod_reconcilation_hubs, onduty=$onduty, battery_based_intervals=$battery_based_intervals, status_send_interval_min=$status_send_interval_min, status_send_interval_max=$status_send_interval_max, status_send_distance=$status_send_distance, gps_cache_expiry=$gps_cache_expiry, update_firebase_coordinates=$update_firebase_coordinates, ondemand_back_to_store_config=$ondemand_back_to_store_config, ondemand_show_performance=$ondemand_show_performance, show_rider_payout=$show_rider_payout, geofence_config=$geofence_config, receiver_relation_list=$receiver_relation_list, enable_ondemand_custom_notification_sound=$enable_ondemand_custom_notification_sound, notification_sound_config=$notification_sound_config, allow_cash_edit=$allow_cash_edit, timezone=$timezone, customer_care_phone=$customer_care_phone, show_worker_credit_module=$show_worker_credit_module, ondemand_enable_upi_payment=$ondemand_enable_upi_payment, firebase_live_tracking=$firebase_live_tracking, show_shifts_for_all_riders_ondemand=$show_shifts_for_all_riders_ondemand, show_picked_up_in_delivery_flow=$show_picked_up_in_delivery_flow, ondemand_event_disable_millis=$ondemand_event_disable_millis, suspicious_event_distance=$suspicious_event_distance, ondemand_check_in_distance=$ondemand_check_in_distance, ondemand_reset_state_epoch=$ondemand_reset_state_epoch, tsg_discount_reasons=$tsg_discount_reasons, call_log_status_list=$call_log_status_list, partial_delivery_reason_list=$partial_delivery_reason_list, default_tsg_min_duration=$default_tsg_min_duration, default_tsg_max_duration=$default_tsg_max_duration, late_discount_reasons=$late_discount_reasons, default_late_discount=$default_late_discount, default_late_min_duration=$default_late_min_duration, default_late_max_duration=$default_late_max_duration, show_ondemand_undelivered_tab=$show_ondemand_undelivered_tab, show_ondemand_helpdesk_notifs=$show_ondemand_helpdesk_notifs, currency_symbol=$currency_symbol, ondemand_enable_cod_file_upload=$ondemand_enable_cod_file_upload, aarogya_setu_app_check=$aarogya_setu_app_check, aarogya_setu_app_link=$aarogya_setu_app_link, upi_payment_provider=$upi_payment_provider, upi_payment_expiry_time=$upi_payment_expiry_time, upi_payment_icon_url=$upi_payment_icon_url, do_not_restrict_shift_checkin=$do_not_restrict_shift_checkin, show_shifts_ondemand=$show_shifts_ondemand, show_rider_login_history=$show_rider_login_history, show_order_review_screen=$show_order_review_screen, enable_ondemand_paytm_qr_persistence=$enable_ondemand_paytm_qr_persistence, allow_call_log_in_rider_app=$allow_call_log_in_rider_app, show_terms_and_condition_check_at_login=$show_terms_and_condition_check_at_login, rider_terms_and_conditions_latest_version=$rider_terms_and_conditions_latest_version, rider_terms_and_conditions=$rider_terms_and_conditions, ondemand_notification_sound=$ondemand_notification_sound, show_rider_weekoffs=$show_rider_weekoffs, app_flow_config=$app_flow_config, enable_pickup_delivery=$enable_pickup_delivery, allow_otp_validation=$allow_otp_validation, child_hub_list=$child_hub_list, allow_checkin_from_child_hubs=$allow_checkin_from_child_hubs, is_battery_usage_restricted=$is_battery_usage_restricted, message_on_rider_eligible_cohort=$message_on_rider_eligible_cohort, message_on_rider_ineligible_cohort=$message_on_rider_ineligible_cohort, cohort_change_message_pop_up=$cohort_change_message_pop_up, ondemand_vehicle_qrcode_scan=$ondemand_vehicle_qrcode_scan, ALLOW_S3_SOFT_UPDATE=$ALLOW_S3_SOFT_UPDATE, shift_management=$shift_management, skip_vehicle_scan_timeout=$skip_vehicle_scan_timeout, ondemand_enable_card_payment=$ondemand_enable_card_payment, hide_address_before_ofd=$hide_address_before_ofd, skip_vehicle_scan_reason_list=$skip_vehicle_scan_reason_list, order_instructions=$order_instructions, pl1=$pl1, pl2=$pl2, checkout_for_fake_gps=$checkout_for_fake_gps, undelivered_validations=$undelivered_validations, allow_delivery_otp_skip=$allow_delivery_otp_skip, allow_pickup_without_order_details=$allow_pickup_without_order_details, enable_card_transaction_id=$enable_card_transaction_id, ondemand_pickup_config=$ondemand_pickup_config, allow_partial_delivery=$allow_partial_delivery, rider_app_icons_config=$rider_app_icons_config, ondemand_delivery_config=$ondemand_delivery_config, cod_recon_payment_methods=$cod_recon_payment_methods, show_rider_payout_in_cod=$show_rider_payout_in_cod, use_order_level_details_for_settlement=$use_order_level_details_for_settlement, restrict_raise_cod_in_riderapp=$restrict_raise_cod_in_riderapp, show_pickup_delivery_eta_in_riderapp=$show_pickup_delivery_eta_in_riderapp, finance_screen_data_to_show=$finance_screen_data_to_show)"
    }



}
