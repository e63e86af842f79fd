/*
 * Builds the top-level transaction sync use case from a per-kind sync use case for delivery,
 * pickup, DRS, PRS, kilometer value, image and job transactions. It also takes the transaction
 * repository, the retry sync use case and the local store. Resolving the delivery or DRS sync use
 * cases through their own definitions in turn resolves their dependencies, so one call here can
 * build a deep graph.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.locationmodule.interactor.usecase.RetrySyncTransactionUseCase
import io.garlafen.locationmodule.interactor.usecase.SyncTransactionUseCase
import io.garlafen.mobileapp.domain.usecase.transaction.SyncTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.SyncDeliveryTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncDrsTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncPrsTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.SyncJobTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.SyncKMValueTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SyncPickupTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The return type is the location module's SyncTransactionUseCase interface, so that module
 * depends only on the interface and not on this implementation.
 */
internal object SyncTransactionUseCaseDefinition : (Scope, ParametersHolder) -> SyncTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncTransactionUseCase {
        // Ten positional arguments are resolved left to right, and LocalStore sits between the
        // retry use case and the job sync use case. Keep this order matched to
        // SyncTransactionUseCaseImpl's constructor, because any type missing from the scope fails
        // the whole build.
        return SyncTransactionUseCaseImpl(scope.get<TransactionRepository>(), scope.get<SyncDeliveryTransactionUseCase>(), scope.get<SyncPickupTransactionUseCase>(), scope.get<SyncDrsTransactionUseCase>(), scope.get<SyncPrsTransactionUseCase>(), scope.get<SyncKMValueTransactionUseCase>(), scope.get<SyncImageTransactionUseCase>(), scope.get<RetrySyncTransactionUseCase>(), scope.get<LocalStore>(), scope.get<SyncJobTransactionUseCase>())
    }
}
