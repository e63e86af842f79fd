/*
 * Two builder extensions fill in and show dialogs that send the user to this app's system settings
 * page. In both, the settings button first calls the caller's listener, if one was given, and then
 * opens the page through openSystemAppSettings. show() comes last, so every setter has to run
 * before it.
 */
package com.garlafen.dtdc.riderapp.utils.extensions

import android.app.AlertDialog
import android.content.DialogInterface
import com.garlafen.dtdc.riderapp.R

fun AlertDialog.Builder.showBackgroundLocationTurningOnDialog(
    positiveClickListener: DialogInterface.OnClickListener? = null,
    negativeClickListener: DialogInterface.OnClickListener? = null
) {
    setTitle(R.string.background_location_not_available)
    setMessage(context.getString(R.string.allow_background_permission))
    setPositiveButton(R.string.open_settings) { dialog, which ->
        positiveClickListener?.onClick(dialog, which)
        context.openSystemAppSettings()
    }
    // Cancel only runs the optional listener, and the dialog closes itself.
    setNegativeButton(R.string.cancel, negativeClickListener)
    show()
}


fun AlertDialog.Builder.showDisableBatteryRestrictionDialog(
    positiveClickListener: DialogInterface.OnClickListener? = null
) {
    setTitle(context.getString(R.string.dialog_title_allow_app_in_background))
    setMessage(context.getString(R.string.dialog_message_allow_app_in_background))
    setPositiveButton(context.getString(R.string.btn_label_go_to_settings)) { dialog, which ->
        positiveClickListener?.onClick(dialog, which)
        context.openSystemAppSettings()
    }
    show()
}
