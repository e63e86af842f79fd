/*
 * Provides an UpdatePiecesUseCase for Koin, giving its implementation the Database object resolved
 * from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.usecase.partial.UpdatePiecesUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.partial.UpdatePiecesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Database goes in directly rather than through a repository. Any injection parameters are
 * ignored.
 */
internal val UpdatePiecesUseCaseFactory: Function2<Scope, ParametersHolder, UpdatePiecesUseCase> =
    { scope, _ ->
        UpdatePiecesUseCaseImpl(
            scope.get<Database>()
        )
    }
