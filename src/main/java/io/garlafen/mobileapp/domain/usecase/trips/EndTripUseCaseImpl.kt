/*
 * Ends the current trip. It builds a request from the stored trip id, a reading chosen by the
 * odometer configuration and the saved location, then sends it through the trip repository. After
 * that call succeeds it marks the trip completed, deletes local pickup and delivery tasks, and
 * uploads the proof image when configured. An exception anywhere in the try block is logged and
 * returned as an error result.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.interactor.model.trips.TripStartRequestModel
import io.garlafen.mobileapp.interactor.repository.task.TripDataRepository
import io.garlafen.mobileapp.interactor.usecase.image.ImageUploadUseCase
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.trips.EndTripUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.GetOdometerReadingConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.UpdateTripStatusUseCase

class EndTripUseCaseImpl(
    private val localStore: LocalStore,
    private val tripRepo: TripDataRepository,
    private val fetchSavedLocation: FetchSavedLocation,
    private val odometerConfigUseCase: GetOdometerReadingConfigUseCase,
    private val imageUploadUseCase: ImageUploadUseCase,
    private val updateTripStatusUseCase: UpdateTripStatusUseCase,
    private val database: Database
) : EndTripUseCase {
    override suspend fun invoke(input: EndTripUseCase.Input): UseCaseResult<*> {
        val trip_id: String = localStore.getValue("trip_id", "")

        val odometerConfig = odometerConfigUseCase()

        // skipOdometerReading is false whenever kmReadingNeeded is true, so the typed reading is
        // used exactly when km reading is configured; otherwise 0.0 is sent. Text that doesn't
        // parse, such as "12a", becomes null.
        val reading: Double? = if (!odometerConfig.skipOdometerReading && odometerConfig.kmReadingNeeded) {
            input.kmReading.toDoubleOrNull()
        } else {
            0.0
        }
        val endTripRequestModel = TripStartRequestModel(
            trip_id, reading,
            fetchSavedLocation().lat,
            fetchSavedLocation().lng,
        )
        // The trip is marked completed and local pickup and delivery tasks are deleted only after
        // the server call. If endTrip throws, neither happens and an error result is returned.
        try {
            val response = tripRepo.endTrip(endTripRequestModel)
            updateTripStatusUseCase(TripStatus.COMPLETED)
            database.taskDao.deletePickupAndDeliveryTasks()

            // The upload needs proof to be configured and a response with data. Its result isn't
            // checked, but if it throws, the catch branch returns an error even though the trip
            // was already marked completed and its tasks deleted.
            if (odometerConfig.imageProofNeeded && response != null && response.data != null) {
                //Uploading proof
                imageUploadUseCase.invoke(ImageUploadUseCase.Input(input.imagePath))
            }
            return UseCaseResult.success(response as Any)
        } catch (ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            return ex.extractError<Nothing>()
        }

    }


}
