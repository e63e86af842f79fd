package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.SaveLocationUseCase

import io.garlafen.appflow.interactor.flow.HasPaymentUseCase
import io.garlafen.locationmodule.interactor.usecase.SyncTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.SyncDeliveryTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreateDRSTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreatePRSTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncDrsTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.UpdateDRSTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.CreateKMValueTransactionUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Binds each use-case interface to its definition object. A factory builds a new instance on every
 * get, while a single builds one instance and shares it. Koin resolves dependencies only when a
 * definition runs, so the order of the lines below doesn't matter.
 */
val useCaseModule: Module = module {
    factory<HasPaymentUseCase> { HasPaymentUseCaseDefinition(this, it) }
    // Registered as a single, so every caller shares one SaveLocationUseCaseImpl and the
    // LocalStore it captured on first resolution.
    single<SaveLocationUseCase> { SaveLocationUseCaseDefinition(this, it) }
    factory<UpdateDRSTaskTransactionUseCase> { UpdateDRSTaskTransactionUseCaseDefinition(this, it) }
    factory<CreateDRSTransactionUseCase> { CreateDRSTransactionUseCaseDefinition(this, it) }
    factory<CreatePRSTransactionUseCase> { CreatePRSTransactionUseCaseDefinition(this, it) }
    factory<FetchKilometerTransactionUseCase> { FetchKilometerTransactionUseCaseDefinition(this, it) }
    factory<CreateKMValueTransactionUseCase> { CreateKMValueTransactionUseCaseDefinition(this, it) }
    // Resolving this also builds the delivery and DRS sync use cases registered below, plus sync
    // use cases that must be registered in another loaded module.
    factory<SyncTransactionUseCase> { SyncTransactionUseCaseDefinition(this, it) }
    factory<SyncDeliveryTransactionUseCase> { SyncDeliveryTransactionUseCaseDefinition(this, it) }
    factory<SyncDrsTransactionUseCase> { SyncDrsTransactionUseCaseDefinition(this, it) }
}
