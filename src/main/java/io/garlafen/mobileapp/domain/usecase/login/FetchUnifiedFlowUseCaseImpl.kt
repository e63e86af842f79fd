/*
 * Answers the unified-flow query with a constant true, so the result never depends on any stored
 * value.
 */
package io.garlafen.mobileapp.domain.usecase.login

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.login.FetchUnifiedFlowUseCase

internal class FetchUnifiedFlowUseCaseImpl(
    private val localStore: LocalStore
) : FetchUnifiedFlowUseCase {
    override fun invoke(): Boolean = true
}
