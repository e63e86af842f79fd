/*
 * Looks up the device advertising ID on a Dispatchers.IO coroutine and passes it to the callback
 * on that background thread; a null ID or any Exception gives the callback an empty string
 * instead.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdvertisingUtil {

    fun getAdsId(context: Context, callback: (data: String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val info: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                val aaid = info.id ?: ""
                callback(aaid)
            } catch (e: Exception) {
                callback("")
            }
        }
    }
}
