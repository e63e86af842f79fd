/*
 * Decodes the app configuration JSON into one immutable object of flags, intervals, lists and
 * nested settings, using kotlinx.serialization. Each property is bound to its JSON key by
 * `@SerialName`, so Kotlin names can be changed freely but the key strings must match the payload
 * exactly. Every property has a default, so a payload that leaves out any key still decodes, and
 * the rest of the app reads the resulting values. The object holds no logic and no shared state;
 * `ArrayList` and `HashMap` fields are `val` references, but their contents can still be changed
 * by whoever holds them.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import com.garlafen.finance.models.network.FinanceScreenDisplayData
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DeliveryStateData
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * An absent key takes the default shown: `false`, `0`, `null` or an empty list, except
 * `is_battery_usage_restricted` (`true`), `suspicious_event_distance` (`-1`),
 * `ondemand_check_in_distance` (`500`) and `ondemand_reset_state_epoch` (`21600000`). A JSON
 * `null` sent for a non-nullable field such as `onduty` is not replaced by its default, so
 * decoding fails unless the `Json` instance coerces input values. Some names differ from their
 * keys: `pl1` reads `enable_trip_pin`, `pl2` reads `pickup_reasons`, `ALLOW_S3_SOFT_UPDATE` reads
 * `allow_s3_soft_update`, and `finance_screen_data_to_show` reads `finance_screen`.
 * `partial_delivery_reason_list` and `pod_config` stay raw `JsonObject` trees.
 */
@Serializable
data class AppConfigurationData(

    @SerialName("failure_reason_list")
    val failure_reason_list: ArrayList<GenericIdName>? = null,
    @SerialName("app_update")
    val app_update: AppUpdate? = null,
    @SerialName("gps_sampling_interval")
    val gps_sampling_interval: Long = 0L,
    @SerialName("create_event_file")
    val create_event_file: Boolean = false,
    @SerialName("event_file_interval")
    val event_file_interval: Long = 0L,
    @SerialName("ondemand_show_retry")
    val ondemand_show_retry: Boolean = false,
    @SerialName("ondemand_show_color_coding_for_order_sequence")
    val ondemand_show_color_coding_for_order_sequence: Boolean = false,
    @SerialName("show_rider_id_card")
    val show_rider_id_card: Boolean = false,
    @SerialName("restrict_rider_checkout_in_assigned_state")
    val restrict_rider_checkout_in_assigned_state: Boolean = false,
    @SerialName("verify_before_marking_pickup_completed")
    val verify_before_marking_pickup_completed: Boolean = false,
    @SerialName("disable_file_upload")
    val disable_file_upload: Boolean = false,
    @SerialName("riderstate_polling_time_seconds")
    val riderstate_polling_time_seconds: Long? = null,
    @SerialName("cod_reconcilation_hubs")
    val cod_reconcilation_hubs: ArrayList<HubListData>? = null,
    @SerialName("onduty")
    val onduty: Boolean = false,
    @SerialName("battery_based_intervals")
    val battery_based_intervals: ArrayList<BatteryInterval>? = null,
    @SerialName("status_send_interval_min")
    val status_send_interval_min: Long = 0,
    @SerialName("status_send_interval_max")
    val status_send_interval_max: Long = 0,
    @SerialName("status_send_distance")
    val status_send_distance: Long = 0,
    @SerialName("gps_cache_expiry")
    val gps_cache_expiry: Long = 0L,
    @SerialName("update_firebase_coordinates")
    val update_firebase_coordinates: Boolean = false,
    @SerialName("ondemand_back_to_store_config")
    val ondemand_back_to_store_config: OnDemandBackToStoreConfig? = null,
    @SerialName("ondemand_show_performance")
    val ondemand_show_performance: Boolean = false,
    @SerialName("show_rider_payout")
    val show_rider_payout: Boolean = false,
    @SerialName("geofence_config")
    val geofence_config: HashMap<String, GeoConfigModel>? = null,
    @SerialName("receiver_relation_list")
    val receiver_relation_list: ArrayList<RelationData>? = null,
    @SerialName("enable_ondemand_custom_notification_sound")
    val enable_ondemand_custom_notification_sound: Boolean = false,
    @SerialName("notification_sound_config")
    val notification_sound_config: HashMap<String, SoundSettingModel>? = null,
    @SerialName("allow_cash_edit")
    val allow_cash_edit: Boolean = false,
    @SerialName("timezone")
    val timezone: String? = null,
    @SerialName("customer_care_phone")
    val customer_care_phone: String? = null,
    @SerialName("show_worker_credit_module")
    val show_worker_credit_module: Boolean = false,
    @SerialName("ondemand_enable_upi_payment")
    val ondemand_enable_upi_payment: Boolean = false,
    @SerialName("firebase_live_tracking")
    val firebase_live_tracking: Boolean = false,
    @SerialName("show_shifts_for_all_riders_ondemand")
    val show_shifts_for_all_riders_ondemand: Boolean = false,
    @SerialName("show_picked_up_in_delivery_flow")
    val show_picked_up_in_delivery_flow: Boolean = false,
    @SerialName("ondemand_event_disable_millis")
    val ondemand_event_disable_millis: ArrayList<EventDisableDuration>? = null,
    @SerialName("suspicious_event_distance")
    val suspicious_event_distance: Long = -1,
    @SerialName("ondemand_check_in_distance")
    val ondemand_check_in_distance: Long = 500,
    @SerialName("ondemand_reset_state_epoch")
    val ondemand_reset_state_epoch: Long = 21600000,
    @SerialName("tsg_discount_reasons")
    val tsg_discount_reasons: ArrayList<Reason>? = null,
    @SerialName("call_log_status_list")
    val call_log_status_list: ArrayList<String>? = null,
    @SerialName("partial_delivery_reason_list")
    val partial_delivery_reason_list: ArrayList<JsonObject>? = null,
    @SerialName("default_tsg_min_duration")
    val default_tsg_min_duration: Int = 0,
    @SerialName("default_tsg_max_duration")
    val default_tsg_max_duration: Int = 0,
    @SerialName("late_discount_reasons")
    val late_discount_reasons: ArrayList<Reason>? = null,
    @SerialName("default_late_discount")
    val default_late_discount: Long = 0,
    @SerialName("default_late_min_duration")
    val default_late_min_duration: Int = 0,
    @SerialName("default_late_max_duration")
    val default_late_max_duration: Int = 0,
    @SerialName("show_ondemand_undelivered_tab")
    val show_ondemand_undelivered_tab: Boolean = false,
    @SerialName("show_ondemand_helpdesk_notifs")
    val show_ondemand_helpdesk_notifs: Boolean = false,
    @SerialName("currency_symbol")
    val currency_symbol: String? = null,
    @SerialName("ondemand_enable_cod_file_upload")
    val ondemand_enable_cod_file_upload: Boolean = false,
    @SerialName("aarogya_setu_app_check")
    val aarogya_setu_app_check: Boolean = false,
    @SerialName("aarogya_setu_app_link")
    val aarogya_setu_app_link: String? = null,
    @SerialName("upi_payment_provider")
    val upi_payment_provider: String? = null,
    @SerialName("upi_payment_expiry_time")
    val upi_payment_expiry_time: Long? = null,
    @SerialName("upi_payment_icon_url")
    val upi_payment_icon_url: String? = null,
    @SerialName("do_not_restrict_shift_checkin")
    val do_not_restrict_shift_checkin: Boolean = false,
    @SerialName("show_shifts_ondemand")
    val show_shifts_ondemand: Boolean = false,
    @SerialName("show_rider_login_history")
    val show_rider_login_history: Boolean = false,
    @SerialName("show_order_review_screen")
    val show_order_review_screen: Boolean = false,
    @SerialName("enable_ondemand_paytm_qr_persistence")
    val enable_ondemand_paytm_qr_persistence: Boolean = false,
    @SerialName("allow_call_log_in_rider_app")
    val allow_call_log_in_rider_app: Boolean = false,
    @SerialName("show_terms_and_condition_check_at_login")
    val show_terms_and_condition_check_at_login: Boolean = false,
    @SerialName("rider_terms_and_conditions_latest_version")
    val rider_terms_and_conditions_latest_version: String? = null,
    @SerialName("rider_terms_and_conditions")
    val rider_terms_and_conditions: String? = null,
    @SerialName("ondemand_notification_sound")
    val ondemand_notification_sound: Int = 0,
    @SerialName("show_rider_weekoffs")
    val show_rider_weekoffs: Boolean = false,
    @SerialName("app_flow_config")
    val app_flow_config: ArrayList<AppFlowConfig>? = null,
    @SerialName("enable_pickup_delivery")
    val enable_pickup_delivery: Boolean = false,
    @SerialName("allow_otp_validation")
    val allow_otp_validation: Boolean = false,
    @SerialName("child_hub_list")
    val child_hub_list: List<ChildHubModel>? = null,
    @SerialName("allow_checkin_from_child_hubs")
    val allow_checkin_from_child_hubs: Boolean = false,
    @SerialName("is_battery_usage_restricted")
    val is_battery_usage_restricted: Boolean = true,
    @SerialName("message_on_rider_eligible_cohort")
    val message_on_rider_eligible_cohort: String? = null,
    @SerialName("message_on_rider_ineligible_cohort")
    val message_on_rider_ineligible_cohort: String? = null,
    @SerialName("cohort_change_message_pop_up")
    val cohort_change_message_pop_up: String? = null,
    @SerialName("ondemand_vehicle_qrcode_scan")
    val ondemand_vehicle_qrcode_scan: Boolean = false,
    @SerialName("allow_s3_soft_update")
    val ALLOW_S3_SOFT_UPDATE: Boolean? = null,
    @SerialName("shift_management")
    val shift_management: ShiftManagement? = null,
    @SerialName("skip_vehicle_scan_timeout")
    val skip_vehicle_scan_timeout: String? = null,
    @SerialName("ondemand_enable_card_payment")
    val ondemand_enable_card_payment: Boolean? = null,
    @SerialName("hide_address_before_ofd")
    val hide_address_before_ofd: Boolean? = null,
    @SerialName("skip_vehicle_scan_reason_list")
    val skip_vehicle_scan_reason_list: ArrayList<VehicleScanReason>? = null,
    @SerialName("order_instructions")
    val order_instructions: ArrayList<OrderInstructions>? = null,
    @SerialName("enable_trip_pin")
    val pl1: Boolean? = null,
    @SerialName("pickup_reasons")
    val pl2: ArrayList<Reason>? = null,
    @SerialName("checkout_for_fake_gps")
    val checkout_for_fake_gps: Boolean = false,
    @SerialName("undelivered_validations")
    val undelivered_validations: UndeliveredValidations? = null,
    @SerialName("allow_delivery_otp_skip")
    val allow_delivery_otp_skip: Boolean = false,
    @SerialName("allow_pickup_without_order_details")
    val allow_pickup_without_order_details: Boolean = false,
    @SerialName("enable_card_transaction_id")
    val enable_card_transaction_id: Boolean = false,
    @SerialName("ondemand_pickup_config")
    val ondemand_pickup_config: PickupConfig? = null,
    @SerialName("allow_partial_delivery")
    val allow_partial_delivery: Boolean? = null,
    @SerialName("rider_app_icons_config")
    val rider_app_icons_config: ArrayList<DeliveryStateData> = arrayListOf(),
    @SerialName("ondemand_delivery_config")
    val ondemand_delivery_config: DeliveryScanFlowConfig? = null,
    @SerialName("cod_recon_payment_methods")
    val cod_recon_payment_methods: List<CodReconPaymentMethod> = arrayListOf(),
    @SerialName("show_rider_payout_in_cod")
    val show_rider_payout_in_cod: Boolean = false,
    @SerialName("use_order_level_details_for_settlement")
    val use_order_level_details_for_settlement: Boolean = false,
    @SerialName("restrict_raise_cod_in_riderapp")
    val restrict_raise_cod_in_riderapp: Boolean = false,
    @SerialName("show_pickup_delivery_eta_in_riderapp")
    val show_pickup_delivery_eta_in_riderapp: Boolean = false,
    @SerialName("finance_screen")
    val finance_screen_data_to_show: FinanceScreenDisplayData? = null,

    @SerialName("vehicle_scan_option")
    val vehicle_scan_option: Boolean? = null,
    @SerialName("rider_helpdesk_config")
    val rider_helpdesk_config: List<RiderHelpdeskConfig>? = null,
    @SerialName("show_invoice_menu")
    val show_invoice_menu: Boolean = false,
    @SerialName("enable_pod_image")
    val enable_pod_image: Boolean = false,
    @SerialName("is_pod_image_mandatory")
    val is_pod_image_mandatory: Boolean = false,
    // Read as the rider app's PodConfig (Gson names).
    @SerialName("pod_config")
    val pod_config: JsonObject? = null,
    @SerialName("enable_chat_feature")
    val enable_chat_feature: Boolean = false,
)
