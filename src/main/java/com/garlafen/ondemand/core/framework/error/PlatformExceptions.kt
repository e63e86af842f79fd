package com.garlafen.ondemand.core.framework.error

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * The user-facing text for the platform's network exceptions; null for any other exception.
 */
object PlatformExceptions {

    fun getErrorMessage(error: Exception): String? = when (error) {
        is UnknownHostException, is ConnectException -> "No internet connection, please check your network and retry."
        is SocketTimeoutException -> "The request timed out, please retry."
        is SSLException -> "A secure connection could not be made, please retry."
        else -> null
    }
}
