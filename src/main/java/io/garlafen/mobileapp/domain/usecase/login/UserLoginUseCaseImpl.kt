/*
 * Performs a login by building a request stamped with the device clock, sending it through the
 * auth repository, and then persisting the response and the typed credentials. Login data must be
 * saved before the credentials are stored. The result is either a success carrying whether the
 * server asked for OTP or the error extracted from any exception.
 */
package io.garlafen.mobileapp.domain.usecase.login

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.LoginRequest
import io.garlafen.mobileapp.interactor.repository.AuthRepository
import io.garlafen.mobileapp.interactor.usecase.login.SaveLoginDataUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveUserCredentialsUseCase
import io.garlafen.mobileapp.interactor.usecase.login.UserLoginUseCase

internal class UserLoginUseCaseImpl(
    private val authRepository: AuthRepository,
    private val saveLoginDataUseCase: SaveLoginDataUseCase,
    private val saveUserCredentialsUseCase: SaveUserCredentialsUseCase
) : UserLoginUseCase {
    override suspend fun invoke(input: UserLoginUseCase.Input): UseCaseResult<UserLoginUseCase.Output> {
        return try {
            val request = LoginRequest(
                username = input.username,
                password = input.password,
                imei = input.imeiNumber,
                mobileTime = DateTime.currentTimeMillis().toString(),
                isUnified = input.isUnified,
            )
            val output = authRepository.login(request)?.let { response ->
                check(saveLoginDataUseCase(response)) { "Login data was not saved" }
                saveUserCredentialsUseCase(SaveUserCredentialsUseCase.Input(input.username, input.password))
                // A missing askOtp flag counts as false.
                UserLoginUseCase.Output(response.askOtp ?: false)
            }

            // A null repository response leaves output null, so this cast throws and the catch
            // below returns the extracted error.
            UseCaseResult.success(output as UserLoginUseCase.Output)
        } catch (exception: Exception) {
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            exception.extractError()
        }
    }
}
