/*
 * Loads the addresses for a chosen customer and flow type from the task repository and turns the
 * reply into a UseCaseResult. The reply counts as a success only when its status is "success" or
 * "ok", ignoring case. Any other status, or a null reply, becomes a general error shown as a snack
 * bar. Exceptions thrown during the call are logged and printed, then converted into a result by
 * extractError, so they do not reach the caller.
 */
package io.garlafen.mobileapp.domain.usecase.task.adhoc

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.appflow.domain.model.fetchAddress.AddressData
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressByCustomerSelectionUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class FetchAddressByCustomerSelectionUseCaseImpl(private val taskRepository: TaskRepository) :
    FetchAddressByCustomerSelectionUseCase {
        override suspend fun invoke(input: FetchAddressByCustomerSelectionUseCase.Input): UseCaseResult<List<AddressData>> {
            return try {
                val response = taskRepository.fetchAddressByCustomerSelection(
                   input.customerId,input.flowType
                )

                // A null reply gives a null status, which equals neither word, so it takes the
                // failure branch; status "OK" passes, but "okay" does not.
                if (response?.status.equals("success", ignoreCase = true) ||
                    response?.status.equals("ok", ignoreCase = true)
                ) {
                    // A missing address list is passed on as an empty one.
                    UseCaseResult.success(response?.data.orEmpty())
                } else {
                    UseCaseResult.failure(
                        ErrorData.GeneralError(
                            true,
                            DisplayType.SnackBar(
                                "Could not fetch address",
                                1000L
                            )
                        )
                    )
                }

            } catch (exception: Exception) {
                Logger.e("UseCaseResultError", "error -> $exception")
                exception.printStackTrace()
                extractError(exception)
            }
        }
    }
