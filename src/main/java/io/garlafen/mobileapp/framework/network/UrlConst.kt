/*
 * Keeps the server endpoint paths as top-level compile-time string constants, so they can be used
 * in annotations and are inlined where they are used. Every path but FetchBaseUrl starts with
 * RiderApp and has no leading slash, so under standard URL resolution each is added after the base
 * URL's own path instead of replacing it. Several different names hold the same string, so editing
 * one path can leave its twin pointing at the old endpoint.
 */
package io.garlafen.mobileapp.framework.network

const val AddKilometerReadingURL = "RiderApp/addKMReading"
const val GetKilometerReadingURL = "RiderApp/getKMReading"

const val LogoutApi = "RiderApp/logout"
const val OtpForPhoneNumberUpdate = "RiderApp/getphoneotp"
const val VerifyOtpForPhoneNumberUpdateURL = "RiderApp/updatephoneusingotp"

/**
 * Each task-listing constant here and below names a different path, including currentTasks,
 * getCurrentTasksV2 and currentTasksAdmPickup, so they are not interchangeable.
 */
const val CurrentTasksURL = "RiderApp/currentAvailableTasks"
const val GenericTaskCheckInURL = "RiderApp/taskArrival"
const val GetRestrictedConsignments = "RiderApp/consignments/hubRestriction"

const val FetchAddressByClientUrl = "RiderApp/searchAddressForClient"
const val CreateAdhocPickupTaskUrl = "RiderApp/createAdhocPickupTask"
const val ReAttemptFailedTaskUrl = "RiderApp/reattemptFailedTask"
const val UploadDocumentsUrl = "RiderApp/uploadDocuments"
const val SearchOnlineAdhocCustomerUrl = "RiderApp/searchAdHocCustomers"
const val SendEmailForTransactions = "RiderApp/worker/transaction-report/email"

const val LoginRequestURL = "RiderApp/login"
const val ForgotPasswordURL = "RiderApp/forgotPassword"
const val OrgRequestURL = "RiderApp/orgdetails"

/**
 * Holds the same string as GetOutstationConsignmentsURL, while PostOutstationConsignmentsURL
 * targets a separate markAsReachedHub path.
 */
const val ConsignmentsForOutstationURL = "RiderApp/consignmentsForOutstation"
const val PostOutstationConsignmentsURL = "RiderApp/markAsReachedHub"

const val FcmTokenUpdateRequestURL = "RiderApp/fcm/updatetoken"

const val DeliveryTasksURL = "RiderApp/currentTasks"

/**
 * Holds the same string as AllConsignmentForURL, so both names reach one endpoint and must be
 * changed together.
 */
const val DRSTasksURL = "RiderApp/consignmentsForDRS"

/**
 * Holds the same string as AllConsignmentForPRS, so a path change here also has to be made there.
 */
const val PRSTasksURL = "RiderApp/consignmentsForPRS"

const val PickupStatusURL = "RiderApp/updatePickupTaskStatus"

const val AppFlowConfigUrl = "RiderApp/getAppFlowConfig"

/**
 * The version marker is part of the path itself, unlike DeliveryTasksURL, which targets the
 * unversioned currentTasks.
 */
const val ConsolidatedTaskURL = "RiderApp/getCurrentTasksV2"

const val VerifyOnDutyWithOtpUrl = "RiderApp/ondutywithotp"
const val ChangePasswordURL = "RiderApp/changePassword"
const val GetOnDutyOtpURL = "RiderApp/getondutyotp"

const val PrepareDRSURL = "RiderApp/prepareDRS"
const val PreparePRSURL = "RiderApp/preparePRS"

const val PostTripStartUrl = "RiderApp/startTrip"
const val ADMTaskURL = "RiderApp/currentTasksAdmPickup"
const val AddWorkerTransaction = "RiderApp/addWorkerTransaction"
const val GetWorkerBalance = "RiderApp/getWorkerBalanceCtbs"

const val GetWorkerTransactionHistory = "RiderApp/getWorkerTransactionsCtbs"


const val DeliveredStatusURL = "RiderApp/updateConsignmentStatusMultiple"

const val JobStatusURL = "RiderApp/updateJobTaskStatusMultiple"

const val CheckoutURL = "RiderApp/offDuty"
/**
 * Despite the V1 name, this targets fetchQRCodeInfo, a different path from payment/getQRCode used
 * by CreateQrCodeURL.
 */
const val CreateQrCodeV1URL = "RiderApp/fetchQRCodeInfo"
const val CreateQrCodeURL = "RiderApp/payment/getQRCode"
const val CancelPaymentURL = "RiderApp/payment/cancelQRPayment"
const val AppSettingsURL = "RiderApp/appSettings"

const val GetFDMDetailsURL = "RiderApp/getFDMDetails"

const val ChangeFDMStatusURL = "RiderApp/changeFDMStatus"

const val PaymentStatusURL = "RiderApp/payment/getPaymentStatus"

const val FetchCommodityContentTypesUrl = "RiderApp/getContentTypes"

const val FetchQCQuestionsUrl = "RiderApp/fetchQCDetails"

const val MarkConsignmentAsInScanAtHubURL = "RiderApp/markConsignmentAsInscanAtHub"

const val GenerateOtpForDeliveryURL = "RiderApp/generateOtpOnDelivery"

const val GenerateOtpForContactlessDeliveryURL = "RiderApp/generateOtpForContactlessDelivery"

const val GenerateOtpForNDCURL = "RiderApp/consignment/bulkDeliveryOtp"

/**
 * Version segments sit at different depths: here v1 follows consignment, while in UpdateQCUrl it
 * comes before it.
 */
const val FetchAndValidateUrl  = "RiderApp/consignment/v1/fetchAndValidate"

const val JobSubmitUrl = "RiderApp/jobSubmit"
const val UpdateQCUrl = "RiderApp/v1/consignment/consignmentVerification/update"

const val FetchVirtualReferenceNumberUrl = "RiderApp/getVirtualNumber"

const val TaskCheckInURL = "RiderApp/consignment/deliveryArrival"

const val StartUnloadingUrl = "RiderApp/consignment/startUnloading"
const val SubmitQcCheckListUrl = "RiderApp/submitChecklist"

/**
 * This is a separate path under payment/upi, not the payment/getPaymentStatus path held by
 * PaymentStatusURL.
 */
const val V1UPIPaymentStatusURL = "RiderApp/payment/upi/status"
const val ValidateUsingRRNURL = "RiderApp/payment/upi/validateUsingRRN"
const val PostTripEndUrl = "RiderApp/endTrip"
const val TripInformationURL = "RiderApp/getTripStubbed"
/**
 * This name and the next reuse the strings of PRSTasksURL and DRSTasksURL.
 */
const val AllConsignmentForPRS = "RiderApp/consignmentsForPRS"
const val AllConsignmentForURL = "RiderApp/consignmentsForDRS"

const val ValidateOtpForScdNDCURL = "RiderApp/validateTaskOtp"

const val InvoiceValidationUrl = "RiderApp/consignments/fetchEWBAndInvoiceDetails"

const val ValidateKycNameURL = "RiderApp/consignment/validate/kycname"

const val ValidateKycDocumentURL = "RiderApp/consignment/validate/kyc"

const val GenerateTransactionDetails = "RiderApp/generateTransactionDetails"

const val GetOpenConsignmentsUrl = "RiderApp/branchCashTracking/fetchOpenConsignments"

const val PostCashCollectionRequest = "RiderApp/branchCashTracking/cashCollectionRequestByWorker"

const val GetTransactionLogs = "RiderApp/branchCashTracking/fetchTransactionLog"

/**
 * Repeats ConsignmentsForOutstationURL exactly.
 */
const val GetOutstationConsignmentsURL = "RiderApp/consignmentsForOutstation"

/**
 * The only path here that starts with a slash: joined to the base URL, it keeps only its host.
 */
const val FetchBaseUrl = "/deployment-urls/v1/fetch"
