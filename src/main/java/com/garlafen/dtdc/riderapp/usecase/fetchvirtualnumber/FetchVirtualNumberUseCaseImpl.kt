/*
 * Requests a virtual number for the given reference string through OrderDetailRepo and, when one
 * comes back, records it through UpdateVirtualNumberUseCase before returning it. Each outcome is
 * wrapped in a UseCaseResult. Null data or an empty number becomes a general error. Error
 * responses are parsed by NetworkErrorHandler. Exceptions are reported and turned into general
 * errors.
 */
package com.garlafen.dtdc.riderapp.usecase.fetchvirtualnumber

import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.virtualnumber.GenerateVirtualNumberRequestBody
import com.garlafen.dtdc.riderapp.models.virtualnumber.GenerateVirtualNumberResponse
import com.garlafen.dtdc.riderapp.network.NetworkErrorHandler
import com.garlafen.dtdc.riderapp.root.repo.OrderDetailRepo
import com.garlafen.dtdc.riderapp.usecase.ErrorData
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.usecase.updatevirtualnumber.UpdateVirtualNumberUseCase
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

class FetchVirtualNumberUseCaseImpl(
    private val orderDetailRepo: OrderDetailRepo,
    private val updateVirtualNumberUseCase: UpdateVirtualNumberUseCase,
) : FetchVirtualNumberUseCase {


    override suspend fun invoke(input: String): UseCaseResult<String> {
        return try {
            val requestBody = GenerateVirtualNumberRequestBody(input)
            val response = orderDetailRepo.generateVirtualNumber(requestBody)
            if (response.isSuccessful) {
                val baseResponse: BaseResponse<GenerateVirtualNumberResponse>? = response.body()
                val data = baseResponse?.data
                if (data != null) {
                    val virtualNumber = data.virtualNumber
                    if (!virtualNumber.isNullOrEmpty()) {
                        // The update runs before the success is built and its return value is
                        // ignored; only an exception thrown from it turns this call into a
                        // failure.
                        updateDatabase(virtualNumber, input)
                        UseCaseResult.success(virtualNumber)

                    } else {
                        UseCaseResult.failure(ErrorData.GeneralError("Not able to fetch phone number."))
                    }

                } else {
                    UseCaseResult.failure(ErrorData.GeneralError("Something went wrong."))
                }
            } else {
                val error = NetworkErrorHandler.parseError(
                    response.code(),
                    response.errorBody()?.string()
                )
                // Server errors become a plain general error, so a 503 gives "503 " followed by
                // the parsed message; any other code keeps the whole parsed error as a
                // NetworkError.
                if (response.code() in 500..599) {
                    UseCaseResult.failure(ErrorData.GeneralError("${response.code()} ${error.error?.message}"))
                } else {
                    UseCaseResult.failure(ErrorData.NetworkError(error))
                }
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            UseCaseResult.failure(ErrorData.GeneralError(e.message ?: "Something went wrong."))
        }
    }

    /**
     * The virtual number goes first and the reference number second in the update input.
     */
    private fun updateDatabase(virtualNumber: String, referenceNumber: String) {
        val input = UpdateVirtualNumberUseCase.Input(virtualNumber, referenceNumber)
        updateVirtualNumberUseCase.invoke(input)
    }

}
