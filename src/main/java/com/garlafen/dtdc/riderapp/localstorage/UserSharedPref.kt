/*
 * Preference store kept in the garlafen_rider_app file through SharedPrefUtil.
 */
package com.garlafen.dtdc.riderapp.localstorage

import android.content.Context

class UserSharedPref (context: Context) : SharedPrefUtil(context){
    override fun setStoreName(): String = "garlafen_rider_app"
}
