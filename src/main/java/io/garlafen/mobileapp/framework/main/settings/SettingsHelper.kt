/*
 * Collects settings, update, language, partial-delivery, shift, task and trip use cases behind one
 * object, so callers can reach them without taking each one as a constructor parameter. Every
 * field is a Koin `by inject()` delegate, which resolves its use case lazily from the global Koin
 * context on first read and keeps that instance for later reads. No state is shared beyond those
 * cached references. The only order required is that Koin be started before any field is read.
 */
package io.garlafen.mobileapp.framework.main.settings

import io.garlafen.mobileapp.interactor.usecase.GetLanguageNameUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.FetchCallLogReasonUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.GetAppUpdateUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsBCTRiderUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsTripOptimizationAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShouldEnableTaskAddressTagUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShowRoadRoutesUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShowUnloadingSwipeUseCase
import io.garlafen.mobileapp.interactor.usecase.partial.IsPartialDeliveryAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.partial.IsPartialPickupAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.partial.ShouldUseHusForDeliveryUseCase
import io.garlafen.mobileapp.interactor.usecase.shift.GetIsOnDutyStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.task.IsScanningMandatoryInGroupDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.IsAvailableForTripActionUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing KoinComponent is what makes the inject() delegates below available; building a
 * helper resolves nothing, so creating one is cheap.
 */
class SettingsHelper : KoinComponent {
    /**
     * A missing Koin definition for any of these types raises an exception on the first read of
     * that field, not when the helper is built.
     */
    val getAppUpdateUseCase: GetAppUpdateUseCase by inject()
    val fetchCallLogReasonUseCase: FetchCallLogReasonUseCase by inject()
    val getLanguageNameUseCase: GetLanguageNameUseCase by inject()
    val shouldEnableTaskAddressTagUseCase: ShouldEnableTaskAddressTagUseCase by inject()
    val isAvailableForTripActionUseCase: IsAvailableForTripActionUseCase by inject()
    val isPartialDeliveryAllowedUseCase: IsPartialDeliveryAllowedUseCase by inject()
    val isPartialPickupAllowedUseCase: IsPartialPickupAllowedUseCase by inject()
    val shouldUseHusForDeliveryUseCase: ShouldUseHusForDeliveryUseCase by inject()
    val getIsOnDutyStatusUseCase: GetIsOnDutyStatusUseCase by inject()
    val isScanningMandatoryInGroupDeliveryTaskUseCase: IsScanningMandatoryInGroupDeliveryTaskUseCase by inject()
    val showStartUnloadingSwipe: ShowUnloadingSwipeUseCase by inject()
    val isBCTRiderUseCase: IsBCTRiderUseCase by inject()
    val isTripOptimizationAllowedUseCase: IsTripOptimizationAllowedUseCase by inject()
    val showRoadRoutesUseCase: ShowRoadRoutesUseCase by inject()

}
