/*
 * Sends one call log entry to the repository and turns the outcome into a UseCaseResult<Boolean>.
 * The entry holds the input's reference number, status and message, stamped with the current time.
 * A thrown exception becomes an error result through extractError. A reply whose data says success
 * is false becomes a snackbar error. Every other reply counts as success, including one with no
 * data or no success flag.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.statusupdate

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.repository.StatusUpdateRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.statusupdate.CallReasonStatusUpdateUseCase
import com.garlafen.ondemand.riderapp.models.CallLogs
import com.garlafen.ondemand.riderapp.models.CallStatusRequest
import com.garlafen.ondemand.riderapp.models.CallStatusUpdateResponse

class CallReasonStatusUpdateUseCaseImpl(private val repo: StatusUpdateRepository) :
    CallReasonStatusUpdateUseCase {

    override suspend operator fun invoke(input: CallReasonStatusUpdateUseCase.Input): UseCaseResult<Boolean> {
        // The request list always holds exactly one CallLogs entry. Any exception from the
        // repository call is caught here and mapped to a failure result, so invoke itself does not
        // throw for network errors.
        val result: UseCaseResult<BaseResponse<CallStatusUpdateResponse>> = try {
            val response = repo.updateCallReasonSelection(
                CallStatusRequest(
                    arrayListOf(
                        CallLogs(
                            input.reference_number,
                            input.status, input.message, DateTime.currentTimeMillis()
                        )
                    )
                )
            )
            println("result got $response")
            UseCaseResult.success(response)
        } catch (e: Exception) {
            extractError(e)
        }

        return if (result.isSuccess) {
            // Only an explicit success == false fails; a null body, null data or null success flag
            // skips this block and yields success(true).
            result.getOrNull()?.data?.let { data ->
                data.success?.let { success ->
                    if (!success) {
                        // The first failure's message is shown; if failures is null or empty, the
                        // fixed fallback text is used instead.
                        val msg = data.failures?.firstOrNull()?.message ?: "Error updating status"
                        // This return leaves invoke directly, skipping the success(true) below.
                        return UseCaseResult.failure(
                            ErrorData.GeneralError(displayType = DisplayType.SnackBar(msg))
                        )
                    }
                }
            }

            UseCaseResult.success(true)
        } else {
            // Requires a failed result to carry errorData, as results from extractError are
            // expected to.
            UseCaseResult.failure(result.errorData!!)
        }
    }
}
