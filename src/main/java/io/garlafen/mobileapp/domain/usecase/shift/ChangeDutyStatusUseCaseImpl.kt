/*
 * Switches the worker's duty status on the server and mirrors it locally. invoke stamps a
 * DutyStatus with the current time in milliseconds, fetches the worker id, and calls the
 * repository's on or off method according to input.newStatus. Any exception from that call is
 * logged and turned into a failure result. Only on success is the flag saved under "SHIFT_ONLINE"
 * and the output told whether the OTP screen is needed.
 */
package io.garlafen.mobileapp.domain.usecase.shift

import io.garlafen.mobileapp.interactor.usecase.shift.ChangeDutyStatusUseCase.Input
import io.garlafen.mobileapp.interactor.usecase.shift.ChangeDutyStatusUseCase.Output
import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.model.shift.DutyStatus
import io.garlafen.mobileapp.interactor.repository.AuthRepository
import io.garlafen.mobileapp.interactor.usecase.shift.ChangeDutyStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

internal class ChangeDutyStatusUseCaseImpl(
    private val authRepository: AuthRepository,
    private val workerIdUseCase: FetchWorkerIdUseCase,
    private val localStore: LocalStore
) : ChangeDutyStatusUseCase {
    override suspend operator fun invoke(
        input: Input
    ): UseCaseResult<Output> {
        val dutyStatus = DutyStatus(DateTime.currentTimeMillis().toString())
        // This call sits outside the try, so its exceptions propagate to the caller instead of
        // becoming a failure result.
        val workerId = workerIdUseCase()
        val result = try {
            val serverResponse = if (input.newStatus) {
                authRepository.updateDutyStatusOn(workerId, dutyStatus)
            } else {
                authRepository.updateDutyStatusOff(workerId, dutyStatus)
            }
            UseCaseResult.success(serverResponse)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }

        // On failure the stored "SHIFT_ONLINE" flag is left unchanged.
        return if (result.isSuccess) {
            localStore.putValue("SHIFT_ONLINE", input.newStatus)
            // A null response or a null otpRequired both yield false.
            val otpRequired = result.getOrNull()?.otpRequired ?: false
            UseCaseResult.success(Output(showOtpScreen = otpRequired))
        } else
            UseCaseResult.failure(result.errorData!!)
    }
}
