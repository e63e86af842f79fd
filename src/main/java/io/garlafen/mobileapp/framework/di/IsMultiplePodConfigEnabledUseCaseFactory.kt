/*
 * Creates IsMultiplePodConfigEnabledUseCaseImpl from the LocalStore resolved in the given scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.pod.IsMultiplePodConfigEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.pod.IsMultiplePodConfigEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IsMultiplePodConfigEnabledUseCaseFactory : Function2<Scope, ParametersHolder, IsMultiplePodConfigEnabledUseCase> {
    override fun invoke(scope: Scope, p2: ParametersHolder): IsMultiplePodConfigEnabledUseCase {
        // LocalStore is passed by name, so reordering the Impl constructor needs no change here; a
        // failed lookup throws before construction, and p2 stays unused.
        return IsMultiplePodConfigEnabledUseCaseImpl(
            localStore = scope.get<LocalStore>()
        )
    }
}
