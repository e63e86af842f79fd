/*
 * Turns a server error body into an ErrorData case. It checks the reason first, then the status
 * code. A missing message becomes an empty string.
 */
package com.garlafen.ondemand.riderapp.framework.network

fun NetworkError.asErrorData(): ErrorData {
    println("received data in error -> $error")
    return when {
        // This check runs before any status code, so this reason wins whatever the status.
        error?.reason == "ADS_ID_NOT_PRESENT" -> {
            ErrorData.AdsIdNeeded
        }
        error?.statusCode == 401 -> {
            ErrorData.Unauthorised(error?.message ?: "")
        }
        error?.statusCode == 400 -> {
            ErrorData.GeneralError(
                false,
                DisplayType.SnackBar(error?.message ?: "")
            )
        }
        error?.statusCode == 403 -> {
            // The match ignores case. Any other 403 reason, or none, asks for an app update.
            if (error?.reason.equals("WRONG_TIME", true)) {
                ErrorData.WrongTime(error?.popup_title ?: "Wrong Time", error?.message ?:"Time of your device does not seems to be correct, please set it to current time and retry." )
            } else {
                ErrorData.AppUpdate(true, error?.message, error?.latest_version_code)
            }
        }
        else -> {
            // This branch is reached for any other code and when error is null.
            ErrorData.GeneralError(
                true,
                DisplayType.SnackBar(error?.message ?: "")
            )
        }
    }
}
