/*
 * Searches customers online by a free-text query through the task repository and wraps the matches
 * in a UseCaseResult. Queries shorter than three characters skip the repository and succeed with
 * an empty list. Otherwise a status of "success" or "ok", ignoring case, returns the reply's data
 * as is. Any other status or a null reply gives a snack-bar general error, and thrown exceptions
 * are logged and turned into a result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task.adhoc

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.SearchOnlineAdhocCustomerByQueryUseCase

class SearchOnlineAdhocCustomerByQueryUseCaseImpl(private val taskRepository: TaskRepository) :
    SearchOnlineAdhocCustomerByQueryUseCase {
        override suspend fun invoke(input: String): UseCaseResult<List<PickupCustomer>?> {
            return try {
                //min 3 letters required
                if (input.length < 3) return UseCaseResult.success(emptyList())

                // Only queries of three or more characters get here; "ab" has already returned,
                // while "abc" is sent.
                val response = taskRepository.searchOnlineAdhocCustomerByQuery(input)

                if (response?.status.equals("success", ignoreCase = true) ||
                    response?.status.equals("ok", ignoreCase = true)
                ) {
                    // The data is not replaced with an empty list, so the success value can be
                    // null, which is why the result type holds a nullable list.
                    UseCaseResult.success(response?.data)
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
