/*
 * Declares a suspending use case that takes a list of strings and returns a nullable list of
 * AppFlowData.
 */
package io.garlafen.mobileapp.interactor.usecase.qualitycheck

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowData

interface FetchQCQuestionsByRefIdUseCase : SuspendingUseCase<List<String>, List<AppFlowData>?> {
}
