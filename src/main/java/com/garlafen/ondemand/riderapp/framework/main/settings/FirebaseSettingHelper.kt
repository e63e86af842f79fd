/*
 * Gathers a store and seven use cases as injected properties for settings code to reach through
 * one object; it defines no behaviour, so callers invoke the use cases directly.
 */
package com.garlafen.ondemand.riderapp.framework.main.settings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.FirebaseAuthenticationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateFirebaseAuthenticationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.SaveNotificationDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchIsLocationTrackingActiveUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchMasterDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkFirebaseDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.SetLocationTrackingActiveUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * As a KoinComponent it resolves dependencies from the global Koin context, so it needs no
 * constructor arguments.
 */
class FirebaseSettingHelper : KoinComponent {
    /**
     * Each inject delegate resolves lazily on first read, so Koin must be started with a
     * definition for that type before the property is touched, or the read throws.
     */
    val localStore by inject<LocalStore>()
    val fetchFirebaseSettingHelper : FetchSdkFirebaseDataUseCase by inject()
    val fetchMasterDataUseCase : FetchMasterDataUseCase by inject()
    val firebaseAuthenticationUseCase : FirebaseAuthenticationUseCase by inject()
    val updateFirebaseAuthenticationUseCase : UpdateFirebaseAuthenticationUseCase by inject()
    val saveNotificationDataUseCase : SaveNotificationDataUseCase by inject()
    val setLocationTrackingActiveUseCase : SetLocationTrackingActiveUseCase by inject()
    val fetchIsLocationTrackingActiveUseCase : FetchIsLocationTrackingActiveUseCase by inject()

 }
