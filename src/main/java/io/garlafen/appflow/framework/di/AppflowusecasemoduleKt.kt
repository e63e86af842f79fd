/*
 * Registers the AppFlow use-case implementations with Koin, binding each interface to one shared
 * instance. Koin builds a `single` lazily on its first request and then hands the same object to
 * every later caller, so any state these implementations keep lasts for the whole application.
 * Each `get()` resolves one constructor parameter by its declared type from the running Koin
 * graph. Every such type must be defined in some module loaded alongside this one, or resolution
 * throws when the definition is first requested. Declaration order within this block does not
 * affect resolution.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.ChildFlowExecutorImpl
import io.garlafen.appflow.domain.flow.GetFlowProgressUseCaseImpl
import io.garlafen.appflow.domain.flow.GetOrCreateFlowTransactionImpl
import io.garlafen.appflow.domain.flow.StoreAppFlowUseCaseImpl
import io.garlafen.appflow.domain.mockFlowConfigs.GetAppFlowConfigImpl
import io.garlafen.appflow.domain.mockFlowConfigs.InsertMockConfigToDBUseCaseImpl
import io.garlafen.appflow.domain.steps.cnEditCount.CNEditCountUseCaseImpl
import io.garlafen.appflow.domain.steps.fetchAddress.FetchAddressUseCaseImpl
import io.garlafen.appflow.domain.steps.otp.OtpUseCaseImpl
import io.garlafen.appflow.domain.steps.qualitycheck.QualityCheckUseCaseImpl
import io.garlafen.appflow.domain.steps.relation.RelationUseCaseImpl
import io.garlafen.appflow.domain.steps.reschedule.RescheduleUseCaseImpl
import io.garlafen.appflow.domain.steps.singleChoicSelection.SingleChoiceReasonUseCaseImpl
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.GetFlowProgressUseCase
import io.garlafen.appflow.interactor.flow.GetOrCreateFlowTransaction
import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.interactor.mockFlowConfigs.GetAppFlowConfig
import io.garlafen.appflow.interactor.mockFlowConfigs.InsertMockConfigToDBUseCase
import io.garlafen.appflow.interactor.steps.cnEditCount.CNEditCountUseCase
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.QualityCheckUseCase
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for AppFlow framework layer.
 * Provides the AppFlow related use cases as singletons.
 */
val appFlowUseCaseModule: Module = module {
    // ── Flow (core) ──────────────────────────────────────────
    single<StoreAppFlowUseCase> { StoreAppFlowUseCaseImpl(get(), get()) }
    // The number of `get()` calls must match the constructor's parameters, so changing an
    // implementation's constructor means changing its definition here too.
    single<GetFlowProgressUseCase> { GetFlowProgressUseCaseImpl(get()) }
    single<GetOrCreateFlowTransaction> { GetOrCreateFlowTransactionImpl(get(), get()) }
    single<ChildFlowExecutor> { ChildFlowExecutorImpl(get()) }

    // ── Steps ────────────────────────────────────────────────
    single<OtpUseCase> { OtpUseCaseImpl(get(), get(), get(), get()) }
    single<FetchAddressUseCase> { FetchAddressUseCaseImpl(get()) }
    // Parameters are resolved by type alone, so if two of these share a type, both receive the
    // same definition unless qualifiers are added.
    single<QualityCheckUseCase> { QualityCheckUseCaseImpl(get(), get(), get()) }
    single<SingleChoiceReasonUseCase> { SingleChoiceReasonUseCaseImpl(get()) }
    // These three implementations take no constructor arguments, so they resolve without needing
    // any other definitions in the graph.
    single<RelationUseCase> { RelationUseCaseImpl() }
    single<RescheduleUseCase> { RescheduleUseCaseImpl() }
    single<CNEditCountUseCase> { CNEditCountUseCaseImpl() }

    // ── Mock config ──────────────────────────────────────────
    single<GetAppFlowConfig> { GetAppFlowConfigImpl(get()) }
    // Both arguments are resolved only when this use case is first requested, not when the module
    // is loaded.
    single<InsertMockConfigToDBUseCase> { InsertMockConfigToDBUseCaseImpl(get(), get()) }

}
