/*
 * Caches the returnable-asset settings from the app configuration into UserSharedPref and serves
 * each one back through its own static reader. Until cacheConfigKeys has stored a value, each
 * reader returns its hard-coded default instead. The writer builds its own UserSharedPref from a
 * Context, while every reader takes a UserSharedPref the caller already holds. Detach reasons are
 * kept as one JSON string and turned back into a list on read. @JvmStatic lets Java callers invoke
 * these as plain static methods.
 */
package com.garlafen.dtdc.riderapp.utils.modules

import android.content.Context
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.AppConfigurationData
import com.garlafen.dtdc.riderapp.utils.RiderUtils

object ReturnableAssetsUtil {
    /**
     * These private keys are written by cacheConfigKeys and each is read by exactly one getter
     * below. Renaming a key orphans any value already stored under the old name.
     */
    private const val SHARED_PREF_RETURNABLE_ASSET_ICON = "SHARED_PREF_RETURNABLE_ASSET_ICON"
    private const val SHARED_PREF_RETURNABLE_ASSET_MESSAGE = "SHARED_PREF_RETURNABLE_ASSET_MESSAGE"
    private const val SHARED_PREF_SHOW_RETURNABLE_ASSETS_IN_NAVIGATION_MENU =
        "SHARED_PREF_SHOW_RETURNABLE_ASSETS_IN_NAVIGATION_MENU"
    private const val SHARED_PREF_DO_NOT_ALLOW_PICK_IF_HAS_RETURNABLE_ASSETS =
        "SHARED_PREF_DO_NOT_ALLOW_PICK_IF_HAS_RETURNABLE_ASSETS"
    private const val SHARED_PREF_RETURNABLE_ASSET_ALLOW_SCAN = "SHARED_PREF_RETURNABLE_ASSET_ALLOW_SCAN"
    private const val SHARED_PREF_RETURNABLE_ASSET_ALLOW_MANUAL_ENTRY = "SHARED_PREF_RETURNABLE_ASSET_ALLOW_MANUAL_ENTRY"
    private const val SHARED_PREF_RETURNABLE_ASSET_SCAN_TIMER_DURATION = "SHARED_PREF_RETURNABLE_ASSET_SCAN_TIMER_DURATION"
    private const val SHARED_PREF_ALLOW_CONTINUE_WITHOUT_SCANNING = "SHARED_PREF_ALLOW_CONTINUE_WITHOUT_SCANNING"
    /**
     * This key holds config.failureImageRequired and is read back by isFailureImageRequired.
     */
    private const val SHARED_PREF_FAILURE_REASON_REQUIRED = "SHARED_PREF_FAILURE_REASON_REQUIRED"
    private const val SHARED_PREF_DETACH_REASONS = "SHARED_PREF_DETACH_REASONS"
    private const val SHARED_PREF_SCAN_HUB_ON_ASSET_RECONCILIATION = "SHARED_PREF_SCAN_HUB_ON_ASSET_RECONCILIATION"

    @JvmStatic
    fun cacheConfigKeys(context: Context, config: AppConfigurationData) {
        val pref = UserSharedPref(context)
        // A config without returnableAssetConfigs writes nothing, so values cached by an earlier
        // call stay in place and the UserSharedPref built above goes unused.
        val returnableAssetConfigs = config.returnableAssetConfigs ?: return
        pref.putValue(SHARED_PREF_SHOW_RETURNABLE_ASSETS_IN_NAVIGATION_MENU, returnableAssetConfigs.showInNavMenu)
        pref.putValue(SHARED_PREF_DO_NOT_ALLOW_PICK_IF_HAS_RETURNABLE_ASSETS, returnableAssetConfigs.doNotAllowPickup)
        pref.putValue(SHARED_PREF_RETURNABLE_ASSET_ICON, returnableAssetConfigs.imageUrl)
        pref.putValue(SHARED_PREF_RETURNABLE_ASSET_MESSAGE, returnableAssetConfigs.displayText)
        pref.putValue(SHARED_PREF_RETURNABLE_ASSET_ALLOW_SCAN, returnableAssetConfigs.allowScan)
        pref.putValue(SHARED_PREF_RETURNABLE_ASSET_ALLOW_MANUAL_ENTRY, returnableAssetConfigs.allowManualEntry)
        pref.putValue(SHARED_PREF_RETURNABLE_ASSET_SCAN_TIMER_DURATION, returnableAssetConfigs.scanTimerDuration)
        pref.putValue(SHARED_PREF_ALLOW_CONTINUE_WITHOUT_SCANNING, returnableAssetConfigs.allowContinueWithoutScanning)
        pref.putValue(SHARED_PREF_FAILURE_REASON_REQUIRED, returnableAssetConfigs.failureImageRequired)

        // Detach reasons are stored as JSON text. An empty list, or a null from the converter,
        // skips the write, so whatever list was cached before stays readable through
        // getDetachReasons.
        val detachReasons = returnableAssetConfigs.detachReasons
        if (detachReasons.isNotEmpty()) {
            RiderUtils.stringArrayListToJsonString(detachReasons)?.let {
                pref.putValue(SHARED_PREF_DETACH_REASONS, it.toString())
            }
        }
        pref.putValue(SHARED_PREF_SCAN_HUB_ON_ASSET_RECONCILIATION, returnableAssetConfigs.scanHubOnAssetReconciliation)
    }

    @JvmStatic
    fun showReturnableAssetsInMenu(localStore: UserSharedPref): Boolean {
        return localStore.getValue(SHARED_PREF_SHOW_RETURNABLE_ASSETS_IN_NAVIGATION_MENU, false)
    }

    @JvmStatic
    fun notAllowPickupIfHasReturnableAssets(localStore: UserSharedPref): Boolean {
        return localStore.getValue(SHARED_PREF_DO_NOT_ALLOW_PICK_IF_HAS_RETURNABLE_ASSETS, false)
    }

    /**
     * Returns the cached imageUrl string itself rather than a flag, or an empty string when
     * nothing has been cached.
     */
    @JvmStatic
    fun hasReturnableAssetIcon(localStore: UserSharedPref): String {
        return localStore.getValue(SHARED_PREF_RETURNABLE_ASSET_ICON, "")
    }

    @JvmStatic
    fun hasReturnableAssetMessage(localStore: UserSharedPref): String {
        // Falls back to a built-in English message until a displayText has been cached.
        return localStore.getValue(SHARED_PREF_RETURNABLE_ASSET_MESSAGE, "You are having reusable assets paired to you.")
    }

    /**
     * Scanning defaults to allowed and manual entry to disallowed, so before any config is cached
     * these two flags permit only the scan path.
     */
    @JvmStatic
    fun allowScan(localStore: UserSharedPref): Boolean {
        return localStore.getValue(SHARED_PREF_RETURNABLE_ASSET_ALLOW_SCAN, true)
    }

    @JvmStatic
    fun allowManualEntry(localStore: UserSharedPref): Boolean {
        return localStore.getValue(SHARED_PREF_RETURNABLE_ASSET_ALLOW_MANUAL_ENTRY, false)
    }

    @JvmStatic
    fun scanTimerDuration(localStore: UserSharedPref): Long {
        // Returns the cached scanTimerDuration, or 10 when nothing has been cached.
        return localStore.getValue(SHARED_PREF_RETURNABLE_ASSET_SCAN_TIMER_DURATION, 10L)
    }

    @JvmStatic
    fun allowContinueWithoutScanning(localStore: UserSharedPref): Boolean {
        // Defaults to true, so continuing without a scan is permitted unless a cached config
        // turned it off.
        return localStore.getValue(SHARED_PREF_ALLOW_CONTINUE_WITHOUT_SCANNING, true)
    }

    @JvmStatic
    fun isFailureImageRequired(localStore: UserSharedPref): Boolean {
        return localStore.getValue(SHARED_PREF_FAILURE_REASON_REQUIRED, false)
    }

    /**
     * Reads the JSON text written by cacheConfigKeys and converts it back through RiderUtils. When
     * nothing was cached, an empty string is what reaches the converter.
     */
    @JvmStatic
    fun getDetachReasons(localStore: UserSharedPref): ArrayList<String> {
        return RiderUtils.getStringArrayFromJsonString(localStore.getValue(SHARED_PREF_DETACH_REASONS, ""))
    }

    @JvmStatic
    fun toScanHubCode(localStore: UserSharedPref): Boolean {
        // Returns the cached scanHubOnAssetReconciliation flag, false by default.
        return localStore.getValue(SHARED_PREF_SCAN_HUB_ON_ASSET_RECONCILIATION, false)
    }

    /**
     * These constants are public, unlike the keys above, and nothing in this object reads or
     * writes them.
     */
    const val RETURNABLE_ASSET_FLOW = "RETURNABLE_ASSET_FLOW"
    const val RETURNABLE_ASSET_REFRESH_ERROR_CODE = "REFRESH_ASSET"
    const val RETURNABLE_ASSET_BREACH_ERROR_CODE = "RETURNABLE_ASSETS_BREACH"
    const val RETURNABLE_ASSET_DETACH_FLOW = "RETURNABLE_ASSET_DETACH_FLOW"

}
