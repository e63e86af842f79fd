package com.garlafen.ondemand.core.framework.localstorage

import android.content.Context
import android.content.SharedPreferences
import com.garlafen.ondemand.core.interactor.LocalStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * LocalStore on the app's SharedPreferences file (the one RiderUtils.getSharedPrefs opens, so both
 * sides see the same values); the Context comes from Koin on first use. A Double is kept as
 * its text, other values that are not primitives as their toString(); a null value removes the key.
 */
class LocalStoreImpl : LocalStore, KoinComponent {

    private val context: Context by inject()

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
    }

    override fun <T> putValue(key: String, value: T) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * A stored value is read as the type of the default; a key never stored gives the default.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getValue(key: String, defaultValue: T): T {
        val stored = preferences.all[key] ?: return defaultValue
        return when (defaultValue) {
            is String -> stored.toString()
            is Int -> (stored as? Number)?.toInt() ?: stored.toString().toIntOrNull() ?: defaultValue
            is Long -> (stored as? Number)?.toLong() ?: stored.toString().toLongOrNull() ?: defaultValue
            is Float -> (stored as? Number)?.toFloat() ?: stored.toString().toFloatOrNull() ?: defaultValue
            is Double -> (stored as? Number)?.toDouble() ?: stored.toString().toDoubleOrNull() ?: defaultValue
            is Boolean -> stored as? Boolean ?: stored.toString().toBooleanStrictOrNull() ?: defaultValue
            else -> stored
        } as T
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val STORE_NAME = "garlafen_rider_app"
    }
}
