/*
 * Registers the database layer with Koin as singletons, each built from the one before it: the
 * driver, then the Database, then the Database's DAO.
 */
package io.garlafen.appflow.framework.di

import app.cash.sqldelight.db.SqlDriver
import io.garlafen.appflow.db.Database
import io.garlafen.appflow.db.DatabaseDriverFactory
import io.garlafen.appflow.db.dao.AppFlowDao
import org.koin.core.module.Module
import org.koin.dsl.module

private val appFlowDbModule =
    module {
        single<SqlDriver> { DatabaseDriverFactory().createDriver() }
        single<Database> { Database(get()) }
        single<AppFlowDao> {
            get<Database>().appFlowDao
        }
    }


/**
 * Returns the same module instance on every call.
 */
fun getAppFlowDbModule(): Module {
    return appFlowDbModule
}
