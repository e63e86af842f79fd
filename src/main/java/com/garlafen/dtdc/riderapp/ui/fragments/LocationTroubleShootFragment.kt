/*
 * Shows the rider's last cached location on a map with its coordinates, accuracy and time, flags
 * whether that location is outdated, and offers buttons to fix location permissions or force a
 * fresh fix. Text details come from the SharedPreferences store returned by LocationCache, while
 * the map marker comes from LocationModule's cached location. While resumed, the fragment listens
 * to that store, so a new "LocationTime" write redraws everything. A refresh writes
 * "LocationRefreshTime" and restarts FirebaseService. The outdated flag combines the stored
 * timestamps with a 30-second main-thread timer that each redraw cancels and reposts.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.FragmentLocationTroubleShootBinding
import com.garlafen.dtdc.riderapp.functional.UserStatus
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.LocationTrackingUtil
import com.garlafen.dtdc.riderapp.utils.PermissionUtil
import com.garlafen.dtdc.riderapp.utils.extensions.showBackgroundLocationTurningOnDialog
import com.garlafen.dtdc.riderapp.utils.extensions.showDisableBatteryRestrictionDialog
import com.garlafen.dtdc.riderapp.utils.extensions.formatTo

import io.garlafen.location.LocationModule
import io.garlafen.location.util.LocationCache

import java.lang.ref.WeakReference
import java.util.Date

import org.koin.android.ext.android.inject

class LocationTroubleShootFragment : RiderFragment(), View.OnClickListener, OnMapReadyCallback,
    SharedPreferences.OnSharedPreferenceChangeListener {

    lateinit var binding: FragmentLocationTroubleShootBinding

    private var googleMap: GoogleMap? = null

    private val userStatus: UserStatus by inject()

    /**
     * Holds at most the one pending outdated timer; every removeCallbacksAndMessages(null) call
     * clears all of its queued work, so nothing else should be posted here.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_location_trouble_shoot, container, false
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        initPermissionInfo()
        updateLocationDetails()
        // Registered here and unregistered in onPause, so preference changes only reach the
        // binding while the fragment is in the foreground.
        locationPref?.registerOnSharedPreferenceChangeListener(this)
        binding.btnRefresh.setOnClickListener(this)
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        locationPref?.unregisterOnSharedPreferenceChangeListener(this)
        // Drops the pending timer so the outdated flag is not set while paused; onResume redraws
        // and reposts it.
        handler.removeCallbacksAndMessages(null)
        binding.mapView.onPause()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Only a "LocationTime" write triggers a redraw; lat, lng or accuracy changes on their own are
     * picked up at the next time write.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "LocationTime" -> {
                updateLocationDetails()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMapView(savedInstanceState)
        initTroubleShootInfo()
    }

    private fun initTroubleShootInfo(){
        binding.tvTroubleshootInfo.text = HtmlCompat.fromHtml(getString(R.string.location_permission_troubleshoot_info), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun initPermissionInfo() {
        initLocationPermissionInfo()
    }


    /**
     * The binding receives the inverse of isDenied: on Q and above either denial counts, below Q
     * only the foreground check does.
     */
    private fun initLocationPermissionInfo() {
        // Background location permission only exists from Android Q on
        var isDenied = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionUtil.isLocationPermissionDenied(requireContext()) || PermissionUtil.isBackGroundPermissionDenied(
                requireContext()
            )
        } else {
            PermissionUtil.isLocationPermissionDenied(requireContext())
        }
        binding.setLocationPermissionGranted(!isDenied)
        binding.locationPermissionInfoDenied.btnFixPermission.setOnClickListener(this)
    }


    /**
     * The MapView lifecycle is forwarded by hand. Any exception is reported, and googleMap then
     * stays null, so updateLocationDetails skips all map drawing.
     */
    private fun initMapView(savedInstanceState: Bundle?) {
        try {
            with(binding.mapView) {
                onCreate(savedInstanceState)
                onResume()
                MapsInitializer.initialize(requireContext())
                getMapAsync(this@LocationTroubleShootFragment)
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    override fun onClick(v: View) {
        if (v == binding.locationPermissionInfoDenied.btnFixPermission) {
            fixLocationPermission()
        } else if (v == binding.btnRefresh) {
            refreshLocation()
        }
    }

    /**
     * The timer is cancelled and the flag cleared before the refresh time is stored, so
     * isLocationOutdated returns false until a newer "LocationTime" arrives. The stop reason is
     * set before the service stops so the stop can be told apart from other stops.
     */
    private fun refreshLocation() {
        try {
            handler.removeCallbacksAndMessages(null)
            binding.setLocationOutdated(false)
            markLocationRefresh()
            val context = requireContext()
            // Restart the tracking service to force a fresh location
            LocationTrackingUtil.setStopBy(context, LocationTrackingUtil.StopBy.TROUBLESHOOT_REFRESH_LOCATION)
            context.stopService(Intent(context, FirebaseService::class.java))
            context.startService(Intent(context, FirebaseService::class.java))
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }

    }

    private fun markLocationRefresh() {
        // With a null store, editor is null and nothing is written; apply() persists
        // asynchronously.
        val pref: SharedPreferences? = LocationCache.getSharedPreference(WeakReference(requireContext()))
        val editor: SharedPreferences.Editor? =
            if(pref != null) pref.edit() else null
        editor?.putLong("LocationRefreshTime", System.currentTimeMillis())
        editor?.apply()
    }

    private fun fixLocationPermission() {
        var alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.showBackgroundLocationTurningOnDialog()
    }

    private fun fixBackgroundPermission() {
        var alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.showDisableBatteryRestrictionDialog()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        updateLocationDetails()
    }

    /**
     * A missing "LocationTime" falls back to 0, which displays the time of the epoch instant in
     * the device's time zone.
     */
    private fun updateLocationDetails() {
        binding.setLat(locationPref?.getString("lat", null))
        binding.setLng(locationPref?.getString("lng", null))
        binding.setAccuracy(locationPref?.getString("accuracy", null))
        val time = locationPref?.getLong("LocationTime", 0) ?: 0L
        binding.setTime(Date(time).formatTo("HH:mm:ss"))

        val isOutdated = isLocationOutdated()
        binding.setLocationOutdated(isOutdated)
        // Mark the location outdated if no update arrives within 30 seconds
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            binding.setLocationOutdated(true)
        }, 30000)
        // The map is cleared first, so a stale marker disappears even when no cached location
        // exists.
        googleMap?.apply {
            clear()
            val latLng =  LocationModule.getCacheLocation(requireContext())?.let {
                LatLng(it.latitude, it.longitude)
            } ?: return
            addMarker(MarkerOptions().position(latLng))
            animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLng).zoom(18f).build()))

        }
    }

    /**
     * Outdated means the last fix is more than 30000 ms old and no refresh was requested after it.
     * Example: LocationTime 100000, now 140000, refresh 0 gives 40000 > 30000 and refreshed false,
     * so the result is true; with a refresh time of 120000, refreshed becomes true and the result
     * is false.
     */
    private fun isLocationOutdated(): Boolean {
        val time = locationPref?.getLong("LocationTime", 0) ?: 0L
        val refTime = locationPref?.getLong("LocationRefreshTime", 0) ?: 0L
        val refreshed = refTime > time
        return System.currentTimeMillis() - time > 30000L && !refreshed
    }

    /**
     * Re-fetched on every access. The call to requireContext() throws if the fragment is not
     * attached, so this getter is only used during lifecycle callbacks.
     */
    private val locationPref: SharedPreferences?
        get() {
            val context = requireContext()
            val weakReference: WeakReference<Context> = WeakReference(context)
            return LocationCache.getSharedPreference(weakReference)
        }


    companion object {
        /**
         * A factory with no arguments; the fragment takes no Bundle arguments.
         */
        @JvmStatic
        fun newInstance(): LocationTroubleShootFragment = LocationTroubleShootFragment()
    }
}
