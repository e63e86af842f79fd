/*
 * Collects the rider app's API endpoint paths as compile-time constants, grouped by feature:
 * session and duty state, cash settlement, orders and call logs, terms, payout invoices,
 * documents, notifications and SDK checks. Each path is relative, with no host or leading slash,
 * so it is joined to a base URL by whichever client uses it.
 */
package com.garlafen.ondemand.riderapp.framework.network

const val RiderStateURL="RiderApp/riderState"
const val AppSettingsURL="RiderApp/appSettings"
const val LoginRequestURL="RiderApp/login"
const val LogoutURL="RiderApp/logout"
const val OrgRequestURL="RiderApp/orgdetails"
const val CheckInRequestURL="RiderApp/onDemand/onDuty"
const val UpcomingOrderURL="RiderApp/getUpcomingOrder"
const val CheckoutURL="RiderApp/offDuty"

/**
 * The four settlement list queries share the v2 version segment; the request endpoints below do
 * not.
 */
const val GET_CASH_SETTLEMENT_LIST="RiderApp/CashSettlement/v2/codTasks"
const val GET_RAISED_SETTLEMENT_LIST="RiderApp/CashSettlement/v2/raisedRequests"
const val GET_REJECTED_SETTLEMENT_LIST="RiderApp/CashSettlement/v2/rejectedRequests"
const val GET_APPROVED_SETTLEMENT_LIST="RiderApp/CashSettlement/v2/history"


const val CREATE_QR_CODE="RiderApp/cashSettlement/getQRCode"
const val POST_CASH_SETTLEMENT_REQUEST="RiderApp/CashSettlement/raiseRequest"
const val POST_WITHDRAW_REQUEST="RiderApp/CashSettlement/cancelRequest"


const val GET_ALL_PAST_ORDERS="RiderApp/getAllOrders"
const val CALL_STATUS_OPTIONS="RiderApp/consignments/callLogs/add"

const val POST_ACCEPT_TERMS_CONDITION="RiderApp/acceptTermsAndConditions"

const val GET_INVOICE_PDF="RiderApp/payout/invoice/getDetails"
const val GET_INVOICE_LIST="RiderApp/payout/invoice/fetch"
const val SEND_APPROVAL_REQUEST="RiderApp/payout/invoice/approve"

const val UPLOAD_DOCUMENTS="RiderApp/uploadDocuments"


const val UpdateFcmTokenURL="RiderApp/fcm/updatetoken"
/**
 * The login-hours path carries its own v1 segment.
 */
const val GET_LOGIN_HOURS="RiderApp/riderLoginHours/v1"
const val GET_APP_UPDATE_API = "RiderApp/checkForceUpdate"

const val CHECK_SDK_HEALTH =  "RiderApp/sdk/healthCheck"
const val FETCH_SDK_MASTER_DATA =  "RiderApp/sdk/masterdataFetch"
