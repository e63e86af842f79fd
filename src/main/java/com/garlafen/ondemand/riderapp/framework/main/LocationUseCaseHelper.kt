/*
 * Gives callers one object through which to reach the location, side navigation, auto swipe, SDK
 * and notification use cases without passing them into a constructor. Each property is a lazy Koin
 * delegate, so building the helper resolves nothing. The lookup runs on the first read of a
 * property, and later reads reuse that instance.
 */
package com.garlafen.ondemand.riderapp.framework.main

import com.garlafen.ondemand.riderapp.interactor.usecase.SideNavUserDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.AutoSwipeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.location.SaveLocationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.GetNotificationDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkAppSettingsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkHealthDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkOrgIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkWorkerDetailsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing KoinComponent lets inject() resolve against the global Koin container. Koin must
 * already be started with a definition for each type, or the first read of that property throws.
 */
class LocationUseCaseHelper : KoinComponent {

    val fetchSavedLocation: FetchSavedLocation by inject()
    val saveLocationUseCase: SaveLocationUseCase by inject()
    val sideNavUserDetailUseCase: SideNavUserDetailUseCase by inject()
    val autoSwipeUseCase: AutoSwipeUseCase by inject()
    val fetchAppSettingsUseCase: FetchSdkAppSettingsUseCase by inject()
    val fetchSdkOrgIdUseCase: FetchSdkOrgIdUseCase by inject()
    val fetchSdkWorkerDetailsUseCase: FetchSdkWorkerDetailsUseCase by inject()
    val fetchSdkHealthDataUseCase: FetchSdkHealthDataUseCase by inject()
    val getNotificationDataUseCase: GetNotificationDataUseCase by inject()
}
