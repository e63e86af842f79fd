/*
 * Bundles four SDK data-fetching use cases into one object, each pulled lazily from the global
 * Koin container when its property is first read.
 */
package com.garlafen.ondemand.riderapp.interactor.helper

import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkAppSettingsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkFirebaseDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkOrgIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkWorkerDetailsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SDKHelper : KoinComponent{

    /**
     * Koin must be started before the first read of any of these properties; a missing definition
     * throws at that read, not when SDKHelper is constructed.
     */
    val fetchSdkFirebaseDataUseCase: FetchSdkFirebaseDataUseCase by inject()
    val fetchSdkWorkerDetailsUseCase: FetchSdkWorkerDetailsUseCase by inject()
    val fetchSdkOrgIdUseCase: FetchSdkOrgIdUseCase by inject()
    val fetchSdkAppSettingsUseCase: FetchSdkAppSettingsUseCase by inject()

}
