/*
 * An Android service whose onBind returns null, so clients cannot bind to it.
 */
package io.garlafen.locationmodule

import android.app.Service
import android.content.Intent
import android.os.IBinder

class LocationService : Service() {
    override fun onBind(p0: Intent?): IBinder? {
        return  null
    }
}
