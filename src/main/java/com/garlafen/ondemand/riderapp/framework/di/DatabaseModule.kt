/*
 * Koin module that creates one shared DatabaseDriverFactory; the single Database instance receives
 * that factory through get().
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.cache.DatabaseDriverFactory
import org.koin.dsl.module

val databaseModule = module {
    single { DatabaseDriverFactory() }
    single { Database(get()) }
}
