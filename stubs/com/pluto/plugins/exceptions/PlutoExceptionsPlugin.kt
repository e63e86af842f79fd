// Stand-in for Pluto's exceptions plugin descriptor (not served).
package com.pluto.plugins.exceptions

class PlutoExceptionsPlugin(val identifier: String)
