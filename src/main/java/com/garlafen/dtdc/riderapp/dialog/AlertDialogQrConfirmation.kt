package com.garlafen.dtdc.riderapp.dialog

import android.app.Activity
import android.app.AlertDialog
import com.garlafen.dtdc.riderapp.R

/**
 * This function is used to show confirmation prompt for vehicle qr scan.
 */
fun showBikeNumberConfirmation(bikeNumber:String,activity: Activity,confirmListener:(bikeNumber:String)->Unit,cancelListener:()->Unit) {
    // The dialog is not cancelable, so only the two buttons can close it, and exactly one listener
    // runs.
    val dialog = AlertDialog.Builder(activity)
    dialog.setCancelable(false) // setting alert not to cancel

    dialog.setTitle(R.string.bike_number).setMessage(bikeNumber)
        .setPositiveButton(R.string.confirm) { dialog, _ ->
            confirmListener(bikeNumber)
            dialog.dismiss()
        }
        .setNegativeButton(R.string.cancel){dialog, _ ->
            dialog.dismiss()
            cancelListener()
        }
        .show()
}
