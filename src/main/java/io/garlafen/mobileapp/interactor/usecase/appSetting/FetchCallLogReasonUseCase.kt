/*
 * Declares an interface whose only content is OutputUseCase with its type argument set to
 * List<String>.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchCallLogReasonUseCase : OutputUseCase<List<String>>
