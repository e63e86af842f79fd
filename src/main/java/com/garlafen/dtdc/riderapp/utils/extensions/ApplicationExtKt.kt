/*
 * Sets up the Pluto debugging tool for the application. initPluto installs the exceptions,
 * network, logger, Room database and shared preferences plugins and shows Pluto's notch. It then
 * wires the crash and ANR handlers, registers the Room database for watching and plants a Timber
 * tree from Pluto's logger.
 */
package com.garlafen.dtdc.riderapp.utils.extensions

import android.app.Application
import android.util.Log
import com.pluto.Pluto
import com.pluto.plugins.exceptions.PlutoExceptions
import com.pluto.plugins.exceptions.PlutoExceptionsPlugin
import com.pluto.plugins.logger.PlutoLoggerPlugin
import com.pluto.plugins.logger.PlutoTimberTree
import com.pluto.plugins.network.PlutoNetworkPlugin
import com.pluto.plugins.preferences.PlutoSharePreferencesPlugin
import com.pluto.plugins.rooms.db.PlutoRoomsDBWatcher
import com.pluto.plugins.rooms.db.PlutoRoomsDatabasePlugin
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import kotlin.system.exitProcess
import timber.log.Timber

fun Application.setExceptionListener() {
    // An uncaught exception is logged, and then the process ends with exit status 0.
    PlutoExceptions.setExceptionHandler { thread, exception ->
        Log.e("exception_demo", "uncaught exception handled on thread: ${thread.name}", exception)
        exitProcess(0)
    }
    // An ANR is only logged, so the app keeps running.
    PlutoExceptions.setANRHandler { thread, exception ->
        Log.e("anr_demo", "unhandled ANR handled on thread: ${thread.name}", exception)
    }
}

fun Application.watchRoomsDatabase() {
    PlutoRoomsDBWatcher.watch(
        "DTDCRiderAppRoom.db",
        AppDatabase::class.java
    )
}

fun Application.plantPlutoTimber() {
    Timber.plant(PlutoTimberTree())
}

private fun togglePlutoHover(visibility: Boolean) {
    Pluto.showNotch(visibility)
}

fun Application?.initPluto() {
    // A null application makes the whole setup a no-op, so callers may pass a possibly null
    // reference.
    if (this == null)
        return
    Pluto.Installer(this)
        .addPlugin(PlutoExceptionsPlugin("exceptions"))
        .addPlugin(PlutoNetworkPlugin("network"))
        .addPlugin(PlutoLoggerPlugin("logger"))
        .addPlugin(PlutoRoomsDatabasePlugin("rooms-database"))
        .addPlugin(PlutoSharePreferencesPlugin("garlafen_rider_app"))
        .install()
    togglePlutoHover(true)
    setExceptionListener()
    watchRoomsDatabase()
    plantPlutoTimber()
}
