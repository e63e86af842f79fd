// Stand-in for Pluto's logger plugin descriptor (the served 3.0.1 plugin needs the full Pluto core).
package com.pluto.plugins.logger

class PlutoLoggerPlugin(val identifier: String)
