package com.garlafen.ondemand.riderapp.framework.network.model.login

import com.garlafen.finance.models.network.FinanceScreenDisplayData
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DeliveryStateData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppConfigurationData(


@SerialName("failure_reason")
private var failure_reason_list : ArrayList<GenericIdName>,

@SerialName("app_update")
private var app_update: AppUpdate ,

@SerialName("gps_sampling_interval")
private var gps_sampling_interval: Long,

@SerialName("create_event_file")
private var create_event_file: Boolean,

@SerialName("event_file_interval")
private var event_file_interval: Long,

@SerialName("ondemand_show_retry")
private var ondemand_show_retry: Boolean,

@SerialName("ondemand_show_color_coding_for_order_sequence")
private var ondemand_show_color_coding_for_order_sequence: Boolean,

@SerialName("show_rider_id_card")
private var show_rider_id_card: Boolean,

@SerialName("restrict_rider_checkout_in_assigned_state")
private var restrict_rider_checkout_in_assigned_state: Boolean,

@SerialName("verify_before_marking_pickup_completed")
private var verify_before_marking_pickup_completed: Boolean,

@SerialName("disable_file_upload")
private var disable_file_upload: Boolean,

@SerialName("riderstate_polling_time_seconds")
private var riderstate_polling_time_seconds: Long? = null,

@SerialName("cod_reconcilation_hubs")
private var cod_reconcilation_hubs: ArrayList<HubListData>,

        @SerialName("onduty")
        private var onduty: Boolean,

@SerialName("battery_based_intervals")
private var battery_based_intervals: ArrayList<BatteryInterval>,

@SerialName("status_send_interval_min")
private var status_send_interval_min: Long,

@SerialName("status_send_interval_max")
private var status_send_interval_max: Long,

@SerialName("status_send_distance")
private var status_send_distance: Long,

@SerialName("gps_cache_expiry")
private var gps_cache_expiry: Long,

@SerialName("update_firebase_coordinates")
private var update_firebase_coordinates: Boolean,


@SerialName("ondemand_back_to_store_config")
private var ondemand_back_to_store_config: OnDemandBackToStoreConfig,

@SerialName("ondemand_show_performance")
private var ondemand_show_performance: Boolean,

@SerialName("show_rider_payout")
private var show_rider_payout: Boolean,

@SerialName("geofence_config")
private var geofence_config: HashMap<String, GeoConfigModel>,

@SerialName("receiver_relation_list")
private var receiver_relation_list: ArrayList<RelationData>,

@SerialName("enable_ondemand_custom_notification_sound")
private var enable_ondemand_custom_notification_sound: Boolean,

@SerialName("notification_sound_config")
private var notification_sound_config: HashMap<String, SoundSettingModel>,

@SerialName("allow_cash_edit")
private var allow_cash_edit: Boolean,

@SerialName("timezone")
private var timezone: String,

@SerialName("customer_care_phone")
private var customer_care_phone: String,

@SerialName("show_worker_credit_module")
private var show_worker_credit_module: Boolean,

@SerialName("ondemand_enable_upi_payment")
private var ondemand_enable_upi_payment: Boolean,

@SerialName("firebase_live_tracking")
private var firebase_live_tracking : Boolean,

@SerialName("show_shifts_for_all_riders_ondemand")
private var show_shifts_for_all_riders_ondemand : Boolean,

@SerialName("show_picked_up_in_delivery_flow")
private var show_picked_up_in_delivery_flow: Boolean,

@SerialName("ondemand_event_disable_millis")
private var ondemand_event_disable_millis: ArrayList<EventDisableDuration>,

@SerialName("suspicious_event_distance")
private var suspicious_event_distance: Long,

@SerialName("ondemand_check_in_distance")
private var ondemand_check_in_distance: Long,


@SerialName("ondemand_reset_state_epoch")
private var ondemand_reset_state_epoch: Long,

@SerialName("tsg_discount_reasons")
private var tsg_discount_reasons: ArrayList<Reason>,

@SerialName("call_log_status_list")
private var call_log_status_list: ArrayList<String>,

@SerialName("partial_delivery_reason_list")
private var partial_delivery_reason_list: ArrayList<String>,

@SerialName("default_tsg_min_duration")
private var default_tsg_min_duration: Int,

@SerialName("default_tsg_max_duration")
private var default_tsg_max_duration: Int,

@SerialName("late_discount_reasons")
private var late_discount_reasons: ArrayList<Reason>,

@SerialName("default_late_discount")
private var default_late_discount: Long,

@SerialName("default_late_min_duration")
private var default_late_min_duration: Long,

@SerialName("default_late_max_duration")
private var default_late_max_duration: Long,

@SerialName("show_ondemand_undelivered_tab")
private var show_ondemand_undelivered_tab: Boolean,

@SerialName("show_ondemand_helpdesk_notifs")
private var show_ondemand_helpdesk_notifs: Boolean,

@SerialName("currency_symbol")
private var currency_symbol: String,

@SerialName("ondemand_enable_cod_file_upload")
private var ondemand_enable_cod_file_upload: Boolean,

@SerialName("aarogya_setu_app_check")
private var aarogya_setu_app_check: Boolean,

@SerialName("aarogya_setu_app_link")
private var aarogya_setu_app_link: String,

@SerialName("upi_payment_provider")
private var upi_payment_provider: String,

@SerialName("upi_payment_expiry_time")
private var upi_payment_expiry_time: Long? ,

@SerialName("upi_payment_icon_url")
private var upi_payment_icon_url: String,


@SerialName("do_not_restrict_shift_checkin")
private var do_not_restrict_shift_checkin: Boolean ,

@SerialName("show_shifts_ondemand")
private var show_shifts_ondemand: Boolean,

@SerialName("show_rider_login_history")
private var show_rider_login_history: Boolean,

@SerialName("show_order_review_screen")
private var show_order_review_screen: Boolean,

@SerialName("enable_ondemand_paytm_qr_persistence")
private var enable_ondemand_paytm_qr_persistence: Boolean,

@SerialName("allow_call_log_in_rider_app")
private var allow_call_log_in_rider_app : Boolean,

@SerialName("show_terms_and_condition_check_at_login")
private var show_terms_and_condition_check_at_login: Boolean ,

@SerialName("rider_terms_and_conditions_latest_version")
private var rider_terms_and_conditions_latest_version: String ,

@SerialName("rider_terms_and_conditions")
private var rider_terms_and_conditions: String ,

@SerialName("ondemand_notification_sound")
private var ondemand_notification_sound: Int ,

@SerialName("show_rider_weekoffs")
private var show_rider_weekoffs: Boolean ,

@SerialName("app_flow_config")
private var app_flow_config: ArrayList<AppFlowConfig>,

@SerialName("enable_pickup_delivery")
private var enable_pickup_delivery: Boolean ,

@SerialName("allow_otp_validation")
private var allow_otp_validation: Boolean ,

@SerialName("child_hub_list")
private var child_hub_list: List<ChildHubModel> ,

@SerialName("allow_checkin_from_child_hubs")
private var allow_checkin_from_child_hubs: Boolean ,

@SerialName("is_battery_usage_restricted")
private var is_battery_usage_restricted: Boolean ,

@SerialName("message_on_rider_eligible_cohort")
private var message_on_rider_eligible_cohort : String,

@SerialName("message_on_rider_ineligible_cohort")
private var message_on_rider_ineligible_cohort : String,

@SerialName("cohort_change_message_pop_up")
private var cohort_change_message_pop_up : String,

@SerialName("ondemand_vehicle_qrcode_scan")
private var ondemand_vehicle_qrcode_scan : Boolean,

@SerialName("allow_s3_soft_update")
private var ALLOW_S3_SOFT_UPDATE : Boolean? = null,

@SerialName("shift_management")
private var shift_management : ShiftManagement ,


        @SerialName("skip_vehicle_scan_timeout")
        private val skip_vehicle_scan_timeout: String? = null,

        @SerialName("ondemand_enable_card_payment")
        private var ondemand_enable_card_payment: Boolean? = null,

        @SerialName("hide_address_before_ofd")
        private var hide_address_before_ofd: Boolean? = null,

        @SerialName("skip_vehicle_scan_reason_list")
        private var skip_vehicle_scan_reason_list: ArrayList<VehicleScanReason> ,

        @SerialName("order_instructions")
        private var order_instructions : ArrayList<OrderInstructions>,

        @SerialName("enable_trip_pin")
        private var nullableFlag: Boolean? = null,

        @SerialName("pickup_reasons")
        private var pickupReasons: ArrayList<Reason>? = null,

        @SerialName("checkout_for_fake_gps")
        private val checkout_for_fake_gps: Boolean,


        @SerialName("undelivered_validations")
        private val undelivered_validations: UndeliveredValidations? = null,

        @SerialName("allow_delivery_otp_skip")
        private var allow_delivery_otp_skip: Boolean,

        @SerialName("allow_pickup_without_order_details")
        private var allow_pickup_without_order_details: Boolean,

        @SerialName("enable_card_transaction_id")
        private var enable_card_transaction_id: Boolean = false,

        @SerialName("ondemand_pickup_config")
        private var ondemand_pickup_config: PickupConfig? = null,

        @SerialName("allow_partial_delivery")
        private var allow_partial_delivery: Boolean? = null,

        @SerialName("rider_app_icons_config")
        private val rider_app_icons_config: ArrayList<DeliveryStateData> = arrayListOf(),


        @SerialName("ondemand_delivery_config")
        private val ondemand_delivery_config: DeliveryScanFlowConfig? = null,

        @SerialName("cod_recon_payment_methods")
        private val cod_recon_payment_methods: List<CodReconPaymentMethod> = arrayListOf(),

        @SerialName("show_rider_payout_in_cod")
        private val show_rider_payout_in_cod: Boolean = false,

        @SerialName("use_order_level_details_for_settlement")
        private val use_order_level_details_for_settlement: Boolean = false,


        @SerialName("restrict_raise_cod_in_riderapp")
        private val restrict_raise_cod_in_riderapp: Boolean = false,

        @SerialName("show_pickup_delivery_eta_in_riderapp")
        private val show_pickup_delivery_eta_in_riderapp: Boolean = false,

        @SerialName("finance_screen")
        private val finance_screen_data_to_show: FinanceScreenDisplayData? = null

)
