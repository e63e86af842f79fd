/*
 * Builds alert dialogs and snackbars from a nullable message string, both as String? extensions
 * and as plain functions that take the message first and delegate to them. The dialog builders
 * return the created AlertDialog without showing it, so the caller must call show. The snackbar
 * helper shows at once. Each button handler dismisses its dialog before it runs the caller's
 * callback.
 */
package io.garlafen.mobile_library_baseutils.common.base

import android.app.AlertDialog
import android.content.Context
import android.view.View

import com.google.android.material.snackbar.Snackbar

const val DIALOG_OK_TEXT = "Ok"

const val DIALOG_NO_TEXT = "NO"

const val DIALOG_YES_TEXT = "Yes"

fun String?.showMessageDialog(
    context: Context,
    Yes: () -> Unit,
    No: () -> Unit,
): AlertDialog {
    val builder = AlertDialog.Builder(context)
    builder.setMessage(this)
    builder.setPositiveButton(DIALOG_YES_TEXT) { di, i ->
        di.dismiss()
        Yes()
    }
    builder.setNegativeButton(DIALOG_NO_TEXT) { di, i ->
        di.dismiss()
        No()
    }

    return builder.create()
}

fun String?.showOkNonCancelableMessageDialog(
    context: Context,
    Yes: () -> Unit,
): AlertDialog {
    val builder = AlertDialog.Builder(context)
    builder.setMessage(this)
    builder.setPositiveButton(DIALOG_OK_TEXT) { di, i ->
        di.dismiss()
        Yes()
    }
    // Back presses and outside touches cannot close this dialog, so Ok is its only exit.
    builder.setCancelable(false)

    return builder.create()
}

fun String?.showSnackBarMessage(
    root: View,
    duration: Int,
) {
    // A null message shows an empty snackbar.
    val snack = Snackbar.make(root, this ?: "", duration)
    snack.show()
}

/**
 * The extension compiles to the same JVM signature as this function, so a distinct JVM name avoids
 * a clash.
 */
@JvmName("showMessageDialogFor")
fun showMessageDialog(
    message: String?,
    callingActivity: Context,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
): AlertDialog = message.showMessageDialog(callingActivity, onPositiveButtonClicked, onNegativeButtonClicked)

@JvmName("showOkNonCancelableMessageDialogFor")
fun showOkNonCancelableMessageDialog(
    message: String?,
    context: Context,
    onOkClicked: () -> Unit,
): AlertDialog = message.showOkNonCancelableMessageDialog(context, onOkClicked)

@JvmName("showSnackBarMessageFor")
fun showSnackBarMessage(message: String, root: View, duration: Int) = message.showSnackBarMessage(root, duration)
