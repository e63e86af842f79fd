/*
 * Holds sixteen dependencies as public read-only properties so callers can reach them all through
 * a single object. Each property is a Koin `inject()` delegate, so nothing is looked up when a
 * `MainHelper` is built. A dependency is resolved from Koin's global context the first time its
 * property is read, and that result is reused afterwards.
 */
package com.garlafen.ondemand.riderapp.framework.main

import com.garlafen.ondemand.riderapp.interactor.helper.UiRefreshNeeded
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchSavedAdsIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.RiderStateUpdatedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAdsIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SideNavUserDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appupdate.CheckForAppUpdateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SetUserDetailsInFirebaseLogsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.LogoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.PlayNotificationSoundUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.StopNotificationSoundUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchTripReferenceNumberUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.GetRiderWaitingMessageUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.IsRiderCheckedIn
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderCurrentStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderStateHandlerUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Construction is cheap and needs no Koin setup. Koin must be started before any property is first
 * read, or that read throws.
 */
class MainHelper : KoinComponent {
    /**
     * A missing definition for a type fails only when its property is first read, not at
     * construction time, so a bad module can stay hidden until that access.
     */
    val sideNavUserDetailUseCase: SideNavUserDetailUseCase by inject()
    val riderStateHandlerUseCase: RiderStateHandlerUseCase by inject()
    val uiRefreshNeeded: UiRefreshNeeded by inject()
    val riderStateUpdatedUseCase: RiderStateUpdatedUseCase by inject()
    val isRiderCheckedIn: IsRiderCheckedIn by inject()
    val riderCurrentStateUseCase: RiderCurrentStateUseCase by inject()
    val logoutUseCase: LogoutUseCase by inject()
    val fetchTripReferenceNumberUseCase: FetchTripReferenceNumberUseCase by inject()
    val playNotificationSoundUseCase: PlayNotificationSoundUseCase by inject()
    val stopNotificationSoundUseCase: StopNotificationSoundUseCase by inject()
    val saveAdsIdUseCase: SaveAdsIdUseCase by inject()
    val fetchSavedAdsIdUseCase: FetchSavedAdsIdUseCase by inject()
    val checkForAppUpdateUseCase: CheckForAppUpdateUseCase by inject()
    val fetchRiderStateFromLocal: FetchRiderStateFromLocal by inject()
    val getRiderWaitingMessageUseCase: GetRiderWaitingMessageUseCase by inject()
    /**
     * Each `MainHelper` instance resolves its own properties. Whether two instances get the same
     * object depends on how the module declares the type.
     */
    val setUserDetailsInFirebaseLogsUseCase: SetUserDetailsInFirebaseLogsUseCase by inject()
}
