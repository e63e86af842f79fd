/*
 * Headless fragment that requests runtime permissions and passes every outcome to
 * PermissionHandler.handlePermissionResult. Direct requests use request code 420, and their
 * results arrive in onRequestPermissionsResult. For the settings route,
 * requestPermissionFromSettings stores the array and shows a dialog. The dialog sets a flag in the
 * "permissions" preferences, then opens the app's details page. The next onResume sees that flag,
 * rechecks the stored permissions, reports them as one result and clears the flag.
 */
package io.garlafen.permissionhandler

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {

    /**
     * Set only by requestPermissionFromSettings and read only on the onResume path after a return
     * from settings.
     */
    private lateinit var requestPermission: Array<out String>
    private val SHARED_PREF = "permissions"
    private val isPermissionRequested = "isPermissionRequested"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it requestPermission, across configuration changes while
        // the user is in settings.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        try {
            // The flag is cleared once handled, so a later resume does not report again. If
            // anything throws, including reading requestPermission before it was set, the catch
            // still clears the flag.
            if (sharedPerf.getBoolean(isPermissionRequested, false)) {
                handlePermissionResultAfterSettings()
                sharedPerf.edit().putBoolean(isPermissionRequested, false).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sharedPerf.edit().putBoolean(isPermissionRequested,false).apply()
        }
    }

    /**
     * The whole array is reduced to one grant entry. For example, with two permissions where only
     * the first is granted, the handler receives the array plus a single PERMISSION_DENIED.
     */
    private fun handlePermissionResultAfterSettings() {
        if (isAllPermissionAvailable(requestPermission))
            PermissionHandler.handlePermissionResult(requestPermission, intArrayOf(PERMISSION_GRANTED))
        else
            PermissionHandler.handlePermissionResult(requestPermission, intArrayOf(PERMISSION_DENIED))
    }

    private fun showSettingsPopUpWithText(tittle: String, message: String) {
        val fragment = this@PermissionFragment
        AlertDialog.Builder(requireContext()).setTitle(tittle).setMessage(message).setCancelable(false)
                .setPositiveButton("Open Settings") { di, _ ->
                    di.dismiss()
                    // The flag is written before startActivity so that it is already set when
                    // onResume runs on return.
                    setPermissionRequested()
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }.show()
    }

    private fun setPermissionRequested() {
        val editor = sharedPerf.edit()
        editor.putBoolean(isPermissionRequested, true)
        editor.apply()
    }

    fun requestForPermission(permissions: Array<String>) {
        requestPermissions(permissions, 420)
    }

    fun requestPermissionFromSettings(permission: Array<String>, tittle: String, message: String) {
        this.requestPermission = permission
        showSettingsPopUpWithText(tittle, message)
    }

    /**
     * Stops at the first permission that is not granted; an empty array returns true.
     */
    fun isAllPermissionAvailable(permissions: Array<out String>): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(requireContext(), it) != PERMISSION_GRANTED)
                return false
        }
        return true
    }

    /**
     * Looked up through requireContext on every access, so it throws when the fragment is not
     * attached.
     */
    private val sharedPerf: SharedPreferences
        get() {
            return requireContext().getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
        }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 420 is forwarded; results for other codes are ignored.
            420 -> PermissionHandler.handlePermissionResult(permissions, grantResults)
        }
    }
}
