/*
 * Fetches a rider's payout for a period through the repository and turns the response into a
 * UseCaseResult that callers can show directly. Any exception from the repository call becomes an
 * error result via extractError. The outcome is logged as an analytics event either way. A
 * successful envelope is then unwrapped only when its own success flag is true and it carries
 * data. Every failure path ends with an ErrorData, falling back to a visible snackbar message when
 * none is available.
 */
package com.garlafen.finance.domain.usecase.payoutscreen

import com.garlafen.finance.interactors.repository.FinanceModuleRepository
import com.garlafen.finance.interactors.usecase.payoutscreen.FetchRiderPayoutUseCase
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError

class FetchRiderPayoutUseCaseImpl(val repo: FinanceModuleRepository) : FetchRiderPayoutUseCase {
    override suspend fun invoke(input: FetchRiderPayoutUseCase.Input): UseCaseResult<PayoutData> {
        // The try/catch yields a UseCaseResult wrapping the whole BaseResponse envelope, not the
        // PayoutData inside it.
        val baseResponse = try {
            val result = repo.getRiderPayout(
                input.month,
                input.year,
                input.week,
                input.day,
                input.referenceNumber
            )
            println("result got $result")
            UseCaseResult.success(result)
        } catch (e: Exception) {
            extractError(e)
        }

        // Logged before unwrapping, so "result" reflects only whether the call itself returned; an
        // envelope with success false still logs true.
        FirebaseEventHandler.logFunctionEvent(
            "FetchRiderPayoutUseCaseImpl",
            mapOf(
                "query" to input,
                "result" to baseResponse.isSuccess
            )
        )

        if (baseResponse.isSuccess) {
            // An envelope whose success flag is false or null gives null here even if it carries
            // data, which leads to the "absent" snackbar.
            val payoutData = baseResponse.getOrNull()?.let {
                if (it.success == true)
                    it.data
                else null
            }

            return payoutData?.let {
                UseCaseResult.success(it)
            } ?: run {
                UseCaseResult.failure(
                    ErrorData.GeneralError(
                        isVisible = true,
                        displayType = DisplayType.SnackBar("Data appears to be absent for this duration")
                    )
                )
            }
        } else {
            // If extractError supplied no errorData, the generic snackbar is used instead.
            return baseResponse.errorData?.let {
                UseCaseResult.failure(it)
            } ?: run {
                UseCaseResult.failure(
                    ErrorData.GeneralError(
                        isVisible = true,
                        displayType = DisplayType.SnackBar("Some Error Occurred")
                    )
                )
            }
        }
    }
}
