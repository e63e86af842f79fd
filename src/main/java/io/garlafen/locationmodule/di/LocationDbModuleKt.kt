/*
 * Koin module that chains singletons: the driver factory feeds one Database, and that Database's
 * locationDao is the LocationDao every caller receives.
 */
@file:JvmName("LocationDbModuleKt")

package io.garlafen.locationmodule.di

import io.garlafen.locationmodule.db.Database
import io.garlafen.locationmodule.db.DatabaseDriverFactory
import io.garlafen.locationmodule.db.dao.LocationDao
import org.koin.dsl.module

internal val locationDbModule = module {
    single { DatabaseDriverFactory() }
    single { Database(get()) }
    single<LocationDao> { get<Database>().locationDao }
}
