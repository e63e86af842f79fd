/*
 * Maps a NetworkError onto the ErrorData variant the caller shows by checking the error reason
 * before the status code; a null error falls through to a visible snackbar GeneralError with an
 * empty message.
 */
package com.garlafen.ondemand.core.framework.network

fun NetworkError.asErrorData(): ErrorData {
    println("received data in error -> $error")
    // This check runs first, so this reason wins whatever the status code is.
    if (error?.reason == "ADS_ID_NOT_PRESENT") {
        return ErrorData.AdsIdNeeded
    }
    return when (error?.statusCode) {
        401 -> {
            ErrorData.Unauthorised(error?.message ?: "")
        }

        STATUS_CODE_NO_INTERNET, 400 -> {
            ErrorData.GeneralError(
                displayType = DisplayType.SnackBar(error?.message ?: "")
            )
        }

        403 -> {
            // The match ignores case, and a null reason gives false, so that 403 becomes
            // AppUpdate.
            if (error?.reason.equals("WRONG_TIME", true)) {
                ErrorData.WrongTime(
                    error = error?.popup_title
                        ?: "Wrong Time",
                    message = error?.message
                        ?: "Time of your device does not seems to be correct, please set it to current time and retry."
                )
            } else {
                ErrorData.AppUpdate(true, error?.message, error?.latest_version_code)
            }
        }

        else -> {
            ErrorData.GeneralError(
                isVisible = true, displayType = DisplayType.SnackBar(error?.message ?: "")
            )
        }
    }
}
