// Stand-in for Pluto's logger plugin descriptor (not served).
package com.ralvovio.plugins.logger

class PlutoLoggerPlugin(val identifier: String)
