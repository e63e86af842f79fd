/*
 * Turns the system's location-provider change broadcast into a GpsSettingsEvent on the default
 * EventBus, for subscribers to react.
 */
package com.garlafen.dtdc.riderapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.garlafen.dtdc.riderapp.events.GpsSettingsEvent
import org.greenrobot.eventbus.EventBus

class GpsSettingChangeReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    // A null intent or any other action posts nothing.
    if (LocationManager.PROVIDERS_CHANGED_ACTION == intent?.action)
      EventBus.getDefault().post(GpsSettingsEvent())
  }
}
