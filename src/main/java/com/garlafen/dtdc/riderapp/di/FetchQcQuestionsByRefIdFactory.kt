/*
 * Provides a FetchQCQuestionsByRefIdUseCase for Koin, backed by the app settings repository that
 * is resolved from the calling scope.
 */
package com.garlafen.dtdc.riderapp.di

import io.garlafen.mobileapp.domain.usecase.qualitycheck.FetchQCQuestionsByRefIdUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.usecase.qualitycheck.FetchQCQuestionsByRefIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchQcQuestionsByRefIdFactory :
    Function2<Scope, ParametersHolder, FetchQCQuestionsByRefIdUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FetchQCQuestionsByRefIdUseCase {
        // The repository is looked up on every call, so a FetchAppSettingsRepository definition
        // must be reachable from this scope or resolution throws.
        return FetchQCQuestionsByRefIdUseCaseImpl(
            scope.get<FetchAppSettingsRepository>()
        )
    }
}
