/*
 * Base foreground Service for continuous location tracking; a subclass supplies handlers for
 * fixes, failures and the provider being re-enabled. On creation the service immediately posts an
 * ongoing notification and calls startForeground, using static text, icon and launcher class set
 * beforehand through setBasicDetails. A private LocationListener feeds updates to
 * onLocationUpdate, and on provider loss it marks LocationCache unavailable and reports a failure.
 * The companion's startLocationTrackingService asks for foreground location permission, then
 * background permission where required, and finally starts the subclass service. Tracking itself
 * begins only when the subclass calls startLocationTracking, and it ends with
 * stopLocationTracking.
 */
package io.garlafen.location.util

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import io.garlafen.location.LocationModule
import io.garlafen.permissionhandler.PermissionHandler
import java.lang.ref.WeakReference

/**
 * This Service provides the persistent location support to the tracking in mobile devices
 */
abstract class LocationListenerService : Service() {

    abstract fun onLocationUpdate(location: Location)

    /**
     * Posts the foreground notification as soon as the service exists, so setBasicDetails must
     * already have run or the heading, text and icon stay empty or 0.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate() {
        super.onCreate()
        showNotification(baseContext)
    }

    /**
     * Location call back listener forwarding updates and provider changes
     */
    private val locationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {
            onLocationUpdate(location)
        }

        // Clears the cached availability flag before notifying the subclass; any exception from
        // either step is only printed.
        override fun onProviderDisabled(provider: String) {
            try {
                LocationCache.setLocationAvailable(false, WeakReference(this@LocationListenerService))
                onLocationFailure(Exception("Gps disabled"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only notifies the subclass; the availability flag is not set here.
        override fun onProviderEnabled(provider: String) {

            try {
                onGPSSettingChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Status changes are ignored.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * Accuracy is fixed at MOST_ACCURATE, and the trailing callback only logs.
     */
    fun startLocationTracking(
            fetchTime: Long,
            minimumDistance: Float,
            saveLocation: Boolean
    ) {

        LocationModule.getLocationUpdate(
                this@LocationListenerService,
                locationListener, fetchTime,
                minimumDistance, LocationAccuracy.MOST_ACCURATE, saveLocation, {
            Log.d(TAG, "startLocationTracking: ")
        }
        )
    }


    fun stopLocationTracking() {

        // Takes no listener argument, so it does not name which registration to stop.
        LocationModule.stopLocationCallbacks()
    }

    private fun showNotification(context: Context) {

        try {
            // The channel id equals heading, because createNotificationChannel returns its first
            // argument; before O the empty id is unused.
            val CHANNEL_ID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // If earlier version channel ID is not used
                createNotificationChannel(heading, subHeading)
            } else {
                ""
            }

            val notificationIntent = Intent(context, launcherClass)

            // Request code is notificationId (101); FLAG_IMMUTABLE is applied from M upward,
            // otherwise no flags.
            val pendingIntent = PendingIntent.getActivity(
                    context, notificationId,
                    notificationIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )
            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            // Both branches build the same notification, except that only LOLLIPOP and above set
            // the service category.
            val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder
                        .setOngoing(true)
                        .setSmallIcon(notificationIcon)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentTitle(heading)
                        .setContentText(subHeading)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setContentIntent(pendingIntent)
                        .build()
            } else {
                notificationBuilder
                        .setOngoing(true)
                        .setSmallIcon(notificationIcon)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentTitle(heading)
                        .setContentText(subHeading)
                        .setContentIntent(pendingIntent)
                        .build()
            }
            // Uses the same value, 101, as notificationId; failures are routed to
            // onLocationFailure instead of crashing onCreate.
            startForeground(101, notification)
        } catch (e: Exception) {
            e.printStackTrace()
            onLocationFailure(e)
        }
    }

    companion object {
        /**
         * Process-wide notification settings, shared by every instance and written only by
         * setBasicDetails.
         */
        private var launcherClass: Class<*>? = null
        const val TAG = "LocationListenerService"
        private var heading = ""
        private var subHeading = ""
        private val notificationId = 101
        private var notificationIcon = 0
        /**
         * Set while the background-permission flow is open, so repeated start requests are dropped
         * until its response arrives.
         */
        private var isSettingPopUpActive = false

        fun setBasicDetails(
                launcherClass: Class<*>,
                heading: String,
                subHeading: String,
                notificationIcon: Int
        ) {
            this.launcherClass = launcherClass
            this.heading = heading
            this.subHeading = subHeading
            this.notificationIcon = notificationIcon
        }


        fun startLocationTrackingService(activity: AppCompatActivity, service: Class<*>) {
            checkLocationPermissions(activity, service)
        }

        private fun checkLocationPermissions(
                activity: AppCompatActivity,
                service: Class<*>
        ) {
            // Foreground permissions come first; background permission is requested only after
            // they are granted, and a denial only logs.
            if (isSettingPopUpActive) return
            PermissionHandler.Permissions()
                    .register(activity)
                    .allPermissionRequired(LocationModule.locationPermission)
                    .subscribe { permissionResponse ->
                        if (permissionResponse.status) {
                            if (isBackgroundPermissionRequired(activity)) {
                                checkBackGroundLocationPermission(activity, service)
                            } else {
                                startForegroundService(activity, service)
                            }
                        } else {
                            Log.d(TAG, "checkLocationPermission: not location permission granted")
                        }
                    }
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        private fun checkBackGroundLocationPermission(
                activity: AppCompatActivity,
                service: Class<*>
        ) {
            if (isSettingPopUpActive) return
            isSettingPopUpActive = true
            // The service starts on any response, granted or not, because the permissionResponse
            // value is not checked.
            PermissionHandler.Permissions()
                    .register(activity)
                    .allPermissionRequired(LocationModule.backgroundLocationPermission)
                    .subscribeWithSettingsScreen(
                            "Location Setting",
                            "Background location required"
                    ) { permissionResponse ->
                        isSettingPopUpActive = false
                        startForegroundService(activity, service)
                        Log.d(TAG, "checkLocationPermission: in permission response")
                    }
        }

        /**
         * Example: on API 28 this is false whatever the state; on API 30 with the permission not
         * granted it is true, which also keeps the Q-only call above safe.
         */
        fun isBackgroundPermissionRequired(activity: AppCompatActivity): Boolean {
            val permissionState = ActivityCompat.checkSelfPermission(
                    activity,
                    "android.permission.ACCESS_BACKGROUND_LOCATION"
            )
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permissionState != PackageManager.PERMISSION_GRANTED
        }

        private fun startForegroundService(activity: AppCompatActivity, service: Class<*>) {
            val serviceIntent = Intent(activity, service)
            Log.d(TAG, "startForegroundService: service started")
            // Uses startService, so the service is expected to promote itself through
            // startForeground in onCreate.
            activity.startService(serviceIntent)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // Creating a channel whose id already exists does not duplicate it, so calling this on
        // every onCreate is harmless.
        val chan = NotificationChannel(
                channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }


    /**
     * Started-only service; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Called on provider loss and when posting the foreground notification fails.
     */
    abstract fun onLocationFailure(e: Throwable)

    abstract fun onGPSSettingChanged()
}
