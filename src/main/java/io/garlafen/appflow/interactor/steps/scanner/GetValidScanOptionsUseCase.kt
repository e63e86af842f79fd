/*
 * Contract for a use case that returns scan option strings without taking input.
 */
package io.garlafen.appflow.interactor.steps.scanner

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetValidScanOptionsUseCase : OutputUseCase<List<String>>
