/*
 * Records arrival at a task. It reads the saved location, stamps arrival time and coordinates onto
 * the input task, then takes one of three paths: delivery check-in by consignment reference, a
 * local-only arrival update for non-job tasks, or a typed job check-in with a fresh UUID.
 */
package io.garlafen.mobileapp.domain.usecase.task.checkIn

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.CheckInUseCase

class CheckInUseCaseImpl(
    private val fetchSavedLocation: FetchSavedLocation,
    private val deliveryTaskRepository: TaskRepository,
) : CheckInUseCase {

    override suspend fun invoke(input: CheckInUseCase.Input): UseCaseResult<CheckInUseCase.Output> {
        try {
            // This one timestamp goes to every repository call, but the task's arrival_time below
            // reads the clock again, so the two can differ slightly.
            val currentTimeMillis = DateTime.currentTimeMillis().toString()
            println("taskModel?.task_id: ${input.task?.task_id}")
            val locationData = fetchSavedLocation()
            // Changes the caller's task object in place, so the new arrival fields stay set even
            // if a later step throws.
            input.task.apply {
                arrival_time = DateTime.currentTimeMillis().toString()
                arrival_lat = locationData.lat
                arrival_lng = locationData.lng
            }
            // Delivery is tested before isJob, so a task that matches both takes the delivery
            // path; null ids and references are sent as empty strings.
            return if (input.task.isDelivery()) {
                val isSuccess = deliveryTaskRepository.checkIn(
                    input.task.first_consignment_reference_number ?: "",
                    input.task.task_id ?: "",
                    currentTimeMillis
                )
                // The stored arrival data is updated only when the check-in call returns true.
                if (isSuccess) deliveryTaskRepository.updateDeliveryTaskCheckInTimeArrival(
                    input.task.task_id ?: "",
                    arrivalTime = currentTimeMillis,
                    lat = locationData.lat.toString(),
                    lng = locationData.lng.toString()
                )
                UseCaseResult.success(CheckInUseCase.Output(isSuccess))
            } else if (input.task.isJob().not()) {
                //task
                deliveryTaskRepository.updateDeliveryTaskCheckInTimeArrival(
                    input.task.task_id ?: "",
                    arrivalTime = currentTimeMillis,
                    lat = locationData.lat.toString(),
                    lng = locationData.lng.toString()
                )
                // No check-in call is made on this path, so it always reports success.
                UseCaseResult.success(CheckInUseCase.Output(true))
            } else {
                // A new UUID is generated on every invoke, so a retry sends a different
                // identifier.
                val isSuccess = deliveryTaskRepository.taskCheckInByType(
                    input.task.first_consignment_reference_number ?: "",
                    input.task.task_id ?: "",
                    currentTimeMillis,
                    input.task.task_type ?: "",
                    input.task.task_reference_number ?: "",
                    Uuid().generateUuid(),
                    locationData.lat,
                    locationData.lng
                )
                if (isSuccess) deliveryTaskRepository.updateDeliveryTaskCheckInTimeArrival(
                    input.task.task_id ?: "",
                    arrivalTime = currentTimeMillis,
                    lat = locationData.lat.toString(),
                    lng = locationData.lng.toString()
                )
                UseCaseResult.success(CheckInUseCase.Output(isSuccess))
            }
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")

            e.printStackTrace()
            // Any exception, including one from fetching the location, is logged and turned into a
            // failure result rather than propagated.
            return e.extractError()
        }
    }

}
