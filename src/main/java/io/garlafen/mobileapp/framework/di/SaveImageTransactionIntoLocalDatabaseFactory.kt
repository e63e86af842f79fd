/*
 * Supplies the SaveImageTransactionIntoLocalDatabase step type by resolving a MultiMediaRepository
 * from the Koin scope and passing it to SaveImageTransactionIntoLocalDatabaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.domain.usecase.transaction.SaveImageTransactionIntoLocalDatabaseImpl
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveImageTransactionIntoLocalDatabaseFactory : Function2<Scope, ParametersHolder, SaveImageTransactionIntoLocalDatabase> {
    /**
     * The returned object is typed as the step type, so callers see only that type and not the
     * Impl class.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveImageTransactionIntoLocalDatabase =
        SaveImageTransactionIntoLocalDatabaseImpl(scope.get<MultiMediaRepository>())
}
