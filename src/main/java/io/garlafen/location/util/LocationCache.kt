/*
 * Persists the latest location fix and a location-available flag in a private SharedPreferences
 * file, reached through a WeakReference to a Context. Every access goes through
 * getSharedPreference, so once the referenced Context is collected, writes are skipped and reads
 * return defaults. Caching a fix also marks location as available, and setLocationAvailable writes
 * only when the stored flag would change.
 */
package io.garlafen.location.util

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import java.lang.ref.WeakReference

object LocationCache {
    private const val isGPSEnabled = "isGPSEnabled"
    /**
     * Tracks the last value written in this process and starts false. Only a change from the
     * persisted value reaches storage.
     */
    private var isLocationAvailable = false
    private const val latitudeKey = "lat"
    private const val longitudeKey = "lng"
    private const val locationTimeKey = "LocationTime"
    private const val isMockKey = "isMock"
    /**
     * Marks location available first, then writes time, coordinates as strings, and the mock flag
     * in one asynchronous apply.
     */
    fun cacheLastLocation(loc: Location, context: WeakReference<Context>) {
        setLocationAvailable(true, context)
        val sharedPreferences = getSharedPreference(context)
        sharedPreferences?.edit()?.apply {
            putLong(locationTimeKey, loc.time)
            putString(latitudeKey, loc.latitude.toString())
            putString(longitudeKey, loc.longitude.toString())
            putBoolean(isMockKey, loc.isFromMockProvider)
            apply()
        }
    }

    /**
     * Returns a new Location with provider "cacheData"; missing keys or a collected Context yield
     * 0.0, 0.0 and time 0, and the mock flag must be read separately.
     */
    fun getLastCacheLocation(context: WeakReference<Context>): Location {
        val locationCache = Location("cacheData")
        val sharedPreferences = getSharedPreference(context)
        sharedPreferences?.apply {
            locationCache.latitude = getString(latitudeKey, "0.0")?.toDouble() ?: 0.0
            locationCache.longitude = getString(longitudeKey, "0.0")?.toDouble() ?: 0.0
            locationCache.time = getLong(locationTimeKey, 0)
        }
        return locationCache
    }

    /**
     * Reads the persisted flag, not the in-memory field, so it also reflects values written by
     * earlier processes.
     */
    fun isLocationAvailable(context: WeakReference<Context>): Boolean {
        return getSharedPreference(context)?.getBoolean(isGPSEnabled, false) ?: false
    }

    fun setLocationAvailable(isGpsOn: Boolean, context: WeakReference<Context>) {
        val sharedPreferences = getSharedPreference(context) ?: return
        isLocationAvailable = isGpsOn
        //avoiding fake call
        if (sharedPreferences.getBoolean(isGPSEnabled, false) == isGpsOn) return
        sharedPreferences.edit().putBoolean(isGPSEnabled, isGpsOn).apply()

    }

    /** Whether the last cached fix came from a mock location provider. */
    @JvmStatic
    fun isLastCachedLocationMock(context: WeakReference<Context>): Boolean =
        getSharedPreference(context)?.getBoolean(isMockKey, false) ?: false

    @JvmStatic
    fun getSharedPreference(context: WeakReference<Context>): SharedPreferences? {
        // Returns null when the Context has been collected, which is what every caller's fallback
        // depends on.
        return context.get()?.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE)
    }
}
