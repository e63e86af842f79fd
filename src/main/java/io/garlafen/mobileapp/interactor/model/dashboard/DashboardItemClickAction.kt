/*
 * Fixed set of eleven click actions that a DashboardItem can carry, in declaration order.
 */
package io.garlafen.mobileapp.interactor.model.dashboard

enum class DashboardItemClickAction {
    QUALITY_CHECK,
    PREPARE_DRS,
    ASSIGN_TASKS,
    DELIVERY_TASK_LIST,
    OUTSTATION_SCAN,
    FDM_ACCEPTANCE,
    PREPARE_PRS,
    PICKUP_TASK_LIST,
    ONLINE_BOOKING,
    RTB_BUCKET,
    TASK_LIST_TRIP
}
