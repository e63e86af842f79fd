/*
 * Decides whether a rider may check in at a task by comparing the distance between the task and
 * the last saved location against a stored threshold. Two store flags decide whether geofencing
 * applies: delivery tasks read one flag and all other tasks read the other, and if the relevant
 * flag is off the check passes at once. Otherwise it fetches the saved location and asks the
 * distance use case for the gap. The first value of the Output says whether check-in is allowed.
 */
package io.garlafen.mobileapp.domain.usecase.task.checkIn

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.data.LocationDataHeader
import io.garlafen.mobileapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.GeoFenceCheckInUseCase

class GeoFenceCheckInUseCaseImpl(
    val localStore: LocalStore,
    val calculateDistanceBetweenLocationUseCase: CalculateDistanceBetweenLocationUseCase,
    val fetchSavedLocation: FetchSavedLocation
): GeoFenceCheckInUseCase {

    override suspend fun invoke(input: GeoFenceCheckInUseCase.Input): UseCaseResult<GeoFenceCheckInUseCase.Output> {
        // allow check in without geofence validation if geofence is not enabled for this task type
        if(input.task.isDelivery() && !localStore.getValue("ALLOW_GEOFENCE_IN_RIDER_APP", false)  ||
            !input.task.isDelivery() && !localStore.getValue("ALLOW_PICKUP_GEOFENCE_IN_RIDER_APP", false)  ){
            return UseCaseResult.success(GeoFenceCheckInUseCase.Output(true))
        }

        // Defaults to 500 when the store has no value. The comparison below uses a strict >, so a
        // distance of exactly 500 still passes.
        val thresholdDistance = localStore.getValue<Long>("status_send_distance", 500)

        val currentLocation:LocationDataHeader = fetchSavedLocation.invoke()

        // Task coordinates go first, then the current location.
        val currentDistance = calculateDistanceBetweenLocationUseCase.invoke(
            CalculateDistanceBetweenLocationUseCase.Input(
                input.task.lat,
                input.task.lng,
                currentLocation.lat,currentLocation.lng
            )
        )

        println("GeoFenceCheckInUseCase: input.task.lat: ${input.task.lat} input.task.lng: ${input.task.lng} " +
                "currentDistance.distance: ${currentDistance.distance}, " +
                "thresholdDistance: $thresholdDistance " +
                "input.isConsentGiven: ${input.isConsentGiven}")


        // Only an unconsented check-in beyond the threshold returns false. For example, distance
        // 700, threshold 500 and no consent give Output(false, true). Within the threshold, or
        // with consent, the result is true.
        return if(currentDistance.distance > thresholdDistance && !input.isConsentGiven) {
            // The second argument is always true here, because this branch is only reached without
            // consent.
            UseCaseResult.success(GeoFenceCheckInUseCase.Output(false, !input.isConsentGiven))
        }else {
            UseCaseResult.success(GeoFenceCheckInUseCase.Output(true))
        }
    }
}
