/*
 * An output-only use case that yields a set of strings, so no entry repeats.
 */
package com.garlafen.ondemand.core.interactor

import com.garlafen.ondemand.core.domain.OutputUseCase

interface RetryEndPoints : OutputUseCase<Set<String>>
