/*
 * Asks the repository whether an app update exists for the rider id held in local storage, and
 * returns the update details inside a UseCaseResult. Exceptions are logged and converted to an
 * error result by extractError. On failure the caller always receives error data, either the
 * extracted error or a generic snackbar message.
 */
package io.garlafen.mobileapp.domain.usecase.appupdate

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.repository.appupdate.AppUpdateRepository
import io.garlafen.mobileapp.interactor.usecase.appupdate.CheckForAppUpdateUseCase

class CheckForAppUpdateUseCaseImpl(
    private val repo: AppUpdateRepository, val localStore: LocalStore
) : CheckForAppUpdateUseCase {
    override suspend fun invoke(): UseCaseResult<ErrorData.AppUpdate?> {
        // When no rider id is stored, the supplied default is passed to the repository.
        val riderId = localStore.getValue("RIDER_ID", "")
        val result: UseCaseResult<BaseResponse<ErrorData.AppUpdate>> = try {
            val response: BaseResponse<ErrorData.AppUpdate> = repo.checkForUpdate(riderId)
            UseCaseResult.success(response)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
        // On failure getOrNull yields null, so update is used only on the success path.
        val update = result.getOrNull()?.data
        return if (result.isSuccess) {
            UseCaseResult.success(update)
        } else {
            // Fall back to a generic snackbar error when no error details are available
            UseCaseResult.failure(
                result.errorData ?: ErrorData.GeneralError(
                    displayType = DisplayType.SnackBar("Something went wrong.")
                )
            )
        }
    }
}
