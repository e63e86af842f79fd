package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences file, the one RiderUtils.getSharedPrefs opens, for the Kotlin helpers. */
fun getSharedPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences("garlafen_rider_app", Context.MODE_PRIVATE)

fun getSharedPrefEditor(context: Context): SharedPreferences.Editor = getSharedPrefs(context).edit()
