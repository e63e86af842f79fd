/*
 * Creates SendFcmTokenToServerUseCaseImpl for Koin, giving it the local store and the FCM token
 * update repository from the calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.firebase.SendFcmTokenToServerUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SendFcmTokenToServerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The function type (Scope, ParametersHolder) -> T is the same interface as Function2, so this
 * object is used as a Koin definition just like the others.
 */
internal object SendFcmTokenToServerUseCaseFactory : (Scope, ParametersHolder) -> SendFcmTokenToServerUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendFcmTokenToServerUseCase {
        return SendFcmTokenToServerUseCaseImpl(
            localStore = scope.get(),
            updateFcmTokenRepository = scope.get()
        )
    }
}
