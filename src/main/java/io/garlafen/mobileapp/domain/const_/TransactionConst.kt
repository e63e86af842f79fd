/*
 * String values for transaction types, sync operations and states, record groups and flow step
 * types.
 */
package io.garlafen.mobileapp.domain.const_

/**
 * Picked maps to success while pickup failure is capitalised Failed, unlike the failed of
 * TaskStatus.FAILED, so comparisons must use these exact strings.
 */
const val TRANSACTION_PICKED = "success"
const val TRANSACTION_PICKUP_FAILED = "Failed"
const val TRANSACTION_DELIVERY = "delivery"
const val TRANSACTION_PICKUP = "pickup"
const val TRANSACTION_ACCEPTANCE_TASK = "Acceptance_Task"
const val TRANSACTION_ARRIVED_AT_LOCATION = "arrived_at_location"
const val TRANSACTION_KM_READING = "km_reading"
const val TRANSACTION_ADM_ARRIVED = "adm_arrived"
const val TRANSACTION_ADM_PICKUP_START = "adm_pickup_start"
const val TRANSACTION_DIRECT_BOOKING_SUCCESS = "direct_booking_success"
const val TRANSACTION_ADM_PICKED = "adm_success"
const val TRANSACTION_ADHOC_PICKED = "adhoc_success"
const val TRANSACTION_ADM_RESET = "adm_reset"
const val TRANSACTION_JOB = "job"

/**
 * Operation kinds; post_online extends post only by a suffix, so matching must compare whole
 * strings, not prefixes.
 */
const val POST_TRANSACTION = "post"
const val POST_ONLINE_TRANSACTION = "post_online"
const val UPDATE_TRANSACTION = "update"
/**
 * TXN_CREATED and TXN_COMPLETED equal the TaskStatus.CREATED and TripStatus.COMPLETED strings, so
 * a bare string cannot tell them apart.
 */
const val TXN_CREATED = "created"
const val TXN_PENDING = "pending"
const val TXN_SYNCING = "syncing"
const val TXN_COMPLETED = "completed"

const val TRANSACTION_KM = "Transaction_KM"
const val TRANSACTION_DRS = "Transaction_DRS"
const val TRANSACTION_PRS = "Transaction_PRS"

/**
 * Upper-case flow step names, kept apart from the lower-case transaction values above.
 */
const val DRS_FLOW_TYPE = "DRS"
const val KYC_FLOW_TYPE = "KYC"
const val POD_FLOW_TYPE = "POD"
const val PREMISES_FLOW_TYPE = "PREMISES"
const val RUN_SHEET_FLOW_TYPE = "RUN_SHEET"
const val PAYMENT_FLOW_TYPE = "PAYMENT"
const val SIGNATURE_FLOW_TYPE = "SIGNATURE"

const val ON_DEMAND_TASK_DELIVER = "ON_DEMAND_TASK_DELIVER"
