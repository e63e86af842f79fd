/*
 * BaseUseCase contract taking a Hub as input and returning a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.BaseUseCase
import io.garlafen.mobileapp.domain.model.Hub

interface SaveHubDetailUseCase : BaseUseCase<Hub, Boolean>
