/*
 * Pushes the rider's latest location to Firebase Realtime Database, throttled by an interval read
 * from shared preferences. updateFirebase checks the enable flag and the time since the last push,
 * records the push time, then builds a FirebaseLiveTrackModel and writes it.
 * updateGpsDisabledLocation sends the cached fix with no interval check. lastFirebaseUpdateTime is
 * the only state, and both paths share it for the life of the process.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context
import android.location.Location
import android.util.Log

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.garlafen.dtdc.riderapp.models.FirebaseLiveTrackModel
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import io.garlafen.location.LocationModule

import java.util.Calendar

object FirebaseDataHandling {
    private val TAG = this.javaClass.name
    /**
     * Starting at 0 lets the first fix through.
     */
    private var lastFirebaseUpdateTime: Long = 0

    fun updateFirebase(context: Context, location: Location) {
        if (shouldUpdateFirebase(context)) {
            // Set before the write is issued, so a failed write still starts a new interval.
            lastFirebaseUpdateTime = Calendar.getInstance().timeInMillis
            updateStatus(context, location)
        }
    }

    private fun updateStatus(context: Context, location: Location) {
        updateDataToFirebase(context, location)
    }

    private fun shouldUpdateFirebase(context: Context): Boolean {
        val currentFixTime: Long = Calendar.getInstance().timeInMillis
        // Strictly greater: with the default 30000 ms, a fix exactly 30000 ms after the last push
        // is skipped.
        return isFirebaseEnabled(context).value && currentFixTime - lastFirebaseUpdateTime > firebaseUpdateInterval(context)
    }

    private fun firebaseUpdateInterval(context: Context): Long {
        return RiderUtils.getSharedPrefs(context).getLong("gps_sampling_interval", 30000L)
    }

    /**
     * A new Lazy is made on each call, so each check rereads the preference; the flag is off when
     * unset.
     */
    private fun isFirebaseEnabled(context: Context): Lazy<Boolean> {
        return lazy {
            return@lazy RiderUtils.getSharedPrefs(context).getBoolean("update_firebase_coordinates", false)
        }
    }

    fun updateGpsDisabledLocation(context: Context) {
        if (isFirebaseEnabled(context).value) {
            // Does not reset lastFirebaseUpdateTime; a null cached location sends nothing.
            LocationModule.getCacheLocation(context)?.let { updateDataToFirebase(context, it) }
        }
    }

    private fun updateDataToFirebase(context: Context, location: Location) {
        val workerCode: String? = RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_WORKER_CODE", "")
        val orgId: String? = RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_ORG_ID", "")
        val hubCode: String? = RiderUtils.getSharedPrefs(context).getString("HUB_CODE", "")
        // speeds are converted from m/s to km/h
        val firebaseLiveTrackModel = FirebaseLiveTrackModel(
                FirebaseService.currentBatteryLevel,
                location.latitude,
                location.longitude,
                VitalDataHandling.lastVitalStatsUpdateTime,
                location.time,
                io.garlafen.location.LocationModule.getIsLocationAvailable(context),
                3.6f * location.speed,
                location.provider,
                FirebaseService.calculatedSpeed * 3.6
        )
        val database = FirebaseDatabase.getInstance()
        val myRef: DatabaseReference = database.getReference()
        // setValue replaces the node keyed org<>hub<>worker, so each rider keeps only its latest
        // record; success and failure are only logged.
        myRef.child("$orgId<>$hubCode<>$workerCode").setValue(firebaseLiveTrackModel)
                .addOnSuccessListener {
                    Log.d(TAG, "updateDataToFirebase: on complete $it")
                }.addOnFailureListener {
                    Log.d(TAG, "updateDataToFirebase: on failure $it")
                }
    }
}
