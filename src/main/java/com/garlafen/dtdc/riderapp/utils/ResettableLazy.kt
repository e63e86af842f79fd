/*
 * Delegate over a lazy that can be rebuilt: the first read registers it with manager and runs
 * init, and reset installs a fresh lazy so the next read recomputes.
 */
package com.garlafen.dtdc.riderapp.utils

import kotlin.reflect.KProperty

class ResettableLazy<PROPTYPE> (val manager: ResettableLazyManager, val init: ()-> PROPTYPE) : Resettable {

    @Volatile
    var lazyHolder = makeInitBlock()

    fun makeInitBlock(): Lazy<PROPTYPE> = lazy {
        manager.register(this)
        init()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): PROPTYPE = lazyHolder.getValue(thisRef, property)

    override fun reset() {
        lazyHolder = makeInitBlock()
    }
}
