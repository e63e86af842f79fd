/*
 * Checks in a rider only when they are close enough to a hub, then sends the check-in and updates
 * the stored rider state. invoke runs the location check first, using the threshold, hub
 * coordinates and child-hub flag read from the local store. Only a passing check logs the event
 * and calls proceedToCheckIn. That function sends a timestamped request, turns exceptions into a
 * failure result and, on success, passes the response to the rider-state use case.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.checkin.CheckInRequest
import com.garlafen.ondemand.riderapp.framework.network.model.login.ChildHubModel
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.data.LocationData
import com.garlafen.ondemand.riderapp.interactor.repository.CheckInRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class CheckInRiderUseCaseImpl(
    private val repo: CheckInRepository,
    private val localStore: LocalStore,
    private val calculateDistanceBetweenLocationUseCase: CalculateDistanceBetweenLocationUseCase,
    private val updateRiderStateUseCase: UpdateRiderStateUseCase
) : CheckInRiderUseCase {

    private fun getHubLat(): Double {
        return localStore.getValue("SHARED_PREF_HUB_LAT", 0.0)
    }


    private fun getHubLng(): Double {
        return localStore.getValue("SHARED_PREF_HUB_LNG", 0.0)
    }

    override suspend operator fun invoke(input: CheckInRiderUseCase.Input): UseCaseResult<Boolean> {
        val locationData = LocationData(input.lat, input.lng, 0.0)

        // pair.first tells whether the rider is within range, and pair.second is the measured
        // distance.
        val pair = checkInRiderWithLocationCheck(input = locationData )
        if (! pair.first) {
            return UseCaseResult.failure(
                ErrorData.GeneralError(
                    displayType = DisplayType.Alert(
                        title = "Alert",
                        error = "You need to be close to the store to CheckIn"
                    )
                )
            )
        }
        // This runs only after the distance check passes and before the network call, so it fires
        // even when the check-in request itself fails.
        FirebaseEventHandler.logCheckInEvent(input.lat, input.lng, pair.second)
        return proceedToCheckIn(input)
    }

    private suspend fun proceedToCheckIn(input: CheckInRiderUseCase.Input): UseCaseResult<Boolean> {
        val request = CheckInRequest(
            input.lat,
            input.lng,
            DateTime.currentTimeMillis().toString(),
        )
        // Any exception from the repository, including a failed cast of its response, becomes a
        // failure result through extractError.
        val result: UseCaseResult<RiderStateResponse> = try {
            val response = repo.checkInRider(getWorkerId(), request) as RiderStateResponse
            println("result got $response")
            UseCaseResult.success(response)
        } catch (e: Exception) {
            extractError(e)
        }
        if (!result.isSuccess) {
            return UseCaseResult.failure(result.errorData!!)
        }
        // Rider state is updated only after a successful response, and the value this call returns
        // is not used.
        updateRiderStateUseCase.invoke(result.getOrNull()!!)
        return UseCaseResult.success(true)
    }

    private suspend fun checkInRiderWithLocationCheck(
        input: LocationData
    ): Pair<Boolean,Double> {
        // The threshold defaults to 500 when nothing is stored; it is stored as a Long and
        // compared with a Double distance.
        val thresholdDistance = localStore.getValue("ondemand_check_in_distance",500L)
        val hubLocation = LocationData(
            lat = getHubLat(),
            lng = getHubLng(),
            accuracy = 0.0
        )

        val isCheckInForChildAllowed =
            localStore.getValue("SHARED_PREF_ALLOW_CHILD_HUB_CHECKIN", false)
        println("thresholdDistance: $thresholdDistance hubLocation: $hubLocation isCheckInForChildAllowed: $isCheckInForChildAllowed")

        // Without the child-hub flag, distance is measured to the main hub; with it, only the
        // stored child hubs are measured and the main hub is ignored.
        val totalDistance =
            if (isCheckInForChildAllowed.not())
                findDistance(input, hubLocation)
            else {
                getDistanceFromNearestHub(input.lat, input.lng, thresholdDistance.toDouble())
            }
        // The comparison is strict: with a threshold of 500, a distance of exactly 500 fails the
        // check.
        return (totalDistance < thresholdDistance).apply {
            println("totalDistance $totalDistance < thresholdDistance $thresholdDistance, $this")
        } to totalDistance
    }

    private suspend fun findDistance(input: LocationData, privateHubLocation: LocationData): Double {
        println("location.lat ${input.lat}, location.lng ${input.lng}, location2.lat ${privateHubLocation.lat}, location2.lng ${privateHubLocation.lng}")
        return calculateDistanceBetweenLocationUseCase(
            CalculateDistanceBetweenLocationUseCase.Input(
                lat = input.lat,
                lng = input.lng,
                lat2 = privateHubLocation.lat,
                lng2 = privateHubLocation.lng
            )
        ).distance
    }

    /**
     * This is an empty string when no rider ID is stored, and it is passed to the repository as it
     * is.
     */
    private fun getWorkerId() = run {
        localStore.getValue("RIDER_ID", "")
    }

    /**
     * Returns the first child-hub distance within the threshold, otherwise the smallest one seen.
     * For example, with a threshold of 500, hubs at 800 then 300 set the minimum to 800 and then
     * return 300; hubs at 900 then 700 return 700, which fails the caller's check.
     */
    private suspend fun getDistanceFromNearestHub(
        lat: Double,
        lng: Double,
        thresholdDistance: Double
    ) : Double {
        val savedChildHubs = localStore.getValue("SHARED_PREF_LIST_CHILD_HUB", "")
        println("savedChildHubs: $savedChildHubs")
        // Int.MAX_VALUE stands for "no reachable child hub"
        if (savedChildHubs.isEmpty()) return Integer.MAX_VALUE.toDouble()
        // Malformed JSON is handled like an empty list, so the caller's check fails instead of an
        // exception escaping, unless the threshold exceeds Int.MAX_VALUE.
        val childHubList = try {
            Json.decodeFromString(ListSerializer(ChildHubModel.serializer()), savedChildHubs)
        } catch (e: Exception) {
            return Integer.MAX_VALUE .toDouble()
        }
        println("childHubList.size: ${childHubList.size}")
        val companyLocation = LocationData(lat, lng, 0.0)
        var minimumDistance: Double = Integer.MAX_VALUE.toDouble()
        for (childHub in childHubList) {
            val childHubLocation =
                LocationData(childHub.lat ?: 0.0, childHub.lng ?: 0.0, 0.0)

            if (!childHubLocation.isValid())
                continue
            val totalDistance = findDistance(companyLocation, childHubLocation)
            if (totalDistance < minimumDistance) {
                // A distance at or below the threshold ends the search at once, but a distance
                // exactly equal to it still fails the caller's strict comparison.
                if (totalDistance > thresholdDistance) {
                    minimumDistance = totalDistance
                } else {
                    return totalDistance
                }
            }
        }
        return minimumDistance
    }
}
