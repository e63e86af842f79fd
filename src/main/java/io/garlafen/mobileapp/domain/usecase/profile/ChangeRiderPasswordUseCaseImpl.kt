/*
 * Changes the rider's password. It wraps the input password in a ChangePasswordRequest, hands it
 * to the repository, and reports success with status true once that call returns without throwing.
 * Any exception is logged, its stack trace is printed, and extractError converts it into the
 * returned result.
 */
package io.garlafen.mobileapp.domain.usecase.profile

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.ChangePasswordRequest
import io.garlafen.mobileapp.interactor.repository.profile.UpdateRiderPasswordRepository
import io.garlafen.mobileapp.interactor.usecase.profile.ChangeRiderPasswordUseCase

class ChangeRiderPasswordUseCaseImpl(private val passwordRepository: UpdateRiderPasswordRepository) :
    ChangeRiderPasswordUseCase {
    override suspend fun invoke(input: ChangeRiderPasswordUseCase.Input): UseCaseResult<ChangeRiderPasswordUseCase.Output> {
        return try {
            val updateRiderPassword = ChangePasswordRequest(
                newPassword = input.password
            )
            // Success depends only on this call not throwing; nothing it returns is used.
            passwordRepository.updateRiderPassword(updateRiderPassword)
            UseCaseResult.success(
                ChangeRiderPasswordUseCase.Output(
                    status = true
                )
            )
        } catch (throwable: Exception) {
            Logger.e("UseCaseResultError", "error -> $throwable")
            throwable.printStackTrace()
            throwable.extractError()
        }
    }
}
