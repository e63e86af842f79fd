/*
 * Asks SuspiciousCheckUseCase whether calling from an order should raise a location warning. The
 * check is tagged with the action name "calling" and the order's reference number. Only the
 * showWarning flag of the result is returned.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckGeofenceForCallingUseCase

class CheckGeofenceForCallingUseCaseImpl(
    private val suspiciousCheckUseCase: SuspiciousCheckUseCase
) : CheckGeofenceForCallingUseCase {
    override suspend fun invoke(input: CheckGeofenceForCallingUseCase.Input) = geofenceCheck(input)

    private suspend fun geofenceCheck(input: CheckGeofenceForCallingUseCase.Input): Boolean {
        val suspiciousCheckInput = SuspiciousCheckUseCase.Input(
            "calling",
            SuspiciousCheckUseCase.LocationCheckFrom.Order(referenceNumber = input.referenceNumber)
        )

        val suspiciousCheckResult = suspiciousCheckUseCase(suspiciousCheckInput)

        return suspiciousCheckResult.showWarning
    }
}
