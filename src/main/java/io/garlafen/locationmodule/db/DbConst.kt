/*
 * File name under which the SQLite location database is stored on the device.
 */
package io.garlafen.locationmodule.db

const val DB_NAME = "location.db"
