/*
 * The companion's permission check runs both before asking and after the answer, so the result
 * reflects the permissions actually held rather than the callback's map. When permission is
 * already there, the screen finishes at once without asking.
 */
package com.garlafen.dtdc.riderapp.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import io.garlafen.location.util.LocationHelper

/**
 * Asks for the location permission and finishes with RESULT_OK once fine or coarse location is
 * granted, RESULT_CANCELED otherwise.
 */
class LocationRequestActivity : AppCompatActivity() {

    companion object {
        /**
         * True only when neither is granted: coarse alone gives false, so approximate location
         * counts as enough.
         */
        fun isLocationPermissionNotGiven(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Created as a property so it registers before the activity starts, as the Activity Result API
     * requires.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            finishWithResult()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isLocationPermissionNotGiven(this)) {
            permissionRequest.launch(LocationHelper.permissionList)
        } else {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        setResult(if (isLocationPermissionNotGiven(this)) Activity.RESULT_CANCELED else Activity.RESULT_OK)
        finish()
    }
}
