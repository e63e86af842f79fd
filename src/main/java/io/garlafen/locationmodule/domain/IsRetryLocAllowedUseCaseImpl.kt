/*
 * Decides whether a new location retry may start. Two conditions must both hold: the cached
 * location is stale, and enough time has passed since the last recorded retry. Both windows come
 * from the polling config's GPS sampling interval times its inactive GPS re-attempt multiple. The
 * retry window is further scaled by RETRY_LOCATION_MULTIPLE. The cached location is read from the
 * local store as JSON.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.const_.RETRY_LOCATION_MULTIPLE
import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.interactor.usecase.FetchLastRetryLocTimeUseCase
import io.garlafen.locationmodule.interactor.usecase.IsRetryLocAllowedUseCase
import io.garlafen.locationmodule.interactor.usecase.LocationPollingConfigUseCase
import kotlinx.serialization.builtins.nullable

class IsRetryLocAllowedUseCaseImpl(
    private val pollingConfigUseCase: LocationPollingConfigUseCase,
    private val fetchLastRetryLocTimeUseCase: FetchLastRetryLocTimeUseCase,
    private val localStore: LocalStore
) : IsRetryLocAllowedUseCase {
    override fun invoke(): Boolean {
        val locationStale = isLocationStale()
        val retryLocThresholdBreached = isRetryLocThresholdBreached()
        // Both helpers run before the AND, so the polling config is fetched twice on each call.
        return locationStale && retryLocThresholdBreached
    }

    private fun isRetryLocThresholdBreached(): Boolean {
        val pollingConfig = pollingConfigUseCase()
        // Example: with sampling 30000 ms and multiple 2, the staleness window is 60000 ms and the
        // retry window is 60000 times RETRY_LOCATION_MULTIPLE.
        val retryLocationThreshold = ((pollingConfig.gpsSamplingInterval) * (pollingConfig.inactiveGpsReAttemptMultiple)) * RETRY_LOCATION_MULTIPLE
        val lastRetryTime = fetchLastRetryLocTimeUseCase()

        val currentTime = DateTime.currentTimeMillis()
        val retryConditionSatisfied = lastRetryTime != -1L &&
                ((currentTime - lastRetryTime) > retryLocationThreshold)
        // A stored -1 means no retry has been recorded, which always allows one; otherwise the gap
        // since the last retry must strictly exceed the threshold.
        return lastRetryTime == -1L || retryConditionSatisfied
    }

    private fun isLocationStale(): Boolean {
        // With no cached location, the location counts as stale.
        val cachedLocationRecord = getCacheLocation() ?: return true

        val pollingConfig = pollingConfigUseCase()
        val thresholdDistanceInterval = (pollingConfig.gpsSamplingInterval) * (pollingConfig.inactiveGpsReAttemptMultiple)

        val currentTime = DateTime.currentTimeMillis()
        val lastLocationCapturedTime = cachedLocationRecord.last_location_captured_at
        // The comparison is strict: a location exactly 60000 ms old under a 60000 ms window is
        // still fresh.
        val hasDelayInLastLocation = (currentTime - lastLocationCapturedTime) > thresholdDistanceInterval
        return hasDelayInLastLocation
    }

    private fun getCacheLocation(): LocationData? {
        val lastCacheLocation = localStore.getValue<String>("ul", "")

        if (lastCacheLocation.isBlank()) {
            return null
        }

        // A JSON null decodes to null and counts as stale; malformed JSON throws the decoder's
        // exception out through invoke to the caller.
        return JsonHelper.json.decodeFromString(LocationData.serializer().nullable, lastCacheLocation)
    }
}
