/*
 * Collects the app's settings-related use cases behind one object, so a caller can create a single
 * helper instead of injecting each use case separately. Each public property is a Koin `inject`
 * delegate, which asks the Koin container for its instance on first read. The helper has no
 * methods and keeps no state beyond these delegates. The only ordering it needs is that Koin is
 * started, with a definition for each type, before any property is read.
 */
package com.garlafen.ondemand.riderapp.framework.main.settings

import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckIfEnableCardPaymentUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckUnDeliveredEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.FetchCallReasonListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetAppUpdateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetCohortChangeMessageUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetShowPickupDeliveryETASeparatelyUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetSwipeDisableTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ReceiverRelationFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShouldFetchAppSettingsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShouldShowReasonToCallPopupUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SyncAppSettingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.UndeliveredReasonsFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.UpdateSettingTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualDeliveryAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualEntryAllowedDeliveryScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsPartialOrderDeliveryAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsScannerEnabledInDeliveryScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowLoginHistoryNavUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowWorkerCreditNavUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsManualEntryAllowedPickupScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsManualPickupAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPartialOrderPickupAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupFailedDisabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupWithoutOrderDetailsAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsScannerEnabledInPickupScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetDeliveryScreenDisableSlideDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetSwipeTextOrderDetailUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * As a KoinComponent the class resolves its dependencies without constructor parameters, so it can
 * be built with a plain constructor call. Building it resolves nothing, so an instance is cheap to
 * create, and a missing Koin definition only fails when the matching property is first read.
 */
class SettingsHelper : KoinComponent {

    /**
     * The first read of this or any following property asks Koin for the instance and keeps it in
     * the delegate, so later reads on the same helper return that same object. Whether two helpers
     * share one instance depends on how the type is declared in the Koin module, not on this
     * class.
     */
    val shouldFetchAppSettingsUseCase by inject<ShouldFetchAppSettingsUseCase>()
    val syncAppSettingUseCase by inject<SyncAppSettingUseCase>()
    val updateSettingTimeUseCase by inject<UpdateSettingTimeUseCase>()
    val undeliveredReasonsFetchUseCase by inject<UndeliveredReasonsFetchUseCase>()
    val isPudoFlowEnabledUseCase by inject<IsPudoFlowEnabledUseCase>()
    /**
     * Imported from the pickupscan package, although it sits among the general flags rather than
     * with the pickup-scan group below.
     */
    val isPickingFlowEnabledUseCase by inject<IsPickingFlowEnabledUseCase>()
    val checkAllowOTPValidationUseCase by inject<CheckAllowOTPValidationUseCase>()
    /**
     * Comes from the orderdetail package, as does getDeliveryScreenDisableSlideDataUseCase further
     * down, rather than from appsettings.
     */
    val getSwipeTextOrderDetailUseCase by inject<GetSwipeTextOrderDetailUseCase>()
    /**
     * Properties from here to isPickupWithoutOrderDetailsAllowedUseCase all come from the
     * pickupscan package.
     */
    val isPartialOrderPickupAllowedUseCase by inject<IsPartialOrderPickupAllowedUseCase>()
    val isPickupFailedDisabledUseCase by inject<IsPickupFailedDisabledUseCase>()
    val isManualPickupAllowedUseCase by inject<IsManualPickupAllowedUseCase>()
    val isScannerEnabledInPickupScanUseCase by inject<IsScannerEnabledInPickupScanUseCase>()
    val isManualEntryAllowedPickupScanUseCase by inject<IsManualEntryAllowedPickupScanUseCase>()
    val isPickupWithoutOrderDetailsAllowedUseCase by inject<IsPickupWithoutOrderDetailsAllowedUseCase>()
    /**
     * These four delivery-scan properties mirror the pickup-scan ones: scanner, manual entry,
     * partial order and manual handling. A change to one side may need the matching change on the
     * other.
     */
    val isScannerEnabledInDeliveryScanUseCase by inject<IsScannerEnabledInDeliveryScanUseCase>()
    val isManualEntryAllowedDeliveryScanUseCase by inject<IsManualEntryAllowedDeliveryScanUseCase>()
    val isPartialOrderDeliveryAllowedUseCase by inject<IsPartialOrderDeliveryAllowedUseCase>()
    val isManualDeliveryAllowedUseCase by inject<IsManualDeliveryAllowedUseCase>()
    val getSwipeDisableTimeUseCase by inject<GetSwipeDisableTimeUseCase>()
    /**
     * Second orderdetail use case; it is kept beside the swipe disable time property rather than
     * with getSwipeTextOrderDetailUseCase.
     */
    val getDeliveryScreenDisableSlideDataUseCase by inject<GetDeliveryScreenDisableSlideDataUseCase>()
    val checkUnDeliveredEnabledUseCase by inject<CheckUnDeliveredEnabledUseCase>()
    val checkIfEnableCardPaymentUseCase by inject<CheckIfEnableCardPaymentUseCase>()
    val shouldShowReasonToCallPopupUseCase by inject<ShouldShowReasonToCallPopupUseCase>()
    val fetchCallReasonListUseCase by inject<FetchCallReasonListUseCase>()
    val receiverRelationFetchUseCase by inject<ReceiverRelationFetchUseCase>()
    /**
     * This and the next property come from the navigationdrawer package.
     */
    val showLoginHistoryNavUseCase by inject<ShowLoginHistoryNavUseCase>()
    val showWorkerCreditNavUseCase by inject<ShowWorkerCreditNavUseCase>()
    val getAppUpdateUseCase by inject<GetAppUpdateUseCase>()
    val getCohortChangeMessageUseCase by inject<GetCohortChangeMessageUseCase>()
    /**
     * To expose another use case, add another property here and a matching Koin definition; the
     * class needs no other wiring.
     */
    val getShowPickupDeliveryETASeparatelyUseCase by inject<GetShowPickupDeliveryETASeparatelyUseCase>()
}
