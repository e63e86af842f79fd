/*
 * Asks the app-update repository about an update for the stored rider id and turns the outcome
 * into a UseCaseResult. A thrown exception is converted by extractError, and a successful
 * BaseResponse is unwrapped to its data. A failure that carries no error data gets a generic
 * snackbar error instead.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appupdate

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppUpdate
import com.garlafen.ondemand.riderapp.interactor.repository.AppUpdateRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.appupdate.CheckForAppUpdateUseCase

class CheckForAppUpdateUseCaseImpl(
    val repo: AppUpdateRepository,
    val localStore: LocalStore
) :
    CheckForAppUpdateUseCase {
    override suspend  operator fun invoke(): UseCaseResult<AppUpdate?> {
        var appParams: AppUpdate? = null
        val riderId = localStore.getValue("RIDER_ID", "")
        val result = try {
            val result: BaseResponse<AppUpdate> = repo.checkForUpdate(riderId)
            println("result got $result")
            UseCaseResult.success(result)
        } catch (e: Exception) {
            e.extractError()
        }

        // A success whose response has null data still yields success(null), so callers must
        // handle a missing AppUpdate.
        result.getOrNull()?.data?.let {
            appParams = it
        }
        return if (result.isSuccess) {
            UseCaseResult.success(appParams)
        } else UseCaseResult.failure(
            result.errorData ?: ErrorData.GeneralError(
                displayType = DisplayType.SnackBar("Something went wrong.")
            )
        )
    }
}
