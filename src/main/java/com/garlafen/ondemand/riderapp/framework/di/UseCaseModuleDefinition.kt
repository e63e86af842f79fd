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
 * Kotlin treats a `(Module) -> Unit` value as interchangeable with `Module.() -> Unit`, so this
 * object can be passed wherever a module declaration block is expected.
 */
internal object UseCaseModuleDefinition : (Module) -> Unit {
	/**
	 * Declaration order in this body does not control resolution. Koin looks definitions up when
	 * an instance is requested, so a `get()` may name a type registered further down or in another
	 * module.
	 */
	override fun invoke(module: Module) {
		// Only one `HeaderProviderUseCase` exists per container, created lazily on the first
		// request, so every consumer reads the same instance.
		module.single { HeaderProviderUseCase() }
		
		// auth-sessions
		module.factory { SplashNavigationUserCase() }
		// The login steps are factories, so each injection gets a fresh object. Nothing held in a
		// field survives from one login attempt to the next.
		module.factory { OrganizationLoginUseCase() }
		module.factory { FetchOrgDetailUseCase() }
		module.factory { SdkLoginRiderUseCase() }
		module.factory { LoginRiderUseCase() }
		module.factory { SaveAppConfigUseCase() }
		module.factory { SaveLoginDataUseCase() }
		// Unlike its neighbours this is a `single`, so every screen that injects it shares one
		// instance for the container's lifetime.
		module.single { SideNavUserDetailUseCase() }

		// Resource Management
		module.single { CheckInDetailUseCase() }
		module.single { CheckInRiderUseCase() }
		
		// rider state
		module.single { ShouldUpdateRiderStateUseCase() }
		module.single { UpdateRiderStatusUseCase() }
		module.single { PostRiderStateUseCase() }
		module.single { UpdateRiderStateUseCase() }
		module.single { UpdateCurrentOrdersUseCase() }
		module.single { ShouldUpdateLocalOrderUseCase() }
		module.single { ShouldFetchRiderStateUseCase() }
		module.single { FetchRiderStateUseCase() }
		
		// state management
		module.single { RiderStateHandlerUseCase() }
		module.single { OrderPriorityUseCase() }
		module.single { FetchOrderDetailUseCase() }
		module.single { OrderDetailScreenUseCase() }
		module.single { OrderListUseCase() }
		module.single { OrderToShowForDetailUseCase() }
		module.single { FindOrderDetailUseCase() }
		
		// rider state emitted
		module.single { RiderCurrentStateUseCase() }
		
		// order process api 
		module.single { UndeliveredReasonsFetchUseCase() }
		module.single { IsPudoFlowEnabledUseCase() }
		module.single { OrderDetailFetchUseCase() }
		module.single { MultiOrderDetailFetchUseCase() }
		module.single { OrdersFetchUseCase() }
		
		// location
		module.single { SaveLocationUseCase() }
		module.single { FetchSavedLocation() }
		
		// event handler
		module.factory { StartBikeEventUseCase() }
		module.factory { ReachGateEventUseCase() }
		module.factory { RejectOrderEventUseCase() }
		module.factory { AcceptOrderEventUseCase() }
		module.factory { GoingForPickupEventUseCase() }
		module.factory { RTODeliveredEventUseCase() }
		module.factory { PickupCompletedEventUseCase() }
		module.factory { PickingProcessStartedEventUseCase() }
		// The sync, local handling and local state fetch are singles among factory event handlers.
		// Every handler that injects them shares these three objects.
		module.single { EventSyncUseCase() }
		module.single { LocalEventHandlingUseCase() }
		module.single { FetchRiderStateFromLocal() }
		module.factory { DeliveredEventUseCase() }
		module.factory { ReturnToStoreEventUseCase() }
		module.factory { UnDeliveredEventUseCase() }
		module.factory { SuspiciousCheckUseCase() }
		
		// trip tracking
		module.factory { GetGeoConfigUseCase() }
		module.factory { CalculateDistanceBetweenLocationUseCase() }
		
		// hub details
		module.single { FetchHubDetailUseCase() }
		module.single { SaveHubDetailUseCase() }
		// `CheckoutUseCase` is a factory inside a block of singles, so each injection builds a new
		// one.
		module.factory { CheckoutUseCase() }
		
		// Worker id lookups are factories; each injection gets its own instance.
		module.factory { FetchWorkerIdUseCase() }
		module.factory { FetchUpstreamWorkerCodeUseCase() }
		
		// firebase
		module.single { FirebaseAuthenticationUseCase() }
		module.single { UpdateFirebaseAuthenticationUseCase() }
		
		// rider order api
		module.factory { FetchUpcomingOrdersUseCase() }
		
		// Logout steps are factories, so each logout flow starts with new objects rather than ones
		// kept from an earlier session.
		module.factory { EligibleForLogoutUseCase() }
		module.factory { LogoutUseCase() }
		module.factory { ClearUserConfigUseCase() }
		
		// firebase's messaging service
		module.factory { UpdateFcmTokenUseCase() }
		module.factory { SendFcmTokenToServerUseCase() }
		
		// firebase logs
		module.factory { SetUserDetailsInFirebaseLogsUseCase() }
		
		// app settings 
		module.single { SyncAppSettingUseCase() }
		module.single { SaveBatteryBasedIntervalsUseCase() }
		module.single { ShouldFetchAppSettingsUseCase() }
		
		// handle rider state locally 
		module.single { RiderStateUpdatedUseCaseImpl(get()) }
		// Also built once, with its constructor argument resolved through `get()` by type.
		// Changing this to a factory would give each injection point its own instance and its own
		// resolved argument.
		module.single { RiderStateUpdatedUseCase(get()) }
		module.single { UiRefreshNeeded(get()) }
		module.single { IsRiderCheckedIn(get()) }
		module.single { UpdateSettingTimeUseCase() }
		
		// These are factories, so each injection builds a new object and calls `get()` again. If
		// the dependency is itself a `single`, every new instance still receives the same shared
		// object.
		module.factory { OrderUpdationUseCaseImpl(get()) }
		module.factory { OrderFetchUseCaseImpl(get()) }
		
		// A `single`, created on first request and then reused.
		module.single { FetchPickupProcessScreenToShow() }

		// order history screen
		module.single { FetchOrderByDateUseCase() }
		
		// delivery scan
		module.single { FetchDeliveryEventStatesUseCase() }
		module.single { CheckIsDeliveryScanEnabled() }
		module.single { CheckShowDeliveryScan() }
		module.single { FetchDeliveryScanTimerDuration() }
		module.single { FetchDeliveryScanReasonDialogStateUseCase() }
		module.single { FetchPickupScanReasonDialogStateUseCase() }
		
		// files
		module.single { UploadFileUseCase() }
		
		module.single { FetchOrderInstructionsUseCase() }
		
		module.single { GetOrderListItemClickAction() }
		module.single { CheckOrderListItemIsClickable() }
		module.single { FetchReferenceNumbersByOrderNumberUseCase() }
		
		//AppSetting
		module.single { IsPickingFlowEnabledUseCase() }
		module.single { CheckAllowOTPValidationUseCase() }
		module.single { CheckAllowDeliveryOTPValidationUseCase() }
		
		// login history
		module.single { FetchLoginHistoryUseCase() }
		
		// cod settlement
		module.single { FetchCodSettlementTasksUseCase() }
		module.single { FetchHubsUseCase() }
		module.single { FetchCODSettlementPaymentModes() }
		module.single { CheckShowPayoutInCODUseCase() }
		module.single { RaiseCODSettlementRequestUseCase() }
		module.single { CheckUseOrderLevelDetailsForSettlementUseCase() }
		module.single { CheckRestrictRaiseCodUseCase() }
		module.single { CreateQRCodeUseCase() }
		
		//Transaction History
		module.single { FetchApprovedRequestsUseCase() }
		module.single { FetchRaisedRequestsUseCase() }
		module.single { FetchRejectedRequestsUseCase() }
		module.single { WithdrawRequestUseCase() }

		//Order Swipe
		module.single { GetSwipeTextOrderDetailUseCase() }
		// A `single`, so the same instance handles swipes from every order list that injects it.
		module.single { OrderListSwipeEventUseCase() }

		//Pickup Scan
		module.single { FetchPickupScanTimerDurationUseCase() }
		// Registered as a `single`, unlike the event handlers above. One instance serves every
		// pickup, and anything it keeps in fields carries over between orders.
		module.single { PickupFailedEventUseCase() }
		module.single { IsPartialOrderPickupAllowedUseCase() }
		module.single { IsPickupFailedDisabledUseCase() }
		module.single { IsManualPickupAllowedUseCase() }
		module.single { IsScannerEnabledInPickupScanUseCase() }
		module.single { IsManualEntryAllowedPickupScanUseCase() }
		module.single { IsPickupWithoutOrderDetailsAllowedUseCase() }
		module.single { CheckPickupSwipeEnabledWithoutHuUseCase() }
		module.single { IsScannerEnabledInDeliveryScanUseCase() }
		module.single { IsPartialOrderDeliveryAllowedUseCase() }
		module.single { IsManualEntryAllowedDeliveryScanUseCase() }
		module.single { IsManualDeliveryAllowedUseCase() }
		// A `single`, so every caller marking an unauthorised logout shares this one instance.
		module.single { MarkLogoutBecauseUnauthorisedUseCase() }
		module.single { GetLoginScreenStateUseCase() }
		module.single { SaveUserCredentialsUseCase() }
		module.single { AutoSwipeUseCase() }
		module.single { GoingForPickupAutoSwipeUseCase() }
		module.single { CheckGoingForPickupAutoSwipe() }
		module.single { GetSwipeDisableTimeUseCase() }
		module.single { RecordReachGateTimeUseCase() }
		module.single { GetReachGateTimeUseCase() }
		module.single { GetDeliveryTimeUseCase() }
		module.single { GetDeliveryScreenDisableSlideDataUseCase() }
		module.single { GetBackToStoreDisableTimerUseCase() }
		module.single { RecordDeliveryTimeUseCase() }
		module.single { ShowPickedUpInDeliveryInFlowUseCase() }
		module.single { CheckUnDeliveredEnabledUseCase() }
		module.single { CheckIfEnableCardPaymentUseCase() }
		module.single { FetchTripReferenceNumberUseCase() }
		module.single { FetchGpsSamplingIntervalUseCase() }
		
		// sdk fetch methods
		module.single { FetchMasterDataUseCase() }
		module.single { FetchSdkFirebaseDataUseCase() }
		module.single { FetchSdkWorkerDetailsUseCase() }
		module.single { FetchSdkOrgIdUseCase() }
		module.single { FetchSdkAppSettingsUseCase() }
		module.single { FetchSdkHealthDataUseCase() }
		module.single { FetchIsLocationTrackingActiveUseCase() }

		module.single { SetLocationTrackingActiveUseCase() }

		// Saving and reading notification data use separate single instances, one per class.
		module.single { SaveNotificationDataUseCase() }
		module.single { GetNotificationDataUseCase() }
		module.single { ShouldShowReasonToCallPopupUseCase() }
		
		module.single { FetchCallReasonListUseCase() }
		module.single { CallReasonStatusUpdateUseCase() }
		module.single { ReceiverRelationFetchUseCase() }
		module.single { IsReceiverRelationEnabledUseCase() }
		module.single { ShowLoginHistoryNavUseCase() }
		module.single { ShowWorkerCreditNavUseCase() }
		
		// Playing and stopping the sound are two separate singles, so each is one shared instance.
		module.single { PlayNotificationSoundUseCase() }
		module.single { StopNotificationSoundUseCase() }
		module.single { GetAppUpdateUseCase() }
		module.single { SaveAdsIdUseCase() }
		module.single { FetchSavedAdsIdUseCase() }
		module.single { GetCohortChangeMessageUseCase() }
		
		// remove order usecase
		module.single { RemoveOrderUseCase() }
		
		module.single { CheckForAppUpdateUseCase() }
		module.single { CheckGeofenceForCallingUseCase() }
		
		// These finance classes come from another package but are registered in this module. Each
		// is built once with no constructor arguments.
		module.single { FetchFinanceScreenDataUseCase() }
		module.single { FetchRiderPayoutUseCase() }
		module.single { FinanceDisplayDataConfigUseCase() }
		module.single { ShowPerformanceScreenInFinanceUseCaseConfig() }
		module.single { ShowWorkerCreditsInFinanceConfigUseCase() }
		module.single { ShowRiderPayoutInFinanceConfigUseCase() }
		
		module.single { GetRiderWaitingMessageUseCase() }
		module.single { GetShowPickupDeliveryETASeparatelyUseCase() }

		// Auth-sessions
		module.single { ShowTnCUseCase() }
		module.single { GetTnCDataUseCase() }
		module.single { AcceptTnCUseCase() }

		// rider invoice
		module.factory { FetchInvoiceListUseCase() }
		module.factory { FetchInvoicePdfUseCase() }
		module.factory { SendInvoiceApprovalUseCase() }
		
		// support
		module.single { FetchSupportConfigsUseCase() }
		module.single { CacheSupportConfigsUseCase() }
	}
}
