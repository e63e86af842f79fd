/*
 * Copies a server-supplied AppConfigurationData into LocalStore as a long run of key/value writes,
 * so other code can read each setting by key. invoke is the only entry point: it runs
 * storeInSharedPref and turns any thrown Exception into a false result. Plain fields are written
 * directly, while lists, maps and nested objects are first encoded to JSON strings with
 * kotlinx.serialization. The writes run strictly in order, so when a key is written twice the
 * later write is the one that remains. How a missing value is handled depends on the field: a
 * default is stored, null or "[]" is stored, or the write is skipped and the previously stored
 * value stays.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.domain.model.appconfiguration.GenericIdName
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer
import io.garlafen.appflow.domain.model.payment.PaymentMethod
import io.garlafen.appflow.interactor.steps.otp.SmsSkipReason
import io.garlafen.locationmodule.data.BatteryIntervalObject
import io.garlafen.mobileapp.domain.model.ContactLessPaymentConfig
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import io.garlafen.mobileapp.domain.model.appconfiguration.AppUpdate
import io.garlafen.mobileapp.domain.model.appconfiguration.AttemptProofCompression
import io.garlafen.mobileapp.domain.model.appconfiguration.BookingServiceType
import io.garlafen.mobileapp.domain.model.appconfiguration.CollectionMode
import io.garlafen.mobileapp.domain.model.appconfiguration.EnableInventoryLocalStorage
import io.garlafen.mobileapp.domain.model.appconfiguration.Holiday
import io.garlafen.mobileapp.domain.model.appconfiguration.LtlDeliveryConfig
import io.garlafen.mobileapp.domain.model.appconfiguration.PaymentModeConfig
import io.garlafen.mobileapp.domain.model.appconfiguration.PaymentModeOption
import io.garlafen.mobileapp.domain.model.appconfiguration.RegexObject
import io.garlafen.mobileapp.domain.model.appconfiguration.TimeSlotsModel
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Its only state is the injected LocalStore, and every call writes straight into it. No instance
 * data is kept between calls, so repeated calls with the same input rewrite the same keys with the
 * same values.
 */
class SaveAppConfigUseCaseImpl(
    private val localStore: LocalStore
) : SaveAppConfigUseCase {
    /**
     * Returns true only when every write in storeInSharedPref finishes without throwing. Writes
     * are not rolled back on failure: if, say, encoding the holidays list throws, every key
     * written before that step keeps its new value while the caller gets false.
     */
    override suspend operator fun invoke(input: AppConfigurationData): Boolean {
        return try {
            storeInSharedPref(input)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Works inside apply on the configuration object, so bare names such as enableRoadRoutes and
     * qualified ones such as appConfigurationData.allowCashEdit both read the same instance. Each
     * putValue is awaited in turn because this is a suspend function, which keeps the write order
     * fixed.
     */
    private suspend fun storeInSharedPref(appConfigurationData: AppConfigurationData) {
        appConfigurationData.apply {
            // These four keys are written only when the nested task config is present. Three of
            // them are written again near the end with a false fallback, so those three always end
            // up set, while the batching threshold below is left as it was when the config is
            // null.
            availableTaskConfig?.let {
                localStore.putValue("shared_pref_show_assign_tasks", it.enabled)
                localStore.putValue("hide_delivery_checklist", it.hideDeliveryChecklist)
                localStore.putValue("hide_pickup_checklist", it.hidePickupChecklist)
                // This is the only write of the batch-syncing threshold key, so a response without
                // availableTaskConfig keeps whatever threshold was stored by an earlier call.
                localStore.putValue("SHARED_PREF_THRESHOLD_FOR_BATCHWISE_SYNCING", it.threshold)
            }
            // From here the scalar fields are written unconditionally with no checks or defaults.
            // Every call overwrites these keys with whatever the response holds.
            localStore.putValue("SHARED_PREF_SHOW_ROAD_ROUTES", enableRoadRoutes)
            localStore.putValue("SHARED_PREF_REDUCE_AVAILABLE_TASK", reduceAvailableTaskKeys)
            localStore.putValue("scanning_mandatory_in_group_delivery_task", scanningMandatoryInGroupDeliveryTask)
            localStore.putValue("SHOW_UNLOADING_SWIPE", showStartUnloadingSwipe)
            localStore.putValue("SHIFT_ONLINE", onDuty)
            localStore.putValue("IS_CONSOLIDATED_VIEW", showConsolidatedTaskList)
            // The nullable serializer lets a missing appUpdate be encoded too: null becomes the
            // JSON literal "null", which is stored as a string instead of skipping the key.
            localStore.putValue(
                "SHARED_PREF_APP_UPDATE",
                JsonHelper.json.encodeToString(AppUpdate.serializer().nullable, appUpdate)
            )
            localStore.putValue("EFFICACY_THRESHOLD", efficacyThreshold)
            localStore.putValue("status_send_interval_min", statusSendIntervalMin)
            localStore.putValue("status_send_interval_max", statusSendIntervalMax)
            localStore.putValue("status_send_distance", statusSendDistance)
            localStore.putValue("event_file_interval", eventFileInterval)
            localStore.putValue("app_settings_renew_interval", getSettingsInterval)
            localStore.putValue("gps_cache_expiry_time", gpsCacheExpiry)
            localStore.putValue("signature_image_height", signatureImageHeight)
            localStore.putValue("signature_image_quality", signatureImageQuality)
            localStore.putValue("signature_image_width", signatureImageWidth)
            localStore.putValue("kyc_image_height", kycImageHeight)
            localStore.putValue("kyc_image_quality", kycImageQuality)
            localStore.putValue("kyc_image_width", kycImageWidth)
            localStore.putValue("poc_image_height", pocImageHeight)
            localStore.putValue("poc_image_width", pocImageWidth)
            localStore.putValue("poc_image_quality", pocImageQuality)
            localStore.putValue("FIREBASE_DATABASE_URL", firebaseDatabaseUrl)
            localStore.putValue("booking_address_img_max_height", bookingAddressImgMaxHeight)
            localStore.putValue("booking_address_img_max_width", bookingAddressImgMaxWidth)
            localStore.putValue("booking_address_img_quality", bookingAddressImgQuality)
            localStore.putValue("unresolve_days", unresolveDays)
            localStore.putValue("log_file_ttl_days", logFileTtlDays)
            localStore.putValue("IMAGE_RETRY_COUNT_ON_LOW_EFFICACY", imageRetryCountOnLowEfficacy)
            localStore.putValue("sms_sync_number", smsSyncNumber)
            localStore.putValue("sms_prefix_keyword", smsPrefixKeyword)
            localStore.putValue("SHARED_PREF_SHOW_ROUTE_OPTIMIZATION", showRouteOptimization)
            localStore.putValue("in_favour_of", inFavourOf)
            localStore.putValue("other_app_package_name", otherAppPackageName)
            localStore.putValue("static_bridge_number", staticBridgeNumber)
            localStore.putValue("DEFAULT_SHIPPING_AMOUNT", defaultShippingAmount)
            localStore.putValue("worker_current_phone", workerCurrentPhone)
            localStore.putValue("INSCAN_REGEX", skipReferenceNumberRegex)
            localStore.putValue("SENDER_PHONE_NUMBER_REGEX", senderPhoneRegex)
            localStore.putValue("REMOVE_KYC_VALIDATION", removeKycValidationRegex)
            localStore.putValue("GEOFENCE_IN_RIDER_APP_REGEX", geofenceInRiderAppRegexList)
            localStore.putValue("CURRENT_CURRENCY_SYMBOL", currentCurrencySymbol)
            localStore.putValue("SHARED_USE_GREEN_DEPLOYMENT", useGreenDeployment)
            localStore.putValue("SHOW_PRINT_LABEL", showPrintLabel)
            localStore.putValue("SHOW_RETURNS", showReturns)
            localStore.putValue("outstation_scan", outstationScan)
            localStore.putValue("direct_booking_customer_search_online", directBookingCustomerSearchOnline)
            localStore.putValue("show_direct_booking", showDirectBooking)
            localStore.putValue("verify_virtual_cnote_number", verifyVirtualCnoteRange)
            localStore.putValue("SHOW_PIECE_LEVEL_ATTEMPT_FLOW", showPieceLevelAttemptFlow)
            localStore.putValue("ALLOW_INCOMPLE_PIECE_LEVEL_NDR_ATTEMPT", allowIncompleteNdr)
            localStore.putValue("show_sms_sync", showSmsSync)
            localStore.putValue("show_adm_pickup", showAdmPickup)
            localStore.putValue("is_direct_booking_worker_enabled", isDirectBookingWorkerEnabled)
            localStore.putValue("show_drs_slot_selection", showDrsSlotSelection)
            localStore.putValue("consignment_serviceability_check", consignmentServiceabilityCheck)
            localStore.putValue("show_hub_ops_action", showHubOpsAction)
            localStore.putValue("hide_rvp_generic_feature", hideRvpGenericFeature)
            localStore.putValue("allow_pickup_checkin", allowPickupCheckin)
            localStore.putValue("allow_delivery_checkin", allowDeliveryCheckin)
            localStore.putValue("skip_customer_selection", skipCustomerSelection)
            localStore.putValue("IS_HYPERLOCAL_OTP_IGNORE", ignoreHyperlocalOtp)
            localStore.putValue("ALLOW_ENGLISH_INPUT", allowEnglishInput)
            localStore.putValue("SHARED_PREF_SHOW_RESCHDEULE_DATE_FIELD", showRescheduleDateField)
            localStore.putValue("SHARED_PREF_ALLOW_CHILD_CN_SCANNING", allowChildCnScanningInDeliveryAndPickup)
            localStore.putValue("SHARED_PREF_DISABLE_AUTO_SHOW_PRS_SCREEN", disableAutoShowPrsScreen)
            localStore.putValue("shared_pref_adhoc_ocr_capture", adHocOcrCapture)
            localStore.putValue("SHOW_SECOND_IMAGE_IN_POD", showSecondImage)
            localStore.putValue("SHARED_PREF_RESTRICT_COUNT_EDIT_PICKUP", restrictCountEditPickup)
            localStore.putValue("SHARED_PREF_ENABLE_CN_VALIDATION_PREPARE_DRS", enableCnValidationPrepareDrs)
            localStore.putValue("SHARED_PREF_CAPTURE_NPR_FOR_NOT_PICKEDUP_CN", captureNPRForNotPickedupCN)
            localStore.putValue(
                "shared_pref_enable_bulk_delivery_payment_checks",
                restrictBulkDeliveryForMoreThanOneCODConsignment
            )
            localStore.putValue("SHARED_PREF_ENABLE_ENABLE_TRANSACTION_ID", isTransactionIdOptionalInCardPayment)
            localStore.putValue("SHARED_PREF_CHECK_MAPPED_CONSIGNMENT_FOR_FORWARD_PRS", validateMappedConsignmentForForwardPrs)
            localStore.putValue("shared_pref_adhoc_pickup_label_print", adHocPickupLabelPrint)
            localStore.putValue("SHARED_PREF_SHOW_FDM", showFdm)
            localStore.putValue("SHARED_PREF_ENABLE_PARTIAL_COUNTER_FOR_DELIVERY", enablePartialCounterForDelivery)
            localStore.putValue("SHARED_PREF_ALLOW_PARTIAL_PICKUP_FOR_COUNT", allowPartialInReversePickup)
            localStore.putValue("SHARED_PREF_ENABLE_PARTIAL_COUNTER_FOR_PICKUP", enablePartialCounterForPickup)
            localStore.putValue("CHECK_IF_SCAN_MANDATORY", isScanningMandatory)
            localStore.putValue("SHARED_PREF_IS_BCT_ALLOWED", isBctAllowed)
            localStore.putValue("SHARED_PREF_ENBALE_PICODE_CATEGORY", enablePincodeCategoryVisibility)
            localStore.putValue("SHARED_PREF_ENABLE_PIECE_LEVEL_SEARCH", enablePieceLevelSearch)
            localStore.putValue("SHARED_PREF_SHOW_DECLARED_CURRENCY", showDeclaredCurrencyField)
            localStore.putValue("SHARED_PREF_SHOW_DUTY_CHARGES", showDutyCharges)
            localStore.putValue("SHARED_PREF_ALLOW_PARTIAL_DELIVERY", allowPartialDelivery)
            localStore.putValue("shared_pref_use_hus_for_delivery", useHusForDelivery)
            localStore.putValue("SHOW_RTO_CONSIGNMENT_TAG", showRtoConsignmentTag)
            localStore.putValue("SHARED_PREF_VALIDATE_CN_WHILE_ADDING_TO_PRS", validateCnWhileAddingToPrs)
            localStore.putValue("IS_PACKAGING_REQUIRED", packagingRequired)
            localStore.putValue("SHARED_PREF_ALLOW_PARTIAL_PICKUP", allowPartialPickup)
            localStore.putValue("show_retail_options", showRetailOptions)
            localStore.putValue("auto_populate_in _favor_of", deliveryPaymentAutoPopulateInFavourOf)
            localStore.putValue("is_skip_km_reading_image_on_error", skipKmReadingImageOnError)
            localStore.putValue("is_skip_poc_image_on_error", skipPocImageOnError)
            localStore.putValue("preassigned_select_all", preassignedSelectAll)
            localStore.putValue("delete_image_on_error", deleteImageOnError)
            localStore.putValue("hide_add_consignment", hideAddConsignment)
            localStore.putValue("hide_add_consignment_drs", hideAddConsignmentDrs)
            // The flow list is stored only when it is non-null and has at least one entry. An
            // empty or missing list leaves the previously stored list in place. The list object is
            // passed to putValue as is, without JSON encoding.
            appFlowList?.let {
                if (it.isNotEmpty())
                localStore.putValue("SHARED_V2_FLOW_ENABLED_LIST", appConfigurationData.appFlowList)
            }
            // The appConfigurationData prefix used from here on is redundant inside apply and
            // reads the same fields as the bare names above.
            localStore.putValue("allow_cash_edit", appConfigurationData.allowCashEdit)
            localStore.putValue("hide_prepare_prs", appConfigurationData.hidePreparePrs)
            localStore.putValue("hide_prepare_drs", appConfigurationData.hidePrepareDrs)
            localStore.putValue("hide_adhoc_pickup", appConfigurationData.hideAdhocPickup)
            localStore.putValue("hide_bulk_delivery", appConfigurationData.hideBulkDelivery)
            localStore.putValue("SHARED_PREF_BULK_PICKUP_ENABLE", appConfigurationData.allowBulkPickup)
            localStore.putValue("SHARED_PREF_BULK_DELIVERY_ENABLE", appConfigurationData.allowBulkDelivery)
            localStore.putValue("SHOW_RTB_BUCKET", appConfigurationData.showRtbConsignmentBucket)
            localStore.putValue("customer_search_online", appConfigurationData.customerSearchOnline)
            localStore.putValue("hide_undelivered_retained", appConfigurationData.hideUndeliveredRetained)
            localStore.putValue("show_profile_change_phone", appConfigurationData.showProfileChangePhone)
            localStore.putValue("firebase_live_tracking", appConfigurationData.firebaseLiveTracking)
            localStore.putValue("SHARED_PREF_SHOW_FULL_AMOUNT", appConfigurationData.showCompleteOutstandingAmount)
            localStore.putValue("shared_pref_allow_s3_soft_update", appConfigurationData.allowS3SoftUpdate)
            localStore.putValue("RESTRICT_DRS_SCAN_TO_SAME_HUB", appConfigurationData.restrictDrsScanToSameHub)
            localStore.putValue("SHOW_PROOF_PICKUP", appConfigurationData.showProofOfPickup)
            localStore.putValue("SHOW_NO_OF_PIECES_IN_BOOKING", appConfigurationData.showNoOfPiecesInBookingForNonDocs)
            localStore.putValue("CHECK_CONSIGNMENT_WITH_SOFTDATA", appConfigurationData.checkPickupCnForSoftdata)
            localStore.putValue("PICKUP_RESTRICTION_FOR_PRS_TAG", appConfigurationData.pickupRestrictionForPrs)
            localStore.putValue("CHECK_OTP_FROM_HISTORY", appConfigurationData.checkOtpFromHistory)
            localStore.putValue("SHOW_CASH_IN_COD_SETTLEMENT", appConfigurationData.codSettlementCash)
            localStore.putValue("SHOW_OTP_SCREEN_IN_IIOB", appConfigurationData.showOtpInInternationalBooking)
            localStore.putValue("SHOW_VAT_CHARGE", appConfigurationData.showVatCharge)
            localStore.putValue("IS_LTL_WORKER", appConfigurationData.LTLWorker)
            localStore.putValue("AVAILABLE_FOR_TRIP_ACTION", appConfigurationData.isAvailableForTripAction)
            localStore.putValue("ALLOW_TRIP_CLOSE_WITH_PENDING_TASK", appConfigurationData.allowTripCloseWithPendingTask)
            localStore.putValue("CHECK_PICKUP_CN_B2C_ADHOC", appConfigurationData.checkPickupCnB2CAdhoc)
            localStore.putValue("SHARED_PREF_RIDER_CARD_IMAGE_SHOW", appConfigurationData.showImageCardPayment)
            localStore.putValue("ALLOW_GEOFENCE_IN_RIDER_APP", appConfigurationData.allowGeofenceInRiderApp)
            localStore.putValue("ALLOW_PICKUP_GEOFENCE_IN_RIDER_APP", appConfigurationData.allowGeofenceInRiderApp)
            localStore.putValue("ALLOW_1D_BARDCODE_EXTRACTION", appConfigurationData.allow1DBarcodeExtraction)
            localStore.putValue("SHARED_PREF_SHOW_TRIP_LOADING", appConfigurationData.showTripLoading)
            localStore.putValue("SHARED_PREF_ALLOW_OVERLOADING", appConfigurationData.allowExcessLoading)
            localStore.putValue("SHARED_PREF_ALLOW_PARTIAL_LOADING", appConfigurationData.allowPartialLoading)
            localStore.putValue("SHARED_PREF_ALLOW_TRIP_EDIT", appConfigurationData.allowTripEditOnLoading)
            localStore.putValue("disable_adhoc_cn_creation_in_drs", appConfigurationData.disableAdhocCnCreationInDrs)
            localStore.putValue("VALIDATE_PAYMENT_USING_RRN", appConfigurationData.validatePaymentUsingRRN)
            localStore.putValue("use_payment_flow_v2", appConfigurationData.usePaymentFlowV2)
            localStore.putValue("IDENTIFY_IMAGE_USING_AI_MODEL", appConfigurationData.identifyImageUsingAiModel)
            localStore.putValue("SHARED_PREF_ALLOW_MULTIMEDIA_UPLOAD", appConfigurationData.allowMultimediaUpload)
            localStore.putValue("AVAILABLE_FOR_TRIP_ACTION", appConfigurationData.isAvailableForTripAction)
            localStore.putValue("AVAILABLE_FOR_TRIP_ACTION_PICKUP", appConfigurationData.isAvailableForTripActionPickup)
            localStore.putValue("SHOW_SENDER_NAME_IN_TASK_LIST", appConfigurationData.showSenderNameOnApp)
            localStore.putValue("ENABLED_SCHEDULED_TRIPS", appConfigurationData.enableScheduledTrip)
            localStore.putValue("LOG_CALL", appConfigurationData.logCall)
            localStore.putValue("ENABLE_AUTO_ALLOCATION", appConfigurationData.enableAutoAllocation)
            localStore.putValue("SHOW_PRINT_IN_HISTORY", appConfigurationData.showPrintOptionInPickupHistory)
            localStore.putValue("CHECK_MANUAL_PICKUP_CN", appConfigurationData.checkManualPickupConsignment)
            localStore.putValue("shared_pref_show_parent_reason_in_ndr", appConfigurationData.showParentReasonInNdr)
            localStore.putValue("ALLOW_BANK_DEPOSIT", appConfigurationData.allowRiderBankDeposit)
            localStore.putValue("SHARED_PREF_ALLOW_PARTIAL_SETTLEMENT", appConfigurationData.allowPartialSettlement)
            localStore.putValue("SHARED_PREF_SHOW_QUALITY_CHECK", appConfigurationData.showQualityCheckModule)
            localStore.putValue("EXTRACT_CONSIGNMENT_FOR_FDM", appConfigurationData.extractConsignmentForFdm)
            localStore.putValue("SHARED_PREF_ENABLE_FEEDBACK", appConfigurationData.enableFeedbackFragment)
            localStore.putValue("SHARED_PREF_RE_ATTEMPT_PICKUP_AND_DELIVERY", appConfigurationData.reAttemptFailedDeliveryAndPickupTask)
            localStore.putValue("SHARED_PREF_ENABLE_FOLLOW_DELIVERIES_SEQUENCE", appConfigurationData.followDeliveriesSequence)
            // Fallbacks apply when reAttemptConfig is null or its fields are null. With no config,
            // the stored values are a max count of 3 and enable set to false. With a config whose
            // reAttemptCount is 5, 5 is stored.
            localStore.putValue("SHARED_RE_ATTEMPT_MAX_COUNT", reAttemptConfig?.reAttemptCount ?: 3)
            localStore.putValue("SHARED_RE_ATTEMPT_ENABLE", reAttemptConfig?.enable ?: false)
            localStore.putValue("SHARED_PREF_USE_KM_READING_IN_ACTION_TRIP", appConfigurationData.useKmReadingInTripActions)
            localStore.putValue("SHARED_PREF_USE_KM_IMAGE_PROOF", appConfigurationData.useKmImageProof)
            localStore.putValue("ODOMETER_CAPTURE_MANDATORY", appConfigurationData.odometerCaptureMandatory)
            appConfigurationData.riderActivityLoggingConfig
            localStore.putValue("CAPTURE_PICKUP_PREMISE_IMAGE", appConfigurationData.capturePickupPremiseImage)
            localStore.putValue("enable_task_address_tag", appConfigurationData.enableTaskAddressTag)
            // Collection mode is encoded to JSON only when present. A null value leaves the
            // earlier stored JSON untouched.
            collectionMode?.let { localStore.putValue("collection_mode", JsonHelper.json.encodeToString(CollectionMode.serializer(), it)) }
            // The map is encoded as a JSON object of string pairs, so a mapping of "x" to "y" is
            // stored as {"x":"y"}. When the map is null the key is not written at all.
            if (appConfigurationData.dialInCnNoMapping != null) {
                localStore.putValue(
                    "DIAL_IN_CN_MAPPING",
                    JsonHelper.json.encodeToString(
                        MapSerializer(String.serializer(), String.serializer()),
                        appConfigurationData.dialInCnNoMapping
                    )
                )
            }
            // This list is copied into a HashSet before storing. Duplicates collapse and order is
            // lost, so ["a","a","b"] is stored as a set holding "a" and "b". An empty or null list
            // makes the code pass null for the key, so stale entries from an earlier response are
            // not kept.
            if (!contactLessDeliveryRegexList.isNullOrEmpty()) {
                localStore.putValue(
                    "CONTACT_LESS_DELIVERY_REGEX_LIST",
                    HashSet(appConfigurationData.contactLessDeliveryRegexList)
                )
            } else {
                localStore.putValue("CONTACT_LESS_DELIVERY_REGEX_LIST", null)
            }

            // Same set-or-null rule as the contact-less list: a non-empty list is stored as a
            // de-duplicated set, and an empty or missing one writes null.
            if (!restrictConsignmentOnlineBookingRegexList.isNullOrEmpty()) {
                localStore.putValue(
                    "RESTRICT_CONSIGNMENT_ONLINE_BOOKING_REGEX_LIST",
                    HashSet(appConfigurationData.restrictConsignmentOnlineBookingRegexList)
                )
            } else {
                localStore.putValue("RESTRICT_CONSIGNMENT_ONLINE_BOOKING_REGEX_LIST", null)
            }
            // The regex list is wrapped in a ContactLessPaymentConfig object and encoded with the
            // default Json instance, not JsonHelper.json, so any settings on that shared instance
            // do not affect this string. An empty or missing list writes null instead.
            if (!onlineCodPaymentRegexList.isNullOrEmpty()) {
                val onlinePaymentList = ContactLessPaymentConfig(appConfigurationData.onlineCodPaymentRegexList)
                localStore.putValue("ONLINE_COD_PAYMENT_REGEX_LIST", Json.encodeToString(ContactLessPaymentConfig.serializer(), onlinePaymentList))

            } else {
                localStore.putValue("ONLINE_COD_PAYMENT_REGEX_LIST", null)

            }

            // Both notification keys are written only when a message exists. When it is null, the
            // message and slots from an earlier call remain stored.
            if (notificationConfig?.message != null) {
                localStore.putValue("NOTIF_MESSAGE", notificationConfig.message)
                // Each slot is appended and followed by one space. Slots ["9","13"] give "9 13 "
                // with a trailing space, and a null slots list gives an empty builder.
                val slots = StringBuilder()
                notificationConfig.slots?.forEach {
                    slots.append(it)
                    slots.append(" ")
                }
                localStore.putValue("NOTIF_SLOTS", slots)
            }

            // A missing timezone falls back to the zone ID "Asia/Kolkata", so this key is always
            // written with a non-null zone.
            if (timezone == null) {
                localStore.putValue("rider_app_time_zone", "Asia/Kolkata")
            } else {
                localStore.putValue(
                    "rider_app_time_zone",
                    appConfigurationData.timezone
                )
            }


            // The three display flags are written only when the keys config exists. Without it,
            // each flag keeps its previously stored value.
            if (consignmentKeysConfig != null) {
                localStore.putValue(
                    "SHOW_CUSTOMER_REF_NUMBER",
                    consignmentKeysConfig.isCustomerReferenceNumber
                )
                localStore.putValue(
                    "SHOW_NO_OF_PIECES",
                    consignmentKeysConfig.isNoOfPieces
                )
                localStore.putValue(
                    "SHOW_DESCRIPTION",
                    consignmentKeysConfig.isDescription
                )
            }

            // From here on, most list fields follow a skip rule: they are encoded and stored only
            // when non-null and non-empty. A null or empty list writes nothing, so the previous
            // JSON under that key survives, unlike the lists above that store null or "[]".
            bookingServiceType?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "SHARED_PREF_BOOKING_REGEX_LIST",
                        JsonHelper.json.encodeToString(
                            ListSerializer(BookingServiceType.serializer()),
                            it
                        )
                    )
                }
            }
            virtualCNoteServiceTypesDomestic?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "VIRTUAL_CNOTE_SERVICE_TYPES_DOMESTIC",
                        JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }
            virtualCNoteServiceTypesB2C?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "VIRTUAL_CNOTE_SERVICE_TYPES_B2C",
                        JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }
            virtualCNoteServiceTypesInternational?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "VIRTUAL_CNOTE_SERVICE_TYPES_INTERNATIONAL",
                        JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }

            // Always written. The outer nullable serializer turns a missing list into "null", and
            // the inner nullable element serializer lets individual null slots encode as null
            // inside the array, for example [null,{...}].
            localStore.putValue(
                "delivery_timeslots", JsonHelper.json.encodeToString(
                    ListSerializer(TimeSlotsModel.serializer().nullable).nullable,
                    delivery_timeslots
                )
            )
            // Always written, so a response without holidays replaces any stored list with the
            // string "null".
            localStore.putValue(
                "holidays", JsonHelper.json.encodeToString(
                    ListSerializer(Holiday.serializer()).nullable,
                    holidays
                )
            )

            // Zero is treated as unset and replaced by 500, so an incoming 0 never reaches
            // storage. A value of 20 is stored as 20.
            if (maxCnAddLimit != 0) {
                localStore.putValue(
                    "max_cn_add_limit",
                    appConfigurationData.maxCnAddLimit
                )
            } else {
                localStore.putValue("max_cn_add_limit", 500)
            }

            // Zero is again treated as unset, here falling back to a stitch limit of 1.
            if (stitchedPodImageCount != 0) {
                localStore.putValue(
                    "SHARED_PREF_MAX_IMAGE_STITCH_LIMIT",
                    appConfigurationData.stitchedPodImageCount
                )
            } else {
                localStore.putValue("SHARED_PREF_MAX_IMAGE_STITCH_LIMIT", 1)
            }

            // The size > 0 check behaves the same as the isNotEmpty checks used elsewhere.
            consignmentRegexList?.let {
                if (it.size > 0) {
                    localStore.putValue(
                        "REGEX_LIST", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }
            consignmentRegexListB2C?.let {
                if (it.size > 0) {
                    localStore.putValue(
                        "REGEX_LIST_B2C", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }
            // Elements are encoded with a nullable string serializer, so null entries in the list
            // appear as null in the stored array.
            incoterms?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "INCOTERM_LIST", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer().nullable),
                            it
                        )
                    )
                }
            }
            shipmentPurpose?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "SHIPMENT_PURPOSE_LIST", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }
            // Unlike the general booking list, this one allows null elements, which encode as null
            // in the array.
            bookingServiceTypeDomestic?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "DOMESTIC_BOOKING_SERVICE_TYPE", JsonHelper.json.encodeToString(
                            ListSerializer(BookingServiceType.serializer().nullable),
                            it
                        )
                    )
                }
            }
            bookingServiceTypeInternational?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "INTERNATIONAL_BOOKING_SERVICE_TYPE",
                        JsonHelper.json.encodeToString(
                            ListSerializer(BookingServiceType.serializer()),
                            it
                        )
                    )
                }
            }

            receiverPhoneRegexList?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "RECEIVER_RELATIONS_REGEX_LIST", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }

            callLogStatusConfig?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "SHARED_PREF_CALL_LOG_CONFIG", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }
            restrictOfflineUpdate?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "RESTRICT_OFFLINE_UPDATE_REGEX_LIST", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }
            blockedReceiverNameList?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "BLOCKED_RECEIVER_NAME_LIST", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }
            btPrinterNameList?.let {
                if (it.isNotEmpty()) {
                    localStore.putValue(
                        "bt_printer_name_list", JsonHelper.json.encodeToString(
                            ListSerializer(String.serializer()),
                            it
                        )
                    )
                }
            }

            // The regex list is de-duplicated through a HashSet and then encoded as a JSON array
            // of nullable strings. Since set iteration order is not fixed, the order in the stored
            // array need not match the input. An empty or null list leaves the stored value
            // unchanged.
            if (!skipOtpRegex.isNullOrEmpty()) {
                localStore.putValue(
                    "SKIP_SMS_REGEX_LIST", JsonHelper.json.encodeToString(
                        SetSerializer(String.serializer().nullable),
                        HashSet(appConfigurationData.skipOtpRegex)
                    )
                )
            }

            // Written only when the list has entries. Each RegexObject is encoded with its own
            // serializer into one JSON array.
            if (!codfodInFavourOfRegex.isNullOrEmpty()) {
                localStore.putValue(
                    "COD_FOD_IN_FOVOUR_OF_REGEX_LIST", JsonHelper.json.encodeToString(
                        ListSerializer(RegexObject.serializer()),
                        codfodInFavourOfRegex
                    )
                )
            }

            // Skip reasons are encoded only when present, so an empty list keeps whatever reasons
            // were stored before.
            if (!skipOtpReasons.isNullOrEmpty()) {
                localStore.putValue(
                    "SKIP_SMS_REASONS_LIST", JsonHelper.json.encodeToString(
                        ListSerializer(SmsSkipReason.serializer()),
                        skipOtpReasons
                    )
                )
            }

            // Only a true value is ever written. False or null leaves the earlier stored flag as
            // it was, so once true has been stored it stays true until something else overwrites
            // it.
            if (appConfigurationData.createEventFile == true)
                localStore.putValue("create_event_file", appConfigurationData.createEventFile)
            // Service types are stored as a raw HashSet rather than JSON, with duplicates removed.
            // An empty or null list writes nothing.
            if (!codFodServiceTypes.isNullOrEmpty()) {
                localStore.putValue("COD_FOD_ALLOWED_SERVICES", HashSet(codFodServiceTypes))
            }
            // The inventory-storage object is encoded to JSON only when present.
            enableInventoryLocalStorage?.let {
                localStore.putValue(
                    "ENABLE_INVENTORY_STORAGE",
                    JsonHelper.json.encodeToString(EnableInventoryLocalStorage.serializer(), it)
                )
            }
            // The service-type and pay-basis values are passed to putValue raw, without encoding,
            // and only when non-null.
            ltlBookingServiceType?.let {
                localStore.putValue(
                    "ltl_booking_service_type",
                    ltlBookingServiceType
                )
            }
            ltlPayBasis?.let {
                localStore.putValue(
                    "ltl_pay_basis_list",
                    ltlPayBasis
                )
            }
            // The config is encoded with the default Json instance and stored. The value is then
            // read back with "{}" as the fallback, purely to print it.
            val deliveryConfig = appConfigurationData.ltlDeliveryConfig
            println("LTL config $deliveryConfig")
            deliveryConfig?.let {
                println("LTL config ${Json.encodeToString(LtlDeliveryConfig.serializer(), it)}")
                localStore.putValue(
                    "ltl_delivery_config",
                    Json.encodeToString(LtlDeliveryConfig.serializer(), it)
                )
                println("LTL config ${localStore.getValue("ltl_delivery_config", "{}")}")
            }
            // The reason category and both LTL reason collections are stored raw when present and
            // skipped when null.
            failureReasonCategory?.let {
                localStore.putValue(
                    "reason_category",
                    it
                )
            }
            ltlLateDeliveryReasons?.let {
                localStore.putValue(
                    "ltl_late_delivery_reason",
                    it
                )
            }
            ltlPartialDeliveryReasons?.let {
                localStore.putValue(
                    "ltl_partial_delivery_reason",
                    ltlPartialDeliveryReasons
                )
            }
            // The compression settings are encoded as a single JSON object and skipped when null.
            attemptProofCompression?.let {
                localStore.putValue(
                    "attempt_proof_compression",
                    Json.encodeToString(AttemptProofCompression.serializer(), it)
                )
            }

            // A missing or empty list stores the literal "[]" rather than skipping, so readers
            // always find a JSON array under this key.
            if (defaultDeliveryPaymentReferenceIds.isNullOrEmpty()) {
                localStore.putValue("default_delivery_payment_reference_ids", "[]")
            } else {
                localStore.putValue(
                    "default_delivery_payment_reference_ids",
                    Json.encodeToString(
                        ListSerializer(String.serializer()),
                        defaultDeliveryPaymentReferenceIds
                    )
                )
            }

            // Same rule as the reference IDs: no payment methods stores "[]". Otherwise each
            // PaymentMethod is encoded into the array.
            if (masterPaymentMethods.isNullOrEmpty()) {
                localStore.putValue("PAYMENT_MASTER_CONFIG", "[]")
            } else {
                localStore.putValue(
                    "PAYMENT_MASTER_CONFIG",
                    Json.encodeToString(
                        ListSerializer(PaymentMethod.serializer()),
                        masterPaymentMethods
                    )
                )
            }

            // Payment mode options are written only when non-empty, so unlike the master config
            // above, an empty list keeps the older stored options.
            if (!paymentModeOptions.isNullOrEmpty()) {
                localStore.putValue(
                    "PAYMENT_MODE_OPTIONS",
                    Json.encodeToString(
                        ListSerializer(PaymentModeOption.serializer()),
                        paymentModeOptions
                    )
                )
            }

            // The payment mode config is a single object, not a list, and is stored only when
            // non-null.
            paymentModeConfigs?.let {
                localStore.putValue(
                    "PAYMENT_MODE_CONFIGS",
                    Json.encodeToString(
                        serializer = PaymentModeConfig.serializer(),
                        value = it
                    )
                )
            }

            // The KYC list is encoded once, and the same string is both printed and stored, so
            // what is logged matches what is saved.
            deliveryKycList?.let {
                val list = Json.encodeToString(
                    ListSerializer(GenericIdName.serializer()),
                    deliveryKycList
                )
                println("KYC LIST config $list}")

                localStore.putValue(
                    "validate_kyc_delivery",
                    list
                )
            }

            // The full battery list is always written, as "null" when absent and "[]" when empty.
            // The separate first-interval key below is not written in those cases, so it keeps any
            // earlier value.
            localStore.putValue(
                "SHARED_PREF_BATTERY_LEVEL_LIST",
                Json.encodeToString(
                    ListSerializer(BatteryIntervalObject.serializer()).nullable,
                    batteryBasedIntervals
                )
            )
            // Only the first interval is stored separately, and only when there is one
            batteryBasedIntervals?.firstOrNull()
                ?.let {
                    localStore.putValue(
                        "BATTERY_BASED_INTERVALS",
                        Json.encodeToString(
                            BatteryIntervalObject.serializer().nullable,
                            it
                        )
                    )
                }

            // Written unconditionally, like the scalar block above.
            localStore.putValue("is_child_scanning_enabled", appConfigurationData.isChildScanningEnabled)

            // These three writes repeat keys set at the top. When availableTaskConfig is present
            // they store the same values again. When it is absent they store false, for example
            // clearing an earlier true for the assign-tasks flag.
            localStore.putValue("hide_delivery_checklist", availableTaskConfig?.hideDeliveryChecklist ?: false)
            localStore.putValue("hide_pickup_checklist", availableTaskConfig?.hidePickupChecklist ?: false)
            localStore.putValue("shared_pref_show_assign_tasks", availableTaskConfig?.enabled ?: false)

            // A missing config object or a null flag falls back to false, so these keys always
            // hold a boolean.
            localStore.putValue("show_whatsapp_icon", whatsapp_config?.show ?: false)
            localStore.putValue("SHARED_PREF_ALLOW_PIECE_DETAIL_PICKUP", isShowPieceDetailForPickup ?: false)
            localStore.putValue("SHARED_PREF_ALLOW_PIECE_DETAIL_DELIVERY", isShowPieceDetailForDelivery ?: false)

            // Customers are encoded only when the list is non-null. An empty list still writes
            // "[]", because only null is checked here.
            if (customerList != null) {
                val list = Json.encodeToString(
                    ListSerializer(PickupCustomer.serializer()),
                    customerList
                )
                println("KYC LIST config $list}")

                localStore.putValue(
                    "SHARED_CUSTOMERS_INFORMATION",
                    list
                )
            }
            // This is the last write. An exception in any earlier step means this key is not
            // updated on that call.
            localStore.putValue("validate_invoice_in_pickup", validateInvoiceInPickup)
        }
    }
}
