/*
 * The use case contract that CrashlyticsHelper invokes once for each exception it logs.
 */
package com.garlafen.ondemand.core.interactor.crashlytics

import com.garlafen.ondemand.core.domain.InputUseCase

interface FirebaseCrashlyticsUseCase : InputUseCase<Exception>
