/*
 * Shortcuts that build visible GeneralError values shown as snack bars, one shared with a fixed
 * message.
 */
@file:JvmName("ErrorDataKt")

package com.garlafen.ondemand.core.framework.network

val somethingWentWrongSnack = ErrorData.GeneralError(true, DisplayType.SnackBar("Something went wrong."))

fun snackError(message: String) = ErrorData.GeneralError(true, DisplayType.SnackBar(message))
