/*
 * Streams device location through either Android's LocationManager (GPS or network provider) or
 * the Play services fused client, driven by a singleton Builder that owns the only LocationHelper
 * created here. Callers set a context, a listener and request values on Builder and then call
 * startLocationUpdates. That registers the GPS client and launches a fallback coroutine that
 * switches to fused and then network at 10 s steps until a location or provider event cancels it.
 * Builder's own listener and callback forward each fix to the caller, cache it and can insert it
 * into LocationDatabase on an IO scope; removeLocationListener tears everything down.
 */
package io.garlafen.location.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

import io.garlafen.location.db.LocationDatabase
import io.garlafen.location.db.LocationDetail
import io.garlafen.permissionhandler.PermissionHandler

import java.lang.ref.WeakReference
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the instance held by Builder is the one every Builder call
 * configures and drives; its state is shared for the whole process.
 */
class LocationHelper private constructor() {
    companion object {
        /**
         * Used both by isLocationPermissionPermanentlyDenied and isLocationPermissionGiven, so
         * reassigning this var changes both checks.
         */
        @JvmStatic
        var permissionList: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * True when a location permission is still denied and the system will no longer show its
         * dialog (no rationale is offered), so only the app settings can grant it.
         */
        @JvmStatic
        fun isLocationPermissionPermanentlyDenied(activity: Activity): Boolean =
            permissionList.any {
                ActivityCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
    }

    /**
     * Also serves as the lock object for the double-checked client creation below.
     */
    private val TAG = this::class.java.name
    private var locationClient: LocationManager? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var context: WeakReference<Context>? = null
    private var locationCallback: LocationCallback? = null
    private var locationListener: LocationListener? = null
    /**
     * Milliseconds between updates; stays 0 unless setLocationRequest is called before updates
     * start.
     */
    private var fetchTime: Long = 0L
    private var minimumDistance: Float = 10F
    private var accuracy: Int = LocationRequest.PRIORITY_HIGH_ACCURACY
    /**
     * Called when no client can be registered or the fallback runs out; when it is null those
     * failures pass silently.
     */
    private var locationClientFailure: (() -> Unit)? = null

    fun createLocationRequest(
        fetchTime: Long,
        minimumDistance: Long,
        accuracy: Int
    ): LocationRequest {
        // The second argument lands in fastestInterval, so callers pass an interval there, as
        // getFusedLocation does with fetchTime.
        return LocationRequest.create().apply {
            interval = fetchTime
            fastestInterval = minimumDistance
            priority = accuracy
        }
    }

    /**
     * Removal has to come before context is cleared, because both getters read context and return
     * null once it is gone. The listener and callback would then stay registered.
     */
    fun stopLocationUpdate() {
        locationListener?.let {
            getLocationProviderClient()?.removeUpdates(it)
        }
        locationListener = null
        locationCallback?.let {
            getFusedLocationClient()?.removeLocationUpdates(it)
        }
        locationCallback = null
        context = null
        locationClient = null
        fusedLocationClient = null
    }

    /**
     * Returns null when permission is missing. isPermissionNotGiven also reports missing when
     * context is unset or its referent was collected, so the !! below is only reached with a live
     * context.
     */
    private fun getLocationProviderClient(): LocationManager? {
        if (isPermissionNotGiven()) {
            Log.d(TAG, "Location permission is not given")
            return null
        }
        if (locationClient == null) {
            synchronized(TAG) {
                if (locationClient == null)
                    locationClient =
                        context!!.get()!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            }
        }
        return locationClient
    }

    private fun getFusedLocationClient(): FusedLocationProviderClient? {
        if (isPermissionNotGiven()) {
            Log.d(TAG, "Location permission is not given")
            return null
        }

        if (fusedLocationClient == null) {
            synchronized(TAG) {
                if (fusedLocationClient == null) {
                    fusedLocationClient = FusedLocationProviderClient(context!!.get()!!)
                }
            }
        }
        return fusedLocationClient
    }

    /**
     * The inner return exits the function with the permission result; "not given" means neither
     * fine nor coarse is granted, and a null or cleared context yields true.
     */
    private fun isPermissionNotGiven(): Boolean {
        return context?.get()?.let {
            return !(ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)

        } ?: true
    }

    fun getLocationUpdates(
        context: WeakReference<Context>,
        locationListener: LocationListener,
        locationCallback: LocationCallback,
        clientType: Int
    ) {
        // Context and handlers are stored before the permission check, so stopLocationUpdate can
        // still find them even when this call bails out.
        this.context = context
        this.locationListener = locationListener
        this.locationCallback = locationCallback
        if (isPermissionNotGiven()) {
            Log.e(TAG, "getLocationUpdates: Permission Not Given")
            locationClientFailure?.invoke()
            return
        }
        // 0: GPS provider, 1: fused location, 2: network provider
        when (clientType) {
            // A clientType outside 0..2 matches no branch and registers nothing, without invoking
            // the failure callback.
            0 -> {
                registerGPSClient()
            }

            1 -> {
                getFusedLocation()
            }

            2 -> {
                registerNetworkClient()
            }
        }
    }

    private fun registerGPSClient() {
        // A disabled GPS provider and a null client both make this false and go straight to the
        // failure callback; the null check below is only reached if the second lookup fails after
        // the first succeeded.
        if (getLocationProviderClient()?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            val locationClient = getLocationProviderClient()
            if (locationClient == null)
                registerNetworkClient()
            else {
                // Updates arrive on the main looper with minimumDistance as the distance filter.
                // fetchTime is the minimum interval in milliseconds.
                locationClient.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    fetchTime,
                    minimumDistance,
                    locationListener!!,
                    Looper.getMainLooper()
                )
            }
        } else {
            locationClientFailure?.invoke()
        }
    }

    /**
     * Last stop in the chain: a null client ends in the failure callback instead of another
     * fallback.
     */
    private fun registerNetworkClient() {
        val locationClient = getLocationProviderClient()
        if (locationClient == null)
            locationClientFailure?.invoke()
        else {
            locationClient.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                fetchTime,
                minimumDistance,
                locationListener!!,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Without a fused client this falls back to the network provider in the same call, and the
     * fallback job later moves locationType to 2 as well.
     */
    private fun getFusedLocation() {
        val fusedLocationClient = getFusedLocationClient()
        if (fusedLocationClient == null)
            registerNetworkClient()
        else {
            // Interval and fastest interval both equal fetchTime, and the priority is the
            // configured accuracy.
            val request = createLocationRequest(
                fetchTime,
                fetchTime,
                accuracy
            )

            fusedLocationClient.requestLocationUpdates(
                request,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }
    }

    fun isLocationPermissionGiven(context: Context): Boolean {
        return PermissionHandler.isAllPermissionAvailable(context, permissionList)
    }

    /**
     * Asks the settings client whether a high-accuracy request (interval 1000 ms, fastest 5000 ms)
     * can be met; the returned Task reports success or a failure that may be resolvable.
     */
    fun locationBuilderForSetting(context: Context): Task<LocationSettingsResponse> {
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(
                createLocationRequest(
                    1000,
                    5000,
                    LocationRequest.PRIORITY_HIGH_ACCURACY
                )
            )
        val client: SettingsClient = LocationServices.getSettingsClient(context)
        return client.checkLocationSettings(locationSettingsRequest.build())
    }

    fun getLocationSettings(
        context: Context,
        askForPermission: (resolvableApiException: ResolvableApiException) -> Unit,
        success: () -> Unit
    ) {
        locationBuilderForSetting(context)
            .addOnSuccessListener {
                Log.d(TAG, "getLocationSettings: Everything is fine")
                success.invoke()
            }
            .addOnFailureListener {
                Log.d(TAG, "getLocationSettings: failure reason ->$it")
                // Only resolvable failures reach askForPermission; other failures are just logged,
                // and neither callback runs.
                if (it is ResolvableApiException) {
                    try {
                        askForPermission.invoke(it)
                    } catch (initError: IntentSender.SendIntentException) {
                        // Not really bother by this exception.
                    }
                }
            }
    }

    /**
     * Process-wide configuration. setContext must come first, because enableLocationStoring and
     * startTracking read context. setLocationListener must precede any update, since both local
     * handlers call the lateinit listener. saveLocation, removeSavedLocation and the
     * stored-location writes need scope, which startLocationUpdates creates.
     */
    object Builder {
        private val locationHelper: LocationHelper = LocationHelper()
        private var database: LocationDatabase? = null
        private lateinit var context: WeakReference<Context>
        private lateinit var scope: CoroutineScope
        private var locationFallbackJob: Job? = null
        private lateinit var locationListener: LocationListener
        private var saveLocation = false
        private var locationType = 0


        /**
         * Wraps the caller's listener so every fix is also cached, optionally stored and used to
         * cancel the fallback; it is handed to LocationManager for types 0 and 2.
         */
        private val localLocationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                locationListener.onLocationChanged(location)
                //cache location
                LocationCache.cacheLastLocation(location, context)
                //save to db if enabled
                if (saveLocation)
                    saveLocation(location)

                // A single fix ends the fallback, so the client that produced it keeps running.
                stopFallbackHandler()
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                // Do nothing
            }

            // Enabling or disabling a provider also cancels the fallback; exceptions from the
            // caller's listener are caught here but not in onLocationChanged.
            override fun onProviderEnabled(provider: String) {
                try {
                    locationListener.onProviderEnabled(provider)
                    stopFallbackHandler()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onProviderDisabled(provider: String) {
                try {
                    locationListener.onProviderDisabled(provider)
                    stopFallbackHandler()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Fused-client counterpart of localLocationListener, used when locationType is 1.
         */
        private val localLocationCallback = object : LocationCallback() {
            override fun onLocationResult(location: LocationResult) {
                super.onLocationResult(location)
                // A result without a last location returns early, so it neither reaches the caller
                // nor stops the fallback.
                val lastLocation = location.lastLocation ?: return
                locationListener.onLocationChanged(lastLocation)
                // As in the listener above, the cache is written before saveLocation runs.
                LocationCache.cacheLastLocation(lastLocation, context)
                if (saveLocation)
                    saveLocation(lastLocation)
                stopFallbackHandler()

            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                super.onLocationAvailability(availability)
                // An unavailable fused provider is reported as disabled; the fallback keeps
                // running, so the switch to the network client can follow.
                if (!availability.isLocationAvailable) {
                    locationListener.onProviderDisabled("fusedLocation")
                }
            }
        }

        fun setContext(context: Context): Builder {
            this.context = WeakReference(context)
            return this
        }

        fun enableLocationStoring(
            shouldSave: Boolean,
            getDatabase: (Context) -> LocationDatabase
        ): Builder {
            saveLocation = shouldSave
            // The database is opened even when shouldSave is false, so getSavedLocations and the
            // explicit save and remove methods still work.
            database = getDatabase(context.get()!!)
            return this
        }

        fun setLocationListener(locationListener: LocationListener): Builder {
            this.locationListener = locationListener
            return this
        }

        fun setLocationRequest(
            fetchTime: Long,
            minimumDistance: Float,
            accuracy: LocationAccuracy
        ): Builder {
            // These values are read when a client is registered, so changes take effect on the
            // next startLocationUpdates or fallback switch.
            locationHelper.fetchTime = fetchTime
            locationHelper.minimumDistance = minimumDistance
            locationHelper.accuracy = setAccuracy(accuracy)
            return this
        }

        fun setLocationClientFailureListener(clientFailureListener: () -> Unit): Builder {
            locationHelper.locationClientFailure = clientFailureListener
            return this
        }

        fun checkLocationSettings(
            context: Context,
            askForPermission: (resolvableApiException: ResolvableApiException) -> Unit,
            success: () -> Unit
        ): Builder {
            locationHelper.getLocationSettings(context, askForPermission, success)
            return this
        }

        /**
         * Runs on the IO scope; the cache read inside uses the entry written just before this call
         * by the handlers above.
         */
        private fun saveLocation(location: Location) {
            scope.launch {
                database?.let {
                    it.locationDao()?.let { dao ->
                        val locationDetail = LocationDetail(
                            0,
                            location.latitude,
                            location.longitude,
                            location.speed,
                            location.accuracy,
                            Calendar.getInstance().timeInMillis,
                            LocationCache.getLastCacheLocation(context).time,
                            Calendar.getInstance().timeInMillis,
                            0,
                            0.0
                        )
                        dao.insert(locationDetail)
                    }
                }
            }
        }


        /**
         * Null when storing was never enabled or the DAO is null; it does not touch scope, so it
         * works before startLocationUpdates.
         */
        suspend fun getSavedLocations(limit: Int): List<LocationDetail>? {
            database?.let {
                return it.locationDao()?.getAllLocation(limit)
            }
            return null
        }

        fun saveLocation(locationDetail: LocationDetail) {
            scope.launch {
                try {
                    database?.let {
                        it.locationDao()?.let { dao ->
                            dao.insert(locationDetail)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * A null list deletes every row. A non-null list is deleted in batches of at most 900 ids,
         * e.g. 2000 ids give calls of 900, 900 and 200. An empty list deletes nothing.
         */
        fun removeSavedLocation(locationId: List<Int>? = null) {
            scope.launch {
                try {
                    locationId?.let {
                        it.asSequence().chunked(900).forEach { locationId ->
                            database?.let {
                                it.locationDao()?.let { dao ->
                                    dao.deleteLocations(locationId)
                                }
                            }
                        }
                    } ?: kotlin.run {
                        database?.let {
                            it.locationDao()?.let { dao ->
                                dao.deleteAll()
                            }
                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        fun startLocationUpdates() {
            // Each start cancels any previous scope, creates a fresh IO scope and restarts from
            // the GPS client.
            if (::scope.isInitialized) scope.cancel()
            // Dispatchers.IO means the fallback and database work run off the main thread, while
            // registration inside the fallback still delivers updates on the main looper.
            scope = CoroutineScope(Dispatchers.IO)
            // Resetting to 0 restarts the chain at GPS even if an earlier run had reached fused or
            // network.
            locationType = 0
            startTracking()
            fallBackHandler(scope)
        }

        /**
         * Builder's context is passed again each time, which restores the helper's context after
         * changeClient cleared it.
         */
        internal fun startTracking() {
            locationHelper.getLocationUpdates(
                context,
                localLocationListener,
                localLocationCallback,
                locationType
            )
        }

        /**
         * Clears the helper's listener, callback, context and clients; startTracking must follow
         * to register the next type.
         */
        internal fun changeClient() {
            locationHelper.stopLocationUpdate()
        }

        private fun fallBackHandler(scope: CoroutineScope) {
            try {
                locationFallbackJob = scope.launch {
                    // Three rounds of 10 000 ms each: GPS (type 0) runs first, fused (1) from about
                    // 10 s, and network (2) from about 20 s; at about 30 s the failure is reported.
                    // Any location or provider event cancels this job and keeps the client that
                    // is running.
                    repeat(3) {
                        delay(1000L * 10)
                        // Guards against running a switch after the job was cancelled during delay
                        // by a location or provider event.
                        if (this.isActive) {
                            // Reached on the third round, when network (type 2) has already had 10
                            // s; e.g. 0 to 1 at 10 s, 1 to 2 at 20 s, and failure at 30 s.
                            if (locationType >= 2) {
                                try {
                                    // no location client left: report the failure
                                    locationHelper.locationClientFailure?.invoke()
                                    this.cancel()
                                    return@launch
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            changeClient()
                            locationType++
                            startTracking()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Cancels only the fallback job; the active client and scope keep running.
         */
        private fun stopFallbackHandler() {
            try {
                locationFallbackJob?.cancel("found location closing shuttle")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        /**
         * Does nothing if startLocationUpdates never ran. Otherwise it cancels the fallback,
         * unregisters the client and cancels scope, which also stops pending database launches.
         */
        fun removeLocationListener() {
            if (!::scope.isInitialized) return
            try {
                stopFallbackHandler()
                //stop location updates
                locationHelper.stopLocationUpdate()
                //cancel all coroutine
                scope.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Maps each LocationAccuracy to a fused priority. The when is exhaustive, so a new enum
         * value must be added here before this compiles.
         */
        private fun setAccuracy(locationAccuracy: LocationAccuracy): Int {
            return when (locationAccuracy) {
                LocationAccuracy.MOST_ACCURATE -> LocationRequest.PRIORITY_HIGH_ACCURACY
                LocationAccuracy.CITY_BLOCK_LOCATION -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                LocationAccuracy.CITY_WIDE -> LocationRequest.PRIORITY_LOW_POWER
                LocationAccuracy.LOCATION_WHENEVER_AVAILABLE -> LocationRequest.PRIORITY_NO_POWER
            }
        }

    }
}
