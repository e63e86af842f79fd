/*
 * SaveHubDetailUseCase is a BaseUseCase that takes the same Hub type FetchHubDetailUseCase yields
 * and returns a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.Hub

interface SaveHubDetailUseCase : BaseUseCase<Hub, Boolean>
