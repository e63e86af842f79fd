/*
 * Starts Koin with the local store, the database and the use cases' own definitions. It seeds a
 * geo config that turns on warning and geofence for the "startbike" event with a distance of 500,
 * and saves one hub. Each test then saves a rider location and runs SuspiciousCheckUseCase for
 * that event with the hub as the reference point. setUp writes the config and the hub before any
 * check runs, and only the rider's position changes between tests.
 */
package com.garlafen.ondemand.riderapp

import android.app.Application
import android.content.Context
import com.garlafen.ondemand.core.framework.di.localStoreModule
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.riderapp.framework.di.CalculateDistanceBetweenLocationUseCaseDefinition
import com.garlafen.ondemand.riderapp.framework.di.FetchHubDetailUseCaseDefinition
import com.garlafen.ondemand.riderapp.framework.di.FetchSavedLocationDefinition
import com.garlafen.ondemand.riderapp.framework.di.GetGeoConfigUseCaseDefinition
import com.garlafen.ondemand.riderapp.framework.di.SaveHubDetailUseCaseDefinition
import com.garlafen.ondemand.riderapp.framework.di.SaveLocationUseCaseDefinition
import com.garlafen.ondemand.riderapp.framework.di.SuspiciousCheckUseCaseDefinition
import com.garlafen.ondemand.riderapp.framework.di.databaseModule
import com.garlafen.ondemand.riderapp.framework.network.model.login.Hub
import com.garlafen.ondemand.riderapp.interactor.data.LocationData
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.SaveLocationUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The geofence check of an order event, through the use cases' own Koin definitions: a rider
 * outside the configured distance from the hub is blocked, one inside it is not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuspiciousCheckTest {

    /**
     * Read from the global context on each access, so lookups use the graph started in this test's
     * setUp.
     */
    private val koin get() = KoinPlatformTools.defaultContext().get()

    @Before
    fun setUp() {
        startKoin {
            modules(localStoreModule, databaseModule, module {
                single<Context> { RuntimeEnvironment.getApplication() }
                // The platform's crash reporter (NativeModule); a missing "ul" location record is reported.
                single<FirebaseCrashlyticsUseCase> {
                    object : FirebaseCrashlyticsUseCase { override fun invoke(input: Exception) {} }
                }
                // Each predefined definition is registered as a singleton next to the others, so
                // whatever the check's definition resolves from Koin comes from this same graph
                // and store.
                single(definition = SuspiciousCheckUseCaseDefinition)
                single(definition = GetGeoConfigUseCaseDefinition)
                single(definition = FetchSavedLocationDefinition)
                single(definition = SaveLocationUseCaseDefinition)
                single(definition = FetchHubDetailUseCaseDefinition)
                single(definition = SaveHubDetailUseCaseDefinition)
                single(definition = CalculateDistanceBetweenLocationUseCaseDefinition)
            })
        }
        // The config is keyed by event name. The test comments measure the rider's offset in
        // metres against geofence_distance.
        koin.get<LocalStore>().putValue(
            "SHARED_PREF_GEO_CONFIG",
            """{"startbike":{"display_warning":true,"geofence":true,"geofence_distance":500}}"""
        )
        // The hub is saved once per test, before any location, so every check measures against the
        // same coordinates.
        koin.get<SaveHubDetailUseCase>()(Hub(code = "HUB1", lat = 12.9716, lng = 77.5946))
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Saves the position first and then runs the check, so the check reads this position and not
     * an earlier one. Each call blocks until the check returns.
     */
    private fun checkAt(lat: Double, lng: Double): SuspiciousCheckUseCase.Output = runBlocking {
        koin.get<SaveLocationUseCase>()(LocationData(lat, lng, 5.0))
        koin.get<SuspiciousCheckUseCase>()(
            SuspiciousCheckUseCase.Input("startbike", SuspiciousCheckUseCase.LocationCheckFrom.Hub)
        )
    }

    @Test
    fun riderFarFromHubIsWarnedAndBlocked() {
        // About 1.1 km north of the hub.
        assertEquals(SuspiciousCheckUseCase.Output(showWarning = true, blockOrderProcessing = true), checkAt(12.9816, 77.5946))
    }

    @Test
    fun riderInsideGeofenceIsNotBlocked() {
        // About 110 m from the hub.
        assertEquals(SuspiciousCheckUseCase.Output(showWarning = false, blockOrderProcessing = false), checkAt(12.9726, 77.5946))
    }
}
