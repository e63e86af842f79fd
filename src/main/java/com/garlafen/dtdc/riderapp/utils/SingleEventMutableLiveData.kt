package com.garlafen.dtdc.riderapp.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class supports single event updates without requiring to reset the events manually or programmatically
 * If you are using this class make sure that you are not working in an environment in which the
 * liveData is shared between different lifecycle-owner instances of the same observer
 */
class SingleEventMutableLiveData<T> : MutableLiveData<T>() {
    /**
     * A flag of true means this observer has already consumed the current value. Every post resets
     * all flags to false.
     */
    private val eventListeners = ConcurrentHashMap<Observer<in T>, AtomicBoolean>()

    // This is to be used when multiple observers are added to the observer
    fun singleObserver(owner: LifecycleOwner, observer: Observer<T>){
        // Starts as consumed, so the value held at registration is not reported as new.
        eventListeners[observer] = AtomicBoolean(true)
        super.observe(owner, observer)
    }

    // This method should be used if a single observer is attached on the observer
    fun postSingleValue(value: T){
        resetEventListener()
        super.postValue(value)
    }

    /**
     * as the name suggests this method allows you to know if the value has already been used or not
     * this method is only cared if you can guarantee that the observer will be attached globally not inside
     * a lifeCycle owner
     */
    fun isUpdateHandled(observer: Observer<T>): Boolean {
        // Returns true only once per posted value for each observer, then marks that value
        // consumed. An unknown observer also gets true once and is registered.
        return if (eventListeners[observer]?.get() == true) {
            false
        }else {
            eventListeners[observer] = AtomicBoolean(true)
            true
        }
    }

    private fun resetEventListener(){
        eventListeners.entries.forEach { listener ->
            listener.setValue(AtomicBoolean(false))
        }
    }

    /**
     * Only the post paths reset the flags. setValue leaves them unchanged.
     */
    override fun postValue(value: T) {
        resetEventListener()
        super.postValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Starts unconsumed, so the value held at registration is reported once.
        eventListeners[observer] = AtomicBoolean(false)
        super.observe(owner, observer)
    }

    override fun removeObserver(observer: Observer<in T>) {
        eventListeners.remove(observer)
        super.removeObserver(observer)
    }
}
