/*
 * Refreshes create-trip data by running the PRS insert use case, then the DRS insert use case,
 * then passing false to the refresh-flag update, and reports success as true. Any exception from
 * these steps is logged and turned into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task.createTrip

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.usecase.task.InsertDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InsertPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.CreateTripRefreshUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.UpdateCreateTripRefreshUseCase

class CreateTripRefreshUseCaseImpl(private val updateCreateTripRefreshUseCase: UpdateCreateTripRefreshUseCase,
                                   private val prsTaskUseCase: InsertPRSTaskUseCase, private val drsTaskUseCase: InsertDRSTaskUseCase):
    CreateTripRefreshUseCase {
    override suspend fun invoke(): UseCaseResult<Boolean> {
        try {

            prsTaskUseCase.invoke()
            drsTaskUseCase.invoke()

            // Runs only after both inserts finish without throwing, so a failed insert means the
            // flag update is never attempted.
            updateCreateTripRefreshUseCase.invoke(UpdateCreateTripRefreshUseCase.Input(false))

            return UseCaseResult.success(true)

        }catch (ex: Exception ){
            Logger.e("UseCaseResultError","error -> $ex")
            ex.printStackTrace()
            return extractError(ex)
        }
    }
}
