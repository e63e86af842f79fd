/*
 * Declares a Koin module whose single definitions each create one shared instance, filling each
 * constructor argument with get().
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import org.koin.dsl.module

val appModule = module {
    single { UserSharedPref(get()) }
    single { AppDatabase.getInstance(get())}
}
