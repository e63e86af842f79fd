/*
 * Registers nine helper classes with Koin so that other components can obtain them by type through
 * injection, each built with its no-argument constructor.
 */
package com.garlafen.dtdc.riderapp.di

import io.garlafen.locationmodule.LocationHelper
import io.garlafen.mobileapp.framework.main.AppFlowHelper
import io.garlafen.mobileapp.framework.main.AuthHelper
import io.garlafen.mobileapp.framework.main.MainHelper
import io.garlafen.mobileapp.framework.main.PaymentHelper
import io.garlafen.mobileapp.framework.main.SyncHelper
import io.garlafen.mobileapp.framework.main.TaskHelper
import io.garlafen.mobileapp.framework.main.TripsHelper
import io.garlafen.mobileapp.framework.main.settings.SettingsHelper
import org.koin.dsl.module

val helperModule = module {
    // Using factory rather than single means every injection or get call builds a fresh instance,
    // so these helpers share no state through the container.
    factory { TaskHelper() }
    factory { PaymentHelper() }
    factory { MainHelper() }
    factory { LocationHelper() }
    factory { AppFlowHelper() }
    factory { SettingsHelper() }
    factory { TripsHelper() }
    factory { AuthHelper() }
    factory { SyncHelper() }
}
