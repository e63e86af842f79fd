/*
 * Starts and stops ShareUrlService from any Context, enabling its component while sharing and
 * disabling it afterwards. An optional timeout posts a stop on the main looper;
 * pendingShareUrlStop holds that one pending stop, so a later start can cancel it first.
 */
package io.weldaria.sdk_internal.utils.shareUrl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import io.weldaria.sdk.utils.listeners.ShareUrlServiceListener

private val shareUrlTimeoutHandler = Handler(Looper.getMainLooper())
private var pendingShareUrlStop: Runnable? = null

internal fun Context.startShareUrlService(
    url: String, timeoutMillis: Long? = null, listener: ShareUrlServiceListener
) {
    val component = ComponentName(this, ShareUrlService::class.java)
    // Enabled before startService, since stopShareUrlService leaves the component disabled.
    packageManager.setComponentEnabledSetting(
        component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
    )
    ShareUrlService.setListener(listener)
    startService(Intent(this, ShareUrlService::class.java).putExtra("url", url))
    // A new start cancels any stop posted by an earlier start.
    pendingShareUrlStop?.let { shareUrlTimeoutHandler.removeCallbacks(it) }
    pendingShareUrlStop = null
    timeoutMillis?.let {
        // Stops the service on this same Context after timeoutMillis; a null timeout leaves it
        // running until stopShareUrlService is called.
        val stop = Runnable { stopShareUrlService() }
        pendingShareUrlStop = stop
        shareUrlTimeoutHandler.postDelayed(stop, it)
    }
}

internal fun Context.stopShareUrlService() {
    stopService(Intent(this, ShareUrlService::class.java))
    val component = ComponentName(this, ShareUrlService::class.java)
    packageManager.setComponentEnabledSetting(
        component,
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
}
