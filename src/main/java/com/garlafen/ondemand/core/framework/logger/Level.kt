/*
 * Closed set of log levels, each a singleton whose label starts every printed log line.
 */
package com.garlafen.ondemand.core.framework.logger

sealed class Level(val label: String) {
    object Verbose : Level("verbose")
    object Debug : Level("debug")
    object Info : Level("info")
    object Warning : Level("warning")
    object Error : Level("error")
    object Event : Level("event")
}
