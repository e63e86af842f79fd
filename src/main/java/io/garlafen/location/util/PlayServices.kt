package io.garlafen.location.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

private const val PLAY_SERVICES_PACKAGE = "com.google.android.gms"

/** True when Google Play services is installed and usable on this device. */
fun isPlayServicesAvailable(context: Context): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

/** Opens Play services' page in the store app, or in the browser when no store app is there. */
fun Context.redirectToPlayServices() {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PLAY_SERVICES_PACKAGE"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (market.resolveActivity(packageManager) != null) {
        startActivity(market)
    } else {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$PLAY_SERVICES_PACKAGE"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** Tells the user that location needs Play services; the buttons run the given actions. */
fun Context.showGooglePlayServicesPopUp(
    onUpdate: (DialogInterface, Int) -> Unit,
    onCancel: (DialogInterface, Int) -> Unit
) {
    AlertDialog.Builder(this)
        .setTitle("Google Play services")
        .setMessage("Location tracking needs Google Play services. Please install or update it.")
        .setCancelable(false)
        .setPositiveButton("Update", onUpdate)
        .setNegativeButton("Cancel", onCancel)
        .show()
}
