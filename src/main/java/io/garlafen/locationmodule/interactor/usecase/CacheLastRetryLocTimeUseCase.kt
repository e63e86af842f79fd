/*
 * Declares a NoArgUseCase for caching the last retry location time.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.NoArgUseCase

interface CacheLastRetryLocTimeUseCase : NoArgUseCase
