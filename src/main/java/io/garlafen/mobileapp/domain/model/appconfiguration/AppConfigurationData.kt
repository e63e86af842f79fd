package io.garlafen.mobileapp.domain.model.appconfiguration

import io.garlafen.appflow.domain.model.appconfiguration.GenericIdName
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer
import io.garlafen.appflow.domain.model.payment.PaymentMethod
import io.garlafen.appflow.interactor.steps.otp.SmsSkipReason
import io.garlafen.locationmodule.data.BatteryIntervalObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The rider's app settings as the server sends them (in the login response and from the
 * app-settings call). SaveAppConfigUseCaseImpl copies each one into LocalStore under the key the
 * rest of the app reads. Every setting may be absent, so each is nullable and defaults to null.
 */
@Serializable
data class AppConfigurationData(
    @SerialName("enable_road_routes")
    val enableRoadRoutes: Boolean? = null,
    @SerialName("reduce_available_task_keys")
    val reduceAvailableTaskKeys: Boolean? = null,
    @SerialName("scanning_mandatory_in_group_delivery_task")
    val scanningMandatoryInGroupDeliveryTask: Boolean? = null,
    @SerialName("show_start_unloading_swipe")
    val showStartUnloadingSwipe: Boolean? = null,
    @SerialName("on_duty")
    val onDuty: Boolean? = null,
    @SerialName("show_consolidated_task_list")
    val showConsolidatedTaskList: Boolean? = null,
    @SerialName("efficacy_threshold")
    val efficacyThreshold: Double? = null,
    @SerialName("status_send_interval_min")
    val statusSendIntervalMin: Long? = null,
    @SerialName("status_send_interval_max")
    val statusSendIntervalMax: Long? = null,
    @SerialName("status_send_distance")
    val statusSendDistance: Int? = null,
    @SerialName("event_file_interval")
    val eventFileInterval: Long? = null,
    @SerialName("get_settings_interval")
    val getSettingsInterval: Long? = null,
    @SerialName("gps_cache_expiry")
    val gpsCacheExpiry: Long? = null,
    @SerialName("signature_image_height")
    val signatureImageHeight: Int? = null,
    @SerialName("signature_image_quality")
    val signatureImageQuality: Int? = null,
    @SerialName("signature_image_width")
    val signatureImageWidth: Int? = null,
    @SerialName("kyc_image_height")
    val kycImageHeight: Int? = null,
    @SerialName("kyc_image_quality")
    val kycImageQuality: Int? = null,
    @SerialName("kyc_image_width")
    val kycImageWidth: Int? = null,
    @SerialName("poc_image_height")
    val pocImageHeight: Int? = null,
    @SerialName("poc_image_width")
    val pocImageWidth: Int? = null,
    @SerialName("poc_image_quality")
    val pocImageQuality: Int? = null,
    @SerialName("firebase_database_url")
    val firebaseDatabaseUrl: String? = null,
    @SerialName("booking_address_img_max_height")
    val bookingAddressImgMaxHeight: Int? = null,
    @SerialName("booking_address_img_max_width")
    val bookingAddressImgMaxWidth: Int? = null,
    @SerialName("booking_address_img_quality")
    val bookingAddressImgQuality: Int? = null,
    @SerialName("unresolve_days")
    val unresolveDays: Int? = null,
    @SerialName("log_file_ttl_days")
    val logFileTtlDays: Int? = null,
    @SerialName("image_retry_count_on_low_efficacy")
    val imageRetryCountOnLowEfficacy: Int? = null,
    @SerialName("sms_sync_number")
    val smsSyncNumber: String? = null,
    @SerialName("sms_prefix_keyword")
    val smsPrefixKeyword: String? = null,
    @SerialName("show_route_optimization")
    val showRouteOptimization: Boolean? = null,
    @SerialName("in_favour_of")
    val inFavourOf: String? = null,
    @SerialName("other_app_package_name")
    val otherAppPackageName: String? = null,
    @SerialName("static_bridge_number")
    val staticBridgeNumber: String? = null,
    @SerialName("default_shipping_amount")
    val defaultShippingAmount: String? = null,
    @SerialName("worker_current_phone")
    val workerCurrentPhone: String? = null,
    @SerialName("skip_reference_number_regex")
    val skipReferenceNumberRegex: String? = null,
    @SerialName("sender_phone_regex")
    val senderPhoneRegex: String? = null,
    @SerialName("remove_kyc_validation_regex")
    val removeKycValidationRegex: String? = null,
    @SerialName("geofence_in_rider_app_regex_list")
    val geofenceInRiderAppRegexList: List<String>? = null,
    @SerialName("current_currency_symbol")
    val currentCurrencySymbol: String? = null,
    @SerialName("use_green_deployment")
    val useGreenDeployment: Boolean? = null,
    @SerialName("show_print_label")
    val showPrintLabel: Boolean? = null,
    @SerialName("show_returns")
    val showReturns: Boolean? = null,
    @SerialName("outstation_scan")
    val outstationScan: Boolean? = null,
    @SerialName("direct_booking_customer_search_online")
    val directBookingCustomerSearchOnline: Boolean? = null,
    @SerialName("show_direct_booking")
    val showDirectBooking: Boolean? = null,
    @SerialName("verify_virtual_cnote_range")
    val verifyVirtualCnoteRange: Boolean? = null,
    @SerialName("show_piece_level_attempt_flow")
    val showPieceLevelAttemptFlow: Boolean? = null,
    @SerialName("allow_incomplete_ndr")
    val allowIncompleteNdr: Boolean? = null,
    @SerialName("show_sms_sync")
    val showSmsSync: Boolean? = null,
    @SerialName("show_adm_pickup")
    val showAdmPickup: Boolean? = null,
    @SerialName("is_direct_booking_worker_enabled")
    val isDirectBookingWorkerEnabled: Boolean? = null,
    @SerialName("show_drs_slot_selection")
    val showDrsSlotSelection: Boolean? = null,
    @SerialName("consignment_serviceability_check")
    val consignmentServiceabilityCheck: Boolean? = null,
    @SerialName("show_hub_ops_action")
    val showHubOpsAction: Boolean? = null,
    @SerialName("hide_rvp_generic_feature")
    val hideRvpGenericFeature: Boolean? = null,
    @SerialName("allow_pickup_checkin")
    val allowPickupCheckin: Boolean? = null,
    @SerialName("allow_delivery_checkin")
    val allowDeliveryCheckin: Boolean? = null,
    @SerialName("skip_customer_selection")
    val skipCustomerSelection: Boolean? = null,
    @SerialName("ignore_hyperlocal_otp")
    val ignoreHyperlocalOtp: Boolean? = null,
    @SerialName("allow_english_input")
    val allowEnglishInput: Boolean? = null,
    @SerialName("show_reschedule_date_field")
    val showRescheduleDateField: Boolean? = null,
    @SerialName("allow_child_cn_scanning_in_delivery_and_pickup")
    val allowChildCnScanningInDeliveryAndPickup: Boolean? = null,
    @SerialName("disable_auto_show_prs_screen")
    val disableAutoShowPrsScreen: Boolean? = null,
    @SerialName("ad_hoc_ocr_capture")
    val adHocOcrCapture: Boolean? = null,
    @SerialName("show_second_image")
    val showSecondImage: Boolean? = null,
    @SerialName("restrict_count_edit_pickup")
    val restrictCountEditPickup: Boolean? = null,
    @SerialName("enable_cn_validation_prepare_drs")
    val enableCnValidationPrepareDrs: Boolean? = null,
    @SerialName("capture_npr_for_not_pickedup_cn")
    val captureNPRForNotPickedupCN: Boolean? = null,
    @SerialName("restrict_bulk_delivery_for_more_than_one_cod_consignment")
    val restrictBulkDeliveryForMoreThanOneCODConsignment: Boolean? = null,
    @SerialName("is_transaction_id_optional_in_card_payment")
    val isTransactionIdOptionalInCardPayment: Boolean? = null,
    @SerialName("validate_mapped_consignment_for_forward_prs")
    val validateMappedConsignmentForForwardPrs: Boolean? = null,
    @SerialName("ad_hoc_pickup_label_print")
    val adHocPickupLabelPrint: Boolean? = null,
    @SerialName("show_fdm")
    val showFdm: Boolean? = null,
    @SerialName("enable_partial_counter_for_delivery")
    val enablePartialCounterForDelivery: Boolean? = null,
    @SerialName("allow_partial_in_reverse_pickup")
    val allowPartialInReversePickup: Boolean? = null,
    @SerialName("enable_partial_counter_for_pickup")
    val enablePartialCounterForPickup: Boolean? = null,
    @SerialName("is_scanning_mandatory")
    val isScanningMandatory: Boolean? = null,
    @SerialName("is_bct_allowed")
    val isBctAllowed: Boolean? = null,
    @SerialName("enable_pincode_category_visibility")
    val enablePincodeCategoryVisibility: Boolean? = null,
    @SerialName("enable_piece_level_search")
    val enablePieceLevelSearch: Boolean? = null,
    @SerialName("show_declared_currency_field")
    val showDeclaredCurrencyField: Boolean? = null,
    @SerialName("show_duty_charges")
    val showDutyCharges: Boolean? = null,
    @SerialName("allow_partial_delivery")
    val allowPartialDelivery: Boolean? = null,
    @SerialName("use_hus_for_delivery")
    val useHusForDelivery: Boolean? = null,
    @SerialName("show_rto_consignment_tag")
    val showRtoConsignmentTag: Boolean? = null,
    @SerialName("validate_cn_while_adding_to_prs")
    val validateCnWhileAddingToPrs: Boolean? = null,
    @SerialName("packaging_required")
    val packagingRequired: Boolean? = null,
    @SerialName("allow_partial_pickup")
    val allowPartialPickup: Boolean? = null,
    @SerialName("show_retail_options")
    val showRetailOptions: Boolean? = null,
    @SerialName("delivery_payment_auto_populate_in_favour_of")
    val deliveryPaymentAutoPopulateInFavourOf: Boolean? = null,
    @SerialName("skip_km_reading_image_on_error")
    val skipKmReadingImageOnError: Boolean? = null,
    @SerialName("skip_poc_image_on_error")
    val skipPocImageOnError: Boolean? = null,
    @SerialName("preassigned_select_all")
    val preassignedSelectAll: Boolean? = null,
    @SerialName("delete_image_on_error")
    val deleteImageOnError: Boolean? = null,
    @SerialName("hide_add_consignment")
    val hideAddConsignment: Boolean? = null,
    @SerialName("hide_add_consignment_drs")
    val hideAddConsignmentDrs: Boolean? = null,
    @SerialName("app_flow_list")
    val appFlowList: List<String>? = null,
    @SerialName("allow_cash_edit")
    val allowCashEdit: Boolean? = null,
    @SerialName("hide_prepare_prs")
    val hidePreparePrs: Boolean? = null,
    @SerialName("hide_prepare_drs")
    val hidePrepareDrs: Boolean? = null,
    @SerialName("hide_adhoc_pickup")
    val hideAdhocPickup: Boolean? = null,
    @SerialName("hide_bulk_delivery")
    val hideBulkDelivery: Boolean? = null,
    @SerialName("allow_bulk_pickup")
    val allowBulkPickup: Boolean? = null,
    @SerialName("allow_bulk_delivery")
    val allowBulkDelivery: Boolean? = null,
    @SerialName("show_rtb_consignment_bucket")
    val showRtbConsignmentBucket: Boolean? = null,
    @SerialName("customer_search_online")
    val customerSearchOnline: Boolean? = null,
    @SerialName("hide_undelivered_retained")
    val hideUndeliveredRetained: Boolean? = null,
    @SerialName("show_profile_change_phone")
    val showProfileChangePhone: Boolean? = null,
    @SerialName("firebase_live_tracking")
    val firebaseLiveTracking: Boolean? = null,
    @SerialName("show_complete_outstanding_amount")
    val showCompleteOutstandingAmount: Boolean? = null,
    @SerialName("allow_s3_soft_update")
    val allowS3SoftUpdate: Boolean? = null,
    @SerialName("restrict_drs_scan_to_same_hub")
    val restrictDrsScanToSameHub: Boolean? = null,
    @SerialName("show_proof_of_pickup")
    val showProofOfPickup: Boolean? = null,
    @SerialName("show_no_of_pieces_in_booking_for_non_docs")
    val showNoOfPiecesInBookingForNonDocs: Boolean? = null,
    @SerialName("check_pickup_cn_for_softdata")
    val checkPickupCnForSoftdata: Boolean? = null,
    @SerialName("pickup_restriction_for_prs")
    val pickupRestrictionForPrs: String? = null,
    @SerialName("check_otp_from_history")
    val checkOtpFromHistory: Boolean? = null,
    @SerialName("cod_settlement_cash")
    val codSettlementCash: Boolean? = null,
    @SerialName("show_otp_in_international_booking")
    val showOtpInInternationalBooking: Boolean? = null,
    @SerialName("show_vat_charge")
    val showVatCharge: Boolean? = null,
    @SerialName("ltl_worker")
    val LTLWorker: Boolean? = null,
    @SerialName("is_available_for_trip_action")
    val isAvailableForTripAction: Boolean? = null,
    @SerialName("allow_trip_close_with_pending_task")
    val allowTripCloseWithPendingTask: Boolean? = null,
    @SerialName("check_pickup_cn_b2_c_adhoc")
    val checkPickupCnB2CAdhoc: Boolean? = null,
    @SerialName("show_image_card_payment")
    val showImageCardPayment: Boolean? = null,
    @SerialName("allow_geofence_in_rider_app")
    val allowGeofenceInRiderApp: Boolean? = null,
    @SerialName("allow1_d_barcode_extraction")
    val allow1DBarcodeExtraction: Boolean? = null,
    @SerialName("show_trip_loading")
    val showTripLoading: Boolean? = null,
    @SerialName("allow_excess_loading")
    val allowExcessLoading: Boolean? = null,
    @SerialName("allow_partial_loading")
    val allowPartialLoading: Boolean? = null,
    @SerialName("allow_trip_edit_on_loading")
    val allowTripEditOnLoading: Boolean? = null,
    @SerialName("disable_adhoc_cn_creation_in_drs")
    val disableAdhocCnCreationInDrs: Boolean? = null,
    @SerialName("validate_payment_using_rrn")
    val validatePaymentUsingRRN: Boolean? = null,
    @SerialName("use_payment_flow_v2")
    val usePaymentFlowV2: Boolean? = null,
    @SerialName("identify_image_using_ai_model")
    val identifyImageUsingAiModel: Boolean? = null,
    @SerialName("allow_multimedia_upload")
    val allowMultimediaUpload: Boolean? = null,
    @SerialName("is_available_for_trip_action_pickup")
    val isAvailableForTripActionPickup: Boolean? = null,
    @SerialName("show_sender_name_on_app")
    val showSenderNameOnApp: Boolean? = null,
    @SerialName("enable_scheduled_trip")
    val enableScheduledTrip: Boolean? = null,
    @SerialName("log_call")
    val logCall: Boolean? = null,
    @SerialName("enable_auto_allocation")
    val enableAutoAllocation: Boolean? = null,
    @SerialName("show_print_option_in_pickup_history")
    val showPrintOptionInPickupHistory: Boolean? = null,
    @SerialName("check_manual_pickup_consignment")
    val checkManualPickupConsignment: Boolean? = null,
    @SerialName("show_parent_reason_in_ndr")
    val showParentReasonInNdr: Boolean? = null,
    @SerialName("allow_rider_bank_deposit")
    val allowRiderBankDeposit: Boolean? = null,
    @SerialName("allow_partial_settlement")
    val allowPartialSettlement: Boolean? = null,
    @SerialName("show_quality_check_module")
    val showQualityCheckModule: Boolean? = null,
    @SerialName("extract_consignment_for_fdm")
    val extractConsignmentForFdm: Boolean? = null,
    @SerialName("enable_feedback_fragment")
    val enableFeedbackFragment: Boolean? = null,
    @SerialName("re_attempt_failed_delivery_and_pickup_task")
    val reAttemptFailedDeliveryAndPickupTask: Boolean? = null,
    @SerialName("follow_deliveries_sequence")
    val followDeliveriesSequence: Boolean? = null,
    @SerialName("use_km_reading_in_trip_actions")
    val useKmReadingInTripActions: Boolean? = null,
    @SerialName("use_km_image_proof")
    val useKmImageProof: Boolean? = null,
    @SerialName("odometer_capture_mandatory")
    val odometerCaptureMandatory: Boolean? = null,
    @SerialName("capture_pickup_premise_image")
    val capturePickupPremiseImage: Boolean? = null,
    @SerialName("enable_task_address_tag")
    val enableTaskAddressTag: Boolean? = null,
    val timezone: String? = null,
    @SerialName("max_cn_add_limit")
    val maxCnAddLimit: Int? = null,
    @SerialName("stitched_pod_image_count")
    val stitchedPodImageCount: Int? = null,
    @SerialName("create_event_file")
    val createEventFile: Boolean? = null,
    @SerialName("ltl_booking_service_type")
    val ltlBookingServiceType: List<BookingServiceType>? = null,
    @SerialName("ltl_pay_basis")
    val ltlPayBasis: List<PayBasis>? = null,
    @SerialName("ltl_partial_delivery_reasons")
    val ltlPartialDeliveryReasons: List<LtlReason>? = null,
    @SerialName("is_child_scanning_enabled")
    val isChildScanningEnabled: Boolean? = null,
    @SerialName("validate_invoice_in_pickup")
    val validateInvoiceInPickup: Boolean? = null,
    @SerialName("rider_activity_logging_config")
    val riderActivityLoggingConfig: RiderActivityLoggingConfig? = null,
    @SerialName("dial_in_cn_no_mapping")
    val dialInCnNoMapping: Map<String, String>? = null,
    @SerialName("contact_less_delivery_regex_list")
    val contactLessDeliveryRegexList: List<String>? = null,
    @SerialName("restrict_consignment_online_booking_regex_list")
    val restrictConsignmentOnlineBookingRegexList: List<String>? = null,
    @SerialName("skip_otp_regex")
    val skipOtpRegex: List<String?>? = null,
    @SerialName("ltl_delivery_config")
    val ltlDeliveryConfig: LtlDeliveryConfig? = null,
    @SerialName("available_task_config")
    val availableTaskConfig: AvailableTaskConfig? = null,
    @SerialName("collection_mode")
    val collectionMode: CollectionMode? = null,
    @SerialName("booking_service_type")
    val bookingServiceType: List<BookingServiceType>? = null,
    @SerialName("virtual_c_note_service_types_domestic")
    val virtualCNoteServiceTypesDomestic: List<String>? = null,
    @SerialName("virtual_c_note_service_types_b2_c")
    val virtualCNoteServiceTypesB2C: List<String>? = null,
    @SerialName("virtual_c_note_service_types_international")
    val virtualCNoteServiceTypesInternational: List<String>? = null,
    @SerialName("consignment_regex_list")
    val consignmentRegexList: List<String>? = null,
    @SerialName("consignment_regex_list_b2_c")
    val consignmentRegexListB2C: List<String>? = null,
    val incoterms: List<String?>? = null,
    @SerialName("shipment_purpose")
    val shipmentPurpose: List<String>? = null,
    @SerialName("booking_service_type_domestic")
    val bookingServiceTypeDomestic: List<BookingServiceType?>? = null,
    @SerialName("booking_service_type_international")
    val bookingServiceTypeInternational: List<BookingServiceType>? = null,
    @SerialName("receiver_phone_regex_list")
    val receiverPhoneRegexList: List<String>? = null,
    @SerialName("call_log_status_config")
    val callLogStatusConfig: List<String>? = null,
    @SerialName("restrict_offline_update")
    val restrictOfflineUpdate: List<String>? = null,
    @SerialName("blocked_receiver_name_list")
    val blockedReceiverNameList: List<String>? = null,
    @SerialName("bt_printer_name_list")
    val btPrinterNameList: List<String>? = null,
    @SerialName("enable_inventory_local_storage")
    val enableInventoryLocalStorage: EnableInventoryLocalStorage? = null,
    @SerialName("failure_reason_category")
    val failureReasonCategory: List<FailureReasonCategory>? = null,
    @SerialName("ltl_late_delivery_reasons")
    val ltlLateDeliveryReasons: List<LtlReason>? = null,
    @SerialName("attempt_proof_compression")
    val attemptProofCompression: AttemptProofCompression? = null,
    @SerialName("payment_mode_configs")
    val paymentModeConfigs: PaymentModeConfig? = null,
    @SerialName("delivery_kyc_list")
    val deliveryKycList: List<GenericIdName>? = null,
    @SerialName("battery_based_intervals")
    val batteryBasedIntervals: List<BatteryIntervalObject>? = null,
    @SerialName("online_cod_payment_regex_list")
    val onlineCodPaymentRegexList: List<String>? = null,
    @SerialName("codfod_in_favour_of_regex")
    val codfodInFavourOfRegex: List<RegexObject>? = null,
    @SerialName("skip_otp_reasons")
    val skipOtpReasons: List<SmsSkipReason>? = null,
    @SerialName("cod_fod_service_types")
    val codFodServiceTypes: List<String>? = null,
    @SerialName("default_delivery_payment_reference_ids")
    val defaultDeliveryPaymentReferenceIds: List<String>? = null,
    @SerialName("master_payment_methods")
    val masterPaymentMethods: List<PaymentMethod>? = null,
    @SerialName("payment_mode_options")
    val paymentModeOptions: List<PaymentModeOption>? = null,
    @SerialName("consignment_keys_config")
    val consignmentKeysConfig: ConsignmentKeysConfig? = null,
    @SerialName("customer_list")
    val customerList: List<PickupCustomer>? = null,
    @SerialName("re_attempt_config")
    val reAttemptConfig: ReAttemptConfig? = null,
    val whatsapp_config: WhatsappConfig? = null,
    val delivery_timeslots: List<TimeSlotsModel?>? = null,
    val holidays: List<Holiday>? = null,
    @SerialName("app_update")
    val appUpdate: AppUpdate? = null,
    @SerialName("notification_config")
    val notificationConfig: NotificationConfig? = null,
    @SerialName("is_show_piece_detail_for_pickup")
    val isShowPieceDetailForPickup: Boolean? = null,
    @SerialName("is_show_piece_detail_for_delivery")
    val isShowPieceDetailForDelivery: Boolean? = null,
)
