/*
 * Records that the rider accepted the terms and conditions. It builds an AcceptTnCRequest from the
 * app name, the stored TnC version and the current time, sends it through TnCRepository, and turns
 * any thrown exception into a failed UseCaseResult via extractError. Only a successful result
 * clears the SHARED_PREF_SHOW_TNC flag in LocalStore, so a failed attempt leaves that flag as it
 * was.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.nativemodules.AppConfigurationUseCase
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.interactor.repository.TnCRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.AcceptTnCUseCase
import com.garlafen.ondemand.riderapp.models.AcceptTnCRequest

class AcceptTnCUseCaseImpl(
    private val localStore: LocalStore,
    private val repo: TnCRepository,
    private val appConfigurationUseCase: AppConfigurationUseCase
) : AcceptTnCUseCase {

    override suspend operator fun invoke(): UseCaseResult<*> {

        // appName falls back to "garlafen" when the configuration has none. The last field records
        // the acceptance time in milliseconds.
        val request = AcceptTnCRequest(
            appConfigurationUseCase.invoke().appName ?: "garlafen",
            getTnCVersion(),
            true,
            DateTime.currentTimeMillis()
        )
        // Repository exceptions are converted by extractError, so network failures come back as a
        // failed result instead of propagating out of invoke.
        val result: UseCaseResult<*> = try {
            val response = repo.acceptTnc(request)
            println("result got $response")
            UseCaseResult.success(response)
        } catch (e: Exception) {
            extractError<Any?>(e)
        }

        if (result.isSuccess) {
            localStore.putValue("SHARED_PREF_SHOW_TNC", false)
            // The caller gets a bare Any rather than the StatusResponse, so only success or
            // failure is reported.
            return UseCaseResult.success(Any())
        }

        // Falls back to a general snackbar error when extractError supplied no errorData.
        return UseCaseResult.failure<Any>(
            result.errorData ?: ErrorData.GeneralError(
                true,
                DisplayType.SnackBar(
                    "Some Error Occurred",
                    0L,
                )
            )
        )
    }

    private fun getTnCVersion(): Int {
        return try {
            // The version is stored as a string, so stored "3" gives 3. A missing or non-numeric
            // value makes toInt throw, and the catch returns 0.
            localStore.getValue("SHARED_PREF_TNC_VERSION", "").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

}
