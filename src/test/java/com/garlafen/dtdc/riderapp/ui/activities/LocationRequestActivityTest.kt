/*
 * Checks the two results LocationRequestActivity can return for fine location. If the permission
 * is already granted, the screen finishes during setup with RESULT_OK. Otherwise it requests the
 * permission and stays open until a denial finishes it with RESULT_CANCELED. A plain Application
 * is used instead of the app's own.
 */
package com.garlafen.dtdc.riderapp.ui.activities

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The organisation screen goes on to the organisation lookup only when this screen returns RESULT_OK.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationRequestActivityTest {

    @Test
    fun grantedPermissionReturnsOkAtOnce() {
        // The grant is made before the screen is built, so its first check already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(LocationRequestActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun deniedPermissionIsAskedForThenCancels() {
        val activity = Robolectric.buildActivity(LocationRequestActivity::class.java).setup().get()
        // The request code and permissions come from the screen's own request, so the reply below
        // matches it.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertFalse(activity.isFinishing)
        // Robolectric sends no reply on its own; the test calls the callback with every requested
        // permission denied.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        // Finishing follows the denial directly, with no second request.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
