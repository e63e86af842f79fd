/*
 * Holds the file name of the SQLite database opened by DatabaseDriverFactory.
 */
package io.garlafen.appflow.db

const val DB_NAME = "appflow.db"
