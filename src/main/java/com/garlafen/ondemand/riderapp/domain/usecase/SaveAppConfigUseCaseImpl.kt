/*
 * Saves a server-sent app configuration into a key-value LocalStore, one key per setting, so other
 * parts of the app can read the settings later. invoke calls saveConfig. saveConfig writes scalar
 * flags directly and stores lists and nested objects as JSON strings built with kotlinx Json. It
 * passes some sections to private helpers, to the battery-interval and support-config use cases,
 * and to PodUtils. The writes run one after another and nothing in this code undoes them, so a
 * failure partway leaves the earlier keys written and makes invoke return false. Most absent
 * optional sections leave the previously stored values in place. The delivery-scan and pickup
 * helpers share two reason-list keys, so their call order decides which list remains.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import android.content.Context
import com.garlafen.dtdc.riderapp.models.PodConfig
import com.garlafen.dtdc.riderapp.utils.PodUtils
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppConfigurationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppFlowConfig
import com.garlafen.ondemand.riderapp.framework.network.model.login.DeliveryScanFlowConfig
import com.garlafen.ondemand.riderapp.framework.network.model.login.PickupConfig
import com.garlafen.ondemand.riderapp.framework.network.model.login.PickupProcessReasonsList
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAppConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SaveBatteryBasedIntervalsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.CacheSupportConfigsUseCase
import com.google.gson.Gson

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds the store it writes to, two use cases that take over whole sections, and an Android
 * Context that only the PodUtils call uses. It keeps no other state, so each call overwrites keys
 * with the latest values.
 */
class SaveAppConfigUseCaseImpl(private val localStore: LocalStore, private val saveBatteryBasedIntervalsUseCase: SaveBatteryBasedIntervalsUseCase,
  private val cacheSupportConfigsUseCase: CacheSupportConfigsUseCase, private val context: Context) :
  SaveAppConfigUseCase {
  /**
   * Returns true only if every step in saveConfig completes. Any Exception, whether from a store
   * write, a JSON encode, a Gson parse or a delegated use case, is caught and reported as false.
   * Keys written before the failure remain.
   */
  override suspend operator fun invoke(input: AppConfigurationData): Boolean {
    return try {
      saveConfig(input)
      true
    } catch (e: Exception) {
      false
    }
  }

  /**
   * The writes run top to bottom inside with(localStore), so putValue resolves to the store. Order
   * matters where two steps write the same key. saveDeliveryScanConfig runs near the start and
   * savePickupConfig much later, so on shared keys the pickup values are written last.
   */
  private fun saveConfig(input: AppConfigurationData) {
    with(localStore) {
      // Lists and nested objects are stored as JSON strings through kotlinx Json.encodeToString,
      // so readers must decode them with the same serialisable types. If a field's declared type
      // is nullable and its value is null, the stored string is the JSON literal null; the key is
      // still written.
      putValue("SHARED_PREF_APP_UPDATE", Json.encodeToString(input.app_update))
      putValue("SHARED_PREF_COD_RECON_PAYMENT_METHODS", Json.encodeToString(input.cod_recon_payment_methods))
      putValue("SHARED_PREF_SHOW_RIDER_PAYOUT_IN_COD", input.show_rider_payout_in_cod)
      // The key name and the field it stores differ. Readers look up this key, so renaming either
      // side needs matching changes wherever the key is read.
      putValue("SHARED_PREF_ALLOW_MERCHANT_BASED_SELECTION_IN_COD", input.use_order_level_details_for_settlement)
      putValue("SHARED_PREF_RESTRICT_COD_SETTLEMENT", input.restrict_raise_cod_in_riderapp)
      putValue("show_pickup_delivery_eta_in_riderapp", input.show_pickup_delivery_eta_in_riderapp)
      // Runs before the pickup section. See savePickupConfig for the reason-list keys that both
      // sections write.
      saveDeliveryScanConfig(input)
      putValue("SHARED_PREF_ENABLE_PICKUP_DELIVERY", input.enable_pickup_delivery)
      putValue("pref_delivery_state_icons", Json.encodeToString(input.rider_app_icons_config))
      putValue("SHARED_PREF_UNDELIVERED_REASONS", Json.encodeToString(input.failure_reason_list))
      putValue("SHARED_PREF_GPS_SAMPLING_INTERVAL", input.gps_sampling_interval)
      putValue("create_event_file", input.create_event_file)
      putValue("event_file_interval", input.event_file_interval)
      putValue("SHARED_PREF_ONDEMAND_SHOW_RETRY", input.ondemand_show_retry)
      putValue("SHARED_PREF_SHOW_COLOR_CODING", input.ondemand_show_color_coding_for_order_sequence)
      putValue("SHOW_RIDER_ID_CARD", input.show_rider_id_card)
      putValue("SHARED_PREF_CHECKOUT_RESTRICTED", input.restrict_rider_checkout_in_assigned_state)
      putValue(
        "SHARED_PREF_VERIFY_BEFORE_MARKING_PICKUP_COMPLETED",
        input.verify_before_marking_pickup_completed
      )
      putValue("SHARED_PREF_DISABLE_FILE_UPLOAD", input.disable_file_upload)
      putValue("status_send_polling_time_second",input.riderstate_polling_time_seconds)
      putValue("SHARED_PREF_HUB_LIST", Json.encodeToString(input.cod_reconcilation_hubs))
      putValue("SHIFT_ONLINE", input.onduty)
      // Battery intervals go to a separate use case instead of being written as keys here. If that
      // use case throws, the settings below are not written and invoke returns false.
      saveBatteryBasedIntervalsUseCase.invoke(input.battery_based_intervals)
      putValue("status_send_interval_min", input.status_send_interval_min)
      putValue("status_send_interval_max", input.status_send_interval_max)
      putValue("status_send_distance", input.status_send_distance)
      putValue("gps_cache_expiry_time", input.gps_cache_expiry)
      putValue("update_firebase_coordinates", input.update_firebase_coordinates)
      // The distance and the check are written only when the back-to-store config exists.
      // Otherwise the previously stored values stay.
      input.ondemand_back_to_store_config?.let {
        localStore.putValue(
          "SHARED_PREF_BACK_TO_STORE_DISTANCE",
          it.distance_in_m
        )
        localStore.putValue("SHARED_PREF_BACK_TO_STORE_BOOLEAN", it.enable_check)
      }
      putValue("ondemand_show_performance", input.ondemand_show_performance)
      putValue("show_rider_payout", input.show_rider_payout)
      putValue("SHARED_PREF_GEO_CONFIG", Json.encodeToString(input.geofence_config))
      putValue("SHARED_PREF_RECEIVER_RELATION_LIST", Json.encodeToString(input.receiver_relation_list))
      putValue(
        "SHARED_PREF_SHOW_CUSTOM_NOTIFICATION_SOUND",
        input.enable_ondemand_custom_notification_sound
      )
      putValue(
        "NOTIFICATION_SOUND_SETTINGS",
        Json.encodeToString(input.notification_sound_config)
      )
      putValue("allow_cash_edit", input.allow_cash_edit)
      // When the server sends no timezone, the stored value falls back to "Asia/Kolkata", so this
      // path never stores null for this key.
      putValue(
        "rider_app_time_zone",
        input.timezone ?: "Asia/Kolkata"
      )

      putValue(
        "SHARED_PREF_CUSTOMER_CARE_PHONE",
        input.customer_care_phone
      )
      putValue("SHARED_PREF_SHOW_WORKER_CREDITS", input.show_worker_credit_module)
      putValue(
        "SHARED_PREF_ENABLE_UPI_PAYMENT",
        input.ondemand_enable_upi_payment
      )
      putValue("firebase_live_tracking", input.firebase_live_tracking)
      putValue("SHARED_SHOW_ALL_SHIFTS", input.show_shifts_for_all_riders_ondemand)
      putValue(
        "SHARED_PREF_PICKED_UP_DELIVERY_IN_FLOW",
        input.show_picked_up_in_delivery_flow
      )
      // The event-disable duration is stored as an encoded JSON string, not as a number, so
      // readers must decode it before use.
      putValue("SHARED_PREF_EVENT_DISABLE_DURATION", Json.encodeToString(input.ondemand_event_disable_millis))
      putValue("SUSPICIOUS_REACH_DELIVER_DISTANCE", input.suspicious_event_distance)
      putValue("ondemand_check_in_distance", input.ondemand_check_in_distance)
      putValue(
        "RESET_STATE_TIME_AFTER_DAY_START",
        input.ondemand_reset_state_epoch
      )
      putValue(
        "SHARED_PREF_TSG_REASONS_LIST",
        Json.encodeToString(input.tsg_discount_reasons)
      )
      putValue("SHARED_PREF_CALL_STATUS_REASONS_LIST", Json.encodeToString(input.call_log_status_list))
      putValue("SHARED_PREF_PARTIAL_ORDER_REASONS_LIST", Json.encodeToString(input.partial_delivery_reason_list))
      putValue("SHARED_PREF_DEFAULT_TSG_MIN_DURATION", input.default_tsg_min_duration)
      putValue("SHARED_PREF_DEFAULT_TSG_MAX_DURATION", input.default_tsg_max_duration)
      putValue("SHARED_PREF_LATE_DISCOUNT_REASONS_LIST", Json.encodeToString(input.late_discount_reasons))
      putValue("SHARED_PREF_DEFAULT_LATE_DISCOUNT", input.default_late_discount)
      putValue("SHARED_PREF_DEFAULT_LATE_MIN_DURATION", input.default_late_min_duration)
      putValue("SHARED_PREF_DEFAULT_LATE_MAX_DURATION", input.default_late_max_duration)
      putValue("SHARED_PREF_UNDELIVERED_ENABLED", input.show_ondemand_undelivered_tab)
      putValue("SHARED_PREF_HELPDESK_NOTIF_ENABLED", input.show_ondemand_helpdesk_notifs)
      putValue("SHARED_PREF_CURRENY_SYMBOL", input.currency_symbol)
      putValue("SHARED_PREF_ENABLE_SLIP_UPLOAD", input.ondemand_enable_cod_file_upload)
      putValue("SHARED_PREF_AROGYA_SETU_CHECK", input.aarogya_setu_app_check)
      putValue("SHARED_PREF_AROGYA_SETU_LINK", input.aarogya_setu_app_link)
      putValue("SHARED_PREF_UPI_PAYMENT_PROVIDER", input.upi_payment_provider)
      putValue("SHARED_PREF_UPI_PAYMENT_EXPIRY_TIME", input.upi_payment_expiry_time)
      putValue("SHARED_PREF_UPI_PAYMENT_ICON_URL", input.upi_payment_icon_url)
      putValue("SHARED_PREF_DO_NOT_RESTRICT_SHIFT", input.do_not_restrict_shift_checkin)
      putValue("SHARED_PREF_SHOW_SHIFTS", input.show_shifts_ondemand)
      putValue("SHARED_PREF_SHOW_LOGIN_HISTORY", input.show_rider_login_history)
      putValue("SHARED_PREF_SHOW_REVIEW_ORDER", input.show_order_review_screen)
      putValue("SHARED_PREF_QR_DATA_PERSISTENCY", input.enable_ondemand_paytm_qr_persistence)
      putValue("SHARED_PREF_CALL_STATUS_ENABLE", input.allow_call_log_in_rider_app)
      putValue("SHARED_PREF_SHOW_TNC", input.show_terms_and_condition_check_at_login)
      putValue("SHARED_PREF_TNC_VERSION", input.rider_terms_and_conditions_latest_version)
      putValue("SHARED_PREF_TNC_DISPLAY_DATA", input.rider_terms_and_conditions)
      putValue("SHARED_PREF_SOUND_PLAY_TIME", input.ondemand_notification_sound)
      putValue("SHOW_RIDER_WEEK_OFFS", input.show_rider_weekoffs)
      // Can only set the receiver-relation flag. See saveAppFlowConfig for which entry it checks.
      saveAppFlowConfig(input.app_flow_config)
      putValue(
        "SHARED_PREF_ALLOW_OTP_VALIDATION",
        input.allow_otp_validation
      )
      putValue("SHARED_PREF_LIST_CHILD_HUB", Json.encodeToString(input.child_hub_list))
      putValue("SHARED_PREF_ALLOW_CHILD_HUB_CHECKIN", input.allow_checkin_from_child_hubs)
      putValue("SHARED_PREF_IS_BATTERY_USAGES_RESTRICTED", input.is_battery_usage_restricted)
      putValue("SHARED_PREF_RIDER_ELIGIBLE_COHORT", input.message_on_rider_eligible_cohort)
      putValue("SHARED_PREF_RIDER_INELIGIBLE_COHORT", input.message_on_rider_ineligible_cohort)
      putValue("SHARED_PREF_COHORT_CHANGE_MESSAGE_POP_UP", input.cohort_change_message_pop_up)
      putValue("SHARED_PREF_ENABLE_VEHICLE_QR_CODE_SCAN", input.ondemand_vehicle_qrcode_scan)
      putValue("SHARED_PREF_ALLOW_S3_SOFT_UPDATE", input.ALLOW_S3_SOFT_UPDATE)
      // Written only when shift_management is present. Otherwise the earlier ALLOW_PLANNED_SHIFT
      // value stays.
      input.shift_management?.let {
        putValue("ALLOW_PLANNED_SHIFT", it.is_planned_shift_required)
      }
      putValue(
        "SHARED_PREF_SCAN_VEHILCE_QR_CODE_TIMEOUT",
        input.skip_vehicle_scan_timeout
      )
      putValue("SHARED_PREF_ENABLE_CARD_PAYMENT", input.ondemand_enable_card_payment)
      putValue("SHARED_PREF_HIDE_ADDRESS_BEFORE_OFD", input.hide_address_before_ofd)
      putValue("SHARED_PREF_VEHICLE_SCAN_REASONS_LIST", Json.encodeToString(input.skip_vehicle_scan_reason_list))
      putValue("SHARED_PREF_ORDER_INSTRUCTIONS", Json.encodeToString(input.order_instructions))
      // pl1 is stored as it is, while pl2 is JSON-encoded, so the two keys need different reads.
      putValue("APP_CONFIG_PL_1", input.pl1)
      putValue("APP_CONFIG_PL_2", Json.encodeToString(input.pl2))
      putValue("checkout_for_fake_gps", input.checkout_for_fake_gps)
      putValue(
        "pref_key_undelivered_validations",
        Json.encodeToString(input.undelivered_validations)
      )
      putValue(
        "SHARED_PREF_ALLOW_DELIVERY_OTP_SKIP",
        input.allow_delivery_otp_skip
      )
      putValue(
        "SHARED_PREF_ALLOW_PICKUP_WITHOUT_ORDER_DETAILS",
        input.allow_pickup_without_order_details
      )
      putValue(
        "SHARED_PREF_ENABLE_CARD_TRANSACTION_ID",
        input.enable_card_transaction_id
      )
      savePickupConfig(input.ondemand_pickup_config)
      // This key has no SHARED_PREF_ prefix. It is separate from
      // SHARED_PREF_ALLOW_PARTIAL_ORDER_DELIVERY, which the delivery scan section writes from a
      // different field.
      putValue("ALLOW_PARTIAL_ORDER_DELIVERY", input.allow_partial_delivery)
      // The helpdesk config is cached by its own use case. An exception there stops the rest of
      // the writes.
      cacheSupportConfigsUseCase(input.rider_helpdesk_config)
      putValue("SHARED_PREF_SHOW_INVOICE_MENU", input.show_invoice_menu)
      putValue("SHARED_PREF_ENABLE_POD_IMAGE", input.enable_pod_image)
      putValue("SHARED_PREF_IS_POD_IMAGE_MANDATORY", input.is_pod_image_mandatory)
      // The string form of the POD section is parsed by Gson into PodConfig and cached through
      // PodUtils with the context. Nothing happens when pod_config is null. A string that Gson
      // cannot parse throws, which stops the remaining writes and makes invoke return false.
      input.pod_config?.let { PodUtils.cacheConfigs(context, Gson().fromJson(it.toString(), PodConfig::class.java)) }
      putValue("SHARED_PREF_ENABLE_CHAT_FEATURE", input.enable_chat_feature)
      // Runs last, so the finance keys are written only after every step above has succeeded.
      saveFinanceModuleConfigs(input)

    }
  }

  /**
   * The overview block is stored only when both finance_screen_data_to_show and its overview are
   * present. The three flags use == true, so a null flag is stored as false; for example,
   * show_rider_payout = null gives false. If finance_screen_data_to_show is absent, none of the
   * four keys is touched and the earlier values stay.
   */
  private fun saveFinanceModuleConfigs(input: AppConfigurationData) {
    input.finance_screen_data_to_show?.overview?.let {
      localStore.putValue(
        "SHARED_PREF_FINANCE_SCREEN_DISPLAY_DATA",
        Json.encodeToString(it)
      )
    }
    // The flags the finance tiles and the drawer's finance entry read.
    input.finance_screen_data_to_show?.let {
      localStore.putValue("SHARED_PREF_FINANCE_SCREEN_SHOW_RIDER_PAYOUT", it.show_rider_payout == true)
      localStore.putValue("SHARED_PREF_FINANCE_SCREEN_SHOW_WORKER_CREDIT_MODULE", it.show_worker_credit_module == true)
      localStore.putValue("SHARED_PREF_FINANCE_SCREEN_SHOW_PERFORMANCE", it.ondemand_show_performance == true)
    }
  }

  // Receiver relation is enabled when the first flow config marks it as a mandatory delivery step
  private fun saveAppFlowConfig(deliveryProcesses: ArrayList<AppFlowConfig>?) {
    // Only the first flow config is checked, and later entries are ignored. The flag is only ever
    // written as true. A config that no longer marks the step mandatory, or an empty or null list,
    // leaves any earlier stored value unchanged. Example: a first entry with a step named
    // success_recipient_relationship and input mandatory writes true; the same step with input
    // optional writes nothing.
    if (!deliveryProcesses.isNullOrEmpty() && deliveryProcesses[0].delivery_process_config != null) {
      deliveryProcesses[0].delivery_process_config?.forEach {
        if (it.name != null && it.name == "success_recipient_relationship" && it.input != null && it.input == "mandatory") {
          localStore.putValue("SHARED_PREF_ENABLE_RECEIVER_RELATION", true)
        }
      }
    }
  }

  /**
   * A null pickup config returns without writing, so every pickup key keeps its value from the
   * last save. The actual-weight settings fall back to false when actual_weight_config or one of
   * its fields is null. As a result, those four keys are written whenever a pickup config exists.
   */
  private fun savePickupConfig(input: PickupConfig?) {
    if (input == null) return
    with(localStore) {
      putValue("ENABLE_PICKING_FLOW", input.enable_picking_flow)
      putValue("SCAN_BAGS_BARCODE", input.scan_bags_barcode)
      putValue("ALLOW_SCAN", input.allow_scan)
      putValue("ALLOW_MANUAL_ENTRY", input.allow_manual_entry)
      putValue("ALLOW_MANUAL_PICKUP", input.allow_manual_pickup)
      putValue("ALLOW_PARTIAL_ORDER_PICKUP", input.allow_partial_order_pickup)
      putValue("FAILURE_REASON_REQUIRED", input.failure_reason_required)
      putValue("FAILURE_IMAGE_REQUIRED", input.failure_image_required)
      // This is a separate key from SHARED_PREF_SCAN_TIMER_DURATION_IN_DELIVERY_SCAN_FLOW, so the
      // pickup and delivery scan timers are set independently.
      putValue("SHARED_PREF_SCAN_TIMER_DURATION", input.scan_timer_duration)
      putValue("SHARED_PREF_DISABLE_PICKUP_FAILED", input.disable_pickup_failed)
      // Read back by RiderUtils.isActualWeightInput*/isActualWeightProof* on the pickup screens.
      putValue("SHARED_PREF_ALLOW_ACTUAL_WEIGHT", input.actual_weight_config?.allow_actual_weight ?: false)
      putValue("SHARED_PREF_ACTUAL_WEIGHT_REQUIRED", input.actual_weight_config?.actual_weight_required ?: false)
      putValue("SHARED_PREF_ACTUAL_WEIGHT_PROOF_ENABLED", input.actual_weight_config?.allow_proof ?: false)
      putValue("SHARED_PREF_ACTUAL_WEIGHT_PROOF_REQUIRED", input.actual_weight_config?.proof_required ?: false)
      // Runs after saveDeliveryScanConfig has already written its lists. Whenever pickup reasons
      // are present, SCAN_FAILED_REASON_LIST and MANUAL_ENTRY_FAILED_REASON_LIST end up holding
      // the pickup values.
      savePickupReasons(input.reasons)
    }
  }

  /**
   * Unlike the delivery reasons, all four lists are written as soon as reasons is non-null, with
   * no null check for each list. A null reasons object leaves all four keys unchanged.
   */
  private fun savePickupReasons(reasons: PickupProcessReasonsList?) {
    if (reasons == null) return
    with(localStore) {
      putValue(
        "SCAN_FAILED_REASON_LIST",
        Json.encodeToString(reasons.scan_failed)
      )
      putValue(
        "MANUAL_ENTRY_FAILED_REASON_LIST",
        Json.encodeToString(reasons.manual_entry_failed)
      )
      putValue(
        "MANUAL_PICKUP_REASON_LIST",
        Json.encodeToString(reasons.manual_pickup)
      )
      putValue(
        "NOT_MANUAL_PICKUP_REASON_LIST",
        Json.encodeToString(reasons.not_manual_pickup)
      )
    }
  }

  /**
   * A missing ondemand_delivery_config returns early and leaves every delivery-scan key as it was.
   * Most keys here carry a DELIVERY suffix or a SHARED_PREF_ prefix to stay apart from the pickup
   * keys, for example SCAN_BAGS_BARCODE_DELIVERY versus SCAN_BAGS_BARCODE.
   */
  private fun saveDeliveryScanConfig(input: AppConfigurationData) {
    val deliveryScanFlowConfig = input.ondemand_delivery_config ?: return
    with(localStore){
      putValue("SHARED_PREF_ENABLE_DELIVERY_SCAN_FLOW", deliveryScanFlowConfig.enable_delivery_scan_flow)
      putValue("SCAN_BAGS_BARCODE_DELIVERY", deliveryScanFlowConfig.scan_bags_barcode)
      putValue("SHARED_PREF_ALLOW_SCAN_DELIVERY", deliveryScanFlowConfig.allow_scan)
      putValue("SHARED_PREF_ALLOW_MANUAL_ENTRY_DELIVERY", deliveryScanFlowConfig.allow_manual_entry)

      putValue("SHARED_PREF_ALLOW_MANUAL_DELIVERY", deliveryScanFlowConfig.allow_manual_delivery)
      putValue("SHARED_PREF_ALLOW_PARTIAL_ORDER_DELIVERY", deliveryScanFlowConfig.allow_partial_order_delivery)
      putValue("SHARED_PREF_FAILURE_REASON_REQUIRED_DELIVERY", deliveryScanFlowConfig.failure_reason_required)
      putValue("SHARED_PREF_FAILURE_IMAGE_REQUIRED_DELIVERY", deliveryScanFlowConfig.failure_image_required)
      putValue("SHARED_PREF_SCAN_TIMER_DURATION_IN_DELIVERY_SCAN_FLOW", deliveryScanFlowConfig.scan_timer_duration)
      saveDeliveryScanReasonsLists(deliveryScanFlowConfig)
    }
  }

  /**
   * Each reason list is written only when it is non-null, so a partial reasons object updates just
   * the lists it carries. The first two keys are the same ones savePickupReasons writes later.
   * Their delivery values remain only when the pickup config or its reasons are absent.
   */
  private fun saveDeliveryScanReasonsLists(deliveryScanFlowConfig: DeliveryScanFlowConfig) {
    val deliveryScanFlowReasonList = deliveryScanFlowConfig.reasons
    if (deliveryScanFlowReasonList != null) {
      with(localStore) {
        deliveryScanFlowReasonList.scan_failed?.let {
          putValue("SCAN_FAILED_REASON_LIST", Json.encodeToString(it))
        }
        deliveryScanFlowReasonList.manual_entry_failed?.let {
          putValue("MANUAL_ENTRY_FAILED_REASON_LIST", Json.encodeToString(it))
        }
        // manual_delivery and not_manual_delivery use their own SHARED_PREF_ keys, so the pickup
        // lists do not overwrite them.
        deliveryScanFlowReasonList.manual_delivery?.let {
          putValue("SHARED_PREF_MANUAL_DELIVERY_REASON_LIST", Json.encodeToString(it))
        }
        deliveryScanFlowReasonList.not_manual_delivery?.let {
          putValue("SHARED_PREF_NOT_MANUAL_DELIVERY_REASON_LIST", Json.encodeToString(it))
        }
      }
    }
  }
}
