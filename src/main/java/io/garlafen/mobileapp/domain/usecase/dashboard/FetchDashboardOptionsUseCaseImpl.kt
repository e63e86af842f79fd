/*
 * Builds the ordered list of dashboard entries by asking a set of injected Boolean predicates
 * which entries to show. invoke joins the delivery entries and then the pickup entries, so every
 * delivery entry comes before any pickup entry. Each entry pairs an MR string resource title with
 * a DashboardItemClickAction for the caller to act on. The predicates are called again on every
 * invoke, so a change to the values behind them shows on the next call. The current-tasks entry is
 * added without any check.
 */
package io.garlafen.mobileapp.domain.usecase.dashboard

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.MR
import io.garlafen.mobileapp.interactor.model.dashboard.DashboardItem
import io.garlafen.mobileapp.interactor.model.dashboard.DashboardItemClickAction
import io.garlafen.mobileapp.interactor.usecase.dashboard.FetchDashboardOptionsUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowAssignTasksUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowConsolidatedUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowFDMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowOutStationScanUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowQualityCheckUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTripDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.RefreshTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdatePRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase

class FetchDashboardOptionsUseCaseImpl(
    private val localStore: LocalStore,
    private val showDRSTaskUseCase: ShowDRSTaskUseCase,
    private val updateDRSHelper: UpdateDRSTaskUseCase,
    private val fetchDRSHelper: FetchDRSTaskUseCase,
    private val showPRSTaskUseCase: ShowPRSTaskUseCase,
    private val updatePrsHelper: UpdatePRSTaskUseCase,
    private val fetchPrsHelper: FetchPRSTaskUseCase,
    private val fetchConsolidateTaskUseCase: FetchConsolidateTaskUseCase,
    private val updateTaskUseCase: UpdateTaskUseCase,
    private val fetchDeliveryTaskUseCase: FetchDeliveryTaskUseCase,
    private val showADMTaskUseCase: ShowADMTaskUseCase,
    private val updateADMTaskUseCase: UpdateADMTaskUseCase,
    private val fetchADMTaskUseCase: FetchADMTaskUseCase,
    private val refreshTaskUseCase: RefreshTaskUseCase,
    private val tripDataUseCase: FetchTripDataUseCase,
    private val showFDMTaskUseCase: ShowFDMTaskUseCase,
    private val showConsolidatedUseCase: ShowConsolidatedUseCase,
    private val showOutStationScanUseCase: ShowOutStationScanUseCase,
    private val showAssignTasksUseCase: ShowAssignTasksUseCase,
    private val showQualityCheckUseCase: ShowQualityCheckUseCase
) : FetchDashboardOptionsUseCase {

    /**
     * Delivery entries come first, then pickup entries. Take the predicate implementations in this
     * document, with every LocalStore key giving its default false. DRS and PRS show, because
     * their hide flags are false, and the other checks fail. The result is then PREPARE_DRS,
     * DELIVERY_TASK_LIST, PREPARE_PRS.
     */
    override fun invoke(): FetchDashboardOptionsUseCase.Output {
        val items = deliveryItems() + pickupItems()

        return FetchDashboardOptionsUseCase.Output(items)
    }

    /**
     * Entries are appended in a fixed screen order, so moving a block changes where that entry
     * appears on the dashboard.
     */
    private fun deliveryItems(): List<DashboardItem> {
        val items = mutableListOf<DashboardItem>()

        // ShowDRSTaskUseCaseImpl inverts a hide flag, so with that implementation this entry shows
        // unless the flag is set to true.
        if (showDRSTaskUseCase()) {
            items += DashboardItem(
                title = MR.strings.label_available_delivery_tasks,
                clickAction = DashboardItemClickAction.PREPARE_DRS
            )
        }

        if (showAssignTasksUseCase()) {
            items += DashboardItem(
                title = MR.strings.label_available_task_consolidated,
                clickAction = DashboardItemClickAction.ASSIGN_TASKS
            )
        }

        if (showQualityCheckUseCase()) {
            items += DashboardItem(
                title = MR.strings.label_quality_check,
                clickAction = DashboardItemClickAction.QUALITY_CHECK
            )
        }

        // This entry has no predicate, so the delivery list is never empty. DELIVERY_TASK_LIST
        // always sits after the quality-check slot and before the outstation-scan slot.
        items += DashboardItem(
            title = MR.strings.label_current_tasks,
            clickAction = DashboardItemClickAction.DELIVERY_TASK_LIST
        )

        if (showOutStationScanUseCase()) {
            items += DashboardItem(
                title = MR.strings.label_arrival_outstation_scan,
                clickAction = DashboardItemClickAction.OUTSTATION_SCAN
            )
        }

        if (showFDMTaskUseCase()) {
            items += DashboardItem(
                title = MR.strings.label_fdm_acceptance,
                clickAction = DashboardItemClickAction.FDM_ACCEPTANCE
            )
        }

        return items
    }

    /**
     * Only the PRS entry lives here, so this list holds either zero items or one.
     */
    private fun pickupItems(): List<DashboardItem> {
        val items = mutableListOf<DashboardItem>()

        if (showPRSTaskUseCase()) {
            items += DashboardItem(
                title = MR.strings.label_available_pickup_tasks,
                clickAction = DashboardItemClickAction.PREPARE_PRS
            )
        }

        return items
    }
}
