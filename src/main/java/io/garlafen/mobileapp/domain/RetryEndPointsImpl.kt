/*
 * Implements RetryEndPoints by returning a fixed one-element set of endpoint paths.
 */
package io.garlafen.mobileapp.domain

import com.garlafen.ondemand.core.interactor.RetryEndPoints

class RetryEndPointsImpl : RetryEndPoints {
    override operator fun invoke(): Set<String> {
        return setOf("RiderApp/appSettings")
    }
}
