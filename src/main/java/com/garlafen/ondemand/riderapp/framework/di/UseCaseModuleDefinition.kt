/*
 * Registers the rider app's use cases in a Koin module, one call per use case, choosing for each
 * whether Koin builds it once and caches it (single) or builds a new one on every request
 * (factory). Each call hands Koin a ready-made definition object, a function of type
 * Scope.(ParametersHolder) -> T that the container runs when that type is requested; the
 * constructor wiring lives in those objects, not here. Koin resolves lazily, so the order of the
 * calls does not limit which use case may depend on which. No instance is built while these
 * registrations run, because none of the calls passes createdAtStart. The object is itself a
 * (Module) -> Unit, so it is applied by calling it with the module being built.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.finance.interactors.usecase.appsettings.FinanceDisplayDataConfigUseCase
import com.garlafen.finance.interactors.usecase.appsettings.ShowPerformanceScreenInFinanceUseCaseConfig
import com.garlafen.finance.interactors.usecase.appsettings.ShowRiderPayoutInFinanceConfigUseCase
import com.garlafen.finance.interactors.usecase.appsettings.ShowWorkerCreditsInFinanceConfigUseCase
import com.garlafen.finance.interactors.usecase.financescreen.FetchFinanceScreenDataUseCase
import com.garlafen.finance.interactors.usecase.payoutscreen.FetchRiderPayoutUseCase
import com.garlafen.ondemand.core.interactor.HeaderProviderUseCase
import com.garlafen.ondemand.riderapp.domain.usecase.OrderFetchUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.OrderUpdationUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.RiderStateUpdatedUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.helper.UiRefreshNeeded
import com.garlafen.ondemand.riderapp.interactor.usecase.AcceptTnCUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchOrgDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchSavedAdsIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.FirebaseAuthenticationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.GetLoginScreenStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.MarkLogoutBecauseUnauthorisedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.OrderPriorityUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.OrganizationLoginUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.RiderStateUpdatedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAdsIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAppConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveLoginDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveUserCredentialsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SdkLoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateLocalOrderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SideNavUserDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SplashNavigationUserCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateCurrentOrdersUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateFirebaseAuthenticationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStatusUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowDeliveryOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckIfEnableCardPaymentUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckUnDeliveredEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.FetchCallReasonListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.FetchGpsSamplingIntervalUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetAppUpdateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetCohortChangeMessageUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetShowPickupDeliveryETASeparatelyUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetSwipeDisableTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsReceiverRelationEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ReceiverRelationFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SaveBatteryBasedIntervalsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShouldFetchAppSettingsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShouldShowReasonToCallPopupUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShowPickedUpInDeliveryInFlowUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SyncAppSettingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.UndeliveredReasonsFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.UpdateSettingTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckIsDeliveryScanEnabled
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckShowDeliveryScan
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.FetchDeliveryScanReasonDialogStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.FetchDeliveryScanTimerDuration
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualDeliveryAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualEntryAllowedDeliveryScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsPartialOrderDeliveryAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsScannerEnabledInDeliveryScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowLoginHistoryNavUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowWorkerCreditNavUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.FetchPickupScanReasonDialogStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.FetchPickupScanTimerDurationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsManualEntryAllowedPickupScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsManualPickupAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPartialOrderPickupAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupFailedDisabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupWithoutOrderDetailsAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsScannerEnabledInPickupScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc.GetTnCDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc.ShowTnCUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appupdate.CheckForAppUpdateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.AutoSwipeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.CheckGoingForPickupAutoSwipe
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.GoingForPickupAutoSwipeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckRestrictRaiseCodUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckShowPayoutInCODUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckUseOrderLevelDetailsForSettlementUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CreateQRCodeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchCODSettlementPaymentModes
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchCodSettlementTasksUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchHubsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.RaiseCODSettlementRequestUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.AcceptOrderEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.DeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GoingForPickupEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.OrderListSwipeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickingProcessStartedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickupCompletedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickupFailedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.RTODeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReachGateEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.RejectOrderEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReturnToStoreEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.StartBikeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.UnDeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SendFcmTokenToServerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SetUserDetailsInFirebaseLogsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.UpdateFcmTokenUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoiceListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoicePdfUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.SendInvoiceApprovalUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.location.SaveLocationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.loginhistory.FetchLoginHistoryUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.ClearUserConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.EligibleForLogoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.LogoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.GetNotificationDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.PlayNotificationSoundUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.SaveNotificationDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.StopNotificationSoundUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckGeofenceForCallingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckOrderListItemIsClickable
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckPickupSwipeEnabledWithoutHuUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchOrderInstructionsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchReferenceNumbersByOrderNumberUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchUpcomingOrdersUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FindOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetBackToStoreDisableTimerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetDeliveryScreenDisableSlideDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetDeliveryTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetOrderListItemClickAction
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetReachGateTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetSwipeTextOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.MultiOrderDetailFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrderDetailFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordDeliveryTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordReachGateTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RemoveOrderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory.FetchDeliveryEventStatesUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory.FetchOrderByDateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.pickupprocess.FetchPickupProcessScreenToShow
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.CheckoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchTripReferenceNumberUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.GetRiderWaitingMessageUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.IsRiderCheckedIn
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.LocalEventHandlingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.PostRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderCurrentStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderStateHandlerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.ShouldFetchRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchIsLocationTrackingActiveUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchMasterDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkAppSettingsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkFirebaseDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkHealthDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkOrgIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkWorkerDetailsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.SetLocationTrackingActiveUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.FetchOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderDetailScreenUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderToShowForDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statusupdate.CallReasonStatusUpdateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.CacheSupportConfigsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.FetchSupportConfigsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchApprovedRequestsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchRaisedRequestsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchRejectedRequestsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.WithdrawRequestUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchUpstreamWorkerCodeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchWorkerIdUseCase

import org.koin.core.module.Module

/**
 * Implementing the function type (Module) -> Unit lets this object be called like a lambda,
 * UseCaseModuleDefinition(module), or passed wherever a module-configuring function is accepted.
 * Being an object, it is one shared instance with no fields, so applying it to several modules
 * gives each the same set of definitions. The internal modifier keeps it out of reach of code
 * compiled in other Kotlin modules.
 */
internal object UseCaseModuleDefinition : (Module) -> Unit {
	/**
	 * Only records definitions on the module it is given and returns Unit. Which instance a caller
	 * later receives depends on two things chosen here: the call used (single or factory) and the
	 * type Koin stores the binding under. The section comments inside this method are for readers
	 * only and change nothing in how Koin resolves.
	 */
	override fun invoke(module: Module) {
		
		// auth-sessions
		module.factory(definition = SplashNavigationUseCaseDefinition)
		// These login-flow use cases are factory bound. Each get or inject creates its own
		// instance, so a value one copy keeps in a field is never seen by another screen's copy.
		// That value is dropped when the holder of that copy is.
		module.factory(definition = OrganizationLoginUseCaseDefinition)
		module.factory(definition = FetchOrgDetailUseCaseDefinition)
		module.factory(definition = SdkLoginRiderUseCaseDefinition)
		module.factory(definition = LoginRiderUseCaseDefinition)
		// The Factory suffix in SaveAppConfigUseCaseFactory is only part of the name. The lifetime
		// comes from the call: factory here, while other objects with the same suffix further down
		// go through single.
		module.factory(definition = SaveAppConfigUseCaseFactory)
		module.factory(definition = SaveLoginDataUseCaseDefinition)
		// SideNavUserDetailUseCase is the only single in this group. The first request creates it
		// and every later request in the same Koin application returns that instance, so whatever
		// it holds outlives the factory-built login use cases registered next to it.
		module.single(definition = SideNavUserDetailUseCaseDefinition)

		// Resource Management
		module.single<CheckInRiderUseCase>(definition = CheckInRiderUseCaseDefinition)
		
		// rider state
		module.single<ShouldUpdateRiderStateUseCase>(definition = ShouldUpdateRiderStateUseCaseDefinition)
		// The explicit type arguments on the CheckInRiderUseCase and ShouldUpdateRiderStateUseCase
		// registrations fix the key Koin stores them under. The calls from here on leave the type
		// to inference, so each is keyed by the result type its definition object declares. If a
		// definition's declared type changes, for example from an implementation class to its
		// interface, callers asking for the old type stop resolving.
		module.single(definition = UpdateRiderStatusUseCaseDefinition)
		module.single(definition = PostRiderStateDefinition)
		// The rider-state use cases are singles, so every consumer that injects
		// UpdateRiderStateUseCase or its neighbours shares one object. Any state they hold between
		// calls lasts as long as the Koin application and is not reset per screen.
		module.single(definition = UpdateRiderStateDefinition)
		module.single(definition = UpdateCurrentOrdersUseCaseDefinition)
		module.single(definition = ShouldUpdateLocalOrderDefinition)
		module.single(definition = ShouldFetchRiderStateUseCaseDefinition)
		module.single(definition = FetchRiderStateUseCaseDefinition)
		
		// state management
		module.single(definition = RiderStateHandlerUseCaseDefinition)
		// A single that receives a factory-bound use case in its constructor keeps that one
		// instance for its whole life. Turning one of these state-management singles into a
		// factory, or one of its dependencies into a single, therefore changes which objects share
		// state, even if no calling code changes.
		module.single(definition = OrderPriorityUseCaseDefinition)
		module.single(definition = FetchOrderDetailUseCaseDefinition)
		module.single(definition = OrderDetailScreenUseCaseDefinition)
		module.single(definition = OrderListUseCaseDefinition)
		module.single(definition = OrderToShowForDetailUseCaseDefinition)
		module.single(definition = FindOrderDetailUseCaseDefinition)
		
		// rider state emitted
		module.single(definition = RiderCurrentStateUseCaseDefinition)
		
		// order process api 
		module.single(definition = UndeliveredReasonsFetchUseCaseDefinition)
		// IsPudoFlowEnabledUseCase is grouped with the order-fetch calls. Grouping has no effect:
		// Koin looks only at the bound type and the single or factory choice, so moving a line
		// between sections changes nothing.
		module.single(definition = IsPudoFlowEnabledUseCaseDefinition)
		module.single(definition = OrderDetailFetchUseCaseDefinition)
		module.single(definition = MultiOrderDetailFetchUseCaseDefinition)
		module.single(definition = OrdersFetchUseCaseDefinition)
		
		// location
		module.single(definition = SaveLocationUseCaseDefinition)
		// Both location use cases are singles. Every reader and writer resolved from this
		// container reaches the same two instances, whichever screen or service asks for them.
		module.single(definition = FetchSavedLocationDefinition)
		
		// event handler
		module.factory(definition = StartBikeEventUseCaseDefinition)
		// The order event use cases are factories. A caller gets a new instance for each get or
		// inject, and no field carries over from one event to the next unless the caller keeps the
		// object itself.
		module.factory(definition = ReachGateEventUseCaseDefinition)
		module.factory(definition = RejectOrderEventUseCaseDefinition)
		module.factory(definition = AcceptOrderEventUseCaseDefinition)
		module.factory(definition = GoingForPickupEventUseCaseDefinition)
		module.factory(definition = RTODeliveredEventUseCaseFactory)
		module.factory(definition = PickupCompletedEventUseCaseFactory)
		module.factory(definition = PickingProcessStartedEventUseCaseFactory)
		// EventSyncUseCase, LocalEventHandlingUseCase and FetchRiderStateFromLocal are singles
		// despite their Factory-suffixed definition names, and sit among factory-bound handlers. A
		// handler that depends on them gets the shared instance each time it is built, so what
		// these three hold is common to all events.
		module.single(definition = EventSyncUseCaseFactory)
		module.single(definition = LocalEventHandlingUseCaseFactory)
		module.single(definition = FetchRiderStateFromLocalFactory)
		module.factory(definition = DeliveredEventUseCaseFactory)
		module.factory(definition = ReturnToStoreEventUseCaseFactory)
		module.factory(definition = UnDeliveredEventUseCaseFactory)
		// SuspiciousCheckUseCase is factory bound like the event handlers above it, so each
		// resolution starts from a newly built object.
		module.factory(definition = SuspiciousCheckUseCaseDefinition)
		
		// trip tracking
		module.factory(definition = GetGeoConfigUseCaseDefinition)
		// The geo-config and distance use cases are factories: a new instance per request, with
		// nothing kept between requests except what their own dependencies hold.
		module.factory(definition = CalculateDistanceBetweenLocationUseCaseDefinition)
		
		// hub details
		module.single(definition = FetchHubDetailUseCaseDefinition)
		module.single(definition = SaveHubDetailUseCaseDefinition)
		// CheckoutUseCase is a factory placed after two singles. Mixing lifetimes is allowed, and
		// a factory may depend on singles: it receives the shared instances on each construction.
		module.factory(definition = CheckoutUseCaseDefinition)
		
		// The worker id and upstream worker code use cases are factories with no section heading
		// of their own; each request builds them anew.
		module.factory(definition = FetchWorkerIdUseCaseDefinition)
		module.factory(definition = FetchUpstreamWorkerCodeUseCaseDefinition)
		
		// firebase
		module.single(definition = FirebaseAuthenticationUseCaseDefinition)
		// Both Firebase authentication use cases are singles, so the container gives every caller
		// the same two objects for the life of the Koin application.
		module.single(definition = UpdateFirebaseAuthenticationUseCaseDefinition)
		
		// rider order api
		module.factory(definition = FetchUpcomingOrdersUseCaseDefinition)
		
		// The logout use cases are factories. Each logout path gets newly built instances, so
		// nothing one logout left in their fields is reused by the next.
		module.factory(definition = EligibleForLogoutUseCaseFactory)
		module.factory(definition = LogoutUseCaseFactory)
		module.factory(definition = ClearUserConfigUseCaseFactory)
		
		// firebase's messaging service
		module.factory(definition = UpdateFcmTokenUseCaseFactory)
		// The token update and send use cases are separate factories. Koin does not link them; any
		// value passed from one to the other goes through the caller or through dependencies their
		// definitions share.
		module.factory(definition = SendFcmTokenToServerUseCaseFactory)
		
		// firebase logs
		module.factory(definition = SetUserDetailsInFirebaseLogsUseCaseFactory)
		
		// app settings 
		module.single(definition = SyncAppSettingUseCaseFactory)
		// The app-settings use cases are singles. Any data they cache in memory stays for the life
		// of the Koin application, and every consumer sees the same copy.
		module.single(definition = SaveBatteryBasedIntervalsUseCaseFactory)
		module.single(definition = ShouldFetchAppSettingsUseCaseFactory)
		
		// handle rider state locally 
		module.single(definition = RiderStateUpdatedUseCaseImplFactory)
		// The Impl binding and the interface binding are two separate singles with separate
		// caches. Asking for RiderStateUpdatedUseCaseImpl and asking for RiderStateUpdatedUseCase
		// yield one shared object only if RiderStateUpdatedUseCaseFactory gets its instance from
		// the container rather than constructing another.
		module.single(definition = RiderStateUpdatedUseCaseFactory)
		// UiRefreshNeeded is registered as a single, so every class that injects it holds the same
		// instance.
		module.single(definition = UiRefreshNeededFactory)
		// IsRiderCheckedIn and UpdateSettingTimeUseCase are singles placed under the local
		// rider-state heading. That placement has no effect on resolution.
		module.single(definition = IsRiderCheckedInDefinition)
		module.single(definition = UpdateSettingTimeUseCaseDefinition)
		
		// The order updation and fetch implementations are factories. Each injection point gets
		// its own instance, and singles that take them as constructor arguments keep whichever one
		// they received.
		module.factory(definition = OrderUpdationUseCaseDefinition)
		module.factory(definition = OrderFetchUseCaseDefinition)
		
		// FetchPickupProcessScreenToShow is a single, so the same instance answers for every
		// pickup screen that requests it.
		module.single(definition = FetchPickupProcessScreenToShowDefinition)

		// order history screen
		module.single(definition = FetchOrderByDateUseCaseDefinition)
		
		// delivery scan
		module.single(definition = FetchDeliveryEventStatesUseCaseDefinition)
		// The delivery-scan checks are singles. Consumers that inject them at different times
		// still receive the instance created on the first request.
		module.single(definition = CheckIsDeliveryScanEnabledDefinition)
		module.single(definition = CheckShowDeliveryScanDefinition)
		module.single(definition = FetchDeliveryScanTimerDurationDefinition)
		module.single(definition = FetchDeliveryScanReasonDialogStateUseCaseDefinition)
		// The pickup-scan reason dialog state sits with the delivery-scan registrations but is
		// bound independently. Its own type, not its neighbours, decides what callers receive.
		module.single(definition = FetchPickupScanReasonDialogStateUseCaseDefinition)
		
		// files
		module.single(definition = UploadFileUseCaseDefinition)
		
		// FetchOrderInstructionsUseCase is a single with no section heading; it is shared like the
		// order list helpers after it.
		module.single(definition = FetchOrderInstructionsUseCaseDefinition)
		
		// The click action and clickability checks for order list items are separate singles. Each
		// caller of either gets one shared instance of that use case.
		module.single(definition = GetOrderListItemClickActionDefinition)
		module.single(definition = CheckOrderListItemIsClickableDefinition)
		module.single(definition = FetchReferenceNumbersByOrderNumberUseCaseDefinition)
		
		//AppSetting
		module.single(definition = IsPickingFlowEnabledUseCaseDefinition)
		// The OTP validation checks are singles, one for the general check and one for delivery.
		// They are resolved independently, and each has its own cached instance.
		module.single(definition = CheckAllowOTPValidationUseCaseDefinition)
		module.single(definition = CheckAllowDeliveryOTPValidationUseCaseDefinition)
		
		// login history
		module.single(definition = FetchLoginHistoryUseCaseDefinition)
		
		// cod settlement
		module.single(definition = FetchCodSettlementTasksUseCaseDefinition)
		// The COD settlement use cases are singles. The last three definition objects are named
		// UseCaseModuleRaiseCodSettlementRequest, UseCaseModuleCheckUseOrderLevelDetails and
		// UseCaseModuleCheckRestrictRaiseCod; binding is by the type they return, not by their
		// names.
		module.single(definition = FetchHubsUseCaseDefinition)
		module.single(definition = FetchCODSettlementPaymentModesDefinition)
		module.single(definition = CheckShowPayoutInCODUseCaseDefinition)
		module.single(definition = UseCaseModuleRaiseCodSettlementRequest)
		module.single(definition = UseCaseModuleCheckUseOrderLevelDetails)
		module.single(definition = UseCaseModuleCheckRestrictRaiseCod)
		
		//Transaction History

		//Order Swipe
		// A `single`, so the same instance handles swipes from every order list that injects it.

		//Pickup Scan
		// Registered as a `single`, unlike the event handlers above. One instance serves every
		// pickup, and anything it keeps in fields carries over between orders.
		module.single<IsPickupFailedDisabledUseCase>(definition = IsPickupFailedDisabledUseCaseDefinition)
		module.single<IsManualPickupAllowedUseCase>(definition = IsManualPickupAllowedUseCaseDefinition)
		module.single<IsScannerEnabledInPickupScanUseCase>(definition = IsScannerEnabledInPickupScanUseCaseDefinition)
		module.single<IsManualEntryAllowedPickupScanUseCase>(definition = IsManualEntryAllowedPickupScanUseCaseDefinition)
		module.single<IsPickupWithoutOrderDetailsAllowedUseCase>(definition = IsPickupWithoutOrderDetailsAllowedUseCaseDefinition)
		module.single<CheckPickupSwipeEnabledWithoutHuUseCase>(definition = CheckPickupSwipeEnabledWithoutHuUseCaseDefinition)
		// These delivery-scan interfaces are registered under the Pickup Scan heading, with
		// explicit types as well. Like the pickup ones, each is one shared instance keyed by its
		// interface.
		module.single<IsScannerEnabledInDeliveryScanUseCase>(definition = IsScannerEnabledInDeliveryScanUseCaseDefinition)
		module.single<IsPartialOrderDeliveryAllowedUseCase>(definition = IsPartialOrderDeliveryAllowedUseCaseDefinition)
		module.single<IsManualEntryAllowedDeliveryScanUseCase>(definition = IsManualEntryAllowedDeliveryScanUseCaseDefinition)
		module.single<IsManualDeliveryAllowedUseCase>(definition = IsManualDeliveryAllowedUseCaseDefinition)
		// The logout-marking, login-screen-state and credential-saving use cases are singles. A
		// flag or value one of them holds in memory is seen by every caller until the Koin
		// application ends.
		module.single(definition = MarkLogoutBecauseUnauthorisedUseCaseDefinition)
		module.single(definition = GetLoginScreenStateUseCaseDefinition)
		module.single(definition = SaveUserCredentialsUseCaseDefinition)
		// The auto-swipe use cases are singles. Any timer or pending work one of them keeps in a
		// field is shared by all screens that inject it.
		module.single(definition = AutoSwipeUseCaseDefinition)
		module.single(definition = GoingForPickupAutoSwipeUseCaseDefinition)
		module.single(definition = CheckGoingForPickupAutoSwipeDefinition)
		module.single(definition = GetSwipeDisableTimeUseCaseDefinition)
		// Recording and reading the reach-gate time are separate singles. A value written by one
		// reaches the other only through state both definitions share; Koin does not connect them.
		module.single(definition = RecordReachGateTimeUseCaseDefinition)
		module.single(definition = GetReachGateTimeUseCaseDefinition)
		module.single(definition = GetDeliveryTimeUseCaseDefinition)
		module.single(definition = GetDeliveryScreenDisableSlideDataDefinition)
		module.single(definition = GetBackToStoreDisableTimerDefinition)
		// RecordDeliveryTimeDefinition mirrors the reach-gate pair above. The delivery-time reader
		// and writer are distinct singles that share data only through their own dependencies.
		module.single(definition = RecordDeliveryTimeDefinition)
		module.single(definition = ShowPickedUpInDeliveryInFlowDefinition)
		module.single(definition = CheckUnDeliveredEnabledDefinition)
		module.single(definition = CheckIfEnableCardPaymentDefinition)
		module.single(definition = FetchTripReferenceNumberDefinition)
		// FetchGpsSamplingIntervalDefinition and FetchTripReferenceNumberDefinition are singles,
		// so each answer comes from one long-lived instance per Koin application.
		module.single(definition = FetchGpsSamplingIntervalDefinition)
		
		// sdk fetch methods
		module.single(definition = FetchMasterDataDefinition)
		// The SDK fetch use cases are singles. Each is created on the first request for its type
		// and then reused by every caller.
		module.single(definition = FetchSdkFirebaseDataDefinition)
		module.single(definition = FetchSdkWorkerDetailsDefinition)
		module.single(definition = FetchSdkOrgIdDefinition)
		module.single(definition = FetchSdkAppSettingsDefinition)
		module.single(definition = FetchSdkHealthDataDefinition)
		// The check for whether location tracking is active is registered as a single, beside the
		// SDK fetches.
		module.single(definition = FetchIsLocationTrackingActiveDefinition)

		// Setting and reading the tracking-active state are separate singles. A change made
		// through one is visible to the other only through storage or objects their definitions
		// both use.
		module.single(definition = SetLocationTrackingActiveDefinition)

		// Saving and reading notification data are separate singles. Callers always get the same
		// two objects, but the link between them lies in their definitions.
		module.single(definition = SaveNotificationDataDefinition)
		module.single(definition = GetNotificationDataDefinition)
		// ShouldShowReasonToCallPopupDefinition is a single, shared by every caller that asks for
		// its type.
		module.single(definition = ShouldShowReasonToCallPopupDefinition)
		
		// The call-reason, receiver-relation and navigation-drawer checks are singles. None is
		// built until something first requests it.
		module.single(definition = FetchCallReasonListDefinition)
		module.single(definition = CallReasonStatusUpdateDefinition)
		module.single(definition = ReceiverRelationFetchDefinition)
		module.single(definition = IsReceiverRelationEnabledDefinition)
		module.single(definition = ShowLoginHistoryNavDefinition)
		module.single(definition = ShowWorkerCreditNavUseCaseDefinition)
		
		// Playing and stopping the notification sound are separate singles. Because each is one
		// instance, a stop request reaches the same object every time; whether it halts a sound
		// started by the play use case depends on what the two definitions share.
		module.single(definition = PlayNotificationSoundUseCaseDefinition)
		module.single(definition = StopNotificationSoundUseCaseDefinition)
		// The app-update, ads-id and cohort message use cases are singles, so reading a saved ads
		// id gets the same reader instance each time it is requested.
		module.single(definition = GetAppUpdateUseCaseDefinition)
		module.single(definition = SaveAdsIdUseCaseDefinition)
		module.single(definition = FetchSavedAdsIdUseCaseDefinition)
		module.single(definition = GetCohortChangeMessageUseCaseDefinition)
		
		// remove order usecase
		module.single(definition = RemoveOrderUseCaseDefinition)
		
		// CheckForAppUpdateUseCase and CheckGeofenceForCallingUseCase are singles placed without a
		// section heading.
		module.single(definition = CheckForAppUpdateUseCaseDefinition)
		module.single(definition = CheckGeofenceForCallingUseCaseDefinition)
		
		// The finance use cases come from the com.garlafen.finance interactors package but are
		// registered in this container, as singles. They are resolved together with the rider
		// app's own bindings.
		module.single(definition = FetchFinanceScreenDataUseCaseDefinition)
		module.single(definition = FetchRiderPayoutUseCaseDefinition)
		module.single(definition = FinanceDisplayDataConfigUseCaseDefinition)
		module.single(definition = ShowPerformanceScreenInFinanceUseCaseConfigDefinition)
		module.single(definition = ShowWorkerCreditsInFinanceConfigDefinition)
		module.single(definition = ShowRiderPayoutInFinanceConfigDefinition)
		
		// The waiting message and the separate pickup and delivery ETA setting are singles, each
		// created once on first request.
		module.single(definition = GetRiderWaitingMessageDefinition)
		module.single(definition = GetShowPickupDeliveryETASeparatelyDefinition)

		// Auth-sessions
		module.single(definition = ShowTnCDefinition)
		// Showing, reading and accepting the terms are three singles. The auth-sessions heading
		// here repeats the one near the top; Koin treats these registrations the same as any
		// other.
		module.single(definition = GetTnCDataDefinition)
		module.single(definition = AcceptTnCDefinition)

		// rider invoice
		module.factory(definition = FetchInvoiceListDefinition)
		// The invoice use cases are factories. Each screen that resolves them gets newly built
		// objects, unlike most of the singles around them.
		module.factory(definition = FetchInvoicePdfDefinition)
		module.factory(definition = SendInvoiceApprovalDefinition)
		
		// support
		module.single(definition = FetchSupportConfigsDefinition)
		// Fetching and caching support configs are separate singles. A value cached by one is
		// visible to the fetcher only through state their definitions share.
		module.single(definition = CacheSupportConfigsDefinition)
	}
}
