/*
 * Exposes the login OTP calls of NetworkService, generating an OTP and verifying one, each wrapped
 * in withDefaultFlow.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.models.login.GenerateOtpRequestBody
import com.garlafen.dtdc.riderapp.models.login.VerifyLoginOtpRequestBody
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.withDefaultFlow

class LoginRepository(private val networkService:NetworkService){

    /**
     * Both methods only forward the request body; nothing is checked or stored here.
     */
    suspend fun verifyOtp(body: VerifyLoginOtpRequestBody) =
        withDefaultFlow { networkService.verifyLoginOtp(body) }



    suspend fun generateOtp(body: GenerateOtpRequestBody) =
        withDefaultFlow { networkService.generateOtp(body) }

}
