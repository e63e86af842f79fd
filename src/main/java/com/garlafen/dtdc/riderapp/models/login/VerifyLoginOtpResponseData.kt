/*
 * Wraps an access token whose snake_case property name doubles as its JSON key.
 */
package com.garlafen.dtdc.riderapp.models.login

import com.garlafen.dtdc.riderapp.models.AccessToken

data class VerifyLoginOtpResponseData(
    val access_token: AccessToken? = AccessToken()
)
