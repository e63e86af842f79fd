/*
 * Sends the FCM token cached under "FCM_TOKEN" to the server and reduces the outcome to a Boolean
 * result. A blank cache fails early without a network call. Otherwise the repository call runs,
 * and any exception is turned into a failure through extractError rather than thrown.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.firebase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.repository.UpdateFcmTokenRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SendFcmTokenToServerUseCase

class SendFcmTokenToServerUseCaseImpl(
    private val localStore: LocalStore,
    private val updateFcmTokenRepository: UpdateFcmTokenRepository
) : SendFcmTokenToServerUseCase{

    override suspend fun invoke(): UseCaseResult<Boolean> {
        val fcm_token = localStore.getValue("FCM_TOKEN","")
        println("\n\nfcm_token: $fcm_token")
        // The empty default from getValue also lands here, so a token that was never stored and a
        // whitespace-only one fail the same way.
        if (fcm_token.isBlank()) {
            return UseCaseResult.failure(ErrorData.GeneralError(false, DisplayType.SnackBar("Token not found in cache.")))
        }
        val result: UseCaseResult<BaseResponse<Boolean>> = try {
            val response = updateFcmTokenRepository.updateFcmToken(fcm_token) as BaseResponse<Boolean>
            println("result got $response")
            UseCaseResult.success(response)
        } catch (e: Exception) {
            extractError(e)
        }
        // The Boolean inside the response body is not read, so any response that did not throw
        // counts as success.
        return if (result.isSuccess) {
            UseCaseResult.success(true)
        } else {
            UseCaseResult.failure(result.errorData!!)
        }
    }

}
