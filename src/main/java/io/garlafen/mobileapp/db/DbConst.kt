/*
 * File name of the SQLite database that the driver factory opens.
 */
package io.garlafen.mobileapp.db

const val DB_NAME = "rider-app.db"
