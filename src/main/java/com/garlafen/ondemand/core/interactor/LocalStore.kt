package com.garlafen.ondemand.core.interactor

interface LocalStore {

    fun <T> putValue(key: String, value: T)

    /**
     * The result can still be null even when a non-null default is passed.
     */
    fun <T> getValue(key: String, defaultValue: T): T?

    fun clear()
}
