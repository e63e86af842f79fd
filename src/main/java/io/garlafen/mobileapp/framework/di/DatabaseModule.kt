/*
 * Koin module keeping one driver factory, which get() passes into the single shared Database.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.db.DatabaseDriverFactory

import org.koin.dsl.module

val databaseModule = module {
    single { DatabaseDriverFactory() }
    single { Database(get()) }
}
