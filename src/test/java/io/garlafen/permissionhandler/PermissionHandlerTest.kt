/*
 * Drives the PermissionHandler request chain on a Robolectric FragmentActivity without any system
 * dialog. Each test calls register on a fresh activity, which leaves a PermissionFragment under
 * PermissionHandler.TAG, then picks a request mode and subscribes a callback that keeps the
 * PermissionResult. answer passes the fragment the permissions that Robolectric recorded as last
 * requested, paired by index with the given grant results. The callback runs inside that call,
 * before the assertions.
 */
package io.garlafen.permissionhandler

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionHandlerTest {
    private val camera = Manifest.permission.CAMERA
    private val location = Manifest.permission.ACCESS_FINE_LOCATION

    private fun answer(activity: FragmentActivity, results: IntArray) {
        // The cast fails the test if register did not attach the fragment under that tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag(PermissionHandler.TAG) as PermissionFragment
        // Takes the permissions the fragment actually asked for, so each results array must follow
        // their order.
        val requested = shadowOf(activity).lastRequestedPermission
        // The system's answer comes back to the fragment under its request code 420.
        fragment.onRequestPermissionsResult(PermissionHandler.REQUEST_CODE, requested.requestedPermissions, results)
    }

    @Test
    fun requestReturnsGrantedAndDeniedLists() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: PermissionResult? = null
        PermissionHandler.Permissions().register(activity).permissions(arrayOf(camera, location)).subscribe { result = it }

        answer(activity, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))

        // Results pair by index: camera got GRANTED and location got DENIED.
        assertArrayEquals(arrayOf(camera), result!!.grantedPermission)
        assertArrayEquals(arrayOf(location), result!!.deniedPermission)
        // A plain permissions request reports status true even with a denial; only the two lists
        // show what was refused.
        assertTrue(result!!.status)
    }

    @Test
    fun allRequiredFailsWhenOneIsDenied() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: PermissionResult? = null
        PermissionHandler.Permissions().register(activity).allPermissionRequired(arrayOf(camera, location)).subscribe { result = it }

        answer(activity, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))

        // With allPermissionRequired, the single denial turns status to false.
        assertFalse(result!!.status)
    }

    private fun optionalRequest(results: IntArray): Boolean {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: PermissionResult? = null
        // Camera is passed as required and location as optional, and the results arrays below
        // follow that order.
        PermissionHandler.Permissions().register(activity).optionalRequiredPermission(arrayOf(camera), arrayOf(location))
            .subscribe { result = it }
        answer(activity, results)
        return result!!.status
    }

    @Test
    fun optionalPermissionDeniedStillSucceeds() {
        assertTrue(optionalRequest(intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED)))
    }

    @Test
    fun requiredPermissionDeniedFailsTheOptionalRequest() {
        // This time the required camera is the denied one, so status is false although the
        // optional location was granted.
        assertFalse(optionalRequest(intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED)))
    }
}
