/*
 * Supplies ChangeRiderPasswordUseCase as a Koin definition by resolving
 * UpdateRiderPasswordRepository from the given scope and passing it to the implementation's
 * constructor.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.profile.ChangeRiderPasswordUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.profile.UpdateRiderPasswordRepository
import io.garlafen.mobileapp.interactor.usecase.profile.ChangeRiderPasswordUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChangeRiderPasswordUseCaseFactory : Function2<Scope, ParametersHolder, ChangeRiderPasswordUseCase> {
    /**
     * scope.get throws if the scope cannot resolve the repository, so that binding must be
     * declared.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ChangeRiderPasswordUseCaseImpl(scope.get<UpdateRiderPasswordRepository>())
}
