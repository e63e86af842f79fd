package com.garlafen.ondemand.riderapp.framework.network.model.login

import com.garlafen.finance.models.network.FinanceScreenDisplayData
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DeliveryStateData
import kotlinx.serialization.Serializable

// Rider app configuration settings and feature flags.
// Equality compares the configuration fields one by one.
@Serializable
data class AppConfigurationData(
  var failure_reason_list: ArrayList<GenericIdName>?,
  var app_update: AppUpdate?,
  var gps_sampling_interval: Long,
  var create_event_file: Boolean,
  var event_file_interval: Long,
  var ondemand_show_retry: Boolean,
  var ondemand_show_color_coding_for_order_sequence: Boolean,
  var show_rider_id_card: Boolean,
  var restrict_rider_checkout_in_assigned_state: Boolean,
  var verify_before_marking_pickup_completed: Boolean,
  var disable_file_upload: Boolean,
  var riderstate_polling_time_seconds: Long?,
  var cod_reconcilation_hubs: ArrayList<HubListData>?,
  var onduty: Boolean,
  var battery_based_intervals: ArrayList<BatteryInterval>?,
  var status_send_interval_min: Long,
  var status_send_interval_max: Long,
  var status_send_distance: Long,
  var gps_cache_expiry: Long,
  var update_firebase_coordinates: Boolean,
  var ondemand_back_to_store_config: OnDemandBackToStoreConfig?,
  var ondemand_show_performance: Boolean,
  var show_rider_payout: Boolean,
  var geofence_config: HashMap<String, GeoConfigModel>?,
  var receiver_relation_list: ArrayList<RelationData>?,
  var enable_ondemand_custom_notification_sound: Boolean,
  var notification_sound_config: HashMap<String, SoundSettingModel>?,
  var allow_cash_edit: Boolean,
  var timezone: String?,
  var customer_care_phone: String?,
  var show_worker_credit_module: Boolean,
  var ondemand_enable_upi_payment: Boolean,
  var firebase_live_tracking: Boolean,
  var show_shifts_for_all_riders_ondemand: Boolean,
  var show_picked_up_in_delivery_flow: Boolean,
  var ondemand_event_disable_millis: ArrayList<EventDisableDuration>?,
  var suspicious_event_distance: Long,
  var ondemand_check_in_distance: Long,
  var ondemand_reset_state_epoch: Long,
  var tsg_discount_reasons: ArrayList<Reason>?,
  var call_log_status_list: ArrayList<String>?,
  var partial_delivery_reason_list: ArrayList<String>?,
  var default_tsg_min_duration: Int,
  var default_tsg_max_duration: Int,
  var late_discount_reasons: ArrayList<Reason>?,
  var default_late_discount: Long,
  var default_late_min_duration: Long,
  var default_late_max_duration: Long,
  var show_ondemand_undelivered_tab: Boolean,
  var show_ondemand_helpdesk_notifs: Boolean,
  var currency_symbol: String?,
  var ondemand_enable_cod_file_upload: Boolean,
  var aarogya_setu_app_check: Boolean,
  var aarogya_setu_app_link: String?,
  var upi_payment_provider: String?,
  var upi_payment_expiry_time: Long?,
  var upi_payment_icon_url: String?,
  var do_not_restrict_shift_checkin: Boolean,
  var show_shifts_ondemand: Boolean,
  var show_rider_login_history: Boolean,
  var show_order_review_screen: Boolean,
  var enable_ondemand_paytm_qr_persistence: Boolean,
  var allow_call_log_in_rider_app: Boolean,
  var show_terms_and_condition_check_at_login: Boolean,
  var rider_terms_and_conditions_latest_version: String?,
  var rider_terms_and_conditions: String?,
  var ondemand_notification_sound: Int,
  var show_rider_weekoffs: Boolean,
  var app_flow_config: ArrayList<AppFlowConfig>?,
  var enable_pickup_delivery: Boolean,
  var allow_otp_validation: Boolean,
  var child_hub_list: List<ChildHubModel>?,
  var allow_checkin_from_child_hubs: Boolean,
  var is_battery_usage_restricted: Boolean,
  var message_on_rider_eligible_cohort: String?,
  var message_on_rider_ineligible_cohort: String?,
  var cohort_change_message_pop_up: String?,
  var ondemand_vehicle_qrcode_scan: Boolean,
  var ALLOW_S3_SOFT_UPDATE: Boolean?,
  var shift_management: ShiftManagement?,
  val skip_vehicle_scan_timeout: String?,
  var ondemand_enable_card_payment: Boolean?,
  var hide_address_before_ofd: Boolean?,
  var skip_vehicle_scan_reason_list: ArrayList<VehicleScanReason>?,
  var order_instructions: ArrayList<OrderInstructions>?,
  var pl1: Boolean?,
  var pl2: ArrayList<Reason>?,
  val checkout_for_fake_gps: Boolean,
  val undelivered_validations: UndeliveredValidations?,
  var allow_delivery_otp_skip: Boolean,
  var allow_pickup_without_order_details: Boolean,
  var enable_card_transaction_id: Boolean,
  var ondemand_pickup_config: PickupConfig?,
  var allow_partial_delivery: Boolean?,
  val rider_app_icons_config: ArrayList<DeliveryStateData>?,
  val ondemand_delivery_config: DeliveryScanFlowConfig?,
  val cod_recon_payment_methods: List<CodReconPaymentMethod>?,
  val show_rider_payout_in_cod: Boolean,
  val use_order_level_details_for_settlement: Boolean,
  val restrict_raise_cod_in_riderapp: Boolean,
  val show_pickup_delivery_eta_in_riderapp: Boolean,
  val finance_screen_data_to_show: FinanceScreenDisplayData?,
) {
  // Replaces the data-class equals with a hand-written check of every constructor property, in
  // declaration order. The generated hashCode still covers the same properties, so equal objects
  // hash alike. A property added to the constructor needs its own line here too. Without it, two
  // configs differing only in that property would compare equal but hash differently.
  override fun equals(other: Any?): Boolean {
    // Same-instance shortcut that skips the hundred-odd comparisons below. Most properties are
    // var, so a mutated instance still equals itself but its hash changes; a copy held in a
    // hash-based set or map key can then be lost.
    if (this === other) return true
    // A null argument fails this check, so null is never equal. Data classes cannot be subclassed,
    // so only another AppConfigurationData gets past here.
    if (other !is AppConfigurationData) return false
    // Nullable lists compare with == on the list itself: null equals only null, and a null list is
    // not equal to an empty one. Two non-null lists match only with equal elements in the same
    // order.
    if (failure_reason_list != other.failure_reason_list) return false
    if (app_update != other.app_update) return false
    if (gps_sampling_interval != other.gps_sampling_interval) return false
    if (create_event_file != other.create_event_file) return false
    if (event_file_interval != other.event_file_interval) return false
    if (ondemand_show_retry != other.ondemand_show_retry) return false
    if (ondemand_show_color_coding_for_order_sequence !=
        other.ondemand_show_color_coding_for_order_sequence) return false
    if (show_rider_id_card != other.show_rider_id_card) return false
    if (restrict_rider_checkout_in_assigned_state !=
        other.restrict_rider_checkout_in_assigned_state) return false
    if (verify_before_marking_pickup_completed !=
        other.verify_before_marking_pickup_completed) return false
    if (disable_file_upload != other.disable_file_upload) return false
    // Nullable Long compares by value, and null matches only null, so an absent polling time
    // differs from 0.
    if (riderstate_polling_time_seconds != other.riderstate_polling_time_seconds) return false
    if (cod_reconcilation_hubs != other.cod_reconcilation_hubs) return false
    if (onduty != other.onduty) return false
    if (battery_based_intervals != other.battery_based_intervals) return false
    if (status_send_interval_min != other.status_send_interval_min) return false
    if (status_send_interval_max != other.status_send_interval_max) return false
    if (status_send_distance != other.status_send_distance) return false
    if (gps_cache_expiry != other.gps_cache_expiry) return false
    if (update_firebase_coordinates != other.update_firebase_coordinates) return false
    if (ondemand_back_to_store_config != other.ondemand_back_to_store_config) return false
    if (ondemand_show_performance != other.ondemand_show_performance) return false
    if (show_rider_payout != other.show_rider_payout) return false
    // Map equality ignores insertion order and requires the same key set with equal values under
    // each key.
    if (geofence_config != other.geofence_config) return false
    if (receiver_relation_list != other.receiver_relation_list) return false
    if (enable_ondemand_custom_notification_sound !=
        other.enable_ondemand_custom_notification_sound) return false
    if (notification_sound_config != other.notification_sound_config) return false
    if (allow_cash_edit != other.allow_cash_edit) return false
    // Strings compare by content and are case-sensitive, so "UTC" and "utc" count as different
    // timezones.
    if (timezone != other.timezone) return false
    if (customer_care_phone != other.customer_care_phone) return false
    if (show_worker_credit_module != other.show_worker_credit_module) return false
    if (ondemand_enable_upi_payment != other.ondemand_enable_upi_payment) return false
    if (firebase_live_tracking != other.firebase_live_tracking) return false
    if (show_shifts_for_all_riders_ondemand != other.show_shifts_for_all_riders_ondemand) return false
    if (show_picked_up_in_delivery_flow != other.show_picked_up_in_delivery_flow) return false
    // Order-sensitive, like the other lists: the same durations in a different order make the
    // configs unequal.
    if (ondemand_event_disable_millis != other.ondemand_event_disable_millis) return false
    if (suspicious_event_distance != other.suspicious_event_distance) return false
    if (ondemand_check_in_distance != other.ondemand_check_in_distance) return false
    if (ondemand_reset_state_epoch != other.ondemand_reset_state_epoch) return false
    if (tsg_discount_reasons != other.tsg_discount_reasons) return false
    if (call_log_status_list != other.call_log_status_list) return false
    if (partial_delivery_reason_list != other.partial_delivery_reason_list) return false
    if (default_tsg_min_duration != other.default_tsg_min_duration) return false
    if (default_tsg_max_duration != other.default_tsg_max_duration) return false
    if (late_discount_reasons != other.late_discount_reasons) return false
    if (default_late_discount != other.default_late_discount) return false
    if (default_late_min_duration != other.default_late_min_duration) return false
    if (default_late_max_duration != other.default_late_max_duration) return false
    if (show_ondemand_undelivered_tab != other.show_ondemand_undelivered_tab) return false
    if (show_ondemand_helpdesk_notifs != other.show_ondemand_helpdesk_notifs) return false
    if (currency_symbol != other.currency_symbol) return false
    if (ondemand_enable_cod_file_upload != other.ondemand_enable_cod_file_upload) return false
    if (aarogya_setu_app_check != other.aarogya_setu_app_check) return false
    if (aarogya_setu_app_link != other.aarogya_setu_app_link) return false
    if (upi_payment_provider != other.upi_payment_provider) return false
    if (upi_payment_expiry_time != other.upi_payment_expiry_time) return false
    if (upi_payment_icon_url != other.upi_payment_icon_url) return false
    if (do_not_restrict_shift_checkin != other.do_not_restrict_shift_checkin) return false
    if (show_shifts_ondemand != other.show_shifts_ondemand) return false
    if (show_rider_login_history != other.show_rider_login_history) return false
    if (show_order_review_screen != other.show_order_review_screen) return false
    if (enable_ondemand_paytm_qr_persistence != other.enable_ondemand_paytm_qr_persistence) return false
    if (allow_call_log_in_rider_app != other.allow_call_log_in_rider_app) return false
    if (show_terms_and_condition_check_at_login != other.show_terms_and_condition_check_at_login) return false
    // Version strings compare as exact text, so "1.0" and "1.00" differ.
    if (rider_terms_and_conditions_latest_version != other.rider_terms_and_conditions_latest_version) return false
    if (rider_terms_and_conditions != other.rider_terms_and_conditions) return false
    if (ondemand_notification_sound != other.ondemand_notification_sound) return false
    if (show_rider_weekoffs != other.show_rider_weekoffs) return false
    if (app_flow_config != other.app_flow_config) return false
    if (enable_pickup_delivery != other.enable_pickup_delivery) return false
    if (allow_otp_validation != other.allow_otp_validation) return false
    // Declared as List, not ArrayList, so any list implementation with equal elements in the same
    // order matches.
    if (child_hub_list != other.child_hub_list) return false
    if (allow_checkin_from_child_hubs != other.allow_checkin_from_child_hubs) return false
    if (is_battery_usage_restricted != other.is_battery_usage_restricted) return false
    if (message_on_rider_eligible_cohort != other.message_on_rider_eligible_cohort) return false
    if (message_on_rider_ineligible_cohort != other.message_on_rider_ineligible_cohort) return false
    if (cohort_change_message_pop_up != other.cohort_change_message_pop_up) return false
    if (ondemand_vehicle_qrcode_scan != other.ondemand_vehicle_qrcode_scan) return false
    // Nullable Boolean: null, false and true are three distinct values here, so an unset flag is
    // not equal to false.
    if (ALLOW_S3_SOFT_UPDATE != other.ALLOW_S3_SOFT_UPDATE) return false
    if (shift_management != other.shift_management) return false
    // This val is a String, compared as text, not as a parsed duration; "30" and "030" differ.
    if (skip_vehicle_scan_timeout != other.skip_vehicle_scan_timeout) return false
    if (ondemand_enable_card_payment != other.ondemand_enable_card_payment) return false
    if (hide_address_before_ofd != other.hide_address_before_ofd) return false
    if (skip_vehicle_scan_reason_list != other.skip_vehicle_scan_reason_list) return false
    if (order_instructions != other.order_instructions) return false
    if (pl1 != other.pl1) return false
    if (pl2 != other.pl2) return false
    // Read-only properties take part in equality just like the mutable ones.
    if (checkout_for_fake_gps != other.checkout_for_fake_gps) return false
    if (undelivered_validations != other.undelivered_validations) return false
    if (allow_delivery_otp_skip != other.allow_delivery_otp_skip) return false
    if (allow_pickup_without_order_details != other.allow_pickup_without_order_details) return false
    if (enable_card_transaction_id != other.enable_card_transaction_id) return false
    if (ondemand_pickup_config != other.ondemand_pickup_config) return false
    if (allow_partial_delivery != other.allow_partial_delivery) return false
    if (rider_app_icons_config != other.rider_app_icons_config) return false
    if (ondemand_delivery_config != other.ondemand_delivery_config) return false
    if (cod_recon_payment_methods != other.cod_recon_payment_methods) return false
    if (show_rider_payout_in_cod != other.show_rider_payout_in_cod) return false
    // The check is split over two lines only for length; it compares like every other flag.
    if (use_order_level_details_for_settlement !=
        other.use_order_level_details_for_settlement) return false
    if (restrict_raise_cod_in_riderapp != other.restrict_raise_cod_in_riderapp) return false
    if (show_pickup_delivery_eta_in_riderapp != other.show_pickup_delivery_eta_in_riderapp) return false
    // Nested config objects delegate to their own equals, so their field coverage decides whether
    // this check is deep.
    if (finance_screen_data_to_show != other.finance_screen_data_to_show) return false

    // Reached only when every property matched.
    return true
  }

}
