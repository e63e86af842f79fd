/*
 * Runs location tracking as a sticky background service whose concrete subclasses react through
 * abstract hooks. onCreate marks the service running, registers a battery receiver that passes
 * percentage changes to an interval use case on an IO coroutine scope, and starts updates through
 * the injected LocationModule. Each update is converted from LocationData to a platform Location
 * before reaching onLocationFetch. The module's repeating task may restart updates when the retry
 * use case allows it, then calls onRepeatJob. onDestroy stops jobs, cancels the scope, unregisters
 * the receiver and clears isRunning, and removing the task schedules a restart one second later.
 */
package io.garlafen.locationmodule.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.SystemClock
import android.util.Log

import com.garlafen.ondemand.core.interactor.analytics.AnalyticsHelper
import com.garlafen.ondemand.core.interactor.crashlytics.reportException
import com.garlafen.ondemand.core.util.toFloatOrNull

import io.garlafen.locationmodule.LocationModule
import io.garlafen.locationmodule.LocationProviderType
import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.interactor.UpdateBatteryIntervalUseCase
import io.garlafen.locationmodule.interactor.usecase.CacheLastRetryLocTimeUseCase
import io.garlafen.locationmodule.interactor.usecase.IsRetryLocAllowedUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

abstract class LocationTrackingService() : Service() {
    companion object {
        const val TAG = "LocationTrackingService"

        /**
         * Shared by all instances and starts at 0, so the first valid reading that differs from 0
         * triggers an interval update.
         */
        internal var currentBatteryLevel = 0

        @JvmStatic
        var isRunning = false
    }

    /**
     * clearData cancels this scope, so launches after that do not run; each new service instance
     * builds a new scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)


    private val locationModule: LocationModule by inject()

    private val updateBatteryIntervalUseCase: UpdateBatteryIntervalUseCase by inject()
    private val cacheLastRetryLocTimeUseCase: CacheLastRetryLocTimeUseCase by inject()
    private val isRetryLocAllowedUseCase: IsRetryLocAllowedUseCase by inject()

    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val rawLevel = intent.getIntExtra("level", -1)
                val scale = intent.getIntExtra("scale", -1)
                // Integer division truncates, e.g. a level of 45 on a scale of 200 gives 22.
                val level = rawLevel * 100 / scale
                // Acts only when both extras are present and the percentage changed, so repeated
                // broadcasts at the same level do not relaunch the use case.
                if (scale > 0 && rawLevel >= 0 && currentBatteryLevel != level) {
                    currentBatteryLevel = level
                    scope.launch {
                        updateBatteryIntervalUseCase(currentBatteryLevel.toFloat())
                    }
                }
            } catch (e: Exception) {
                e.reportException()
            }
        }
    }

    private fun registerBatteryLevelReceiver() {
        try {
            val batteryLevelFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // From Android 13 a receiver takes an export flag; RECEIVER_NOT_EXPORTED still lets
            // system broadcasts like this one arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(this.batteryReceiver,batteryLevelFilter, RECEIVER_NOT_EXPORTED)
            }else{
                this.registerReceiver(this.batteryReceiver, batteryLevelFilter)
            }
        } catch (e: Exception) {
            e.reportException()
        }
    }

    private fun locationProviderStatusChanged(
        provider: LocationProviderType,
        isEnabled: Boolean
    ) {
        AnalyticsHelper.logFunctionalEvent("location_tracking_service_on_create", mapOf(
            "provider" to provider.value,
            "isEnabled" to isEnabled))
        // Restart tracking when a provider gets disabled
        if (isEnabled != true) {
            // If permission has been withdrawn this throws, and onProviderStatusChanged below is
            // not reached.
            startGPSTracker()
        }
        onProviderStatusChanged(provider, isEnabled)
    }

    abstract fun onProviderStatusChanged(
        provider: LocationProviderType,
        isEnabled: Boolean
    )

    /**
     * START_STICKY asks the system to recreate the service after it is killed; the intent, which
     * may then be null, is not read here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        AnalyticsHelper.logFunctionalEvent("tracking_service_on_create")
        Log.d(TAG, "onCreate: ")
        // Tracking is set up before onStartService; a missing permission throws from
        // startGPSTracker, so onStartService is skipped and the exception leaves onCreate.
        setupLocationTracking()
        onStartService()
    }


    private fun setupLocationTracking() {
        AnalyticsHelper.logFunctionalEvent("tracking_service_setupLocationTracking")
        Log.d(TAG, "setupLocationTracking: ")
        isRunning = true
        registerBatteryLevelReceiver()
        startGPSTracker()
    }

    private fun startGPSTracker() {
        // Stopping first keeps repeated calls, from provider changes or retries, from stacking
        // update requests.
        locationModule.stopLocationUpdates()
        if (!locationModule.isPermissionGiven()) {
            throw Exception("Location permission is not given")
        }
        AnalyticsHelper.logFunctionalEvent("startGPSTracker")
        locationModule.getLocationUpdates(
            locationProviderStatusChange = { provider: LocationProviderType, isEnabled: Boolean ->
                locationProviderStatusChanged(provider, isEnabled)
            }, locationCallback = { loc ->
                onLocationFetch(loc.locationDataToLocation())
            }, repeatingTaskCallback = {
                retryFetchingLocationIfInactive(locationModule.getCacheLocation())
                onRepeatJob()
            }
        )
    }

    private fun retryFetchingLocationIfInactive(loc: LocationData?) {
        if (isRetryLocAllowedUseCase.invoke()) {
            cacheLastRetryLocTimeUseCase.invoke()
            startGPSTracker()
        }
    }


    // Schedules a restart of the service one second after the task is removed
    override fun onTaskRemoved(rootIntent: Intent) {
        // javaClass is the runtime subclass, so the restart targets the concrete service.
        val intent = Intent(
            applicationContext, this.javaClass
        )
        intent.setPackage(packageName)

        val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        }
        // The fixed request code 1 makes repeated task removals resolve to the same PendingIntent,
        // and setting the alarm again replaces the earlier one.
        val restartServicePendingIntent = PendingIntent.getService(
            applicationContext, 1, intent, flag
        )

        val alarmService = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        // ELAPSED_REALTIME does not wake the device, so while asleep the restart waits until it
        // wakes.
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            restartServicePendingIntent
        )
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        AnalyticsHelper.logFunctionalEvent("tracking_service_on_destroy")
        clearData()
        super.onDestroy()
    }

    /**
     * Steps run in order inside one try, so an exception skips the rest; for example, if
     * onEndService throws, the receiver stays registered, but isRunning is still cleared.
     */
    fun clearData() {
        try {
            AnalyticsHelper.logFunctionalEvent("tracking_service_clearData")
            locationModule.stopAllJobs()
            scope.cancel()
            onEndService()

            unregisterBatteryReceiver()
        } catch (e: Exception) {
            e.reportException()
        } finally {
            isRunning = false
        }
    }

    private fun unregisterBatteryReceiver() {
        this.unregisterReceiver(batteryReceiver)
    }


    /**
     * Builds a Location with provider "cache_data", using last_location_captured_at as its time
     * and converting accuracy to Float.
     */
    private fun LocationData.locationDataToLocation(): Location {
        return Location("cache_data").apply {
            this.time = last_location_captured_at
            this.latitude = lt
            this.longitude = ln
            this.accuracy = this@locationDataToLocation.accuracy.toFloat()
        }
    }

    /**
     * Called from clearData after jobs are stopped and the scope cancelled.
     */
    abstract fun onEndService()

    /**
     * Called once from onCreate, after tracking has started.
     */
    abstract fun onStartService()

    /**
     * Receives each converted location from the module's update callback.
     */
    abstract fun onLocationFetch(locationData: Location?)

    /**
     * Called after each repeating task, following the retry check.
     */
    abstract fun onRepeatJob()
}
