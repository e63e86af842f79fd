/*
 * Registers the location feature's use cases, repository and entry class in one Koin module, each
 * bound to its interface type so consumers depend only on the interface. Every get() inside a
 * definition is resolved by the type of the matching constructor parameter. A definition will fail
 * to resolve if no loaded module provides one of those types. Definitions declared with single
 * create their object once and share it. Definitions declared with factory build a fresh object on
 * each request, while still receiving any shared singletons they depend on.
 */
package io.garlafen.locationmodule.di

import io.garlafen.locationmodule.LocationModule
import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.domain.CacheLastRetryLocTimeUseCaseImpl
import io.garlafen.locationmodule.domain.EnableVitalStatsUseCaseImpl
import io.garlafen.locationmodule.domain.FetchLastUpdatedVitalStatsTimeUseCaseImpl
import io.garlafen.locationmodule.domain.GetBatteryBasedIntervalObjectListUseCaseImpl
import io.garlafen.locationmodule.domain.GetCurrentBatteryLevelObjectUseCaseImpl
import io.garlafen.locationmodule.domain.GetCurrentBatteryLevelUseCaseImpl
import io.garlafen.locationmodule.domain.IsRetryLocAllowedUseCaseImpl
import io.garlafen.locationmodule.domain.UpdateBatteryIntervalUseCaseImpl
import io.garlafen.locationmodule.domain.UpdateVitalStatsUseCaseImpl
import io.garlafen.locationmodule.domain.repo.UpdateVitalStatsRepoImpl
import io.garlafen.locationmodule.interactor.EnableVitalStatsUseCase
import io.garlafen.locationmodule.interactor.FirebaseLocationHandlerUseCase
import io.garlafen.locationmodule.interactor.GetBatteryBasedIntervalObjectListUseCase
import io.garlafen.locationmodule.interactor.GetCurrentBatteryLevelUseCase
import io.garlafen.locationmodule.interactor.UpdateBatteryIntervalUseCase
import io.garlafen.locationmodule.interactor.UpdateVitalStatsUseCase
import io.garlafen.locationmodule.interactor.repo.UpdateVitalStatsRepo
import io.garlafen.locationmodule.interactor.usecase.CacheLastRetryLocTimeUseCase
import io.garlafen.locationmodule.interactor.usecase.FetchLastRetryLocTimeUseCase
import io.garlafen.locationmodule.interactor.usecase.FetchLastRetryLocTimeUseCaseImpl
import io.garlafen.locationmodule.interactor.usecase.FetchLastUpdatedVitalStatsTimeUseCase
import io.garlafen.locationmodule.interactor.usecase.GetCurrentBatteryLevelObjectUseCase
import io.garlafen.locationmodule.interactor.usecase.IsRetryLocAllowedUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

val locationModule: Module = module {
    // Created lazily on first request, and that one instance is then reused; its six dependencies
    // are fixed at that moment, so later rebindings of them do not reach it.
    single<UpdateVitalStatsUseCase> {
        UpdateVitalStatsUseCaseImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Any use case whose constructor asks for UpdateVitalStatsRepo receives this same shared
    // instance through type lookup.
    single<UpdateVitalStatsRepo> {
        UpdateVitalStatsRepoImpl(
            get()
        )
    }

    single<EnableVitalStatsUseCase> {
        EnableVitalStatsUseCaseImpl(
            get(),
            get()
        )
    }

    single<UpdateBatteryIntervalUseCase> {
        UpdateBatteryIntervalUseCaseImpl(
            get(),
            get(),
            get()
        )
    }

    single<GetCurrentBatteryLevelObjectUseCase> {
        GetCurrentBatteryLevelObjectUseCaseImpl(
            get()
        )
    }

    single<GetCurrentBatteryLevelUseCase> {
        GetCurrentBatteryLevelUseCaseImpl(
            get()
        )
    }

    // Bound to the concrete LocationModule type, so it must be requested by that class. Each
    // injection builds a new object with nine resolved dependencies, and the singleton ones among
    // them are shared across those objects.
    factory {
        LocationModule(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    single<GetBatteryBasedIntervalObjectListUseCase> {
        GetBatteryBasedIntervalObjectListUseCaseImpl(
            get()
        )
    }

    single<FetchLastUpdatedVitalStatsTimeUseCase> {
        FetchLastUpdatedVitalStatsTimeUseCaseImpl(
            get()
        )
    }

    // Built as factories, so any state kept inside these retry-time objects lasts only as long as
    // the consumer holding them.
    factory<FetchLastRetryLocTimeUseCase> {
        FetchLastRetryLocTimeUseCaseImpl(
            get()
        )
    }

    factory<CacheLastRetryLocTimeUseCase> {
        CacheLastRetryLocTimeUseCaseImpl(
            get()
        )
    }

    // Each IsRetryLocAllowedUseCaseImpl gets its own newly resolved factory dependencies, while
    // any singleton dependencies are shared.
    factory<IsRetryLocAllowedUseCase> {
        IsRetryLocAllowedUseCaseImpl(
            get(),
            get(),
            get()
        )
    }

    // Fallback implementation that only prints a warning
    factory<FirebaseLocationHandlerUseCase> {
        // The anonymous object ignores all three arguments, so no location data is written
        // anywhere when callers use this binding.
        object: FirebaseLocationHandlerUseCase{
            override fun updateLocation(
                locationData: LocationData,
                firebasePath: String,
                databaseUrl: String,
            ) {
                println("devuser: wrong implementation for FirebaseLocationHandlerUseCase")
            }
        }
    }
}
