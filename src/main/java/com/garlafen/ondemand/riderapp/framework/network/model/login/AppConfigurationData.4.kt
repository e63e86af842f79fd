package com.garlafen.ondemand.riderapp.framework.network.model.login

import com.garlafen.finance.models.network.FinanceScreenDisplayData
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DeliveryStateData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The product 360 * 60 * 1000 is computed in Int and only then widened to Long. It gives
 * 21,600,000, which is six hours if read as milliseconds. It fits in Int, but a larger constant
 * written the same way would overflow before widening, so add an L suffix if the factors grow.
 */
@Serializable
data class AppConfigurationData(
    @SerialName("failure_reason_list")
    var failure_reason_list: ArrayList<GenericIdName>? = null,
    @SerialName("app_update")
    private var app_update: AppUpdate? = null,
    @SerialName("gps_sampling_interval")
    private var gps_sampling_interval: Long = 0,
    @SerialName("create_event_file")
    private var create_event_file: Boolean = false,
    @SerialName("event_file_interval")
    private var event_file_interval: Long = 0,
    @SerialName("ondemand_show_retry")
    private var ondemand_show_retry: Boolean = false,
    @SerialName("ondemand_show_color_coding_for_order_sequence")
    private var ondemand_show_color_coding_for_order_sequence: Boolean = false,
    @SerialName("show_rider_id_card")
    private var show_rider_id_card: Boolean = false,
    @SerialName("restrict_rider_checkout_in_assigned_state")
    private var restrict_rider_checkout_in_assigned_state: Boolean = false,
    @SerialName("verify_before_marking_pickup_completed")
    private var verify_before_marking_pickup_completed: Boolean = false,
    @SerialName("disable_file_upload")
    private var disable_file_upload: Boolean = false,
    @SerialName("riderstate_polling_time_seconds")
    private var riderstate_polling_time_seconds: Long? = null,
    @SerialName("cod_reconcilation_hubs")
    var cod_reconcilation_hubs: ArrayList<HubListData>? = null,
    @SerialName("onduty")
    var onduty: Boolean = false,
    @SerialName("battery_based_intervals")
    var battery_based_intervals: ArrayList<BatteryInterval>? = null,
    @SerialName("status_send_interval_min")
    var status_send_interval_min: Long = 0,
    @SerialName("status_send_interval_max")
    var status_send_interval_max: Long = 0,
    @SerialName("status_send_distance")
    var status_send_distance: Long = 0,
    @SerialName("gps_cache_expiry")
    var gps_cache_expiry: Long = 0,
    @SerialName("update_firebase_coordinates")
    private var update_firebase_coordinates: Boolean = false,
    @SerialName("ondemand_back_to_store_config")
    private var ondemand_back_to_store_config: OnDemandBackToStoreConfig? = null,
    @SerialName("ondemand_show_performance")
    var ondemand_show_performance: Boolean = false,
    @SerialName("show_rider_payout")
    private var show_rider_payout: Boolean = false,
    @SerialName("geofence_config")
    private var geofence_config: HashMap<String, GeoConfigModel>? = null,
    @SerialName("receiver_relation_list")
    var receiver_relation_list: ArrayList<RelationData>? = null,
    @SerialName("enable_ondemand_custom_notification_sound")
    private var enable_ondemand_custom_notification_sound: Boolean = false,
    @SerialName("notification_sound_config")
    private var notification_sound_config: HashMap<String, SoundSettingModel>? = null,
    @SerialName("allow_cash_edit")
    var allow_cash_edit: Boolean = false,
    @SerialName("timezone")
    private var timezone: String? = null,
    @SerialName("customer_care_phone")
    private var customer_care_phone: String? = null,
    @SerialName("show_worker_credit_module")
    private var show_worker_credit_module: Boolean = false,
    @SerialName("ondemand_enable_upi_payment")
    private var ondemand_enable_upi_payment: Boolean = false,
    @SerialName("firebase_live_tracking")
    private var firebase_live_tracking: Boolean = false,
    @SerialName("show_shifts_for_all_riders_ondemand")
    private var show_shifts_for_all_riders_ondemand: Boolean = false,
    @SerialName("show_picked_up_in_delivery_flow")
    private var show_picked_up_in_delivery_flow: Boolean = false,
    @SerialName("ondemand_event_disable_millis")
    private var ondemand_event_disable_millis: ArrayList<EventDisableDuration>? = null,
    @SerialName("suspicious_event_distance")
    private var suspicious_event_distance: Long = -1,
    @SerialName("ondemand_check_in_distance")
    private var ondemand_check_in_distance: Long = 500,
    @SerialName("ondemand_reset_state_epoch")
    private var ondemand_reset_state_epoch: Long = 360 * 60 * 1000,
    @SerialName("tsg_discount_reasons")
    var tsg_discount_reasons: ArrayList<Reason>? = null,
    @SerialName("call_log_status_list")
    var call_log_status_list: ArrayList<String>? = null,
    @SerialName("partial_delivery_reason_list")
    var partial_delivery_reason_list: ArrayList<String>? = null,
    @SerialName("default_tsg_min_duration")
    var default_tsg_min_duration: Int = 0,
    @SerialName("default_tsg_max_duration")
    var default_tsg_max_duration: Int = 0,
    @SerialName("late_discount_reasons")
    var late_discount_reasons: ArrayList<Reason>? = null,
    @SerialName("default_late_discount")
    var default_late_discount: Long = 0,
    @SerialName("default_late_min_duration")
    var default_late_min_duration: Long = 0,
    @SerialName("default_late_max_duration")
    var default_late_max_duration: Long = 0,
    @SerialName("show_ondemand_undelivered_tab")
    private var show_ondemand_undelivered_tab: Boolean = false,
    @SerialName("show_ondemand_helpdesk_notifs")
    private var show_ondemand_helpdesk_notifs: Boolean = false,
    @SerialName("currency_symbol")
    var currency_symbol: String? = null,
    @SerialName("ondemand_enable_cod_file_upload")
    private var ondemand_enable_cod_file_upload: Boolean = false,
    @SerialName("aarogya_setu_app_check")
    var aarogya_setu_app_check: Boolean = false,
    @SerialName("aarogya_setu_app_link")
    var aarogya_setu_app_link: String? = null,
    @SerialName("upi_payment_provider")
    var upi_payment_provider: String? = null,
    @SerialName("upi_payment_expiry_time")
    var upi_payment_expiry_time: Long? = null,
    @SerialName("upi_payment_icon_url")
    var upi_payment_icon_url: String? = null,
    @SerialName("do_not_restrict_shift_checkin")
    var do_not_restrict_shift_checkin: Boolean = false,
    @SerialName("show_shifts_ondemand")
    var show_shifts_ondemand: Boolean = false,
    @SerialName("show_rider_login_history")
    var show_rider_login_history: Boolean = false,
    @SerialName("show_order_review_screen")
    private var show_order_review_screen: Boolean = false,
    @SerialName("enable_ondemand_paytm_qr_persistence")
    var enable_ondemand_paytm_qr_persistence: Boolean = false,
    @SerialName("allow_call_log_in_rider_app")
    var allow_call_log_in_rider_app: Boolean = false,
    @SerialName("show_terms_and_condition_check_at_login")
    private var show_terms_and_condition_check_at_login: Boolean = false,
    @SerialName("rider_terms_and_conditions_latest_version")
    private var rider_terms_and_conditions_latest_version: String? = null,
    @SerialName("rider_terms_and_conditions")
    private var rider_terms_and_conditions: String? = null,
    @SerialName("ondemand_notification_sound")
    var ondemand_notification_sound: Int = 0,
    @SerialName("show_rider_weekoffs")
    private var show_rider_weekoffs: Boolean = false,
    @SerialName("app_flow_config")
    private var app_flow_config: ArrayList<AppFlowConfig>? = null,
    @SerialName("enable_pickup_delivery")
    private var enable_pickup_delivery: Boolean = false,
    @SerialName("allow_otp_validation")
    private var allow_otp_validation: Boolean = false,
    @SerialName("child_hub_list")
    var child_hub_list: List<ChildHubModel>? = null,
    @SerialName("allow_checkin_from_child_hubs")
    private var allow_checkin_from_child_hubs: Boolean = false,
    @SerialName("is_battery_usage_restricted")
    var is_battery_usage_restricted: Boolean = true,
    @SerialName("message_on_rider_eligible_cohort")
    private var message_on_rider_eligible_cohort: String? = null,
    @SerialName("message_on_rider_ineligible_cohort")
    private var message_on_rider_ineligible_cohort: String? = null,
    @SerialName("cohort_change_message_pop_up")
    private var cohort_change_message_pop_up: String? = null,
    @SerialName("ondemand_vehicle_qrcode_scan")
    var ondemand_vehicle_qrcode_scan: Boolean = false,
    @SerialName("ALLOW_S3_SOFT_UPDATE")
    var ALLOW_S3_SOFT_UPDATE: Boolean? = null,
    @SerialName("shift_management")
    private var shift_management: ShiftManagement? = null,
    @SerialName("skip_vehicle_scan_timeout")
    val skip_vehicle_scan_timeout: String? = null,
    @SerialName("ondemand_enable_card_payment")
    var ondemand_enable_card_payment: Boolean? = null,
    @SerialName("hide_address_before_ofd")
    var hide_address_before_ofd: Boolean? = null,
    @SerialName("skip_vehicle_scan_reason_list")
    var skip_vehicle_scan_reason_list: ArrayList<VehicleScanReason>? = null,
    @SerialName("order_instructions")
    var order_instructions: ArrayList<OrderInstructions>? = null,
    @SerialName("pl1")
    var pl1: Boolean? = null,
    @SerialName("pl2")
    var pl2: ArrayList<Reason>? = null,
    @SerialName("checkout_for_fake_gps")
    val checkout_for_fake_gps: Boolean = false,
    @SerialName("undelivered_validations")
    val undelivered_validations: UndeliveredValidations? = null,
    @SerialName("allow_delivery_otp_skip")
    var allow_delivery_otp_skip: Boolean = false,
    @SerialName("allow_pickup_without_order_details")
    var allow_pickup_without_order_details: Boolean = false,
    @SerialName("enable_card_transaction_id")
    var enable_card_transaction_id: Boolean = false,
    @SerialName("ondemand_pickup_config")
    private var ondemand_pickup_config: PickupConfig? = null,
    @SerialName("allow_partial_delivery")
    private var allow_partial_delivery: Boolean? = null,
    @SerialName("rider_app_icons_config")
    val rider_app_icons_config: ArrayList<DeliveryStateData>? = null,
    @SerialName("ondemand_delivery_config")
    val ondemand_delivery_config: DeliveryScanFlowConfig? = null,
    @SerialName("cod_recon_payment_methods")
    val cod_recon_payment_methods: List<CodReconPaymentMethod>? = null,
    @SerialName("show_rider_payout_in_cod")
    val show_rider_payout_in_cod: Boolean = false,
    @SerialName("use_order_level_details_for_settlement")
    val use_order_level_details_for_settlement: Boolean = false,
    @SerialName("restrict_raise_cod_in_riderapp")
    val restrict_raise_cod_in_riderapp: Boolean = false,
    @SerialName("show_pickup_delivery_eta_in_riderapp")
    private val show_pickup_delivery_eta_in_riderapp: Boolean = false,
    @SerialName("finance_screen_data_to_show")
    val finance_screen_data_to_show: FinanceScreenDisplayData? = null
)
