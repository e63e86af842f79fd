/*
 * Logs a rider in. The input is checked, the remember-me choice is stored, the repository is
 * called, and on success the response is saved and Firebase user properties are refreshed. Empty
 * fields and a failed save come back as snackbar failures rather than exceptions, so callers only
 * need to inspect the UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin
import com.garlafen.ondemand.riderapp.framework.network.model.login.LoginResponse
import com.garlafen.ondemand.riderapp.interactor.repository.RiderLoginRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveLoginDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveUserCredentialsUseCase

class LoginRiderUseCaseImpl(
    private val repo: RiderLoginRepository,
    private val saveLoginDataUseCase: SaveLoginDataUseCase,
    private val saveCreds: SaveUserCredentialsUseCase
) : LoginRiderUseCase {
    override suspend fun invoke(input: UserLogin): UseCaseResult<*> {
        // Whitespace-only input counts as empty, so a username of "  " is rejected before any
        // network call. The username is checked first, so only one error shows at a time.
        if (input.username.trim().isEmpty()) {
            return UseCaseResult.failure<LoginResponse>(
                ErrorData.GeneralError(
                    displayType = DisplayType.SnackBar("Username can't be empty")
                )
            )
        }
        if (input.password.trim().isEmpty()) {
            return UseCaseResult.failure<LoginResponse>(
                ErrorData.GeneralError(
                    displayType = DisplayType.SnackBar("Password can't be empty")
                )
            )
        }
        return login(input)
    }

    private suspend fun login(input: UserLogin): UseCaseResult<LoginResponse> {
        // Credentials are stored before the request, so the remember-me choice is kept even if the
        // login then fails.
        saveUserCreds(input)
        val result = try {
            val loginResponse = repo.loginRider(input) as LoginResponse
            println("result got $loginResponse")
            UseCaseResult.success(loginResponse)


        } catch (e: Exception) {
            // Every exception caught here, cancellation included, is turned into a failure result
            // by extractError.
            e.extractError()
        }
        if (result.isSuccess) {
            // A successful response is reported as success only if saveLoginDataUseCase returns
            // true. Otherwise it becomes a failure and the Firebase steps are skipped.
            if (!saveLoginDataUseCase.invoke(result.getOrNull()!!)) {
                return UseCaseResult.failure(
                    ErrorData.GeneralError(
                        displayType = DisplayType.SnackBar("Login data was not saved")
                    )
                )
            }
            //firebase user properties
            FirebaseEventHandler.initializeFirebase()
            FirebaseEventHandler.setUserPropertyUpdated(false)
            FirebaseEventHandler.updateUserDetailAfterLogin()
        }
        return result
    }

    private fun saveUserCreds(input: UserLogin) {
        try {
            // When rememberCreds is false or null, both fields become empty strings and are still
            // passed to saveCreds. A failure while saving is only printed and never stops the
            // login.
            val value = SaveUserCredentialsUseCase.Input(
                userName = input.username.takeIf { input.rememberCreds == true }.orEmpty(),
                password = input.password.takeIf { input.rememberCreds == true }.orEmpty()
            )
            saveCreds.invoke(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
