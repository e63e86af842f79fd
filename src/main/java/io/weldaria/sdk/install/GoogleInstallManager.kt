/*
 * Installs a plugin through the Play Store. It opens the store's details page for the package
 * named by setPaymentPlugin. It then listens for ACTION_PACKAGE_ADDED and reports completion once
 * that exact package appears. The listener, expected package and registered receiver live in the
 * companion, so a new start replaces the previous one's state. The download URL and APK name are
 * ignored, and cancelDownload does nothing.
 */
package io.weldaria.sdk.install

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri

import io.weldaria.sdk.utils.enums.InstallationFailure

class GoogleInstallManager(private val activity: Activity) : InstallManager {

    override fun start(
        setContext: Context,
        setPaymentPlugin: String,
        setDownloadUrl: String,
        setApkName: String,
        setListener: InstallationListener
    ) {

        listener = setListener
        // Reported before the store opens, so the fragment shows its general progress bar while
        // the user is in the store.
        listener?.onInstallationStart()

        val appPackageName = setPaymentPlugin

        val intent =
            Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=$appPackageName"))

        // If no app handles the market URI, startActivity throws. The failure is reported and the
        // method returns before any receiver is registered.
        runCatching {
            activity.startActivity(intent)
        }.onFailure {
            listener?.onInstallationFailed(InstallationFailure.InstallFailed("Cannot Resolve Request"))
            return
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        // Drops any receiver left by an earlier start so that only one is ever registered.
        unregisterStoreReceiver()
        expectedPackage = appPackageName
        val appContext = setContext.applicationContext
        val storeReceiver = StoreInstallReceiver()
        // Registered on the application context so it can outlive the activity. That context is
        // saved for unregistering later.
        appContext.registerReceiver(storeReceiver, filter)
        receiver = storeReceiver
        receiverContext = appContext
    }

    class StoreInstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            run {
                when (intent?.action) {
                    Intent.ACTION_PACKAGE_ADDED -> {
                        // For data "package:a.b.c", schemeSpecificPart is "a.b.c". Other packages
                        // are ignored, and the receiver stays registered.
                        if (intent?.data?.schemeSpecificPart != expectedPackage) return
                        val clipboard: ClipboardManager =
                            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the receiving app's own package name to the clipboard.
                        val clip = ClipData.newPlainText("Label", context.packageName)
                        clipboard.setPrimaryClip(clip)
                        // Unregisters before notifying, so each start reports completion at most
                        // once.
                        unregisterStoreReceiver()
                        listener?.onInstallationCompleted()
                    }
                }
            }
        }
    }

    override fun cancelDownload() {
        // Not Support Google InstallManager for cancel download
    }

    companion object {
        private var listener: InstallationListener? = null
        private var expectedPackage: String? = null
        private var receiver: StoreInstallReceiver? = null
        private var receiverContext: Context? = null

        /**
         * runCatching swallows the error from a receiver that is already unregistered. Both fields
         * are cleared either way.
         */
        private fun unregisterStoreReceiver() {
            val ctx = receiverContext
            val registered = receiver
            if (ctx != null && registered != null) {
                runCatching { ctx.unregisterReceiver(registered) }
            }
            receiver = null
            receiverContext = null
        }
    }
}
