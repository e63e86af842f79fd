/*
 * Asks the user for groups of runtime permissions through PermissionHandler, and checks single
 * grants without prompting. Each request method builds an array of permissions and passes it to a
 * checkPermissions overload; the full set and the camera set also append the media permissions
 * that depend on the API level. The overload registers the activity, asks for all the permissions
 * at once and runs the callback only when the reported status is true; otherwise nothing is
 * called. The query methods read the current grant state through ContextCompat, ActivityCompat or
 * AlarmManager.
 */
package com.garlafen.dtdc.riderapp.utils

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import io.garlafen.permissionhandler.PermissionHandler

object PermissionUtil {

    /**
     * method to check permissions
     **/
    @JvmStatic
    fun checkRequiredPermission(context:AppCompatActivity, onPermissionGiven: () -> Unit) {
        // storagePermission() is appended so that the request also covers the media and
        // notification permissions for the device's API level.
        val permissions = arrayOf(Manifest.permission.WAKE_LOCK,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE).toMutableList().apply {
                addAll(storagePermission())
        }.toTypedArray()
        checkPermissions(context, permissions, onPermissionGiven)
    }

    /**
     * On API 33 (TIRAMISU) and above, notification posting and image reading are requested; below
     * it, only the external-storage read permission is requested.
     */
    private fun storagePermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.READ_MEDIA_IMAGES,
    ) else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * method to check permissions
     **/
    @JvmStatic
    fun checkRCallPermission(context:AppCompatActivity, onPermissionGiven: () -> Unit) {
        val permissions = arrayOf(Manifest.permission.CALL_PHONE)
        checkPermissions(context, permissions, onPermissionGiven)
    }

    /**
     * method to check permissions
     **/
    @JvmStatic
    fun checkCameraAndStoragePermission(context:FragmentActivity, onPermissionGiven: () -> Unit) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
        ).toMutableList().apply { addAll(storagePermission()) }
            .toTypedArray()
        // A FragmentActivity argument binds to the private overload, not to the AppCompatActivity
        // one.
        checkPermissions(context, permissions, onPermissionGiven)
    }

    @JvmStatic
    fun checkPermissions(context: AppCompatActivity, permissions: Array<String>, onPermissionGiven: () -> Unit){
        val permissionHandler = PermissionHandler.Permissions()
        permissionHandler.register(context).allPermissionRequired(permissions).subscribe {
            if (it.status)
                onPermissionGiven()
        }
    }

    /**
     * Same steps as the public overload, but for FragmentActivity; because it is private, only
     * code in this object can reach it.
     */
    @JvmStatic
    private fun checkPermissions(context: FragmentActivity, permissions: Array<String>, onPermissionGiven: () -> Unit){
        val permissionHandler = PermissionHandler.Permissions()
        permissionHandler.register(context).allPermissionRequired(permissions).subscribe {
            if (it.status)
                onPermissionGiven()
        }
    }

    @JvmStatic
    fun isLocationPermissionDenied(context: Context):Boolean{
        val locationPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val gsmPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // True only when neither fine nor coarse location is granted, so a grant of coarse
        // location alone counts as not denied.
        return (locationPermission != PackageManager.PERMISSION_GRANTED && gsmPermission != PackageManager.PERMISSION_GRANTED)
    }
    /**
     * method to check permissions
     **/
    @JvmStatic
    fun isBackGroundPermissionDenied(context: Context):Boolean{
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * method to check alarm permissions
     **/
    @JvmStatic
    fun isAlarmPermissionGiven(context: Context): Boolean {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Below API 31 (S) there is no exact-alarm grant, so true is returned; from S onward,
        // AlarmManager decides.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmMgr.canScheduleExactAlarms()
        } else {
            true
        }
    }

}
