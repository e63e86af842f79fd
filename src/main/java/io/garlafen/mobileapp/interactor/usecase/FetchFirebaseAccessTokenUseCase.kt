/*
 * A use case that produces a String output and declares no input.
 */
package io.garlafen.mobileapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchFirebaseAccessTokenUseCase:OutputUseCase<String>
