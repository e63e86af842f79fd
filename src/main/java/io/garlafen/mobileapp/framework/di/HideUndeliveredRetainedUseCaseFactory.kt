package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.HideUndeliveredRetainedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.HideUndeliveredRetainedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HideUndeliveredRetainedUseCaseFactory :
    Function2<Scope, ParametersHolder, HideUndeliveredRetainedUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HideUndeliveredRetainedUseCase {
        // Each call wraps the resolved LocalStore in a new HideUndeliveredRetainedUseCaseImpl;
        // Koin throws here if LocalStore cannot be resolved.
        return HideUndeliveredRetainedUseCaseImpl(
            scope.get<LocalStore>(),
        )
    }
}
