/*
 * Logs out on the server side, then clears local user data only when that call did not throw.
 * Failures, including exceptions turned into results by extractError, are passed back as a failure
 * carrying the same error data.
 */
package io.garlafen.mobileapp.domain.usecase.logout

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.repository.AuthRepository
import io.garlafen.mobileapp.interactor.usecase.ClearUserDataUseCase
import io.garlafen.mobileapp.interactor.usecase.logout.LogoutUseCase

class LogoutUseCaseImpl(
    private val repo: AuthRepository,
    private val clearUserDataUseCase: ClearUserDataUseCase,
) : LogoutUseCase {

    override suspend fun invoke(): UseCaseResult<Boolean> {

        val result = try {
            UseCaseResult.success(repo.logout())
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }

        // A successful call yields true whatever Boolean repo.logout() returned.
        return if (result.isSuccess) {
            clearUserDataUseCase()
            UseCaseResult.success(true)
        } else {
            UseCaseResult.failure(result.errorData!!)
        }
    }
}
