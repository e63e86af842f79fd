/*
 * Collects the task-screen dependencies into one object without wiring any of them at
 * construction. Each public property is a Koin `inject()` lazy delegate: the first read looks the
 * property's type up in the running Koin container, and later reads on the same instance return
 * that same object. Creating a `TaskHelper` needs nothing from Koin, but reading any property
 * requires Koin to be started and a definition for that type to be loaded. There are no methods
 * and no mutable state, so callers read a property and call the resolved object themselves.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.appflow.interactor.steps.otp.ResentOtpUseCase
import io.garlafen.mobileapp.domain.util.FlowConfigUtil
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppSettingUseCase
import io.garlafen.mobileapp.interactor.usecase.availabletasks.IsDeliveryCheckListDisabledUseCase
import io.garlafen.mobileapp.interactor.usecase.availabletasks.IsPickupCheckListDisabledUseCase
import io.garlafen.mobileapp.interactor.usecase.calls.BridgeCallUseCase
import io.garlafen.mobileapp.interactor.usecase.calls.LogCallUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.DeleteAllSyncTaskEntriesUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetAllSyncTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetAssignTaskSyncStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetSyncTasksCountBySyncStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTaskToSyncUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetThresholdForBatchWiseSyncingUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTotalCnCountBySyncStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.RetryFailedTasksUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.SaveTaskForBatchSyncUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.SyncBatchTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.UpdateAssignTaskSyncStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.ltl.FetchLTLConfigurationUseCase
import io.garlafen.mobileapp.interactor.usecase.partial.UpdatePiecesUseCase
import io.garlafen.mobileapp.interactor.usecase.scan.IsChildScanningEnabledUseCase
import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.summary.FetchSummaryUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskItemCountUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskItemCountUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTripDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.GetDialInCnNumberUseCase
import io.garlafen.mobileapp.interactor.usecase.task.GetSavedTaskFilterUseCase
import io.garlafen.mobileapp.interactor.usecase.task.HideUndeliveredRetainedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InsertDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InsertPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InvalidateSelectedTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.IsDeliveryCheckInAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.IsPickupCheckInAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnDeliveryDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnJobDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.ProceedWithSelectedTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.RefreshTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.SearchPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.SubmitDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.SubmitPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdatePRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateSingleTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskFilterUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchAdhocPiecesUseCase
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.IsAdhocPickupEnabledUseCase
import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsAvailableTaskEnabledUseCase
import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsBulkDeliveryEnabledUseCase
import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsBulkPickupEnabledUseCase
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.CanCheckInUseCase
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.CheckInUseCase
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.GeoFenceCheckInUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.OptimiseTripUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.SubmitTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.ScanDRSTaskListUseCase
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CheckLinkTaskIsCompletedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.pickup.FetchPickupDetailsUseCase
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.IsAvailableForReAttemptTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.IsReAttemptEnabledUseCase
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.OnReAttemptTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.resequencing.FetchTaskToReSequenceUseCase
import io.garlafen.mobileapp.interactor.usecase.task.resequencing.SubmitTasksForResequencingUseCase
import io.garlafen.mobileapp.interactor.usecase.task.unloading.IsTaskUnloadedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.unloading.StartUnloadingUseCase
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.GetWhatsAppTemplateUseCase
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.IsWhatsAppEnabledUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing `KoinComponent` gives the `inject()` extension access to the global Koin context;
 * no module or scope is passed. Whether two `TaskHelper` instances get the same object or fresh
 * ones depends on each type's definition in the Koin modules (`single` or `factory`), not on this
 * class. Because every property is a `val` delegate, a test or variant build can substitute an
 * implementation only by changing the Koin definitions before the first read.
 */
class TaskHelper : KoinComponent {
    /**
     * Both of the first two properties come from the `dashboardScreen` package, and neither is
     * resolved until it is first read. If no definition exists for a type, Koin throws on that
     * first read rather than when the helper is built. If resolution throws, the lazy holder stays
     * unset, so the next read tries again.
     */
    val showDRSTaskUseCase: ShowDRSTaskUseCase by inject()
    val showPRSTaskUseCase: ShowPRSTaskUseCase by inject()
    /**
     * Each property from here to `fetchPRSTaskItemCountUseCase` comes from the
     * `interactor.usecase.task` package, and all of them resolve independently. Reading one
     * property never forces another to resolve.
     */
    val insertDRSUseCase: InsertDRSTaskUseCase by inject()
    val insertPRSUseCase: InsertPRSTaskUseCase by inject()
    val fetchDRSUseCase: FetchDRSTaskUseCase by inject()
    val fetchPRSUseCase: FetchPRSTaskUseCase by inject()
    val fetchDRSTaskItemCountUseCase: FetchDRSTaskItemCountUseCase by inject()
    val fetchPRSTaskItemCountUseCase: FetchPRSTaskItemCountUseCase by inject()
    /**
     * These two hold the "Selected" fetch types, which are separate from the plain fetch
     * properties above. The type name is used as-is to look each one up.
     */
    val fetchSelectDRSTaskUseCase: FetchSelectedDRSTaskUseCase by inject()
    val fetchSelectPRSTaskUseCase: FetchSelectedPRSTaskUseCase by inject()
    val searchAvailableTaskUseCase: SearchAvailableTaskUseCase by inject()
    val searchPrsTaskUseCase: SearchPRSTaskUseCase by inject()
    val submitDRSTaskUseCase: SubmitDRSTaskUseCase by inject()
    val submitPrsTaskUseCase: SubmitPRSTaskUseCase by inject()
    val updateDRSTaskUseCase: UpdateDRSTaskUseCase by inject()
    /**
     * This is the only property typed from the `task.drs` package. It sits between the two update
     * properties, but declaration order has no effect on when anything resolves.
     */
    val scanDRSTaskListUseCase: ScanDRSTaskListUseCase by inject()
    val updatePRSTaskUseCase: UpdatePRSTaskUseCase by inject()
    /**
     * This property has the same type as `fetchPRSUseCase`. Whether the two return the same object
     * depends on how `FetchPRSTaskUseCase` is defined in Koin; a `single` definition gives one
     * shared object, while a `factory` gives each property its own.
     */
    val fetchPrsHelper: FetchPRSTaskUseCase by inject()
    val invalidateSelectedTaskUseCase: InvalidateSelectedTaskUseCase by inject()
    val fetchConsolidateTaskUseCase: FetchConsolidateTaskUseCase by inject()
    /**
     * This property is typed from the `task.resequencing` package. It pairs with
     * `submitTasksForResequencingUseCase` further down, which comes from the same package.
     */
    val fetchTaskToReSequenceUseCase: FetchTaskToReSequenceUseCase by inject()
    val fetchSuccessConsolidateTaskUseCase: FetchSuccessConsolidateTaskUseCase by inject()
    val fetchAttemptedConsolidateTaskUseCase: FetchAttemptedConsolidateTaskUseCase by inject()
    val updateTaskUseCase: UpdateTaskUseCase by inject()
    val fetchDeliveryTaskUseCase: FetchDeliveryTaskUseCase by inject()
    val fetchPickupTaskUseCase: FetchPickupTaskUseCase by inject()
    /**
     * The three ADM properties (show, update and fetch) come from the `dashboardScreen` and `task`
     * packages and resolve independently of one another.
     */
    val showADMTaskUseCase: ShowADMTaskUseCase by inject()
    val updateADMTaskUseCase: UpdateADMTaskUseCase by inject()
    val fetchADMTaskUseCase: FetchADMTaskUseCase by inject()
    val refreshTaskUseCase: RefreshTaskUseCase by inject()
    val tripDataUseCase: FetchTripDataUseCase by inject()
    @Deprecated("Not in use, remove")
    val fetchSelectedTaskUseCase: FetchSelectedTaskUseCase by inject()
    val proceedWithSelectedTaskUseCase: ProceedWithSelectedTaskUseCase by inject()
    val onClickOnDeliveryDetailScreenUseCase: OnClickOnDeliveryDetailScreenUseCase by inject()
    val onClickOnPickupDetailScreenUseCase: OnClickOnPickupDetailScreenUseCase by inject()
    /**
     * Both call types come from the `calls` package, while `getDialInCnNumberUseCase` comes from
     * the `task` package.
     */
    val bridgeCallUseCase: BridgeCallUseCase by inject()
    val logCallUseCase: LogCallUseCase by inject()
    val getDialInCnNumberUseCase: GetDialInCnNumberUseCase by inject()
    val isDeliveryCheckInAllowedUseCase: IsDeliveryCheckInAllowedUseCase by inject()
    val isPickupCheckInAllowedUseCase: IsPickupCheckInAllowedUseCase by inject()
    /**
     * All three check-in properties are typed from the `task.checkIn` package. The two delivery
     * and pickup "allowed" properties above them come from the plain `task` package.
     */
    val checkInUseCase: CheckInUseCase by inject()
    val canCheckInUseCase: CanCheckInUseCase by inject()
    val geoFenceCheckInUseCase: GeoFenceCheckInUseCase by inject()
    /**
     * This is the only dependency from the `appSetting` package, and reading it does not resolve
     * any of the filter properties that follow.
     */
    val syncAppSettingUseCase: SyncAppSettingUseCase by inject()
    val updateTaskFilterUseCase: UpdateTaskFilterUseCase by inject()
    val getSavedTaskFilterUseCase: GetSavedTaskFilterUseCase by inject()
    /**
     * Each of these four properties has its own type, covering success and attempted results for
     * delivery and pickup, so Koin needs a separate definition for each one.
     */
    val successDeliveryTaskUseCase: FetchSuccessDeliveryTaskUseCase by inject()
    val successPickupTaskUseCase: FetchSuccessPickupTaskUseCase by inject()
    val attemptedDeliveryTaskUseCase: FetchAttemptedDeliveryTaskUseCase by inject()
    val attemptedPickupTaskUseCase: FetchAttemptedPickupTaskUseCase by inject()
    val setupStringValidationUseCase: SetupStringValidationUseCase by inject()
    val fetchSummaryUseCase: FetchSummaryUseCase by inject()
    /**
     * `ResentOtpUseCase` is the only type imported from the `io.garlafen.appflow` module. The
     * property name and the type name are spelled differently, and the type name is the one Koin
     * resolves.
     */
    val resendOtpUseCase: ResentOtpUseCase by inject()
    val fetchPickupDetailsUseCase: FetchPickupDetailsUseCase by inject()
    val updatePiecesUseCase: UpdatePiecesUseCase by inject()
    /**
     * `SubmitTaskUseCase` and `OptimiseTripUseCase` come from `task.createTrip`, which is a
     * different package from `usecase.createtrip` used by the sync properties below. Two classes
     * with the same simple name in those packages would be separate Koin types.
     */
    val submitTaskUseCase: SubmitTaskUseCase by inject()
    val fetchLTLConfigurationUseCase: FetchLTLConfigurationUseCase by inject()
    val optimiseTripUseCase: OptimiseTripUseCase by inject()
    val submitTasksForResequencingUseCase: SubmitTasksForResequencingUseCase by inject()
    val fetchAdhocPiecesUseCase: FetchAdhocPiecesUseCase by inject()
    /**
     * All three reattempt properties (this one, `isAvailableForReAttemptTaskUseCase` and
     * `isReAttemptEnabledUseCase`) come from the `task.reattempt` package.
     */
    val onReAttemptTaskUseCase: OnReAttemptTaskUseCase by inject()
    val isAvailableForReAttemptTaskUseCase: IsAvailableForReAttemptTaskUseCase by inject()
    /**
     * The unloading pair comes from `task.unloading`. Each resolves on its own, so reading one
     * does not trigger the other.
     */
    val startUnloadingUseCase: StartUnloadingUseCase by inject()
    val isTaskUnloadedUseCase: IsTaskUnloadedUseCase by inject()
    val getWhatsAppTemplateUseCase: GetWhatsAppTemplateUseCase by inject()
    val checkLinkTaskIsCompletedUseCase: CheckLinkTaskIsCompletedUseCase by inject()
    val hideUndeliveredRetainedUseCase: HideUndeliveredRetainedUseCase by inject()
    /**
     * `FlowConfigUtil` comes from `domain.util`. Koin resolves it the same way as the use cases.
     */
    val flowConfigUtil: FlowConfigUtil by inject()
    val isChildScanningEnabledUseCase: IsChildScanningEnabledUseCase by inject()
    /**
     * These two properties come from the `availabletasks` package. Although they are named for
     * checklists, they are separate from the check-in types above.
     */
    val isDeliveryCheckListDisabledUseCase: IsDeliveryCheckListDisabledUseCase by inject()
    val isPickupCheckListDisabledUseCase: IsPickupCheckListDisabledUseCase by inject()
    /**
     * Every property from here through `syncBatchTaskUseCase` is typed from `usecase.createtrip`.
     * Each one resolves independently, so using one of them does not initialise the rest.
     */
    val getAssignTaskSyncStatusUseCase: GetAssignTaskSyncStatusUseCase by inject()
    val updateAssignTaskSyncStatusUseCase: UpdateAssignTaskSyncStatusUseCase by inject()
    val getThresholdForBatchWiseSyncingUseCase: GetThresholdForBatchWiseSyncingUseCase by inject()
    val getSyncTasksCountBySyncStatusUseCase: GetSyncTasksCountBySyncStatusUseCase by inject()
    val getTotalCnCountBySyncStatusUseCase: GetTotalCnCountBySyncStatusUseCase by inject()
    val saveTaskForBatchSyncUseCase: SaveTaskForBatchSyncUseCase by inject()
    val getTaskToSyncUseCase: GetTaskToSyncUseCase by inject()
    val getAllSyncTaskUseCase: GetAllSyncTaskUseCase by inject()
    val retryFailedTasksUseCase: RetryFailedTasksUseCase by inject()
    val deleteAllSyncTaskEntriesUseCase: DeleteAllSyncTaskEntriesUseCase by inject()
    val syncBatchTaskUseCase: SyncBatchTaskUseCase by inject()
    val isWhatsAppEnabledUseCase: IsWhatsAppEnabledUseCase by inject()
    /**
     * The bulk flags, plus `isAvailableTaskEnabled` below, come from the `task.bulk` package. The
     * adhoc flag comes from `task.adhoc`, the same package as `fetchAdhocPiecesUseCase`.
     */
    val isBulkDeliveryEnabledUseCase: IsBulkDeliveryEnabledUseCase by inject()
    val isBulkPickupEnabledUseCase: IsBulkPickupEnabledUseCase by inject()
    val isAdhocPickupEnabledUseCase: IsAdhocPickupEnabledUseCase by inject()
    val isReAttemptEnabledUseCase : IsReAttemptEnabledUseCase by inject()
    val isAvailableTaskEnabled: IsAvailableTaskEnabledUseCase by inject()
    val onClickOnJobDetailScreenUseCase : OnClickOnJobDetailScreenUseCase by inject()
    val updateSingleTaskUseCase: UpdateSingleTaskUseCase by inject()

    /**
     * `TransactionRepository` is the only repository type here. Like every other property, it is
     * looked up on first read and then kept for the life of this helper instance.
     */
    val transactionRepository: TransactionRepository by inject()
    /**
     * This type is imported from the root `interactor.usecase` package rather than a subpackage.
     * It is resolved lazily in the same way as all the other properties.
     */
    val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier by inject()
}
