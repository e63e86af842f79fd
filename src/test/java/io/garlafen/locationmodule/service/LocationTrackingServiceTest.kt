package io.garlafen.locationmodule.service

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.garlafen.ondemand.core.framework.localstorage.LocalStoreImpl
import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import io.garlafen.locationmodule.LocationProviderType
import io.garlafen.locationmodule.data.BatteryIntervalObject
import io.garlafen.locationmodule.data.LocationInfo
import io.garlafen.locationmodule.di.loadLocationDiHelper
import io.garlafen.locationmodule.di.locationNetworkModule
import io.garlafen.locationmodule.interactor.GetBatteryBasedIntervalObjectFromDbListUseCase
import io.garlafen.locationmodule.interactor.usecase.LocationPollingConfigUseCase
import io.garlafen.locationmodule.interactor.usecase.UserDetailLocationUseCase
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.HttpHeaders
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationTrackingServiceTest {
    class TrackingService : LocationTrackingService() {
        override fun onProviderStatusChanged(provider: LocationProviderType, isEnabled: Boolean) {}
        override fun onEndService() {}
        override fun onStartService() {}
        override fun onLocationFetch(locationData: Location?) {}
        override fun onRepeatJob() {}
        override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
    }

    private val posted = Collections.synchronizedList(mutableListOf<String>())

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fixFromTheServiceIsSavedAndPostedAsVitalStats() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        startKoin {
            modules(module {
                single<Context> { app }
                single<LocalStore> { LocalStoreImpl() }
                single<LocationPollingConfigUseCase> {
                    object : LocationPollingConfigUseCase {
                        override fun invoke() = LocationPollingConfigUseCase.Config(
                            gpsSamplingInterval = 200, saveLocInDb = true,
                            isVitalStatsRequired = true, vitalStatsSamplingInterval = 0
                        )
                    }
                }
                single<UserDetailLocationUseCase> {
                    object : UserDetailLocationUseCase {
                        override fun invoke() = UserDetailLocationUseCase.Output(LocationInfo("riders", "HUB1", "db"))
                    }
                }
                single<AnalyticsNativeUseCase> {
                    object : AnalyticsNativeUseCase { override fun invoke(input: AnalyticsNativeUseCase.Input) {} }
                }
                single<FirebaseCrashlyticsUseCase> {
                    object : FirebaseCrashlyticsUseCase { override fun invoke(input: Exception) {} }
                }
                single<GetBatteryBasedIntervalObjectFromDbListUseCase> {
                    object : GetBatteryBasedIntervalObjectFromDbListUseCase {
                        override fun invoke() = emptyList<BatteryIntervalObject>()
                    }
                }
                single {
                    HttpClient(MockEngine { request ->
                        posted += request.url.encodedPath + " " + String(request.body.toByteArray())
                        respond("""{"status":"success"}""", headers = headersOf(HttpHeaders.ContentType, "application/json"))
                    }) {
                        install(ContentNegotiation) { json(JsonHelper.json) }
                        defaultRequest { contentType(ContentType.Application.Json) }
                    }
                }
            }, locationNetworkModule)
        }
        loadLocationDiHelper()

        Robolectric.buildService(TrackingService::class.java).create()
        val deadline = System.currentTimeMillis() + 10_000
        while (posted.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 28.61; longitude = 77.2; time = System.currentTimeMillis()
            })
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(posted.toString(), posted.any { it.contains("RiderApp/vitalStats") && it.contains("28.61") })
    }
}
