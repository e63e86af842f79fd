// Stand-in for Pluto's network plugin descriptor (not served).
package com.pluto.plugins.network

class PlutoNetworkPlugin(val identifier: String)
