/*
 * Requests a virtual reference number for a client from the task repository, sending the hub code
 * from the local store and the fixed type "PREMIUM". The reply succeeds when its status is
 * "success" or "ok", ignoring case, or when it carries a non-empty reference number; that number
 * is then returned. Otherwise the result is a snack-bar general error, and thrown exceptions are
 * logged and converted by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task.adhoc

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchVirtualReferenceNumberUseCase

class FetchVirtualReferenceNumberUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val localStore: LocalStore
) :
    FetchVirtualReferenceNumberUseCase {
        override suspend fun invoke(input: FetchVirtualReferenceNumberUseCase.Input): UseCaseResult<String> {
            return try {
                // The hub code is read again on each call, so a change in the store applies to the
                // next request.
                val hubCode = localStore.getValue("HUB_CODE", "")
                val response = taskRepository.fetchVirtualReferenceNumber(
                    input.clientId,hubCode, "PREMIUM"
                )

                // The third condition lets a reply with an unrecognised status still succeed;
                // status "pending" with number "VR1" returns "VR1".
                if (response?.status.equals("success", ignoreCase = true) ||
                    response?.status.equals("ok", ignoreCase = true) ||
                    response?.referenceNumber.isNullOrEmpty().not()
                ) {
                    // If the status passes but referenceNumber is null, the !! throws a
                    // NullPointerException, and the catch below turns it into a failure through
                    // extractError.
                    UseCaseResult.success(response?.referenceNumber!!)
                } else {
                    UseCaseResult.failure(
                        ErrorData.GeneralError(
                            true,
                            DisplayType.SnackBar(
                                "Could not fetch reference number", 1000L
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
