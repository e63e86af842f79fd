/*
 * Declares one suspending call that exchanges an OtpLoginRequest for a non-null OtpLoginResponse.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.domain.model.OtpLoginResponse

interface OtpLoginRepository {

    suspend fun otpLogin(otpLoginRequest: OtpLoginRequest): OtpLoginResponse

}
