/*
 * Collects device location fixes and enriches each one with a fresh id, the hub code, a battery
 * reading, the distance from the previously cached fix and a vital-stats time. The latest enriched
 * fix is kept as JSON under the "ul" key of the local store, and that cached fix is the state
 * shared by the collector, the uploader and the staleness checks. getLocationUpdates starts two
 * jobs on one IO scope. One is a repeating task that pushes the cached fix and vital stats once
 * per polling interval. The other is a collector that enriches, optionally stores, caches and
 * forwards each new fix. Calling it again replaces both jobs, and stopAllJobs cancels the scope
 * itself.
 */
package io.garlafen.locationmodule

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.platform.Math
import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.framework.uuid.Uuid
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.core.util.toDoubleOrNull
import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.db.dao.LocationDao
import io.garlafen.locationmodule.interactor.FirebaseLocationHandlerUseCase
import io.garlafen.locationmodule.interactor.GetCurrentBatteryLevelUseCase
import io.garlafen.locationmodule.interactor.UpdateVitalStatsUseCase
import io.garlafen.locationmodule.interactor.usecase.FetchLastUpdatedVitalStatsTimeUseCase
import io.garlafen.locationmodule.interactor.usecase.LocationPollingConfigUseCase
import io.garlafen.locationmodule.interactor.usecase.UserDetailLocationUseCase
import java.util.concurrent.CancellationException
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

class LocationModule(
    private val localStore: LocalStore,
    internal val locationDao: LocationDao,
    private val firebaseLocationHandler: FirebaseLocationHandlerUseCase,
    private val updateVitalStatsUseCase: UpdateVitalStatsUseCase,
    private val userDetailLocationUseCase: UserDetailLocationUseCase,
    private val locationPollingConfigUseCase: LocationPollingConfigUseCase,
    private val getCurrentBatteryLevelUseCase: GetCurrentBatteryLevelUseCase,
    private val fetchLastUpdatedVitalStatsTimeUseCase: FetchLastUpdatedVitalStatsTimeUseCase,
    private val firebaseCrashlyticsUseCase: FirebaseCrashlyticsUseCase,
) {

    /**
     * After stopAllJobs cancels this scope, any later launch on it produces a job that is already
     * cancelled, so location updates cannot be restarted on the same instance.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val locationHelper = LocationHelper()
    /**
     * In milliseconds; used when a caller gives no timeout and by the stale-location refresh.
     */
    private var defaultTimeOut: Long = 10 * 1000  // 10 sec
    private var locationJob: Job? = null
    private var uploadingJob: Job? = null
    /**
     * Kept so that fixes fetched outside the collector, in callCurrentLocationIfStale, reach the
     * same listener.
     */
    private var locationCallback: ((LocationData) -> Unit)? = null

    /**
     * Resolved on first access and then held for the module's lifetime, so later changes to the
     * user details are not seen here.
     */
    private val info by lazy { userDetailLocationUseCase().info }

    suspend fun getCurrentLocation(
        timeOut: Long = defaultTimeOut,
        locationProviderStatusChange: (
            LocationProviderType, Boolean
        ) -> Unit,
    ): LocationData {
        val location =
            locationHelper.getCurrentLocation(
                timeOut,
                locationProviderStatusChange = locationProviderStatusChange
            )
        // The raw fix goes through the same enrichment and caching as streamed updates before it
        // is returned.
        return location.updateInfo()
    }

    fun getLocationUpdates(
        locationProviderStatusChange: (LocationProviderType, Boolean) -> Unit,
        locationCallback: (LocationData) -> Unit,
        repeatingTaskCallback: () -> Unit = {},
    ) {
        try {
            // The config is read once per call, so the sampling interval, the distance and the
            // saveLocInDb flag stay fixed for this collector until updates are started again.
            val rateConfig = locationPollingConfigUseCase()
            this.locationCallback = locationCallback
            startRepeatTask {
                repeatingTaskCallback()
            }
            // Cancels any earlier collector before a new one is launched, so at most one
            // collection runs at a time.
            locationJob?.cancel("stop location updates for new update")
            locationJob = scope.launch {

                if (!locationHelper.isPermissionGiven()) {
                    // The job cancels itself, and the return ends the block before any provider
                    // subscription is made.
                    locationJob?.cancel(CancellationException("Location permission is not given"))
                    return@launch
                }

                locationHelper.getLocationUpdates(
                    minimumTime = rateConfig.gpsSamplingInterval,
                    minimumDistance = rateConfig.statusSendDistance,
                    locationProviderStatusChange = locationProviderStatusChange
                ).collect { locationData ->
                    try {
                        val locationInfo = locationData.updateInfo()
                        // updateInfo has already cached the fix; the caching here writes the same
                        // value again.
                        if (rateConfig.saveLocInDb) locationDao.insertLocation(locationInfo)
                        cacheLocationData(locationInfo)
                        locationCallback(locationInfo)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that stopping the job is not swallowed by
                        // the generic catch below.
                        throw e
                    } catch (e: Exception) {
                        firebaseCrashlyticsUseCase(e)
                    }
                }
            }
            // Prints the completion cause, which includes ordinary cancellation from
            // stopLocationUpdates or a replacing call.
            locationJob?.invokeOnCompletion { cause ->
                cause?.printStackTrace()
            }
        } catch (e: Exception) {
            firebaseCrashlyticsUseCase(e)
        }
    }

    internal fun cacheLocationData(locationInfo: LocationData?) {
        // A null fix leaves the previous cache untouched.
        locationInfo ?: return
        localStore.putValue("ul", JsonHelper.json.encodeToString(locationInfo))
    }

    fun stopLocationUpdates() {
        locationJob?.apply {
            if (isActive) {
                cancel()
            }
        }
    }

    private fun stopRepeatJob() {
        uploadingJob?.apply {
            if (isActive) {
                cancel()
            }
        }
    }

    /**
     * Cancels the location job, then the repeat job, then the shared scope.
     */
    fun stopAllJobs() {
        stopLocationUpdates()
        stopRepeatJob()
        scope.cancel("stop all jobs on ending service")
    }

    internal fun LocationData.updateInfo(): LocationData {
        // Despite the field's name, calculated_speed holds the distance in meters from the cached
        // fix, or -1.0 when nothing is cached.
        val distance = calculateDistanceFromOldLocation(
            currentLocation = this,
            oldLocation = getCacheLocation()
        )
        // Every call issues a new id. The battery reading falls back to -1.0 when it does not
        // parse as a number. The result is written to the cache, so the next fix measures its
        // distance from this one.
        return copy(
            id = Uuid().generateUuid(),
            hubCode = info.hubCode,
            b = getCurrentBatteryLevelUseCase().toDoubleOrNull() ?: -1.0,
            calculated_speed = distance,
            lVST = fetchLastUpdatedVitalStatsTimeUseCase()
        ).apply {
            cacheLocationData(this)
        }
    }

    /**
     * Any read or decode failure is reported and becomes null. Callers cannot tell a corrupt cache
     * from an empty one.
     */
    fun getCacheLocation(): LocationData? = try {
        localStore.getValue("ul", "")?.toLocationData()
    } catch (e: Exception) {
        firebaseCrashlyticsUseCase(e)
        null
    }

    private fun String.toLocationData(): LocationData? = try {
        if (this.isNotEmpty()) JsonHelper.json.decodeFromString<LocationData?>(this) else null
    } catch (e: Exception) {
        firebaseCrashlyticsUseCase(e)
        null
    }

    private fun startRepeatTask(
        repeatingTaskCallback: suspend () -> Unit,
    ) {
        uploadingJob?.cancel("stop location updates for new update")
        uploadingJob = scope.launch {
            try {
                while (isActive) {
                    // The config is reread on every pass, so a changed interval takes effect on
                    // the next delay.
                    val locationConfig = locationPollingConfigUseCase()
                    try {
                        repeatingTaskCallback()
                        uploadLocationPings()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        firebaseCrashlyticsUseCase(e)
                    }
                    // Example: with gpsSamplingInterval 30000, each cycle runs and then waits 30
                    // s. A failing callback or upload is reported, and the loop continues.
                    delay(locationConfig.gpsSamplingInterval)
                }
            } catch (e: Exception) {
                // a failure reading the config ends the repeating task
                if (e !is CancellationException) firebaseCrashlyticsUseCase(e)
            }
        }
    }

    private suspend fun callCurrentLocationIfStale() {
        val locationConfig = locationPollingConfigUseCase()
        val cachedLocationData = localStore.getValue("ul", "")?.toLocationData()
        if (localStore.getValue("ul", "")?.isNotEmpty() == true &&
            DateTime.currentTimeMillis() - (cachedLocationData?.last_location_captured_at ?: 0) > locationConfig.gpsSamplingInterval
        ) {
        }

        // Example: with an interval of 30000 and a fix captured 20000 ms ago, the diff is 20000,
        // which is at most 30000, so the method returns without a new request. At 40000 ms old it
        // fetches a fresh fix.
        if (localStore.getValue("ul", "")?.isNotEmpty() == true) {
            val diff = DateTime.currentTimeMillis() - (localStore.getValue("ul", "")
                ?.toLocationData()?.last_location_captured_at ?: 0)
            if (diff <= locationConfig.gpsSamplingInterval) {
                return
            }
        }

        // The provider status callback is ignored here.
        val data = locationHelper.getCurrentLocation(
            timeOut = defaultTimeOut,
            locationProviderStatusChange = { locationProviderType: LocationProviderType, isTurnedOn: Boolean ->
            }
        )
        data.let {
            val locationInfo = it.updateInfo()
            if (locationConfig.saveLocInDb) {
                locationDao.insertLocation(locationData = locationInfo)
            }
            localStore.putValue("ul", JsonHelper.json.encodeToString(locationInfo))
            locationCallback?.invoke(locationInfo)
        }
    }

    private suspend fun uploadLocationPings() {
        // With no cached fix, neither the Firebase push nor the vital-stats update happens.
        val locationInfo = getCacheLocation() ?: return
        if (isUploadEnabled()) {
            // Sends the cached fix with its capture time replaced by the current time.
            firebaseLocationHandler.updateLocation(
                locationData = locationInfo.copy(
                    last_location_captured_at = com.garlafen.ondemand.core.framework.datetime.DateTime.currentTimeMillis(),
                ),
                firebasePath = info.path,
                databaseUrl = info.databaseUrl
            )
        }

        val locationConfig = locationPollingConfigUseCase()

        if (!locationConfig.isVitalStatsRequired) return

        if (locationConfig.saveLocInDb) {
            val locationDataListFromDb = locationDao.getLocations()
            println("got locations")
            println(locationDataListFromDb)

        } else {
            val currentDatainfo = getCacheLocation()
        }
        // Reached in both branches whenever vital stats are required.
        updateVitalStatsUseCase()
    }

    private fun isUploadEnabled(): Boolean {
        // The throttle timestamp persists in the local store, so it survives across instances. A
        // missing value counts as 0, which makes the first check pass.
        val lastUploadToFirebaseTime =
            (localStore.getValue("SHREF_LAST_FIREBASE_UPLOAD_TIME", 0L) ?: 0L) as Long
        val interval = locationPollingConfigUseCase().gpsSamplingInterval
        val currentTime = DateTime.currentTimeMillis()

        // Example: interval 30000, last upload at 100000 and now 140000 give 40000 > 30000. The
        // timestamp is then set to 140000, even if updateFirebaseCoordinates is false. An interval
        // of 0 or less always yields false.
        if (interval > 0 && currentTime - lastUploadToFirebaseTime > interval) {
            localStore.putValue("SHREF_LAST_FIREBASE_UPLOAD_TIME", currentTime)
            return locationPollingConfigUseCase().updateFirebaseCoordinates
        }
        return false
    }

    private fun calculateDistanceFromOldLocation(currentLocation: LocationData, oldLocation: LocationData?): Double {
        // -1.0 marks that there was no earlier fix to compare against.
        if (oldLocation == null) return -1.0
        return calculateDistanceBetweenCoordinates(
            sourceLat = currentLocation.lt,
            sourceLng = currentLocation.ln,
            destLat = oldLocation.lt,
            destLng = oldLocation.ln
        )
    }

    private fun calculateDistanceBetweenCoordinates(
        sourceLat: Double,
        sourceLng: Double,
        destLat: Double,
        destLng: Double
    ): Double {
        // Earth radius in kilometres, used in the haversine formula. The final multiplication by
        // 1000 converts the result to metres.
        val r = 6371;
        val math = Math()
        val latDistance = math.toRadians(destLat - sourceLat)
        val lonDistance = math.toRadians(destLng - sourceLng)
        val a = sin(latDistance / 2) * sin(latDistance / 2) + cos(math.toRadians(sourceLat)) * cos(
            math.toRadians(destLat)
        ) * sin(lonDistance / 2) * sin(
            lonDistance / 2
        )
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // Example: from (0, 0) to (0, 1) degrees, a ≈ 7.615e-5 and c ≈ 0.017453, giving about
        // 111195 m.
        return r * c * 1000
    }

    fun getUserCacheLocation(): LocationData? {
        val cacheLocation = localStore.getValue("ul", "")
        // Unlike getCacheLocation, a decode failure here is thrown to the caller instead of being
        // reported and turned into null.
        return if (cacheLocation.isNotEmpty()) JsonHelper.json.decodeFromString<LocationData?>(cacheLocation) else null
    }

    fun isPermissionGiven() = locationHelper.isPermissionGiven()

    @Throws(Exception::class)
    fun requestPermission() = locationHelper.requestPermission()

    fun needToOpenSettings() = locationHelper.needToOpenSettings()

    fun onLocationFailure() {
        // Only when live tracking is enabled is the last cached fix re-sent, stamped with the
        // current time in place of a fresh one.
        if (info.enableLiveTracking) {
            val cacheLocation = localStore.getValue("ul", "")
            // An empty cache stops here with nothing sent.
            if (cacheLocation?.isEmpty() == true) {
                println("No Location found")
                return
            }
            val locationData = JsonHelper.json.decodeFromString<LocationData>(cacheLocation.orEmpty())
            firebaseLocationHandler.updateLocation(
                locationData = locationData.copy(
                    last_location_captured_at = com.garlafen.ondemand.core.framework.datetime.DateTime.currentTimeMillis(),
                ),
                firebasePath = info.path,
                databaseUrl = info.databaseUrl
            )
        }
    }

    fun isLocationStale(): Boolean {
        val cachedLocationData = localStore.getValue("ul", "")?.toLocationData()
        val locationConfig = locationPollingConfigUseCase()
        // True when nothing is cached or the cached capture time is older than the polling
        // interval. Example: with an interval of 30000, a fix 45000 ms old is stale, while one
        // 10000 ms old is not.
        return localStore.getValue("ul", "").isNullOrEmpty() ||
            (DateTime.currentTimeMillis() - (cachedLocationData?.last_location_captured_at ?: 0) > locationConfig.gpsSamplingInterval)
    }
}
