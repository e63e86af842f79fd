/*
 * Tracks the rider's position in the background while they are checked in, and turns periodic
 * position samples into saved records and Firebase and server updates. onLocationUpdate only
 * stores the newest fix, and a polling coroutine sends that fix into a channel once per sampling
 * interval. If no fix has arrived yet, it sends the module's cached location instead. A single
 * consumer coroutine reads the channel and runs speed calculation, database save and the update
 * calls in a fixed order. Battery broadcasts, sticky DBDataSync events and FCM task-removal
 * messages are handled alongside. clearData tears all of this down when the service is destroyed.
 */
package com.garlafen.dtdc.riderapp.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.BatteryManager
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Log

import androidx.core.os.bundleOf

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.events.DBDataSync
import com.garlafen.dtdc.riderapp.functional.AppSettingHandler
import com.garlafen.dtdc.riderapp.functional.AutoSwipeHandling
import com.garlafen.dtdc.riderapp.functional.FirebaseDataHandling
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.functional.NotificationSoundHelper
import com.garlafen.dtdc.riderapp.functional.UserStatus
import com.garlafen.dtdc.riderapp.functional.VitalDataHandling
import com.garlafen.dtdc.riderapp.models.FCMPayLoadRequest
import com.garlafen.dtdc.riderapp.ui.activities.SplashActivity
import com.garlafen.dtdc.riderapp.utils.BatteryOptimizationUtil
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.LocationTrackingUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import io.garlafen.location.LocationModule
import io.garlafen.location.db.LocationDetail
import io.garlafen.location.util.LocationListenerService

import java.util.Calendar

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FirebaseService : LocationListenerService() {

    /**
     * Shared IO scope for the polling loop, the consumer loop and battery work, so the single
     * cancel in clearData stops every job launched here.
     */
    var scope = CoroutineScope(Dispatchers.IO)
    private var cacheLocationUpdateJob: Job? = null

    /**
     * Latest fix from onLocationUpdate; it is read by the polling loop and by updateSpeed.
     */
    private var currentLocation: Location? = null
    /**
     * Last sample the consumer finished with; it is the reference point for the speed and for
     * previousLocationFixTime.
     */
    private var previousLocation: Location? = null
    /**
     * Rendezvous channel with no buffer, so each send in the polling loop suspends until the
     * consumer takes the sample.
     */
    private val channel = Channel<Location>()

    /**
     * Values kept on the class rather than an instance. Of these, clearData resets only isRunning,
     * so the battery and speed values keep their last readings after the service stops.
     */
    companion object {
        var currentBatteryLevel: Int = 0
        var calculatedSpeed: Double = 0.0
        var gpsSpeed: Float = 0f
        var isRunning: Boolean = false
    }

    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                // Example: level 45 and scale 100 give 45. When both extras are missing, -1 * 100
                // / -1 gives 100, and the guard below rejects it. A scale of 0 throws on division
                // and ends in the catch.
                if (currentBatteryLevel != level * 100 / scale) {
                    if (level >= 0 && scale > 0) {
                        currentBatteryLevel = level * 100 / scale
                        // Settings work runs in the IO scope, off the receiver's thread.
                        scope.launch {
                            AppSettingHandler.updateSettingWithBatteryStatus(context)
                            AppSettingHandler.checkForBatteryLevelIntervals(context)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorUtil.reportException(e)
            }
        }
    }

    private fun registerBatteryLevelReceiver() {
        try {
            val batteryInfoFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            registerReceiver(batteryReceiver, batteryInfoFilter)
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * A failed location request is reported as GPS being disabled.
     */
    override fun onLocationFailure(e: Throwable) {
        e.printStackTrace()
        Log.d("LocationListenerService", "onLocationFailure: $Unit")
        FirebaseDataHandling.updateGpsDisabledLocation(this)
    }

    /**
     * Only the newest fix is kept, and it is processed on the next polling tick. Fixes that arrive
     * between ticks overwrite each other.
     */
    override fun onLocationUpdate(location: Location) {
        currentLocation = location
        Log.d("LocationListenerService", "onLocationUpdate: posting the location update")
        Log.d("jordanworkingnow", "onLocationResult: service ${location.longitude} ${location.latitude} ${location.provider}")
    }

    /**
     * Restarts tracking so the current interval preference is applied after a GPS setting change.
     */
    override fun onGPSSettingChanged() {
        startGPSTracker()
    }

    private fun updateLocationInstance() {
        // The interval is read once, and the default is 30000 ms. A changed preference affects
        // polling only when the service is created again.
        val fetchTime = RiderUtils.getSharedPrefs(this).getLong("gps_sampling_interval", 30000L)
        cacheLocationUpdateJob = scope.launch {
            try {
                while (isActive) {
                    // Without a new fix, the same currentLocation is sent again on each tick. If
                    // both sources are null, the tick sends nothing.
                    val location = currentLocation ?: LocationModule.getCacheLocation(this@FirebaseService)
                    location?.let { channel.send(it) }
                    delay(fetchTime)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorUtil.reportException(e)
            }
        }
    }

    /**
     * After this call, no more samples reach the consumer.
     */
    private fun stopCacheLocationUpdate() {
        try {
            cacheLocationUpdateJob?.cancel("live location update is available")
            cacheLocationUpdateJob = null
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun listenLocationUpdate() {
        scope.launch {
            // The loop ends when clearData closes the channel or when the checkout branch breaks
            // out.
            for (location in channel) {
                try {
                    // On checkout, the reason is recorded before stopSelf, so onDestroy can log it
                    // as stop_by.
                    if (!UserStatus.isUserCheckIn(this@FirebaseService)) {
                        LocationTrackingUtil.setStopBy(this@FirebaseService, LocationTrackingUtil.StopBy.USER_CHECKOUT)
                        stopCacheLocationUpdate()
                        stopSelf()
                        break
                    }
                    Log.d("LocationListenerService", "startVitalUpdate: starting the process")
                    // This must run before previousLocation is replaced. Speed compares the stored
                    // previousLocation with the currentLocation field, not with the sample just
                    // received.
                    updateSpeed()
                    saveLocation(location)
                    previousLocation = location
                    FirebaseDataHandling.updateFirebase(this@FirebaseService, location)
                    AutoSwipeHandling.handleAutoSwipe(this@FirebaseService, location)
                    VitalDataHandling.updateVitalToServer(this@FirebaseService)
                    AppSettingHandler.updateAppSettings(this@FirebaseService)
                } catch (e: Exception) {
                    ErrorUtil.reportException(e)
                }
            }
        }
    }

    /**
     * Example: 150 m between fixes whose times differ by 10,400 ms gives timeInSec 10 after
     * integer division, so speed is 15.0 m/s. A distance of exactly 0 leaves the speed at 0.
     */
    private fun updateSpeed() {
        try {
            if (previousLocation == null || currentLocation == null) {
                return
            }
            val distanceInMeter = RiderUtils.getDistanceBetweenLocationsInMeters(
                    previousLocation!!.latitude
                    , previousLocation!!.longitude , currentLocation)
            var speed = 0.0
            if (distanceInMeter != 0.0) {
                try {
                    val timeInSec = (currentLocation!!.time - (previousLocation!!.time)) / 1000
                    speed = (distanceInMeter / timeInSec.toDouble()) // m/s
                } catch (e: Exception) {
                    ErrorUtil.reportException(e)
                }
            }
            // Both values are published even when they are zero, so saveLocation stores this
            // sample's speed.
            calculatedSpeed = speed
            gpsSpeed = currentLocation!!.speed
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }


    /**
     * Builds the stored record from the fix and the latest battery and speed values.
     * previousLocationFixTime is 0 for the first sample. localTime is the device clock at save
     * time, while fixTime comes from the fix itself.
     */
    private fun saveLocation(location: Location) {
        val locationDetail = LocationDetail(
            lat = location.latitude,
            lng = location.longitude,
            speed = location.speed,
            locationAccuracy = location.accuracy,
            fixTime = location.time,
            previousLocationFixTime = previousLocation?.time ?: 0,
            localTime = Calendar.getInstance().timeInMillis,
            batteryLevel = currentBatteryLevel,
            calculatedSpeed = calculatedSpeed
        )
        LocationModule.saveLocationInDb(locationDetail)
    }

    /**
     * Being sticky, this also receives the last posted DBDataSync when the service registers.
     * Removing the event stops it from being delivered again on the next registration. The upload
     * service is started only when it is not already alive and the network is connected.
     */
    @Subscribe(sticky = true)
    fun dataNeedsToBeSynced(dataSync: DBDataSync?) {
        if (!UploadDataService.isAlive.get() && RiderUtils.isNetworkConnected(this)) {
            Log.e("hello", "data sync event starting service")
            startService(Intent(this, UploadDataService::class.java))
        }
        EventBus.getDefault().removeStickyEvent(dataSync)
    }

    /**
     * The notification details are set before super.onCreate. Setup then registers the battery
     * receiver and EventBus and starts GPS, then starts the consumer and the polling loop.
     */
    override fun onCreate() {
        setBasicDetails(
            SplashActivity::class.java,
            "Location Tracking",
            "Updating Latest Location in background",
            R.mipmap.ic_launcher
        )
        super.onCreate()
        Log.d("LocationListenerService", "onCreate: ")
        val startServiceBy = LocationTrackingUtil.getStartServiceBy(this)
        FirebaseEventHandler.logFirebaseEvent("start_location_service", bundleOf(
            "battery_unrestricted" to BatteryOptimizationUtil.isAppAllowedInBackground(this),
            "started_by" to startServiceBy
        ))
        registerBatteryLevelReceiver()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        startGPSTracker()
        listenLocationUpdate()
        updateLocationInstance()
    }

    /**
     * Both message types are handled the same way. Only a MAX_VERSION of 1 stops the sound and
     * deletes the order with that reference number, and other types are ignored. With EventBus's
     * default threading, the delete runs on the thread that posted the event.
     */
    @Subscribe
    fun onFCMNotification(fcmPayLoadRequest: FCMPayLoadRequest) {
        try {
            if (fcmPayLoadRequest.MESSAGE_TYPE == "REMOVE_DELIVERY_TASK") {
                if (fcmPayLoadRequest.MAX_VERSION == 1) {
                    NotificationSoundHelper.stopNotificationSound()
                    val referenceNumber = fcmPayLoadRequest.reference_number
                    AppDatabase.getInstance(this).currentOrderDAO().deleteOrderByReferenceNumber(referenceNumber)
                }
            } else if (fcmPayLoadRequest.MESSAGE_TYPE == "CANCEL_DELIVERY_TASK") {
                if (fcmPayLoadRequest.MAX_VERSION == 1) {
                    NotificationSoundHelper.stopNotificationSound()
                    val referenceNumber = fcmPayLoadRequest.reference_number
                    AppDatabase.getInstance(this).currentOrderDAO().deleteOrderByReferenceNumber(referenceNumber)
                }
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. isRunning is set
     * here rather than in onCreate.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isRunning = true
        return START_STICKY
    }

    /**
     * When the app's task is removed, a one-shot PendingIntent is scheduled on the non-waking
     * elapsed-time clock to start this service again one second later.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        val restartService = Intent(applicationContext, this.javaClass)
        restartService.setPackage(packageName)
        val restartServicePI = PendingIntent.getService(applicationContext, 1, restartService, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val alarmService = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        alarmService[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000] = restartServicePI
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        Log.d("LocationListenerService", "onDestroy: ")
        FirebaseEventHandler.logFirebaseEvent("stop_location_service", bundleOf(
            "stop_by" to LocationTrackingUtil.getStopBy(this)
        ))
        clearData()
        super.onDestroy()
    }

    /**
     * Cancelling the scope stops both loops, and closing the channel ends the consumer's for loop.
     */
    private fun clearData() {
        unregisterReceiver(batteryReceiver)
        scope.cancel()
        channel.close()
        stopLocationTracking()
        isRunning = false
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Existing tracking is stopped first, so calling this again from onGPSSettingChanged replaces
     * the request rather than adding a second one. The interval uses the same preference key and
     * 30 s default as the polling loop.
     */
    private fun startGPSTracker() {
        stopLocationTracking()
        val shareP = RiderUtils.getSharedPrefs(this)
        val locationSamplingInterval = shareP.getLong("gps_sampling_interval", 30 * DateUtils.SECOND_IN_MILLIS)
        startLocationTracking(locationSamplingInterval, 50f, false)
    }
}
