/*
 * Declares a use case whose output is a list of SmsSkipReason values.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchSmsSkipReasonUseCase : OutputUseCase<List<SmsSkipReason>>
