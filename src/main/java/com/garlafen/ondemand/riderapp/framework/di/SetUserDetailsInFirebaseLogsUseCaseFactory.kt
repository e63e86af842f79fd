/*
 * Builds SetUserDetailsInFirebaseLogsUseCaseImpl for Koin from a local store and the Firebase
 * user-property setter, both resolved from the scope passed in.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.firebase.SetUserDetailsInFirebaseLogsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SetUserDetailsInFirebaseLogsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetUserDetailsInFirebaseLogsUseCaseFactory : Function2<Scope, ParametersHolder, SetUserDetailsInFirebaseLogsUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SetUserDetailsInFirebaseLogsUseCase {
        // Parameters in the holder are ignored; every dependency comes from the scope, so values
        // passed at injection time have no effect.
        return SetUserDetailsInFirebaseLogsUseCaseImpl(
            localStore = scope.get(),
            setFirebaseEventsUserProperties = scope.get()
        )
    }
}
