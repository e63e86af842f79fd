/*
 * Typed wrapper over one private SharedPreferences file whose name each subclass supplies. The
 * values it stores are String, Int, Float, Long, Boolean and string sets.
 */
package com.garlafen.dtdc.riderapp.localstorage

import android.content.Context
import android.content.SharedPreferences

abstract class SharedPrefUtil (val context: Context){

    /**
     * Lazy initialization defers the call to the subclass's setStoreName until first use, after
     * construction has finished.
     */
    private val localStore: SharedPreferences by lazy { getLocalStoreInstance() }
    /**
     * A single editor is reused by every write and removal on this instance.
     */
    private val localStoreEditor:  SharedPreferences.Editor by lazy { getEditableLocalStoreInstance() }
    private val  storeName : String by lazy { setStoreName() }
    private fun getLocalStoreInstance(): SharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE)

    private fun getEditableLocalStoreInstance(): SharedPreferences.Editor  = localStore.edit()

    /**
     * Each write is committed synchronously. A value of any other type matches no branch and is
     * not stored.
     */
    fun <T> putValue(key: String, value: T) {
        when (value) {
            is String -> {
                localStoreEditor.putString(key, value).commit()
            }
            is Int -> localStoreEditor.putInt(key, value).commit()
            is Float -> localStoreEditor.putFloat(key, value).commit()
            is Long -> localStoreEditor.putLong(key, value).commit()
            is Boolean -> localStoreEditor.putBoolean(key, value).commit()
            is Set<*> -> localStoreEditor.putStringSet(key, value as Set<String>).commit()
        }
    }

    /**
     * The default value's runtime type chooses which getter is used. A default of another type,
     * including null, falls to the else branch and returns an empty string cast to T.
     */
    fun <T> getValue( key: String, defaultValue: T): T {
        val result : Any? = when (defaultValue) {
            is String -> localStore.getString(key, defaultValue)

            is Int -> localStore.getInt(key, defaultValue)
            is Float -> localStore.getFloat(key, defaultValue)
            is Long -> localStore.getLong(key, defaultValue)
            is Boolean -> localStore.getBoolean(key, defaultValue)
            is Set<*> -> localStore.getStringSet(key, defaultValue as Set<String>)
            else -> ""
        }
        return result as T
    }
    fun remove(key: String) {
        // Unlike the writes in putValue, a removal is applied asynchronously.
        localStoreEditor.remove(key).apply()
    }

    /**
     * Returns the name of the preferences file. It is read once, on first access to the store.
     */
    abstract fun setStoreName() :String
}
