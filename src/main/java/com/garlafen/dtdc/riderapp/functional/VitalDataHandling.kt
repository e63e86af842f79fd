/*
 * Uploads buffered location and battery records from LocationModule to the server on a background
 * IO scope, throttled by a preference interval. updateVitalToServer checks the throttle, reads one
 * batch through updateVitalStat, which also records the batch's ids in uploadedLocationId, and
 * passes the records to uploadDataToServer. That call suspends until Retrofit answers and deletes
 * the batch's stored rows only on an OK status, so failed uploads are retried with the same rows
 * next time.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context
import android.util.Log

import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.models.ResponseStatus
import com.garlafen.dtdc.riderapp.models.VitalStats
import com.garlafen.dtdc.riderapp.models.VitalStatsUpload
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import io.garlafen.location.LocationModule

import java.util.Calendar

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object VitalDataHandling
{
    var uploadedLocationId = mutableListOf<Int>()
    // Set only after a successful upload; it starts at the time the object is first loaded.
    var lastVitalStatsUpdateTime = Calendar.getInstance().getTimeInMillis()
    // Start time of the last upload attempt, used for throttling; zero lets the first call pass.
    private var lastVitalUpdateTime= 0L
    val scope = CoroutineScope(Dispatchers.IO)

    fun updateVitalToServer(context: Context) {
        scope.launch {
            if (!shouldUpdateVitalStats(context)) return@launch
            // Stamped before reading or uploading, so calls arriving within the interval are
            // skipped even if this attempt uploads nothing or fails.
            lastVitalUpdateTime = Calendar.getInstance().getTimeInMillis()
            val paginationLimit = RiderUtils.getSharedPrefs(context)
                .getInt(
                    "APP_SETTINGS_VITAL_STATS_PAGINATION_LIMIT",
                    500
                )
            // At most paginationLimit saved records, 500 by default, are read per run.
            val vitalStats = updateVitalStat(paginationLimit,context)
            if (!vitalStats.isNullOrEmpty()) {
                uploadDataToServer(context,vitalStats)
            }
        }
    }

    // Suspends the launching coroutine until Retrofit calls back, so a run ends only after a
    // response or failure; the id list is captured first so deletion targets this batch even if
    // another run replaces uploadedLocationId meanwhile.
    private suspend fun uploadDataToServer(context: Context,vitalStats: List<VitalStats>) = suspendCancellableCoroutine<Unit> {cont->
        val batchIds = uploadedLocationId

        RiderApplication.riderService.updateVitalStats(
            HeaderGenerator.createHeaderMap(context),
            VitalStatsUpload(vitalStats)
        ).enqueue(object : Callback<ResponseStatus> {
            // The finally block resumes the coroutine exactly once whatever the response holds,
            // including a body that throws.
            override fun onResponse(
                call: Call<ResponseStatus>,
                response: Response<ResponseStatus>
            ) { try {
                // A null body throws here and is caught below; only a status of OK in any letter
                // case deletes the uploaded rows.
                if (response.body()!!.status != null && response.body()!!.status
                        .equals("OK", ignoreCase = true)
                ) {
                    Log.d("hello", "vital stats updated on Always Server")
                    try {
                        lastVitalStatsUpdateTime = Calendar.getInstance().timeInMillis
                        LocationModule.deleteLocationById(batchIds)
                        Log.d("LocationListenerService", "onResponse: deleted all uploaded data")
                    } catch (ex: Exception) {
                        ErrorUtil.reportException(ex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {cont.resume(Unit)} }

            override fun onFailure(call: Call<ResponseStatus>, t: Throwable) {
                // Nothing is deleted on failure, so the same records are read again on the next
                // run.
                cont.resume(Unit)
                Log.d("LocationListenerService", "onFailure: happened in api failure")
            }
        })
    }

    private suspend fun updateVitalStat(limit:Int,context: Context): List<VitalStats> {
        val worker_id: String? = RiderUtils.getSharedPrefs(context)
            .getString("USER_LOGIN_RIDER_ID", "")
        val vitalStats = mutableListOf<VitalStats>()
        // Replaced on each read so that only ids from this batch are deleted after success.
        val batchIds = mutableListOf<Int>()
        uploadedLocationId = batchIds
        val savedLocations  = LocationModule.getSavedLocations(limit)
        // A null result leaves the list empty, which the caller treats as nothing to upload.
        savedLocations?.let {
            savedLocations.forEach {
                batchIds.add(it.id)
                val vitalStatsRecord = VitalStats()
                vitalStatsRecord.battery = it.battery
                // Location is sent as a two-element array, latitude first.
                vitalStatsRecord.location = arrayOf(it.lat, it.lng)
                vitalStatsRecord.location_accuracy = it.accuracy
                vitalStatsRecord.speed = it.speed
                vitalStatsRecord.location_captured_at = it.captureTime.toString()
                // GPS availability is read now, at upload time, so every record in the batch
                // carries the same current value.
                vitalStatsRecord.gpsEnabled = LocationModule.getIsLocationAvailable(context)
                // Missing timestamps are sent as 0.
                vitalStatsRecord.lastLocationCapturedAt = it.last_location_captured_at ?: 0
                vitalStatsRecord.worker_id = worker_id
                vitalStatsRecord.firebasePingTime = it.firebase_ping_time ?: 0
                vitalStatsRecord.calculatedSpeed = it.calculated_speed
                vitalStats.add(vitalStatsRecord)
            }
        }
        Log.d("LocationListenerService", "updateVitalStat: got all the saved data " + vitalStats.size)
        return vitalStats
    }

    private fun shouldUpdateVitalStats(context: Context): Boolean {
        val elapsedTime  = Calendar.getInstance().timeInMillis - lastVitalUpdateTime
        // Strictly greater: with the 30000 ms default, a call 25000 ms after the last attempt is
        // skipped and one 30001 ms after proceeds.
        return elapsedTime > vitalInterval(context)
    }

    private fun vitalInterval(context: Context):Long{
        return RiderUtils.getSharedPrefs(context).getLong(
            "vitalstats_interval", 30000L
        )
    }
}
