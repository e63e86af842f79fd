/*
 * Keeps the rider app's locally stored settings in step with the server-side app configuration,
 * and applies battery-dependent intervals to shared preferences. updateAppSettings drives the flow
 * on a background IO scope: it checks the stored fetch time against the renew interval, fetches
 * the configuration, and then updateLocalConfig writes it out. updateLocalConfig replaces the
 * stored battery intervals and picks one for the current battery level. It then posts a sticky
 * AppSettingsEvent for screens to react to. currentbatteryIntervalObject is state shared across
 * calls: updateSettingWithBatteryStatus sets it and checkForBatteryLevelIntervals reads it, so
 * that call order must hold.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context

import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.BatteryInterval
import com.garlafen.dtdc.riderapp.events.AppSettingsEvent
import com.garlafen.dtdc.riderapp.models.AppConfigurationResponseModel
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import java.util.Calendar

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SyncAppSettingUseCase

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AppSettingHandler {

    /**
     * Every launch here runs on this IO scope, so the public entry points return at once and their
     * callers cannot wait for the work to finish.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    fun updateAppSettings(context: Context) {
        scope.launch {
            // This is reread from preferences on each call, so it survives process restarts; 0
            // means never fetched, which always passes the interval test.
            lastSettingFetchTime = RiderUtils.getSharedPrefs(context).getLong(SETTINGS_FETCH_TIME, 0)
            if (!shouldUpdateSettings(context)) return@launch

            val updatedAppConfig = getUpdatedSettings(context)
            if (updatedAppConfig != null) updateLocalConfig(context, updatedAppConfig)
        }
    }

    private suspend fun updateLocalConfig(context: Context, appConfig: AppConfigurationResponseModel) {
        // The fetch time is written only on an "OK" response, so a failed or rejected fetch leaves
        // it alone and the next call tries again; commit writes it synchronously before the rest
        // runs.
        RiderUtils.getSharedPrefEditor(context).putLong(
            SETTINGS_FETCH_TIME,
            RiderUtils.getCurrentTimestampLong()
        ).commit()

        val appUpdateStr = appConfig.appConfigurationData.app_update.update_type

        // Populate local data
        RiderUtils.storeAppConfigurations(appConfig.appConfigurationData, context, dbInterface)
        syncSharedCore()
        // A null battery_based_intervals throws a NullPointerException here, which ends this
        // coroutine before the event is posted.
        updateBatteryObject(context, appConfig.appConfigurationData.battery_based_intervals!!)
        // Order matters: updateBatteryObject first writes defaults from the first interval. These
        // two calls then pick the interval for the current battery level and overwrite keys such
        // as gps_sampling_interval with its values.
        updateSettingWithBatteryStatus(context)
        checkForBatteryLevelIntervals(context)

        if (appConfig.appConfigurationData.isCreate_event_file)
            RiderUtils.getSharedPrefEditor(context).putBoolean("create_event_file", true).apply()

        val appSettingEvent  = AppSettingsEvent()
        // Any update type other than NO_UPDATE (case-insensitive) flags an optional update;
        // because the event is sticky, a subscriber that registers later still gets it.
        if (appUpdateStr != null && !appUpdateStr.equals("NO_UPDATE", ignoreCase = true)) {
            appSettingEvent.isShowOptionalUpdate = true
            appSettingEvent.appUpdate = appConfig.appConfigurationData.app_update
        }
        EventBus.getDefault().postSticky(appSettingEvent)
    }

    /**
     * The settings the rider app's own model has no field for (drawer entries, pickup and delivery scan, finance) are kept by
     * the shared core's SaveAppConfigUseCase: its settings sync fetches them for this rider and hands them on (off the caller's thread),
     * then the event tells the landing screen to rebuild its drawer from them, as updateLocalConfig's does.
     */
    @JvmStatic
    fun syncSharedCoreSettings() {
        // The event is posted even when the sync fails, because syncSharedCore swallows errors.
        scope.launch { syncSharedCore(); EventBus.getDefault().postSticky(AppSettingsEvent()) }
    }

    /**
     * runCatching turns any failure, whether resolving the use case from Koin or running it, into
     * a Result that callers ignore, so settings handling carries on.
     */
    private suspend fun syncSharedCore() =
        runCatching { KoinJavaComponent.get<SyncAppSettingUseCase>(SyncAppSettingUseCase::class.java).invoke() }

    internal var lastSettingFetchTime = 0L
    private val batteryIntervalLock = Mutex()
    private var dbInterface: DBInterface? = null
    /**
     * This keeps its earlier selection across calls when no threshold matches; on a first run with
     * no match it stays null and checkForBatteryLevelIntervals writes nothing.
     */
    private var currentbatteryIntervalObject: BatteryInterval? = null
    private const val SETTINGS_FETCH_TIME = "SETTINGS_FETCH_TIME"

    /**
     * Writes the non-zero intervals of the current battery interval object to the shared preferences.
     * @context : Application Context
     */

    fun checkForBatteryLevelIntervals(context: Context) {

        if (currentbatteryIntervalObject != null) {
            // In each of these checks, a null field writes the default and zero skips the write,
            // keeping the key's current value. For example, a null gps_sampling_interval writes
            // 30000, while 0 leaves what updateBatteryObject wrote.
            if (currentbatteryIntervalObject!!.gps_sampling_interval == null || currentbatteryIntervalObject!!.gps_sampling_interval != 0L) {
                RiderUtils.getSharedPrefEditor(context).putLong("gps_sampling_interval", currentbatteryIntervalObject!!.gps_sampling_interval ?: 30000L).apply()
            }

            if (currentbatteryIntervalObject!!.event_file_interval == null || currentbatteryIntervalObject!!.event_file_interval != 0L) {
                RiderUtils.getSharedPrefEditor(context).putLong("event_file_interval", currentbatteryIntervalObject!!.event_file_interval ?: 30000L).apply()
            }

            if (currentbatteryIntervalObject!!.status_send_interval_min == null || currentbatteryIntervalObject!!.status_send_interval_min != 0L) {
                RiderUtils.getSharedPrefEditor(context).putLong("status_send_interval_min", currentbatteryIntervalObject!!.status_send_interval_min ?: 30000L).apply()
            }

            if (currentbatteryIntervalObject!!.status_send_interval_max == null || currentbatteryIntervalObject!!.status_send_interval_max != 0L) {
                RiderUtils.getSharedPrefEditor(context).putLong("status_send_interval_max", currentbatteryIntervalObject!!.status_send_interval_max ?: 60000L).apply()
            }

            if (currentbatteryIntervalObject!!.get_settings_interval == null || currentbatteryIntervalObject!!.get_settings_interval != 0L) {
                RiderUtils.getSharedPrefEditor(context).putLong("app_settings_renew_interval", currentbatteryIntervalObject!!.get_settings_interval
                        ?: 1800000L).apply()
            }

            if (currentbatteryIntervalObject!!.status_send_distance == null || currentbatteryIntervalObject!!.status_send_distance != 0L) {
                RiderUtils.getSharedPrefEditor(context).putLong("status_send_distance", currentbatteryIntervalObject!!.status_send_distance
                        ?: 500L).apply()
            }
        }
    }

    /**
     * This is for Java callers that cannot call suspend functions; it returns before the
     * replacement has happened.
     */
    fun updateBatteryObjectJava(context: Context, batteryIntervalObjects: MutableList<BatteryInterval>) {
        scope.launch {
            updateBatteryObject(context, batteryIntervalObjects)
        }
    }

    internal suspend fun updateBatteryObject(
        context: Context,
        batteryIntervalObjects: MutableList<BatteryInterval>
    ) {

        // An empty list leaves both the stored intervals and the preferences unchanged.
        if (batteryIntervalObjects.isEmpty()) return

        val db = AppDatabase.getInstance(context)
        // The full set is replaced, not merged. storeAppConfigurations launches this while
        // updateLocalConfig runs it too: one replacement at a time, or one insert meets the other's rows.
        batteryIntervalLock.withLock {
            db.batteryIntervalDAO().deleteAll()
            db.batteryIntervalDAO().insertBatteryIntervals(batteryIntervalObjects)
        }
        // The first element supplies the baseline values whatever the battery level;
        // checkForBatteryLevelIntervals may overwrite some of them afterwards.
        val defaultBatteryInterval = batteryIntervalObjects[0]
        val editor = RiderUtils.getSharedPrefEditor(context)
        editor.putLong(
            "gps_sampling_interval",
            defaultBatteryInterval.gps_sampling_interval ?: 30000L
        ).apply()
        editor.putLong(
            "vitalstats_sampling_interval",
            defaultBatteryInterval.vitalstats_sampling_interval
                ?: 30000L
        ).apply()

        editor.putLong(
            "vitalstats_interval",
            defaultBatteryInterval.vitalstats_interval ?: 30000L
        ).apply()

        editor.putLong(
            "app_settings_renew_interval",
            defaultBatteryInterval.get_settings_interval ?: 1800000L
        ).apply()

        // This is the only Int key here; the pagination limit defaults to 500 when absent.
        editor.putInt(
            "APP_SETTINGS_VITAL_STATS_PAGINATION_LIMIT",
            defaultBatteryInterval.vitalstats_pagination_limit
                ?: 500
        ).apply()
    }

    /**
     * Picks the first stored battery interval whose threshold is not above the current battery level.
     * @context : Application Context.
     */

    suspend fun updateSettingWithBatteryStatus(context: Context) {

        // The intervals are scanned in the order the DAO returns them. For example, thresholds 80,
        // 50, 20 with the battery at 60 skip 80 and select 50.
        val batteryIntervals = AppDatabase.getInstance(context).batteryIntervalDAO().getBatteryIntervals()

        for (each in batteryIntervals) {
            // An entry with a null threshold is never selected.
            if (each.battery_threshold != null && each.battery_threshold!! <= FirebaseService.currentBatteryLevel) {
                currentbatteryIntervalObject = each
                break
            }
        }
    }

    /**
     * Get The Updated Settings in Application.
     * @context : Application Context.
     */
    private suspend fun getUpdatedSettings(context: Context): AppConfigurationResponseModel?  = suspendCancellableCoroutine { continuation ->
        RiderApplication.riderService.getAppConfigurations(
            HeaderGenerator.createHeaderMap(context),
            RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_RIDER_ID", "")
        ).enqueue(object : Callback<AppConfigurationResponseModel> {

            override fun onResponse(call: Call<AppConfigurationResponseModel>, response: Response<AppConfigurationResponseModel>) {
                try {
                    val appSetting = response.body()
                    // Only a body whose status is "OK" (case-insensitive) is returned. A null
                    // body, any other status, an exception here or a network failure all resume
                    // with null, and then updateAppSettings skips the update.
                    if (appSetting != null && appSetting.status != null && appSetting.status.equals("OK", true)) {
                        continuation.resume(appSetting)
                    } else continuation.resume(null)
                } catch (e: Exception) {
                    ErrorUtil.reportException(e)
                    continuation.resume(null)
                }
            }

            override fun onFailure(call: Call<AppConfigurationResponseModel>, t: Throwable) {
                continuation.resume(null)
            }
        })
    }

    /* settings will be updated once the stored renew interval (30 minutes by default) has passed
     * @context : Application Context.*/
    private fun shouldUpdateSettings(context: Context): Boolean {

        val calendar = Calendar.getInstance()
        // The comparison is strict. With a fetch at time T and the default interval, a check at
        // T+1800000 does not refetch, but one at T+1800001 does.
        return calendar.timeInMillis - lastSettingFetchTime > settingsUpdateInterval(context)
    }


    private fun settingsUpdateInterval(context: Context): Long {
        // updateBatteryObject and checkForBatteryLevelIntervals write this key, so server-sent
        // intervals govern the next check; the default 1800000 ms is 30 minutes.
        return RiderUtils.getSharedPrefs(context).getLong("app_settings_renew_interval", 1800000L)
    }
}
