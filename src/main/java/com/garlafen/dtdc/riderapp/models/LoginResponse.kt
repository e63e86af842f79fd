package com.garlafen.dtdc.riderapp.models

/**
 * Reply of the login and OTP-verify calls: the server's envelope ({"status": "OK", "data": ...}, as the organisation
 * look-up's) around LoginResponseData, which holds the token, the rider, the hub and the settings.
 */
data class LoginResponse(
    val status: String? = null,
    val data: LoginResponseData? = null,
    val firebase_access_token: String? = null
)
