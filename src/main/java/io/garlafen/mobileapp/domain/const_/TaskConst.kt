package io.garlafen.mobileapp.domain.const_

/**
 * it save current selected task
 */
const val SELECTED_TASK_TYPE = "SELECTED_TASK_TYPE"
/**
 * Like the other keys here, its stored string equals the constant name.
 */
const val SELECTED_TASK_REFERENCE_NUMBER = "SELECTED_TASK_REFERENCE_NUMBER"
/**
 * Task filter value
 */
const val TASK_FILTER = "TASK_FILTER"

/**
 * it save drs task
 */
const val DRS_TASK = "DRS_TASK"
/**
 * it save Job task
 */
const val JOB_TASK = "JOB_TASK"
/**
 * it save Pickup task
 */
const val PICKUP_TASK = "PICKUP_TASK"
/**
 * it save Delivery task
 */
const val DELIVERY_TASK = "DELIVERY_TASK"
/**
 * it save PRS task
 */
const val PRS_TASK = "PRS_TASK"


/**
 * Separate flags for DRS selection, PRS selection and DRS scanning.
 */
const val IS_SELECTED_DRS_LIST = "IS_SELECTED_DRS_LIST"
const val IS_SELECTED_PRS_LIST = "IS_SELECTED_PRS_LIST"
const val IS_SCANNED_DRS_LIST = "IS_SCANNED_DRS_LIST"
/**
 * Assign Task Screen
 */

const val SHARED_PREF_ASSIGN_TASK_SYNC_STATUS = "SHARED_PREF_ASSIGN_TASK_SYNC_STATUS"
