/*
 * Koin definition lambda that builds IsAvailableForFrozenSequenceTaskUseCaseImpl from the scope's
 * LocalStore and casts it to IsAvailableForFrozenSequenceUseCase, so consumers of this definition
 * see only the interface.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.forzensequence.IsAvailableForFrozenSequenceTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.IsAvailableForFrozenSequenceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val IsAvailableForFrozenSequenceUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    IsAvailableForFrozenSequenceTaskUseCaseImpl(scope.get<LocalStore>()) as IsAvailableForFrozenSequenceUseCase
}
