package com.garlafen.ondemand.core.interactor

interface LocalStore {

    fun <T> putValue(key: String, value: T)

    /**
     * Gives the default when the key holds no value.
     */
    fun <T> getValue(key: String, defaultValue: T): T

    fun clear()
}
